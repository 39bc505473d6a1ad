package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.filter.FilterManager;
import aero.panasonic.companion.model.media.filter.FilterOption;
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playlist.AudioPlaylistDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.BaseFragment;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.FeaturedActivity;
import aero.panasonic.companion.view.KidsZoneActivity;
import aero.panasonic.companion.view.LaunchActivityHelper;
import aero.panasonic.companion.view.LifeCycleHookActivity;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.LoginActivity;
import aero.panasonic.companion.view.NoticeActivity;
import aero.panasonic.companion.view.SplashActivity;
import aero.panasonic.companion.view.SplashActivity_MembersInjector;
import aero.panasonic.companion.view.WebActivity;
import aero.panasonic.companion.view.appinfo.AppInfoActivity;
import aero.panasonic.companion.view.appinfo.ClassificationActivity;
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment;
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity;
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity_MembersInjector;
import aero.panasonic.companion.view.concierge.ConciergeActivity;
import aero.panasonic.companion.view.destinations.AttractionsActivity;
import aero.panasonic.companion.view.destinations.DestinationDetailActivity;
import aero.panasonic.companion.view.destinations.DestinationsActivity;
import aero.panasonic.companion.view.entertainment.MediaActivity;
import aero.panasonic.companion.view.entertainment.categoryroot.EntertainmentActivity;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormActivity;
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity;
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity;
import aero.panasonic.companion.view.favorites.FavoritesActivity;
import aero.panasonic.companion.view.favorites.v2.FavoritesListFragment;
import aero.panasonic.companion.view.flights.AddFlightActivity;
import aero.panasonic.companion.view.flights.AddFlightByNumberFragment;
import aero.panasonic.companion.view.maps.MapsActivity;
import aero.panasonic.companion.view.music.AodNotificationService;
import aero.panasonic.companion.view.news.ArticleViewActivity;
import aero.panasonic.companion.view.news.NewsActivity;
import aero.panasonic.companion.view.pairing.PairingDialogFragment;
import aero.panasonic.companion.view.pairing.PairingHelpActivity;
import aero.panasonic.companion.view.pairing.PairingKeypadFragment;
import aero.panasonic.companion.view.pairing.SeatSelectionFragment;
import aero.panasonic.companion.view.pairing.SeatbackPairActivity;
import aero.panasonic.companion.view.player.MediaPlayerActivity;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity;
import aero.panasonic.companion.view.player.miniplayer.CollapsedMiniPlayerPresenter;
import aero.panasonic.companion.view.player.miniplayer.ExpandedMiniPlayerActivity;
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController;
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment;
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity;
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity;
import aero.panasonic.companion.view.search.SearchActivity;
import aero.panasonic.companion.view.shopping.ShoppingActivity;
import aero.panasonic.companion.view.shopping.ShoppingBagActivity;
import aero.panasonic.companion.view.shopping.ShoppingDetailActivity;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.weather.WeatherActivity;
import aero.panasonic.companion.view.widget.navdrawer.PedPairingPresenter;
import android.os.Handler;
import android.view.LayoutInflater;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements ModuleComponent by pulling each dependency from a javax.inject Provider field and
 * handing it to getters, to constructors or to per-class member injectors. Every inject overload
 * delegates to a private helper that sets the target's fields and returns the same instance.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  /**
   * Each field below backs one binding, and the same field is read wherever that type is needed.
   * Whether get() hands back a shared instance or a fresh one depends on how the provider was
   * built, not on this class.
   */
  private Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private Provider<AudioPlaylistDao> audioPlaylistDaoProvider;

  private Provider<AudioManager> audioManagerProvider;

  private Provider<FilterManager> filterManagerProvider;

  private Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private Provider<NavigationHelper> navigationHelperProvider;

  private Provider<ImageHelper> imageHelperProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<SeatClassManager> seatClassManagerProvider;

  private Provider<PairingManager> pairingManagerProvider;

  private Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  private Provider<List<FilterOption>> providesFilterOptionsProvider;

  private Provider<ZoneNameProvider> providesZoneNameProvider;

  private Provider<FlightInfoProvider> providesFlightInfoProvider;

  private Provider<NetworkDao> providesNetworkDaoProvider;

  private Provider<MediaDao> providesMediaDaoProvider;

  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<UiExecutor> providesForegroundExecutorProvider;

  private Provider<ExtvMetadataProvider> providesExtvMetadataProvider;

  private Provider<MediaPlayerController> providesMediaPlayerControllerProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<Handler> providesMainLooperHandlerProvider;

  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;

  private Provider<TypefaceLoader> typefaceLoaderProvider;

  private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;

  private Provider<UserDataStore> providesUserDataStoreProvider;

  private Provider<LaunchActivityHelper> launchActivityHelperProvider;

  private Provider<IFEConnectivityHelper> iFEConnectivityHelperProvider;

  @Override
  public NavigationHelper getNavigationHelper() {
    return navigationHelperProvider.get();
  }

  @Override
  public Picasso getPicasso() {
    return providePicassoProvider.get();
  }

  @Override
  public ImageHelper getImageHelper() {
    return imageHelperProvider.get();
  }

  /**
   * Builds a new presenter on every call, so two callers never share one. Only its three
   * dependencies come from providers.
   */
  @Override
  public PedPairingPresenter getPedPairingPresenter() {
    return new PedPairingPresenter(pairingManagerProvider.get(), providesFlightInfoProvider.get(),
        providesNetworkDaoProvider.get());
  }

  /**
   * Also builds a new presenter per call. The seven arguments must stay in this order to match the
   * presenter's constructor.
   */
  @Override
  public CollapsedMiniPlayerPresenter getCollapsedMiniPlayerPresenter() {
    return new CollapsedMiniPlayerPresenter(providesMediaPlayerControllerProvider.get(),
        providesMediaDaoProvider.get(), providesBackgroundExecutorProvider.get(),
        providesForegroundExecutorProvider.get(), providesExtvMetadataProvider.get(),
        pairingManagerProvider.get(), providesNetworkDaoProvider.get());
  }

  @Override
  public MediaPlayerController getMediaPlayerController() {
    return providesMediaPlayerControllerProvider.get();
  }

  @Override
  public IFEConnectivityHelper getConnectivityHelper() {
    return iFEConnectivityHelperProvider.get();
  }

  /**
   * Java picks among these inject overloads by the argument's compile-time type. A caller holding
   * a subclass in a variable of a base type, such as BaseActivity or BaseFragment, gets only the
   * base overload and misses the subclass-specific fields.
   */
  @Override
  public void inject(CustomLayoutInflatorActivity target) {
    injectCustomLayoutInflatorActivity(target);
  }

  @Override
  public AppConfiguration getAppConfiguration() {
    return providesAppConfigurationProvider.get();
  }

  @Override
  public void inject(ModuleInitializer target) {
    injectModuleInitializer(target);
  }

  @Override
  public void inject(SplashActivity target) {
    injectSplashActivity(target);
  }

  @Override
  public void inject(ParentalControlsActivity target) {
    injectParentalControlsActivity(target);
  }

  @Override
  public void inject(FavoritesActivity target) {
    injectFavoritesActivity(target);
  }

  @Override
  public void inject(ExpandedMiniPlayerActivity target) {
    injectExpandedMiniPlayerActivity(target);
  }

  @Override
  public void inject(AppInfoActivity target) {
    injectAppInfoActivity(target);
  }

  @Override
  public void inject(LoginActivity target) {
    injectLoginActivity(target);
  }

  @Override
  public void inject(PlaylistActivity target) {
    injectPlaylistActivity(target);
  }

  @Override
  public void inject(SeatbackPairActivity target) {
    injectSeatbackPairActivity(target);
  }

  @Override
  public void inject(ArticleViewActivity target) {
    injectArticleViewActivity(target);
  }

  @Override
  public void inject(MapsActivity target) {
    injectMapsActivity(target);
  }

  @Override
  public void inject(WeatherActivity target) {
    injectWeatherActivity(target);
  }

  @Override
  public void inject(WebActivity target) {
    injectWebActivity(target);
  }

  @Override
  public void inject(AddFlightActivity target) {
    injectAddFlightActivity(target);
  }

  @Override
  public void inject(DestinationsActivity target) {
    injectDestinationsActivity(target);
  }

  @Override
  public void inject(ClassificationActivity target) {
    injectClassificationActivity(target);
  }

  @Override
  public void inject(ConciergeActivity target) {
    injectConciergeActivity(target);
  }

  @Override
  public void inject(ShoppingActivity target) {
    injectShoppingActivity(target);
  }

  @Override
  public void inject(ShoppingDetailActivity target) {
    injectShoppingDetailActivity(target);
  }

  @Override
  public void inject(KidsZoneActivity target) {
    injectKidsZoneActivity(target);
  }

  @Override
  public void inject(AttractionsActivity target) {
    injectAttractionsActivity(target);
  }

  @Override
  public void inject(EpgActivity target) {
    injectEpgActivity(target);
  }

  @Override
  public void inject(FeaturedActivity target) {
    injectFeaturedActivity(target);
  }

  @Override
  public void inject(MediaPlayerActivity target) {
    injectMediaPlayerActivity(target);
  }

  @Override
  public void inject(LiveTVMediaPlayerActivity target) {
    injectLiveTVMediaPlayerActivity(target);
  }

  @Override
  public void inject(NoticeActivity target) {
    injectNoticeActivity(target);
  }

  @Override
  public void inject(ShoppingBagActivity target) {
    injectShoppingBagActivity(target);
  }

  @Override
  public void inject(MediaActivity target) {
    injectMediaActivity(target);
  }

  @Override
  public void inject(NewsActivity target) {
    injectNewsActivity(target);
  }

  @Override
  public void inject(EntertainmentActivity target) {
    injectEntertainmentActivity(target);
  }

  @Override
  public void inject(MediaDetailActivity target) {
    injectMediaDetailActivity(target);
  }

  @Override
  public void inject(DestinationDetailActivity target) {
    injectDestinationDetailActivity(target);
  }

  @Override
  public void inject(SearchActivity activity) {
    injectSearchActivity(activity);
  }

  /**
   * Handles only what injectBaseActivity sets. A subclass with its own overload here needs that
   * overload to be called to fill its extra fields.
   */
  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public void inject(LifeCycleHookActivity activity) {
    injectLifeCycleHookActivity(activity);
  }

  @Override
  public void inject(EditMyAccountFragment fragment) {
    injectEditMyAccountFragment(fragment);
  }

  @Override
  public void inject(PlaybackLocationDialogFragment fragment) {
    injectPlaybackLocationDialogFragment(fragment);
  }

  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(AodNotificationService service) {
    injectAodNotificationService(service);
  }

  @Override
  public void inject(PairingDialogFragment artist) {
    injectPairingDialogFragment(artist);
  }

  @Override
  public void inject(PairingKeypadFragment artist) {
    injectPairingKeypadFragment(artist);
  }

  @Override
  public void inject(AddFlightByNumberFragment target) {
    injectAddFlightByNumberFragment(target);
  }

  @Override
  public void inject(SeatSelectionFragment target) {
    injectSeatSelectionFragment(target);
  }

  @Override
  public void inject(PaymentFormActivity target) {
    injectPaymentFormActivity(target);
  }

  /**
   * Named in full because a second FavoritesActivity class, in another package, is imported above.
   * It routes to its own helper, so the two classes never share injection code.
   */
  @Override
  public void inject(aero.panasonic.companion.view.favorites.v2.FavoritesActivity target) {
    injectFavoritesActivity2(target);
  }

  @Override
  public void inject(FavoritesListFragment target) {
    injectFavoritesListFragment(target);
  }

  @Override
  public void inject(PairingHelpActivity target) {
    injectPairingHelpActivity(target);
  }

  @Override
  public void inject(RemoteControlActivity target) {
    injectRemoteControlActivity(target);
  }

  @Override
  public void inject(RemoteControlSettingsActivity target) {
    injectRemoteControlSettingsActivity(target);
  }

  /**
   * Sets only the layout inflater factory. The Splash and ParentalControls helpers repeat this
   * same call for their instances, since they do not call this method.
   */
  private CustomLayoutInflatorActivity injectCustomLayoutInflatorActivity(
      CustomLayoutInflatorActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    return instance;
  }

  /**
   * Each call reads its provider at that moment, so the six dependencies are fetched in the order
   * listed.
   */
  private ModuleInitializer injectModuleInitializer(ModuleInitializer instance) {
    ModuleInitializer_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    ModuleInitializer_MembersInjector.injectUiExecutor(instance, providesForegroundExecutorProvider.get());
    ModuleInitializer_MembersInjector.injectSeatClassManager(instance, seatClassManagerProvider.get());
    ModuleInitializer_MembersInjector.injectAudioPlaybackStateManager(instance, audioPlaybackStateManagerProvider.get());
    ModuleInitializer_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    ModuleInitializer_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * SplashActivity can be passed to the CustomLayoutInflatorActivity injector, so it is a subtype
   * of that class. The inherited factory is set first, then the splash-specific members.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    SplashActivity_MembersInjector.injectBackgroundExecutor(instance, providesBackgroundExecutorProvider.get());
    SplashActivity_MembersInjector.injectForegroundExecutor(instance, providesForegroundExecutorProvider.get());
    SplashActivity_MembersInjector.injectConfiguration(instance, providesAppConfigurationProvider.get());
    // Unlike the other members, the view comes from a helper on this component rather than from a
    // provider field.
    SplashActivity_MembersInjector.injectView(instance, getView());
    SplashActivity_MembersInjector.injectUserDataStore(instance, providesUserDataStoreProvider.get());
    SplashActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    SplashActivity_MembersInjector.injectSeatClassManager(instance, seatClassManagerProvider.get());
    SplashActivity_MembersInjector.injectLaunchActivityHelper(instance, launchActivityHelperProvider.get());
    SplashActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    SplashActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    return instance;
  }

  /**
   * The calls run from the most general class to the most specific: CustomLayoutInflatorActivity,
   * then LifeCycleHookActivity, then BaseActivity, then ParentalControlsActivity. Because the
   * instance is accepted by all four injectors, it is a subtype of each one.
   */
  private ParentalControlsActivity injectParentalControlsActivity(
      ParentalControlsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, provideLayoutInflatorFactoryProvider.get());
    // AppConfiguration is passed separately to the LifeCycleHookActivity, BaseActivity and
    // ParentalControlsActivity injectors, each from its own get() call. Dropping any one of these
    // calls leaves that class's member unset even if the others are set.
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, providesNetworkDaoProvider.get());
    // ParentalControlsManager is injected here and again in the ParentalControlsActivity block.
    // Each call sets the member for its own injector class.
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // BaseActivity members come after the LifeCycleHookActivity ones. This keeps the
    // most-general-first order that the ParentalControlsActivity block relies on.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, provideWidevineProvisionUtilProvider.get());
    ParentalControlsActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    ParentalControlsActivity_MembersInjector.injectAppConfiguration(instance, providesAppConfigurationProvider.get());
    // The chrome, announcement, mini-player, connectivity and nav-toolbar delegate factories come
    // from helper methods on this component, not from provider fields.
    ParentalControlsActivity_MembersInjector.injectChromeDelegateFactory(instance, getChromeDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectFilterManager(instance, filterManagerProvider.get());
    ParentalControlsActivity_MembersInjector.injectAudioManager(instance, audioManagerProvider.get());
    ParentalControlsActivity_MembersInjector.injectAnnouncementDelegateFactory(instance, getAnnouncementDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectMiniPlayerDelegateFactory(instance, getMiniPlayerDelegateFactory());
    // The filter options are a List taken from one provider, so the activity gets whatever list
    // that provider returns, which may be empty.
    ParentalControlsActivity_MembersInjector.injectOptions(instance, providesFilterOptionsProvider.get());
    ParentalControlsActivity_MembersInjector.injectConnectivityDelegateFactory(instance, getConnectivityDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectZoneNameProvider(instance, providesZoneNameProvider.get());
    ParentalControlsActivity_MembersInjector.injectMediaPlayerController(instance, providesMediaPlayerControllerProvider.get());
    ParentalControlsActivity_MembersInjector.injectMediaPlayerProviderFactory(instance, mediaPlayerProviderFactoryProvider.get());
    ParentalControlsActivity_MembersInjector.injectNavToolbarDelegateFactory(instance, getNavToolbarDelegateFactory());
    ParentalControlsActivity_MembersInjector.injectMediaDao(instance, providesMediaDaoProvider.get());
    ParentalControlsActivity_MembersInjector.injectAudioPlaylistDao(instance, audioPlaylistDaoProvider.get());
    return instance;
  }

}
