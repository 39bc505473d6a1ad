package aero.panasonic;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.di.AppModule;
import aero.panasonic.companion.model.advertising.ZoneNameProvider;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.flight.UpcomingFlightInfoProvider;
import aero.panasonic.companion.model.media.ImageHelper;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.userdata.UserInfoManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.BaseFragment;
import aero.panasonic.companion.view.BaseFragment_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment;
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment_MembersInjector;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormActivity;
import aero.panasonic.companion.view.entertainment.detail.PaymentFormActivity_MembersInjector;
import aero.panasonic.companion.view.favorites.FavoriteSyncDialogFragment;
import aero.panasonic.companion.view.favorites.v2.FavoritesListFragment;
import aero.panasonic.companion.view.favorites.v2.FavoritesListFragment_MembersInjector;
import aero.panasonic.companion.view.flights.AddFlightByNumberFragment;
import aero.panasonic.companion.view.music.AodNotificationService;
import aero.panasonic.companion.view.music.AodNotificationService_MembersInjector;
import aero.panasonic.companion.view.pairing.PairingDialogFragment;
import aero.panasonic.companion.view.pairing.PairingDialogFragment_MembersInjector;
import aero.panasonic.companion.view.pairing.PairingHelpActivity;
import aero.panasonic.companion.view.pairing.PairingHelpActivity_MembersInjector;
import aero.panasonic.companion.view.pairing.PairingKeypadFragment;
import aero.panasonic.companion.view.pairing.PairingKeypadFragment_MembersInjector;
import aero.panasonic.companion.view.pairing.SeatSelectionFragment;
import aero.panasonic.companion.view.pairing.SeatSelectionFragment_MembersInjector;
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory;
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment;
import aero.panasonic.companion.view.player.miniplayer.PlaybackLocationDialogFragment_MembersInjector;
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity;
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity_MembersInjector;
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity;
import aero.panasonic.companion.view.remotecontrol.RemoteControlSettingsActivity_MembersInjector;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.inflight.services.InFlight;
import android.os.Handler;
import android.view.LayoutInflater;
import com.squareup.picasso.Picasso;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Implements ModuleComponent by holding one Provider per dependency and filling each screen or
 * service through a private method per type. All fields but the Builder's are set outside the
 * methods shown, so every Provider must be assigned before any inject method runs, or the first
 * get() throws NullPointerException.
 */
public final class DaggerModuleComponent implements ModuleComponent {
  /**
   * Each get() below is a separate call per injection. Whether two targets share an instance
   * depends on how each Provider is scoped, not on this class.
   */
  private Provider<AnalyticsManager> providesAnalyticsManagerProvider;

  private Provider<AppConfiguration> providesAppConfigurationProvider;

  private Provider<ZoneNameProvider> providesZoneNameProvider;

  private Provider<StringResolver> stringResolverProvider;

  private Provider<NetworkDao> providesNetworkDaoProvider;

  private Provider<UpcomingFlightInfoProvider> upcomingFlightInfoProvider;

  private Provider<LayoutInflater.Factory> provideLayoutInflatorFactoryProvider;

  private Provider<TypefaceLoader> typefaceLoaderProvider;

  private Provider<Handler> providesMainLooperHandlerProvider;

  private Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private Provider<WidevineProvisionUtil> provideWidevineProvisionUtilProvider;

  private Provider<InFlight> providesInFlightProvider;

  private Provider<PairingManager> pairingManagerProvider;

  private Provider<Picasso> providePicassoProvider;

  private Provider<AudioPlaybackStateManager> audioPlaybackStateManagerProvider;

  private Provider<Executor> providesBackgroundExecutorProvider;

  private Provider<UiExecutor> providesForegroundExecutorProvider;

  private Provider<MediaDao> providesMediaDaoProvider;

  private Provider<ImageHelper> imageHelperProvider;

  private Provider<UserInfoManager> userInfoManagerProvider;

  /**
   * Kept from the Builder, which refuses to build without it, so it is never null once the
   * component exists.
   */
  private AppModule appModule;

  /**
   * Feeds the media player factory into PlaybackLocationDialogFragment.
   */
  private Provider<MediaPlayerProviderFactory> mediaPlayerProviderFactoryProvider;

  /**
   * Fills the account-editing fragment's configuration, analytics and user-info members, then
   * returns the same instance so callers can chain.
   */
  private EditMyAccountFragment injectEditMyAccountFragment(EditMyAccountFragment instance) {
    EditMyAccountFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    EditMyAccountFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    EditMyAccountFragment_MembersInjector.injectUserInfoManager(
        instance, userInfoManagerProvider.get());
    return instance;
  }

  /**
   * Gives the dialog the app configuration and the player factory. It does not go through
   * BaseFragment's injector, so no analytics manager is set here.
   */
  private PlaybackLocationDialogFragment injectPlaybackLocationDialogFragment(
      PlaybackLocationDialogFragment instance) {
    PlaybackLocationDialogFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    PlaybackLocationDialogFragment_MembersInjector.injectMediaPlayerProviderFactory(
        instance, mediaPlayerProviderFactoryProvider.get());
    return instance;
  }

  /**
   * Sets only the analytics manager that every BaseFragment subtype expects. Subtype injectors
   * below repeat this call before their own members.
   */
  private BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Receives both a background Executor and a UiExecutor, drawn from two different Providers.
   * Swapping them would move work onto the wrong thread.
   */
  private AodNotificationService injectAodNotificationService(AodNotificationService instance) {
    AodNotificationService_MembersInjector.injectAudioStatePlaybackManager(
        instance, audioPlaybackStateManagerProvider.get());
    AodNotificationService_MembersInjector.injectPicasso(
        instance, providePicassoProvider.get());
    AodNotificationService_MembersInjector.injectBackgroundExecutor(
        instance, providesBackgroundExecutorProvider.get());
    AodNotificationService_MembersInjector.injectUiExecutor(
        instance, providesForegroundExecutorProvider.get());
    AodNotificationService_MembersInjector.injectMediaDao(
        instance, providesMediaDaoProvider.get());
    AodNotificationService_MembersInjector.injectImageHelper(
        instance, imageHelperProvider.get());
    return instance;
  }

  /**
   * Only the pairing manager is set. The dialog is not treated as a BaseFragment here.
   */
  private PairingDialogFragment injectPairingDialogFragment(PairingDialogFragment instance) {
    PairingDialogFragment_MembersInjector.injectPairingManager(
        instance, pairingManagerProvider.get());
    return instance;
  }

  /**
   * Superclass members go in first, then the keypad's own. The analytics manager is fetched twice,
   * once per injector, so with an unscoped Provider the two fields may hold different objects.
   */
  private PairingKeypadFragment injectPairingKeypadFragment(PairingKeypadFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    PairingKeypadFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    PairingKeypadFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * Needs nothing beyond the BaseFragment analytics manager.
   */
  private AddFlightByNumberFragment injectAddFlightByNumberFragment(AddFlightByNumberFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    return instance;
  }

  /**
   * BaseFragment member first, then the seat screen's configuration.
   */
  private SeatSelectionFragment injectSeatSelectionFragment(SeatSelectionFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    SeatSelectionFragment_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * Order follows the class chain from the outermost supertype down: layout-inflater factory,
   * LifeCycleHookActivity members, BaseActivity members, then the activity's own. Subclass fields
   * are written last, after their supertypes' fields.
   */
  private PaymentFormActivity injectPaymentFormActivity(PaymentFormActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    // App configuration is handed to both LifeCycleHookActivity and BaseActivity through two
    // separate get() calls.
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    // Delegate factories come from component methods rather than stored Providers, so each
    // injection calls them again.
    PaymentFormActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    PaymentFormActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    PaymentFormActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    PaymentFormActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    PaymentFormActivity_MembersInjector.injectInFlight(
        instance, providesInFlightProvider.get());
    // The presenter is the last member set, after every supertype and delegate field.
    PaymentFormActivity_MembersInjector.injectPresenter(instance, getPaymentFormPresenter());
    return instance;
  }

  /**
   * Same supertype sequence as PaymentFormActivity, then the v2 favorites screen's own members.
   * App configuration, analytics and NetworkDao each reach this instance more than once through
   * different injectors.
   */
  private aero.panasonic.companion.view.favorites.v2.FavoritesActivity injectFavoritesActivity2(
      aero.panasonic.companion.view.favorites.v2.FavoritesActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectParentalIndicatorDelegateFactory(
        instance, getParentalIndicatorDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectZoneNameProvider(
        instance, providesZoneNameProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectStringResolver(
        instance, stringResolverProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    // Third app-configuration fetch for this instance, after LifeCycleHookActivity and
    // BaseActivity.
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectUpcomingFlightInfoProvider(
        instance, upcomingFlightInfoProvider.get());
    aero.panasonic.companion.view.favorites.v2.FavoritesActivity_MembersInjector.injectPresenter(
        instance, getFavoritesPresenter());
    return instance;
  }

  /**
   * BaseFragment member first, then the list presenter, the per-item presenter and the media
   * launcher factory.
   */
  private FavoritesListFragment injectFavoritesListFragment(FavoritesListFragment instance) {
    BaseFragment_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    FavoritesListFragment_MembersInjector.injectPresenter(instance, getFavoritesListPresenter());
    FavoritesListFragment_MembersInjector.injectItemPresenter(instance, getMediaItemPresenter1());
    FavoritesListFragment_MembersInjector.injectMediaLauncherFactory(
        instance, getMediaLauncherFactory());
    return instance;
  }

  /**
   * Same supertype sequence as the other activities. Its own analytics field is fetched again
   * after BaseActivity's.
   */
  private PairingHelpActivity injectPairingHelpActivity(PairingHelpActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    PairingHelpActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    PairingHelpActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    PairingHelpActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    PairingHelpActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    PairingHelpActivity_MembersInjector.injectMiniPlayerDelegateFactory(
        instance, getMiniPlayerDelegateFactory());
    PairingHelpActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    return instance;
  }

  /**
   * Supertype members first, then the remote control's own. NetworkDao and app configuration are
   * fetched again for the subclass fields.
   */
  private RemoteControlActivity injectRemoteControlActivity(RemoteControlActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    RemoteControlActivity_MembersInjector.injectStringResolver(
        instance, stringResolverProvider.get());
    RemoteControlActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    RemoteControlActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    RemoteControlActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    RemoteControlActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    RemoteControlActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    RemoteControlActivity_MembersInjector.injectPairingManager(
        instance, pairingManagerProvider.get());
    RemoteControlActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    return instance;
  }

  /**
   * Like RemoteControlActivity but without a string resolver or its own NetworkDao and
   * configuration fields. It still receives the pairing manager.
   */
  private RemoteControlSettingsActivity injectRemoteControlSettingsActivity(
      RemoteControlSettingsActivity instance) {
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(
        instance, provideLayoutInflatorFactoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(
        instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(
        instance, providesMainLooperHandlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(
        instance, providesNetworkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(
        instance, parentalControlsManagerProvider.get());
    BaseActivity_MembersInjector.injectAppConfiguration(
        instance, providesAppConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(
        instance, providesAnalyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(
        instance, provideWidevineProvisionUtilProvider.get());
    RemoteControlSettingsActivity_MembersInjector.injectChromeDelegateFactory(
        instance, getChromeDelegateFactory());
    RemoteControlSettingsActivity_MembersInjector.injectAnnouncementDelegateFactory(
        instance, getAnnouncementDelegateFactory());
    RemoteControlSettingsActivity_MembersInjector.injectConnectivityDelegateFactory(
        instance, getConnectivityDelegateFactory());
    RemoteControlSettingsActivity_MembersInjector.injectNavToolbarDelegateFactory(
        instance, getNavToolbarDelegateFactory());
    RemoteControlSettingsActivity_MembersInjector.injectPairingManager(
        instance, pairingManagerProvider.get());
    return instance;
  }

  /**
   * Nothing is injected, so the call leaves the fragment unchanged.
   */
  @Override
  public void inject(FavoriteSyncDialogFragment activityComponent) {
  }

  /**
   * Collects the one required module before constructing the component.
   */
  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    /**
     * Fails fast with the module's class name instead of building a component whose Providers
     * could not be set up.
     */
    public ModuleComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerModuleComponent(this);
    }

    /**
     * Calling this again replaces the earlier module. The last value wins.
     */
    public Builder appModule(AppModule appModule) {
      // A null module is rejected here with a NullPointerException, so build() only has to handle
      // the never-set case.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
