package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.util.EventLogger;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the EventLogger that ValnoviaSDKModule builds from a DefaultTrackSelector. Nothing is cached:
 * each get() resolves a selector and asks the module again.
 */
public final class ValnoviaSDKModule_EventLoggerFactory implements Provider {
  private final Provider trackSelectorProvider;

  @Override
  public EventLogger get() {
    return eventLogger((DefaultTrackSelector) trackSelectorProvider.get());
  }

  public ValnoviaSDKModule_EventLoggerFactory(Provider trackSelectorProvider) {
    this.trackSelectorProvider = trackSelectorProvider;
  }

  public static ValnoviaSDKModule_EventLoggerFactory create(Provider trackSelectorProvider) {
    return new ValnoviaSDKModule_EventLoggerFactory(trackSelectorProvider);
  }

  public static EventLogger eventLogger(DefaultTrackSelector trackSelector) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.eventLogger(trackSelector));
  }
}
