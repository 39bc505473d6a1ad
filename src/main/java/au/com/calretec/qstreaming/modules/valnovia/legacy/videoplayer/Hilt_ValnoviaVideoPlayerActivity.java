package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

import managers.ComponentManager;
import managers.SavedStateHandleHolder;

import components.ComponentCast;
import components.ComponentManagerOwner;

import viewmodel.ViewModelFactories;

import contextaware.ContextAvailableListener;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Every constructor must call _initHiltInternal, or inject() never runs for that instance.
 */
public abstract class Hilt_ValnoviaVideoPlayerActivity extends AppCompatActivity implements ComponentManagerOwner {
  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;

  private boolean injected = false;

  Hilt_ValnoviaVideoPlayerActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Injection waits for this callback because the constructor runs before the activity has a
    // context.
    addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ComponentManagerOwner componentManager() {
    return componentManagerInternal();
  }

  public final ComponentManager componentManagerInternal() {
    // Double-checked locking on the volatile field builds exactly one ComponentManager per
    // activity.
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  private void initSavedStateHandleHolder() {
    // The holder is set only when the application is a ComponentManagerOwner. Otherwise it stays
    // null, which onDestroy checks for.
    if (getApplication() instanceof ComponentManagerOwner) {
      savedStateHandleHolder = componentManagerInternal().getSavedStateHandleHolder();
      // Initializes only when the holder asks for it, so an already-initialized holder is not
      // initialized again.
      if (savedStateHandleHolder.needsInitialization()) {
        savedStateHandleHolder.initialize(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  protected void inject() {
    // The flag is set before the injector call. A reentrant inject() during injection does
    // nothing, and a failed injection is not retried.
    if (!injected) {
      injected = true;
      ((ValnoviaVideoPlayerActivity_GeneratedInjector) generatedComponent()).injectValnoviaVideoPlayerActivity(ComponentCast.cast(this));
    }
  }

  /**
   * Like the no-argument constructor, this must register the injection callback.
   */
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
