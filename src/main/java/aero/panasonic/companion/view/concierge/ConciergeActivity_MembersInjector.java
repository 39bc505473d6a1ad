/*
 * Fills the @Inject fields of a ConciergeActivity and of the activity classes it extends, using
 * fourteen providers stored at construction. injectMembers() first sets the fields of
 * CustomLayoutInflatorActivity, then LifeCycleHookActivity, then BaseActivity, through those
 * classes' own injectors, and finally the six concierge fields through the static methods here.
 * Each provider is asked for its value at injection time, not when the injector is built.
 */
package aero.panasonic.companion.view.concierge;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.message.MessageDao;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.BaseActivity_MembersInjector;
import aero.panasonic.companion.view.CustomLayoutInflatorActivity_MembersInjector;
import aero.panasonic.companion.view.LifeCycleHookActivity_MembersInjector;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Handler;
import android.view.LayoutInflater;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConciergeActivity_MembersInjector implements MembersInjector<ConciergeActivity> {
  /**
   * Supplies the LayoutInflater.Factory that injectMembers passes to
   * CustomLayoutInflatorActivity's injector.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * Used twice per injection, once for LifeCycleHookActivity's field and once for BaseActivity's.
   * get() is called separately for each, so both fields hold the same object only if the binding
   * returns one.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<ParentalControlsManager> parentalControlsManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  private final Provider<MessageDao> messageDaoProvider;

  private final Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider;

  private final Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider;

  private final Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider;

  private final Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider;

  private final Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider;

  /**
   * Keeps the providers without calling them; create() passes its arguments through in the same
   * order.
   */
  public ConciergeActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider) {
    this.factoryProvider = factoryProvider;
    this.appConfigurationProvider = appConfigurationProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.handlerProvider = handlerProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.parentalControlsManagerProvider = parentalControlsManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
    this.messageDaoProvider = messageDaoProvider;
    this.chromeDelegateFactoryProvider = chromeDelegateFactoryProvider;
    this.announcementDelegateFactoryProvider = announcementDelegateFactoryProvider;
    this.connectivityDelegateFactoryProvider = connectivityDelegateFactoryProvider;
    this.miniPlayerDelegateFactoryProvider = miniPlayerDelegateFactoryProvider;
    this.navToolbarDelegateFactoryProvider = navToolbarDelegateFactoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers(). Every call
   * builds a new injector.
   */
  public static MembersInjector<ConciergeActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<Handler> handlerProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<ParentalControlsManager> parentalControlsManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider,
      Provider<MessageDao> messageDaoProvider,
      Provider<ChromeDelegateFactory> chromeDelegateFactoryProvider,
      Provider<AnnouncementDelegateFactory> announcementDelegateFactoryProvider,
      Provider<ConnectivityDelegateFactory> connectivityDelegateFactoryProvider,
      Provider<MiniPlayerDelegateFactory> miniPlayerDelegateFactoryProvider,
      Provider<NavToolbarDelegateFactory> navToolbarDelegateFactoryProvider) {
    return new ConciergeActivity_MembersInjector(factoryProvider, appConfigurationProvider, typefaceLoaderProvider, handlerProvider, networkDaoProvider, parentalControlsManagerProvider, analyticsManagerProvider, widevineProvisionUtilProvider, messageDaoProvider, chromeDelegateFactoryProvider, announcementDelegateFactoryProvider, connectivityDelegateFactoryProvider, miniPlayerDelegateFactoryProvider, navToolbarDelegateFactoryProvider);
  }

  /**
   * Superclass fields are filled before the activity's own, in the order below. A provider that
   * throws stops the sequence and leaves all later fields unset.
   */
  @Override
  public void injectMembers(ConciergeActivity instance) {
    // Each line calls get() once on its provider, so unscoped bindings give this activity fresh
    // objects.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    LifeCycleHookActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    LifeCycleHookActivity_MembersInjector.injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    LifeCycleHookActivity_MembersInjector.injectHandler(instance, handlerProvider.get());
    LifeCycleHookActivity_MembersInjector.injectNetworkDao(instance, networkDaoProvider.get());
    LifeCycleHookActivity_MembersInjector.injectParentalControlsManager(instance, parentalControlsManagerProvider.get());
    // This is the second get() on the same provider used two lines above, this time for
    // BaseActivity's own field.
    BaseActivity_MembersInjector.injectAppConfiguration(instance, appConfigurationProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
    // From here on the fields are those declared in ConciergeActivity itself, written through the
    // static methods below.
    injectMessageDao(instance, messageDaoProvider.get());
    injectChromeDelegateFactory(instance, chromeDelegateFactoryProvider.get());
    injectAnnouncementDelegateFactory(instance, announcementDelegateFactoryProvider.get());
    injectConnectivityDelegateFactory(instance, connectivityDelegateFactoryProvider.get());
    injectMiniPlayerDelegateFactory(instance, miniPlayerDelegateFactoryProvider.get());
    injectNavToolbarDelegateFactory(instance, navToolbarDelegateFactoryProvider.get());
  }

  public static void injectMessageDao(ConciergeActivity instance, MessageDao messageDao) {
    instance.messageDao = messageDao;
  }

  /**
   * Same direct assignment with no null check; a null stored here makes the create(this) call in
   * onCreateInternal throw.
   */
  public static void injectChromeDelegateFactory(ConciergeActivity instance,
      ChromeDelegateFactory chromeDelegateFactory) {
    instance.chromeDelegateFactory = chromeDelegateFactory;
  }

  /**
   * The stored factory is read once, in onCreateInternal, to build the AnnouncementDelegate.
   */
  public static void injectAnnouncementDelegateFactory(ConciergeActivity instance,
      AnnouncementDelegateFactory announcementDelegateFactory) {
    instance.announcementDelegateFactory = announcementDelegateFactory;
  }

  /**
   * Read in onCreateInternal, where its create(this) result is the third delegate passed to
   * setDelegates.
   */
  public static void injectConnectivityDelegateFactory(ConciergeActivity instance,
      ConnectivityDelegateFactory connectivityDelegateFactory) {
    instance.connectivityDelegateFactory = connectivityDelegateFactory;
  }

  /**
   * Public and static like the others, so code that fills the activity's fields itself can set
   * this one without an injector instance.
   */
  public static void injectMiniPlayerDelegateFactory(ConciergeActivity instance,
      MiniPlayerDelegateFactory miniPlayerDelegateFactory) {
    instance.miniPlayerDelegateFactory = miniPlayerDelegateFactory;
  }

  /**
   * The stored factory is called in onCreateInternal with the chrome delegate, not the activity,
   * to build the toolbar delegate.
   */
  public static void injectNavToolbarDelegateFactory(ConciergeActivity instance,
      NavToolbarDelegateFactory navToolbarDelegateFactory) {
    instance.navToolbarDelegateFactory = navToolbarDelegateFactory;
  }
}
