package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import trackselection.TrackSelection;
import trackselection.TrackSelector;

import inject.Preconditions;
import inject.Provider;

import android.content.Context;

/**
 * Builds the default TrackSelector from a Context and a TrackSelection.Factory. Both raw providers
 * are cast on each get(), so a mismatched binding fails at call time.
 */
public final class ValnoviaSDKModule_ProvideDefaultTrackSelectorFactory implements Provider {
  private final Provider contextProvider;

  private final Provider trackSelectionFactoryProvider;

  @Override
  public TrackSelector get() {
    return provideDefaultTrackSelector((Context) contextProvider.get(), (TrackSelection.Factory) trackSelectionFactoryProvider.get());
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
   * Direct entry point taking both dependencies as already resolved values.
   */
  public static TrackSelector provideDefaultTrackSelector(Context context,
      TrackSelection.Factory trackSelectionFactory) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.provideDefaultTrackSelector(context, trackSelectionFactory));
  }
}
