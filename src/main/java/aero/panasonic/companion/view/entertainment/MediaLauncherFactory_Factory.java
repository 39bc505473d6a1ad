/*
 * Lets Dagger build MediaLauncherFactory from eight providers. get() and the static
 * provideInstance share one path that resolves each provider and calls the constructor. create
 * wraps the providers in a new factory, and newMediaLauncherFactory takes values already in hand.
 * No provider is touched before get() runs, so building this factory is cheap even when its
 * dependencies are costly.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.seatback.QueueLauncher;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MediaLauncherFactory on each get(); whoever holds this factory decides whether to share one.
 */
public final class MediaLauncherFactory_Factory implements Factory<MediaLauncherFactory> {
  /**
   * Like every provider field here, read only when get() runs and never in the constructor.
   */
  private final Provider<PairingManager> pairingManagerProvider;

  /**
   * QueueLauncher is the one dependency from the aero.panasonic.seatback package rather than the
   * companion packages.
   */
  private final Provider<QueueLauncher> queueLauncherProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider;

  private final Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<BookmarkHelper> bookmarkHelperProvider;

  /**
   * Each provider is asked once for every MediaLauncherFactory built, so where a binding is
   * unscoped, each built factory receives its own instance of that dependency.
   */
  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  /**
   * Stores the providers only.
   */
  public MediaLauncherFactory_Factory(Provider<PairingManager> pairingManagerProvider, Provider<QueueLauncher> queueLauncherProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider, Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider, Provider<NetworkDao> networkDaoProvider, Provider<BookmarkHelper> bookmarkHelperProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider) {
    this.pairingManagerProvider = pairingManagerProvider;
    this.queueLauncherProvider = queueLauncherProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.mediaPlayerControlListenerProvider = mediaPlayerControlListenerProvider;
    this.audioSelectorDelegateFactoryProvider = audioSelectorDelegateFactoryProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.bookmarkHelperProvider = bookmarkHelperProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
  }

  @Override
  public MediaLauncherFactory get() {
    // Goes through provideInstance so that both entry points build alike.
    return provideInstance(pairingManagerProvider, queueLauncherProvider, appConfigurationProvider, mediaPlayerControlListenerProvider, audioSelectorDelegateFactoryProvider, networkDaoProvider, bookmarkHelperProvider, widevineProvisionUtilProvider);
  }

  public static MediaLauncherFactory provideInstance(Provider<PairingManager> pairingManagerProvider, Provider<QueueLauncher> queueLauncherProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider, Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider, Provider<NetworkDao> networkDaoProvider, Provider<BookmarkHelper> bookmarkHelperProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider) {
    // Resolves the providers in constructor order, from the pairing manager to the Widevine
    // utility. Every parameter type differs, so a swapped argument fails to compile.
    return new MediaLauncherFactory(pairingManagerProvider.get(), queueLauncherProvider.get(), appConfigurationProvider.get(), mediaPlayerControlListenerProvider.get(), audioSelectorDelegateFactoryProvider.get(), networkDaoProvider.get(), bookmarkHelperProvider.get(), widevineProvisionUtilProvider.get());
  }

  public static MediaLauncherFactory_Factory create(Provider<PairingManager> pairingManagerProvider, Provider<QueueLauncher> queueLauncherProvider, Provider<AppConfiguration> appConfigurationProvider, Provider<MediaPlayerControlListener> mediaPlayerControlListenerProvider, Provider<AudioSelectorDelegateFactory> audioSelectorDelegateFactoryProvider, Provider<NetworkDao> networkDaoProvider, Provider<BookmarkHelper> bookmarkHelperProvider, Provider<WidevineProvisionUtil> widevineProvisionUtilProvider) {
    // The static counterpart of the constructor.
    return new MediaLauncherFactory_Factory(pairingManagerProvider, queueLauncherProvider, appConfigurationProvider, mediaPlayerControlListenerProvider, audioSelectorDelegateFactoryProvider, networkDaoProvider, bookmarkHelperProvider, widevineProvisionUtilProvider);
  }

  public static MediaLauncherFactory newMediaLauncherFactory(PairingManager pairingManager, QueueLauncher queueLauncher, AppConfiguration appConfiguration, MediaPlayerControlListener mediaPlayerControlListener, AudioSelectorDelegateFactory audioSelectorDelegateFactory, NetworkDao networkDao, BookmarkHelper bookmarkHelper, WidevineProvisionUtil widevineProvisionUtil) {
    // Uses the given values directly, with no provider lookups.
    return new MediaLauncherFactory(pairingManager, queueLauncher, appConfiguration, mediaPlayerControlListener, audioSelectorDelegateFactory, networkDao, bookmarkHelper, widevineProvisionUtil);
  }
}
