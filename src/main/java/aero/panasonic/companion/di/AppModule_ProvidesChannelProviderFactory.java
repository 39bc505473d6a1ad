/*
 * Supplies a LiveTVChannelProvider that the module produces from an EPGChannelProvider, an
 * ExtvMetadataChannelProvider and the app configuration. get() passes the three stored providers
 * to provideInstance, which resolves each and calls proxyProvidesChannelProvider, where the
 * module's result is null-checked. Both channel sources are resolved on every call, before the
 * module sees them, so any work their providers do runs each time.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.livetv.EPGChannelProvider;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataChannelProvider;
import aero.panasonic.companion.model.media.livetv.LiveTVChannelProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesChannelProvider; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesChannelProviderFactory implements Factory<LiveTVChannelProvider> {
  private final AppModule module;

  /**
   * Resolved on each get() together with extvProvider, whatever the configuration holds.
   */
  private final Provider<EPGChannelProvider> epgProvider;

  private final Provider<ExtvMetadataChannelProvider> extvProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Stores the references only; the constructor resolves nothing.
   */
  public AppModule_ProvidesChannelProviderFactory(AppModule module, Provider<EPGChannelProvider> epgProvider, Provider<ExtvMetadataChannelProvider> extvProvider, Provider<AppConfiguration> appConfigurationProvider) {
    this.module = module;
    this.epgProvider = epgProvider;
    this.extvProvider = extvProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  @Override
  public LiveTVChannelProvider get() {
    return provideInstance(module, epgProvider, extvProvider, appConfigurationProvider);
  }

  public static LiveTVChannelProvider provideInstance(AppModule module, Provider<EPGChannelProvider> epgProvider, Provider<ExtvMetadataChannelProvider> extvProvider, Provider<AppConfiguration> appConfigurationProvider) {
    // Arguments resolve left to right: EPG first, then the metadata source, then the
    // configuration; an exception from any of them skips the ones after it and the module call.
    return proxyProvidesChannelProvider(module, epgProvider.get(), extvProvider.get(), appConfigurationProvider.get());
  }

  public static AppModule_ProvidesChannelProviderFactory create(AppModule module, Provider<EPGChannelProvider> epgProvider, Provider<ExtvMetadataChannelProvider> extvProvider, Provider<AppConfiguration> appConfigurationProvider) {
    return new AppModule_ProvidesChannelProviderFactory(module, epgProvider, extvProvider, appConfigurationProvider);
  }

  /**
   * Throws NullPointerException with the fixed message if the module returns null.
   */
  public static LiveTVChannelProvider proxyProvidesChannelProvider(AppModule instance, EPGChannelProvider epg, ExtvMetadataChannelProvider extv, AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(
        instance.providesChannelProvider(epg, extv, appConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
