package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider;
import aero.panasonic.companion.model.flight.UpcomingFlightManager;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.destinations.DestinationDetailActivity;
import aero.panasonic.companion.view.destinations.DestinationDetailActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.MediaActivity;
import aero.panasonic.companion.view.entertainment.MediaActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentActivity;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentActivity_MembersInjector;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity_MembersInjector;
import aero.panasonic.companion.view.news.NewsActivity;
import aero.panasonic.companion.view.news.NewsActivity_MembersInjector;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.search.SearchActivity;
import aero.panasonic.companion.view.search.SearchActivity_MembersInjector;
import aero.panasonic.companion.view.shopping.ShoppingBagActivity;
import aero.panasonic.companion.view.shopping.ShoppingBagActivity_MembersInjector;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.inflight.services.InFlight;
import android.os.Handler;
import android.view.LayoutInflater;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Component that fills the injectable members of already-created activities. Each injectX method
 * writes into the instance it is given and returns that same object. The base-level members always
 * come first, then the ones the concrete activity declares.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  /**
   * Providers are held instead of values, so every injection asks for its dependency at that
   * moment. Whether two get() calls return the same object depends on each provider's scope, not
   * on this class.
   */
  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<ZoneNameProvider> providesZoneNameProvider;

  private Provider<TypefaceLoader> typefaceLoaderProvider;

  private Provider<List<FilterOption>> providesFilterOptionsProvider;

  private Provider<Handler> providesMainLooperHandlerProvider;

  private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;

  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<UiExecutor> providesForegroundExecutorProvider;

  private Provider<NetworkDao> providesNetworkDaoProvider;

  private Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private Provider<MediaDao> providesMediaDaoProvider;

  private Provider<InFlight> providesInFlightProvider;

  private Provider<UpcomingFlightManager> upcomingFlightManagerProvider;

  private Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProvider;

  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;

  private Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  /**
   * A provider or getter that throws stops the method part-way. Members already written stay set
   * and the rest keep their defaults, so a caller that catches the error holds a half-injected
   * activity.
   */
  private ShoppingBagActivity injectShoppingBagActivity(ShoppingBagActivity instance) {
    // This six-line block is identical in every injectX method and matches
    // injectLifeCycleHookActivity. Change all copies together or the activities drift apart in
    // what their shared code can rely on.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // AppConfiguration is requested a second time here for the BaseActivity-level member; the
    // LifeCycleHook-level one above was a separate call. These three BaseActivity lines repeat
    // injectBaseActivity.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // Members specific to the shopping bag screen. The factory and presenter arguments come from
    // getter methods rather than held providers, so each call asks for them again.
    ShoppingBagActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    ShoppingBagActivity_MembersInjector.injectPresenter(instance, getShoppingBagPresenter());
    ShoppingBagActivity_MembersInjector.injectItemPresenter(instance, getShoppingBagItemPresenter());
    ShoppingBagActivity_MembersInjector.injectHeaderPresenter(instance, getShoppingBagHeaderPresenter());
    ShoppingBagActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * The media screen takes the largest set: both executors, the media DAO, the category,
   * categories and live TV delegate factories, and the upcoming-flight pair.
   */
  private MediaActivity injectMediaActivity(MediaActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    // Background work goes to the plain Executor and UI updates to UiExecutor. Swapping the two
    // providers would still compile, because UiExecutor is a separate type from Executor only by
    // declaration here.
    MediaActivity_MembersInjector.injectExecutor(instance, providesBackgroundExecutorProvider.get());
    MediaActivity_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    MediaActivity_MembersInjector.injectMediaDao(instance, providesMediaDaoProvider.get());
    MediaActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    MediaActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    MediaActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    MediaActivity_MembersInjector.injectMediaCategoryDelegateFactory(instance, getMediaCategoryDelegateFactory());
    MediaActivity_MembersInjector.injectMediaCategoriesDelegateFactory(instance, getMediaCategoriesDelegateFactory());
    MediaActivity_MembersInjector.injectLiveTVDelegateFactory(instance, getLiveTVDelegateFactory());
    // AnalyticsManager is also set at the BaseActivity level above. This line fills the
    // MediaActivity member from the same provider with a fresh get() call.
    MediaActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    MediaActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    MediaActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    MediaActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    // The flight manager and flight-info provider are injected as a pair; no other activity here
    // receives either one.
    MediaActivity_MembersInjector.injectUpcomingFlightManager(instance, upcomingFlightManagerProvider.get());
    MediaActivity_MembersInjector.injectFlightInfoProvider(instance, upcomingFlightInfoProvider.get());
    return instance;
  }

  /**
   * The news screen adds a presenter and a ZoneNameProvider on top of the shared delegate
   * factories.
   */
  private NewsActivity injectNewsActivity(NewsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    NewsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    NewsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    NewsActivity_MembersInjector.injectPresenter(instance, getNewsPresenter());
    NewsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    NewsActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    NewsActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    // AnalyticsManager is requested a second time, as in injectMediaActivity, for the NewsActivity
    // member.
    NewsActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    NewsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * Same shared delegate set as the other screens, plus the categories and parental-indicator
   * delegate factories.
   */
  private EntertainmentActivity injectEntertainmentActivity(EntertainmentActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    EntertainmentActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    EntertainmentActivity_MembersInjector.injectCategoriesDelegateFactory(instance, getEntertainmentCategoriesDelegateFactory());
    EntertainmentActivity_MembersInjector.injectParentalIndicatorDelegateFactory(instance, getParentalIndicatorDelegateFactory());
    EntertainmentActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    EntertainmentActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    EntertainmentActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    EntertainmentActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * The detail screen receives AppConfiguration three times: the LifeCycleHook, BaseActivity and
   * MediaDetailActivity members each get their own get() call.
   */
  private MediaDetailActivity injectMediaDetailActivity(MediaDetailActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    MediaDetailActivity_MembersInjector.injectConfiguration(instance, providesAppConfigurationProvider.get());
    MediaDetailActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    MediaDetailActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    MediaDetailActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    MediaDetailActivity_MembersInjector.injectMediaLauncherFactory(instance, getMediaLauncherFactory());
    // The filter options arrive as the List that the provider returns. Whether the list is shared
    // or copied is decided by the provider.
    MediaDetailActivity_MembersInjector.injectFilterOptions(instance, providesFilterOptionsProvider.get());
    MediaDetailActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    MediaDetailActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    // The player-provider factory and InFlight come from held providers. The presenters around
    // them come from getter methods.
    MediaDetailActivity_MembersInjector.injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    MediaDetailActivity_MembersInjector.injectMediaDetailPresenterFactory(instance, getMediaDetailPresenterFactory());
    MediaDetailActivity_MembersInjector.injectMusicItemPresenter(instance, getMusicItemPresenter());
    MediaDetailActivity_MembersInjector.injectTvEpisodeItemPresenter(instance, getTVEpisodeItemPresenter());
    MediaDetailActivity_MembersInjector.injectInFlight(instance, providesInFlightProvider.get());
    MediaDetailActivity_MembersInjector.injectIncludedTitlesPresenter(instance, getIncludedTitlesPresenter());
    return instance;
  }

  /**
   * The destination screen uses only the shared delegate factories and declares no presenter or
   * other dependency of its own.
   */
  private DestinationDetailActivity injectDestinationDetailActivity(DestinationDetailActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    DestinationDetailActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    DestinationDetailActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * Search is the only screen here that skips the mini-player and nav-toolbar delegate factories.
   * Of the two executors it takes only the background one, so any UI work it posts must find
   * another route to the main thread.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    SearchActivity_MembersInjector.injectPresenter(instance, getSearchPresenter());
    SearchActivity_MembersInjector.injectItemPresenter(instance, getSearchItemPresenter());
    SearchActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    SearchActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    SearchActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    SearchActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    return instance;
  }

  /**
   * For an activity that is a BaseActivity but has no injector of its own: the LifeCycleHook block
   * followed by the three BaseActivity members.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    return instance;
  }

  /**
   * Smallest set: the layout inflater factory plus the five LifeCycleHookActivity members. Every
   * other injectX method starts with exactly these lines.
   */
  private LifeCycleHookActivity injectLifeCycleHookActivity(LifeCycleHookActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    return instance;
  }
}
