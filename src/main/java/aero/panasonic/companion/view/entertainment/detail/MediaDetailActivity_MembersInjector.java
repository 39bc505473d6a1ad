/*
 * Copies dependencies from providers into the injectable fields of a MediaDetailActivity. The
 * constructor, reached through create, stores one Provider per field. injectMembers later calls
 * get() on each provider and passes the result to a static setter: the parent injectors' setters
 * for inherited fields, and this class's own inject* methods for the rest. No provider is asked
 * for a value until injectMembers runs, so building this object creates no dependency. The static
 * setters can also be called on their own, just as injectMembers calls those of the parent
 * injectors.
 */
package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;
import aero.panasonic.inflight.services.InFlight;
import android.os.Handler;
import android.view.LayoutInflater;
import dagger.MembersInjector;
import java.util.List;
import javax.inject.Provider;

/**
 * Fills MediaDetailActivity fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class MediaDetailActivity_MembersInjector implements MembersInjector<MediaDetailActivity> {
  /**
   * Supplies the LayoutInflater.Factory that is set through
   * CustomLayoutInflatorActivity_MembersInjector.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Feeds two inherited fields, one at the LifeCycleHookActivity level and one at the BaseActivity
   * level, with a separate get() call for each.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * This provider and the next three feed only the LifeCycleHookActivity setters.
   */
  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  /**
   * This provider and the next one feed the BaseActivity setters.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  /**
   * Has the same type as appConfigurationProvider but feeds this class's own configuration field.
   * The two are told apart only by their position in the constructor.
   */
  private final Provider<AppConfiguration> configurationProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<MediaLauncherFactory> mediaLauncherFactoryProvider;

  private final Provider<List<FilterOption>> filterOptionsProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  private final Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private final Provider<MediaDetailPresenterFactory> mediaDetailPresenterFactoryProvider;

  private final Provider<MusicItemPresenter> musicItemPresenterProvider;

  private final Provider<TVEpisodeItemPresenter> tvEpisodeItemPresenterProvider;

  private final Provider<InFlight> inFlightProvider;

  private final Provider<IncludedTitlesPresenter> includedTitlesPresenterProvider;

  /**
   * Only stores the providers; nothing is fetched here. The arguments are positional and several
   * share a type. Swapping the two Provider<AppConfiguration> arguments would still compile but
   * fill the wrong fields, so the order must match create and injectMembers.
   */
  public MediaDetailActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<AppConfiguration> configurationProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<MediaLauncherFactory> mediaLauncherFactoryProvider,
      Provider<List<FilterOption>> filterOptionsProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider,
      Provider<MediaDetailPresenterFactory> mediaDetailPresenterFactoryProvider,
      Provider<MusicItemPresenter> musicItemPresenterProvider,
      Provider<TVEpisodeItemPresenter> tvEpisodeItemPresenterProvider,
      Provider<InFlight> inFlightProvider,
      Provider<IncludedTitlesPresenter> includedTitlesPresenterProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.configurationProvider = configurationProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.mediaLauncherFactoryProvider = mediaLauncherFactoryProvider;
    this.filterOptionsProvider = filterOptionsProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
    this.mediaPlayerProviderFactoryProvider = mediaPlayerProviderFactoryProvider;
    this.mediaDetailPresenterFactoryProvider = mediaDetailPresenterFactoryProvider;
    this.musicItemPresenterProvider = musicItemPresenterProvider;
    this.tvEpisodeItemPresenterProvider = tvEpisodeItemPresenterProvider;
    this.inFlightProvider = inFlightProvider;
    this.includedTitlesPresenterProvider = includedTitlesPresenterProvider;
  }

  /**
   * Static entry point with the same parameter order as the constructor. It returns the new object
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<MediaDetailActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<AppConfiguration> configurationProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<MediaLauncherFactory> mediaLauncherFactoryProvider,
      Provider<List<FilterOption>> filterOptionsProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider,
      Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider,
      Provider<MediaDetailPresenterFactory> mediaDetailPresenterFactoryProvider,
      Provider<MusicItemPresenter> musicItemPresenterProvider,
      Provider<TVEpisodeItemPresenter> tvEpisodeItemPresenterProvider,
      Provider<InFlight> inFlightProvider,
      Provider<IncludedTitlesPresenter> includedTitlesPresenterProvider) {
    return new MediaDetailActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, configurationProvider, chromeDelegateFactoryProvider, announcementDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, mediaLauncherFactoryProvider, filterOptionsProvider, connectivityDelegateFactoryProvider, navToolbarDelegateFactoryProvider, mediaPlayerProviderFactoryProvider, mediaDetailPresenterFactoryProvider, musicItemPresenterProvider, tvEpisodeItemPresenterProvider, inFlightProvider, includedTitlesPresenterProvider);
  }

  @Override
  public void injectMembers(MediaDetailActivity instance) {
    // The layout inflater factory field is filled through its own injector's static setter before
    // any other field.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    // appConfigurationProvider.get() is called here and again for the BaseActivity field below.
    // Whether both fields hold the same object depends on how that provider is scoped.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on the fields belong to this class, and each is set by the matching static setter
    // below. Each setter only assigns, so their order among themselves has no effect.
    injectConfiguration(instance, configurationProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectMediaLauncherFactory(instance, mediaLauncherFactoryProvider.get());
    injectFilterOptions(instance, filterOptionsProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
    injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    injectMediaDetailPresenterFactory(instance, mediaDetailPresenterFactoryProvider.get());
    injectMusicItemPresenter(instance, musicItemPresenterProvider.get());
    injectTvEpisodeItemPresenter(instance, tvEpisodeItemPresenterProvider.get());
    injectInFlight(instance, inFlightProvider.get());
    injectIncludedTitlesPresenter(instance, includedTitlesPresenterProvider.get());
  }

  /**
   * Assigns the field directly. This works from Java because a Kotlin lateinit property exposes
   * its backing field with the setter's visibility, which is public here. There is no null check,
   * so the value is stored exactly as given.
   */
  public static void injectConfiguration(MediaDetailActivity instance, AppConfiguration configuration) {
    instance.configuration = configuration;
  }

  public static void injectChromeDelegateFactory(MediaDetailActivity instance, ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  public static void injectAnnouncementDelegateFactory(MediaDetailActivity instance, AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  public static void injectMiniPlayerDelegateFactory(MediaDetailActivity instance, MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  /**
   * The activity calls create on this factory once in onCreateInternal to get its MediaLauncher.
   */
  public static void injectMediaLauncherFactory(MediaDetailActivity instance, MediaLauncherFactory mediaLauncherFactory) {
    instance.mediaLauncherFactory = mediaLauncherFactory;
  }

  /**
   * Stores the list reference itself, so the activity holds the same list object that the provider
   * returned.
   */
  public static void injectFilterOptions(MediaDetailActivity instance, List<FilterOption> filterOptions) {
    instance.filterOptions = filterOptions;
  }

  public static void injectConnectivityDelegateFactory(MediaDetailActivity instance, ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  public static void injectNavToolbarDelegateFactory(MediaDetailActivity instance, NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }

  /**
   * The activity calls create on this factory each time it shows an album's tracks.
   */
  public static void injectMediaPlayerProviderFactory(MediaDetailActivity instance, MediaPlayerProviderFactory mediaPlayerProviderFactory) {
    instance.mediaPlayerProviderFactory = mediaPlayerProviderFactory;
  }

  /**
   * The activity uses this factory to build its presenter from the intent's media, category and
   * type.
   */
  public static void injectMediaDetailPresenterFactory(MediaDetailActivity instance, MediaDetailPresenterFactory mediaDetailPresenterFactory) {
    instance.mediaDetailPresenterFactory = mediaDetailPresenterFactory;
  }

  public static void injectMusicItemPresenter(MediaDetailActivity instance, MusicItemPresenter musicItemPresenter) {
    instance.musicItemPresenter = musicItemPresenter;
  }

  public static void injectTvEpisodeItemPresenter(MediaDetailActivity instance, TVEpisodeItemPresenter tvEpisodeItemPresenter) {
    instance.tvEpisodeItemPresenter = tvEpisodeItemPresenter;
  }

  /**
   * This InFlight handle is what the activity later passes to PayPerViewV1.initService.
   */
  public static void injectInFlight(MediaDetailActivity instance, InFlight inFlight) {
    instance.inFlight = inFlight;
  }

  /**
   * The activity attaches this presenter to its included-titles layout and detaches it in
   * onDestroyInternal.
   */
  public static void injectIncludedTitlesPresenter(MediaDetailActivity instance, IncludedTitlesPresenter includedTitlesPresenter) {
    instance.includedTitlesPresenter = includedTitlesPresenter;
  }
}
