/*
 * Base activity that ties a ValnoviaVideoPlayerActivity to a Hilt activity component. Both
 * constructors register a listener that injects fields once a Context is available, the component
 * manager is created lazily and backs generatedComponent(), and onCreate and onDestroy set up and
 * clear the saved-state holder. The default view-model factory is wrapped, with the superclass
 * factory kept as fallback.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.activity.contextaware.OnContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ValnoviaVideoPlayerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_ValnoviaVideoPlayerActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // The listener runs during ComponentActivity's onCreate, so fields are injected before a
    // subclass's code after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager componentManager() {
    return componentManagerInternal();
  }

  public final ActivityComponentManager componentManagerInternal() {
    // Double-checked lazy creation: the volatile field skips the lock after the first call, and
    // the recheck inside keeps a single manager.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void initSavedStateHandleHolder() {
    // The holder is used only when the application exposes a component; otherwise
    // savedStateHandleHolder stays null and onDestroy skips clearing it.
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
      savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // Unlike the receivers there is no lock; the flag is set before injecting, so any later or
    // re-entrant call does nothing.
    if (!injected) {
      injected = true;
      ((ValnoviaVideoPlayerActivity_GeneratedInjector) generatedComponent()).injectValnoviaVideoPlayerActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_ValnoviaVideoPlayerActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }
}
