package au.com.calretec.qstreaming.modules.valnovia.runway;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Injection runs at most once per activity, when ComponentActivity first reports a context, not in
 * the constructor.
 */
public abstract class Hilt_ValnoviaActivity extends ComponentActivity implements V8.b_2 {
  /**
   * Volatile so a thread that skips the lock in activityComponentManager never sees a partly built
   * manager.
   */
  private volatile T8.a_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so a repeated context callback or a second inject() call does nothing.
   */
  private boolean injected = false;

  Hilt_ValnoviaActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  public V8.b_2 componentManager() {
    return activityComponentManager();
  }

  protected T8.a_2 createComponentManager() {
    return new T8.a_2(this);
  }

  // Created lazily, guarded by double-checked locking.
  public final T8.a_2 activityComponentManager() {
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
    // ComponentActivity fires this inside onCreate, so injected fields are ready once
    // super.onCreate returns.
    addOnContextAvailableListener(
        new e.b_2() {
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
      ValnoviaActivity _valnoviaActivity = V8.d_2.a(this);
      injector.injectValnoviaActivity(_valnoviaActivity);
    }
  }

  private T8.h_2 savedStateHandleHolder;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  // Only set up when the application itself provides Hilt components.
  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof V8.b_2) {
      savedStateHandleHolder = activityComponentManager().b();
      if (savedStateHandleHolder.b()) {
        savedStateHandleHolder.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stays null when the application is not a V8.b_2, so it must be checked here.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.a();
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return S8.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
