/*
 * Supplies EPGChannelProvider objects, each constructed with a ProgramGuideProvider taken from the
 * stored provider at build time. create() wraps that provider in a factory, and
 * newEPGChannelProvider() builds from a guide provider already in hand.
 */
package aero.panasonic.companion.model.media.livetv;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new EPGChannelProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class EPGChannelProvider_Factory implements Factory<EPGChannelProvider> {
  private final Provider<ProgramGuideProvider> programGuideProviderProvider;

  public EPGChannelProvider_Factory(Provider<ProgramGuideProvider> programGuideProviderProvider) {
    this.programGuideProviderProvider = programGuideProviderProvider;
  }

  @Override
  public EPGChannelProvider get() {
    return provideInstance(programGuideProviderProvider);
  }

  public static EPGChannelProvider provideInstance(Provider<ProgramGuideProvider> programGuideProviderProvider) {
    // ProgramGuideProvider holds the cached guide service and its update-listener set. Whether the
    // channel providers built here share that state depends on what this provider returns.
    return new EPGChannelProvider(programGuideProviderProvider.get());
  }

  public static EPGChannelProvider_Factory create(Provider<ProgramGuideProvider> programGuideProviderProvider) {
    return new EPGChannelProvider_Factory(programGuideProviderProvider);
  }

  public static EPGChannelProvider newEPGChannelProvider(ProgramGuideProvider programGuideProvider) {
    return new EPGChannelProvider(programGuideProvider);
  }
}
