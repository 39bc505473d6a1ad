package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import trackselection.TrackSelector;

import util.EventLogger;

import inject.Preconditions;
import inject.Provider;

/**
 * Supplies the EventLogger that ValnoviaSDKModule builds from a TrackSelector. Nothing is cached:
 * each get() resolves a selector and asks the module again.
 */
public final class ValnoviaSDKModule_EventLoggerFactory implements Provider {
  private final Provider trackSelectorProvider;

  @Override
  public EventLogger get() {
    return eventLogger((TrackSelector) trackSelectorProvider.get());
  }

  public ValnoviaSDKModule_EventLoggerFactory(Provider trackSelectorProvider) {
    this.trackSelectorProvider = trackSelectorProvider;
  }

  public static ValnoviaSDKModule_EventLoggerFactory create(Provider trackSelectorProvider) {
    return new ValnoviaSDKModule_EventLoggerFactory(trackSelectorProvider);
  }

  public static EventLogger eventLogger(TrackSelector trackSelector) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.eventLogger(trackSelector));
  }
}
