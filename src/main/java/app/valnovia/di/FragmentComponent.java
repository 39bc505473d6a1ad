package app.valnovia.di;

import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewFragment_GeneratedInjector;
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerFragment_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The fragment component (Hilt's FragmentC): it injects the Valnovia player and web view fragments.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ValnoviaVideoPlayerFragment_GeneratedInjector,
    ValnoviaWebViewFragment_GeneratedInjector {
}
