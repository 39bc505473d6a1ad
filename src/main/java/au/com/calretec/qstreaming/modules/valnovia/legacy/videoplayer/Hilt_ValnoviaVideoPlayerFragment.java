/*
 * Base fragment that ties a ValnoviaVideoPlayerFragment to a Hilt fragment component. On attach it
 * wraps the host Context once in a component-aware ContextWrapper and injects fields. getContext()
 * and the layout inflater then hand out that wrapper, so views inflated here can reach the
 * fragment's component. The component manager is created lazily under a lock and serves
 * generatedComponent().
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer;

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

public abstract class Hilt_ValnoviaVideoPlayerFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Cached {@link ContextWrapper} for this fragment.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_ValnoviaVideoPlayerFragment() {
  }

  public FragmentComponentManager componentManager() {
    return componentManagerInternal();
  }

  public final FragmentComponentManager componentManagerInternal() {
    if (componentManager == null) {
      synchronized(componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects attaching to a different activity, because the cached wrapper belongs to the first
    // host and would give a retained fragment a stale component.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Created only once; later attaches reuse the same wrapper, which is why the Activity overload
    // checks that the host matches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null and null is returned, unless the flag read at
    // init disables the fix, in which case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater into a wrapper lets views inflated here see the fragment component
    // through their Context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  protected void inject() {
    // The flag is set before injecting; both onAttach overloads call this, and only the first call
    // injects.
    if (!injected) {
      injected = true;
      ((ValnoviaVideoPlayerFragment_GeneratedInjector) generatedComponent()).injectValnoviaVideoPlayerFragment(UnsafeCasts.unsafeCast(this));
    }
  }

  Hilt_ValnoviaVideoPlayerFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
