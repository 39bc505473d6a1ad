/*
 * Supplies the MediaPlayerController binding by passing the AppConfiguration, a
 * LocalMediaPlayerController and a RemoteMediaPlayerController to
 * AppModule.providesMediaPlayerController. Both controllers are resolved before the module runs,
 * so each get obtains a local and a remote controller even though one MediaPlayerController is
 * returned. The null check in the proxy is the only rule the factory adds to the module's result.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.player.miniplayer.LocalMediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.RemoteMediaPlayerController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesMediaPlayerController; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesMediaPlayerControllerFactory implements Factory<MediaPlayerController> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * The local and remote controllers are held as Provider handles and are resolved together on
   * every get.
   */
  private final Provider<LocalMediaPlayerController> localProvider;

  private final Provider<RemoteMediaPlayerController> remoteProvider;

  public AppModule_ProvidesMediaPlayerControllerFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<LocalMediaPlayerController> localProvider, Provider<RemoteMediaPlayerController> remoteProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.localProvider = localProvider;
    this.remoteProvider = remoteProvider;
  }

  @Override
  public MediaPlayerController get() {
    return provideInstance(module, appConfigurationProvider, localProvider, remoteProvider);
  }

  public static MediaPlayerController provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<LocalMediaPlayerController> localProvider, Provider<RemoteMediaPlayerController> remoteProvider) {
    // Arguments resolve left to right: the configuration, the local controller, then the remote.
    // An exception in any of them prevents the module call.
    return proxyProvidesMediaPlayerController(module, appConfigurationProvider.get(), localProvider.get(), remoteProvider.get());
  }

  public static AppModule_ProvidesMediaPlayerControllerFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<LocalMediaPlayerController> localProvider, Provider<RemoteMediaPlayerController> remoteProvider) {
    return new AppModule_ProvidesMediaPlayerControllerFactory(module, appConfigurationProvider, localProvider, remoteProvider);
  }

  /**
   * Receives resolved objects, so callers holding them can skip the Providers. A null return
   * throws NullPointerException.
   */
  public static MediaPlayerController proxyProvidesMediaPlayerController(AppModule instance, AppConfiguration appConfiguration, LocalMediaPlayerController local, RemoteMediaPlayerController remote) {
    return Preconditions.checkNotNull(
        instance.providesMediaPlayerController(appConfiguration, local, remote), "Cannot return null from a non-@Nullable @Provides method");
  }
}
