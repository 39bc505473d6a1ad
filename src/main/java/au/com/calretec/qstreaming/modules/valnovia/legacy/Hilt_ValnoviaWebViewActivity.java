/*
 * Ties dependency injection to the activity lifecycle in a fixed order: each constructor registers
 * a context-available listener that calls inject(), onCreate then obtains the saved-state holder
 * from the component manager, and onDestroy clears that holder. A boolean flag limits injection to
 * one run per instance, and ViewModel creation goes through a factory that wraps the superclass
 * default.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for ValnoviaWebViewActivity. It injects fields once a context is available and owns the
 * lazily created component manager.
 */
public abstract class Hilt_ValnoviaWebViewActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked read in getComponentManager sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;
    private boolean injected = false;

    Hilt_ValnoviaWebViewActivity() {
        _initHiltInternal();
    }

    Hilt_ValnoviaWebViewActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    public final ActivityComponentManager getComponentManager() {
        // The second null check, under the lock, stops two threads that both saw null from each
        // creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Returns the component manager to be used.
     */
    protected ActivityComponentManager createComponentManager() {
        // Called by getComponentManager under the lock; an override that calls getComponentManager
        // would recurse, since the field is still null at that point.
        return new ActivityComponentManager(this);
    }

    public ActivityComponentManager componentManager() {
        return getComponentManager();
    }

    private void _initHiltInternal() {

        // Registered in the constructor, so fields are injected when the activity reports its
        // context during super.onCreate, before initSavedStateHandleHolder runs.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the Application is not a component manager or onCreate never reached the
        // holder setup.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    private void initSavedStateHandleHolder() {
        // Skipped when the Application does not implement GeneratedComponentManager, which leaves
        // the holder null.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder();

            // Only an invalid holder gets this activity's default creation extras; a valid one
            // keeps what it has.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }

        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );

    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // Set before the injector call, so a re-entrant inject() returns at once; the flag is
            // never reset.
            injected = true;
            ((ValnoviaWebViewActivity_GeneratedInjector) generatedComponent()).injectValnoviaWebViewActivity((ValnoviaWebViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
