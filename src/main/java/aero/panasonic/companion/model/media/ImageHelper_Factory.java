/*
 * Supplies ImageHelper objects, each constructed around an AppConfiguration taken from the stored
 * provider when get() runs. create() makes the factory from that provider, and newImageHelper()
 * builds straight from a configuration already in hand.
 */
package aero.panasonic.companion.model.media;

import aero.panasonic.companion.configuration.AppConfiguration;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ImageHelper on each get(); whoever holds this factory decides whether to share one.
 */
public final class ImageHelper_Factory implements Factory<ImageHelper> {
  private final Provider<AppConfiguration> appConfigurationProvider;

  public ImageHelper_Factory(Provider<AppConfiguration> appConfigurationProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ImageHelper get() {
    return provideInstance(appConfigurationProvider);
  }

  public static ImageHelper provideInstance(Provider<AppConfiguration> appConfigurationProvider) {
    // The configuration is looked up afresh for every ImageHelper built, not once per factory.
    return new ImageHelper(appConfigurationProvider.get());
  }

  public static ImageHelper_Factory create(Provider<AppConfiguration> appConfigurationProvider) {
    return new ImageHelper_Factory(appConfigurationProvider);
  }

  public static ImageHelper newImageHelper(AppConfiguration appConfiguration) {
    return new ImageHelper(appConfiguration);
  }
}
