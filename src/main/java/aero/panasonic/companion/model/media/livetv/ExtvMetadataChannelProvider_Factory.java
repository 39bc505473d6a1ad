/*
 * Supplies ExtvMetadataChannelProvider objects, each wrapping an ExtvMetadataProvider resolved
 * from the stored provider when get() runs. create() is the static route to a factory.
 * newExtvMetadataChannelProvider() builds from a metadata provider already in hand, with no
 * Provider involved.
 */
package aero.panasonic.companion.model.media.livetv;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ExtvMetadataChannelProvider on each get(); whoever holds this factory decides whether to share one.
 */
public final class ExtvMetadataChannelProvider_Factory implements Factory<ExtvMetadataChannelProvider> {
  /**
   * Left unresolved until a build, and asked once for each object built.
   */
  private final Provider<ExtvMetadataProvider> extvMetadataProviderProvider;

  public ExtvMetadataChannelProvider_Factory(Provider<ExtvMetadataProvider> extvMetadataProviderProvider) {
    this.extvMetadataProviderProvider = extvMetadataProviderProvider;
  }

  @Override
  public ExtvMetadataChannelProvider get() {
    return provideInstance(extvMetadataProviderProvider);
  }

  public static ExtvMetadataChannelProvider provideInstance(Provider<ExtvMetadataProvider> extvMetadataProviderProvider) {
    return new ExtvMetadataChannelProvider(extvMetadataProviderProvider.get());
  }

  public static ExtvMetadataChannelProvider_Factory create(Provider<ExtvMetadataProvider> extvMetadataProviderProvider) {
    return new ExtvMetadataChannelProvider_Factory(extvMetadataProviderProvider);
  }

  public static ExtvMetadataChannelProvider newExtvMetadataChannelProvider(ExtvMetadataProvider extvMetadataProvider) {
    return new ExtvMetadataChannelProvider(extvMetadataProvider);
  }
}
