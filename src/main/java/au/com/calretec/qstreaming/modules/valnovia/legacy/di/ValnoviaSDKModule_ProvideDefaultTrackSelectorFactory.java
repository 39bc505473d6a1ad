/*
 * Sits between the track-selection factory and the event logger. It takes an
 * AdaptiveTrackSelection.Factory, the type ValnoviaSDKModule_ProvideTrackSelectionFactoryFactory
 * returns, and yields the DefaultTrackSelector type that ValnoviaSDKModule_EventLoggerFactory
 * consumes.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

/**
 * Builds the default DefaultTrackSelector from a Context and a AdaptiveTrackSelection.Factory. Both raw providers
 * are cast on each get(), so a mismatched binding fails at call time.
 */
public final class ValnoviaSDKModule_ProvideDefaultTrackSelectorFactory implements Provider {
  private final Provider contextProvider;

  private final Provider trackSelectionFactoryProvider;

  @Override
  public DefaultTrackSelector get() {
    // Context is resolved before the selection factory because of left-to-right argument
    // evaluation. A bad Context cast therefore stops the call before the second provider runs.
    return provideDefaultTrackSelector((Context) contextProvider.get(), (AdaptiveTrackSelection.Factory) trackSelectionFactoryProvider.get());
  }

  public ValnoviaSDKModule_ProvideDefaultTrackSelectorFactory(Provider contextProvider,
      Provider trackSelectionFactoryProvider) {
    this.contextProvider = contextProvider;
    this.trackSelectionFactoryProvider = trackSelectionFactoryProvider;
  }

  public static ValnoviaSDKModule_ProvideDefaultTrackSelectorFactory create(Provider contextProvider,
      Provider trackSelectionFactoryProvider) {
    return new ValnoviaSDKModule_ProvideDefaultTrackSelectorFactory(contextProvider, trackSelectionFactoryProvider);
  }

  /**
   * Wraps the module call in checkNotNull, so a null selector raises NullPointerException here
   * rather than later in the player code that uses it.
   */
  public static DefaultTrackSelector provideDefaultTrackSelector(Context context,
      AdaptiveTrackSelection.Factory trackSelectionFactory) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.provideDefaultTrackSelector(context, trackSelectionFactory));
  }
}
