/*
 * Ties dependency injection to fragment attach. Either onAttach overload creates the component
 * context wrapper, once, and then calls inject(), which a flag limits to one run per instance.
 * getContext returns that wrapper rather than the raw host context, onGetLayoutInflater gives
 * inflated views a wrapper that carries this fragment, and the component manager is created lazily
 * under a lock.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base for ValnoviaWebViewFragment. It injects fields on attach and hands out a context wrapped with
 * its component.
 */
public abstract class Hilt_ValnoviaWebViewFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Built from the first base context seen and kept afterwards; nothing here resets it.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * When true, getContext returns the wrapper even while the base context is null.
     */
    private boolean disableGetContextFix;
    private boolean injected = false;

    Hilt_ValnoviaWebViewFragment() {
    }

    Hilt_ValnoviaWebViewFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public final FragmentComponentManager getComponentManager() {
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
     * Returns a new {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public FragmentComponentManager componentManager() {
        return getComponentManager();
    }

    private void initializeComponentContext() {
        // The null check makes repeated calls keep the first wrapper and the first flag reading.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A first attach passes because no wrapper exists yet; a later attach passes only if the
        // stored wrapper resolves to this same activity.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // AndroidX's onAttach(Context) also calls onAttach(Activity) when an activity hosts the
        // fragment, so inject runs twice per attach and the flag turns the second call into a
        // no-op.
        inject();
    }

    @Override
    public Context getContext() {
        // Example: before attach super.getContext() is null, so with the fix enabled this returns
        // null instead of building a wrapper over no context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones rather than changes the inflater, so views inflated from it see a context
        // wrapping both the inflater and this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {

        return DefaultViewModelFactories.getFragmentFactory(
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
            // Set before the injector call so re-entry returns at once; it is never reset.
            injected = true;
            ((ValnoviaWebViewFragment_GeneratedInjector) generatedComponent()).injectValnoviaWebViewFragment((ValnoviaWebViewFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
