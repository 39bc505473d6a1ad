/*
 * Fills all of ParentalControlsActivity's injected properties from 21 providers taken in the
 * constructor. injectMembers works in stages. It first calls the static setters of
 * CustomLayoutInflatorActivity_MembersInjector, then those of
 * LifeCycleHookActivity_MembersInjector, then those of BaseActivity_MembersInjector, and finally
 * this class's 15 setters. Some providers feed more than one stage: appConfigurationProvider is
 * read three times and parentalControlsManagerProvider twice, and each read is a separate get(),
 * so the binding's scope decides whether these stages receive one object or several. The activity
 * calls injection itself in onCreateInternal, and every property is set once that call returns.
 */
package aero.panasonic.companion.view.appinfo;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;

/**
 * Fills ParentalControlsActivity fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class ParentalControlsActivity_MembersInjector implements MembersInjector<ParentalControlsActivity> {
  /**
   * Read only for the CustomLayoutInflatorActivity stage, which receives the
   * LayoutInflater.Factory.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Read for three stages: LifeCycleHookActivity, BaseActivity and this class's own
   * appConfiguration.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * This provider, handlerProvider and networkDaoProvider feed only the LifeCycleHookActivity
   * stage.
   */
  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  /**
   * Feeds the LifeCycleHookActivity stage and this class's own parentalControlsManager, which the
   * radio buttons and the save button use.
   */
  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * This provider and widevineProvisionUtilProvider feed only the BaseActivity stage.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<FilterManager> filterManagerProvider;

  private final Provider<AudioManager> audioManagerProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  /**
   * Its list becomes the activity's options, and each element turns into one radio button.
   */
  private final Provider<List<FilterOption>> optionsProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<ZoneNameProvider> zoneNameProviderProvider;

  private final Provider<MediaPlayerController> mediaPlayerControllerProvider;

  private final Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<MediaDao> mediaDaoProvider;

  private final Provider<AudioPlaylistDao> audioPlaylistDaoProvider;

  /**
   * The providers are stored as given, and nothing is read from them until injectMembers runs.
   * Their order here has to match the order used in create.
   */
  public ParentalControlsActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<FilterManager> filterManagerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<List<FilterOption>> optionsProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<ZoneNameProvider> zoneNameProviderProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<AudioPlaylistDao> audioPlaylistDaoProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.filterManagerProvider = filterManagerProvider;
    this.audioManagerProvider = audioManagerProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.optionsProvider = optionsProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.zoneNameProviderProvider = zoneNameProviderProvider;
    this.mediaPlayerControllerProvider = mediaPlayerControllerProvider;
    this.mediaPlayerProviderFactoryProvider = mediaPlayerProviderFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.audioPlaylistDaoProvider = audioPlaylistDaoProvider;
  }

  public static MembersInjector<ParentalControlsActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<FilterManager> filterManagerProvider,
      Provider<AudioManager> audioManagerProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<List<FilterOption>> optionsProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<ZoneNameProvider> zoneNameProviderProvider,
      Provider<MediaPlayerController> mediaPlayerControllerProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<MediaDao> mediaDaoProvider,
      Provider<AudioPlaylistDao> audioPlaylistDaoProvider) {
    // Adds nothing beyond the constructor; each provider keeps its position.
    return new ParentalControlsActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, chromeDelegateFactoryProvider, filterManagerProvider, audioManagerProvider, announcementDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, optionsProvider, connectivityDelegateFactoryProvider, zoneNameProviderProvider, mediaPlayerControllerProvider, mediaPlayerProviderFactoryProvider, navToolbarDelegateFactoryProvider, mediaDaoProvider, audioPlaylistDaoProvider);
  }

  @Override
  public void injectMembers(ParentalControlsActivity instance) {
    // The CustomLayoutInflatorActivity stage runs first and sets only the layout inflater factory.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // The LifeCycleHookActivity stage takes five values, two of which come from providers read
    // again in later stages.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // The BaseActivity stage follows. Its appConfiguration comes from a second get() on the same
    // provider.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on, only this class's properties are set, each through the matching static setter
    // below. Within this stage the order has no effect, because every setter is a single
    // independent assignment.
    injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    // Fills the factory that onCreateInternal uses to build the chrome delegate with the screen's
    // layout.
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectFilterManager(instance, filterManagerProvider.get());
    injectAudioManager(instance, audioManagerProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    // Must be set before onCreateInternal, where iterating an unset lateinit list would throw.
    injectOptions(instance, optionsProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectZoneNameProvider(instance, zoneNameProviderProvider.get());
    injectMediaPlayerController(instance, mediaPlayerControllerProvider.get());
    injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    // Fills the factory that supplies the chrome delegate's toolbar.
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectMediaDao(instance, mediaDaoProvider.get());
    injectAudioPlaylistDao(instance, audioPlaylistDaoProvider.get());
  }

  /**
   * Public and static so that the same assignment can be made from injectMembers or from another
   * injector, as this class does with the other injectors' setters.
   */
  public static void injectParentalControlsManager(ParentalControlsActivity instance, ParentalControlsManager parentalControlsManager) {
    // Assigns the Kotlin lateinit backing field directly; Kotlin exposes it at the setter's public
    // visibility.
    instance.parentalControlsManager = parentalControlsManager;
  }

  public static void injectAppConfiguration(ParentalControlsActivity instance, AppConfiguration appConfiguration) {
    // A plain write with no check. If the provider returned null, a later read of this lateinit
    // property would throw as though it had never been set.
    instance.appConfiguration = appConfiguration;
  }

  public static void injectChromeDelegateFactory(ParentalControlsActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    // Sets the factory that onCreateInternal calls first among the delegates.
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectFilterManager(ParentalControlsActivity instance, FilterManager filterManager) {
    instance.filterManager = filterManager;
  }

  public static void injectAudioManager(ParentalControlsActivity instance, AudioManager audioManager) {
    instance.audioManager = audioManager;
  }

  public static void injectAnnouncementDelegateFactory(ParentalControlsActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    // Sets the factory for the second delegate passed to setDelegates.
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(ParentalControlsActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  public static void injectOptions(ParentalControlsActivity instance, List<FilterOption> options) {
    // Stores the list reference as received, so the radio buttons mirror this list's elements and
    // order.
    instance.options = options;
  }

  public static void injectConnectivityDelegateFactory(ParentalControlsActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectZoneNameProvider(ParentalControlsActivity instance, ZoneNameProvider zoneNameProvider) {
    instance.zoneNameProvider = zoneNameProvider;
  }

  public static void injectMediaPlayerController(ParentalControlsActivity instance, MediaPlayerController mediaPlayerController) {
    instance.mediaPlayerController = mediaPlayerController;
  }

  public static void injectMediaPlayerProviderFactory(ParentalControlsActivity instance, MediaPlayerProviderFactory mediaPlayerProviderFactory) {
    instance.mediaPlayerProviderFactory = mediaPlayerProviderFactory;
  }

  public static void injectNavToolbarDelegateFactory(ParentalControlsActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    // onCreateInternal calls this factory from inside the chrome delegate's setup.
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  public static void injectMediaDao(ParentalControlsActivity instance, MediaDao mediaDao) {
    instance.mediaDao = mediaDao;
  }

  public static void injectAudioPlaylistDao(ParentalControlsActivity instance, AudioPlaylistDao audioPlaylistDao) {
    // This is the last own property set by injectMembers.
    instance.audioPlaylistDao = audioPlaylistDao;
  }
}
