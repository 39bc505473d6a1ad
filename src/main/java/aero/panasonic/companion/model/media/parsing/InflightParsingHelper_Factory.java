/*
 * Supplies InflightParsingHelper to the dependency graph from an ImageMetaProvider that is
 * resolved only when an instance is built.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.companion.model.media.ImageMetaProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new InflightParsingHelper on each get(); whoever holds this factory decides whether to share one.
 */
public final class InflightParsingHelper_Factory implements Factory<InflightParsingHelper> {
  private final Provider<ImageMetaProvider> imageMetaProviderProvider;

  public InflightParsingHelper_Factory(Provider<ImageMetaProvider> imageMetaProviderProvider) {
    this.imageMetaProviderProvider = imageMetaProviderProvider;
  }

  @Override
  public InflightParsingHelper get() {
    // Delegates to provideInstance so both build paths stay identical.
    return provideInstance(imageMetaProviderProvider);
  }

  public static InflightParsingHelper provideInstance(Provider<ImageMetaProvider> imageMetaProviderProvider) {
    // The ImageMetaProvider is fetched anew on every build, so each helper gets whatever the
    // provider returns at that time.
    return new InflightParsingHelper(imageMetaProviderProvider.get());
  }

  public static InflightParsingHelper_Factory create(Provider<ImageMetaProvider> imageMetaProviderProvider) {
    return new InflightParsingHelper_Factory(imageMetaProviderProvider);
  }

  /**
   * Builds directly from an ImageMetaProvider the caller already holds, without any Provider.
   */
  public static InflightParsingHelper newInflightParsingHelper(ImageMetaProvider imageMetaProvider) {
    return new InflightParsingHelper(imageMetaProvider);
  }
}
