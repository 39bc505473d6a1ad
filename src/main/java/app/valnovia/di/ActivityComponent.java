package app.valnovia.di;

import au.com.calretec.qstreaming.runway.home.activity.HomeActivity_GeneratedInjector;
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewActivity_GeneratedInjector;
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerActivity_GeneratedInjector;
import au.com.calretec.qstreaming.modules.valnovia.runway.ValnoviaActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component (Hilt's ActivityC): it injects the app's Hilt activities and gives them
 * their view model factory and fragment components.
 */
public abstract class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
    GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    HomeActivity_GeneratedInjector,
    ValnoviaActivity_GeneratedInjector,
    ValnoviaVideoPlayerActivity_GeneratedInjector,
    ValnoviaWebViewActivity_GeneratedInjector {
}
