/*
 * Supplies an ImageMetaProvider to Dagger by passing the AppConfiguration to
 * AppModule.provideImageMetadataProvider. get resolves the configuration through
 * appConfigurationProvider, then proxyProvideImageMetadataProvider calls the module and throws
 * NullPointerException if it returns null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.ImageMetaProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.provideImageMetadataProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideImageMetadataProviderFactory implements Factory<ImageMetaProvider> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  public AppModule_ProvideImageMetadataProviderFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public ImageMetaProvider get() {
    return provideInstance(module, appConfigurationProvider);
  }

  public static ImageMetaProvider provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    // The configuration provider is asked before the module method runs; if it throws, no metadata
    // provider is built.
    return proxyProvideImageMetadataProvider(module, appConfigurationProvider.get());
  }

  public static AppModule_ProvideImageMetadataProviderFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvideImageMetadataProviderFactory(module, appConfigurationProvider);
  }

  /**
   * Static path for callers that already hold an AppConfiguration; it runs the same null check as
   * get.
   */
  public static ImageMetaProvider proxyProvideImageMetadataProvider(AppModule instance, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(
        instance.provideImageMetadataProvider(appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
