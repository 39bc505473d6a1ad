/*
 * Gives a ComponentActivity subclass Hilt field injection and Hilt-aware view models. inject()
 * runs from a context-available listener: it takes the component from a lazily built
 * ActivityComponentManager and passes the activity to that component's
 * ValnoviaActivity_GeneratedInjector. onCreate then prepares the manager's SavedStateHandleHolder,
 * and onDestroy clears it.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class Hilt_ValnoviaActivity extends ComponentActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  /**
   * Volatile so that a thread passing the unlocked null check also sees a fully built manager.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so later inject() calls on this instance do nothing.
   */
  private boolean injected = false;

  /**
   * Both constructors register the listener, so injection is scheduled whichever constructor a
   * subclass calls.
   */
  Hilt_ValnoviaActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  public dagger.hilt.internal.GeneratedComponentManager<Object> componentManager() {
    return activityComponentManager();
  }

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  // Created lazily, guarded by double-checked locking.
  public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }

  Hilt_ValnoviaActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity fires this during its onCreate, so injected fields are ready for subclass
    // code that follows super.onCreate.
    addOnContextAvailableListener(
        new androidx.activity.contextaware.OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component does not implement
      // ValnoviaActivity_GeneratedInjector.
      ValnoviaActivity_GeneratedInjector injector = ((ValnoviaActivity_GeneratedInjector) this.generatedComponent());
      // Unchecked cast to the concrete subclass type that the injector method takes.
      ValnoviaActivity _valnoviaActivity = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
      injector.injectValnoviaActivity(_valnoviaActivity);
    }
  }

  private dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so by then the listener has already injected the activity.
    initSavedStateHandleHolder();
  }

  // Only set up when the application itself provides Hilt components.
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManagerHolder) {
      savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        // Extras are set only when the holder reports itself invalid; a valid holder is left as it
        // is.
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a dagger.hilt.internal.GeneratedComponentManagerHolder, so it must be checked here.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ComponentActivity's own default factory becomes the delegate handed to Hilt's activity
    // factory.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
