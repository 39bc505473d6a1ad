/*
 * Sets the injected fields of SplashActivity from eleven providers. The constructor or create
 * stores one provider per field, and injectMembers pulls a value from each provider and writes it
 * into the activity. The inflater factory goes in through CustomLayoutInflatorActivity's setter,
 * and the activity's ten own fields follow in their declaration order. SplashActivity.onCreate
 * asks the container's component to inject it, so none of its lateinit fields may be read before
 * that call, because Kotlin throws UninitializedPropertyAccessException on such a read.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import android.view.LayoutInflater;
import dagger.MembersInjector;
import java.util.concurrent.Executor;
import javax.inject.Provider;

/**
 * Fills SplashActivity fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Supplies the inherited LayoutInflater.Factory field, which is handed to
   * CustomLayoutInflatorActivity's setter rather than to a setter in this class.
   */
  private final Provider<LayoutInflater.Factory> factoryProvider;

  /**
   * From here there is one provider per own field of SplashActivity. get is called on each one
   * once per injectMembers call, and whether that yields a fresh or a shared object is up to the
   * provider.
   */
  private final Provider<Executor> backgroundExecutorProvider;

  private final Provider<UiExecutor> foregroundExecutorProvider;

  private final Provider<AppConfiguration> configurationProvider;

  private final Provider<SplashActivity.View> viewProvider;

  private final Provider<UserDataStore> userDataStoreProvider;

  private final Provider<TypefaceLoader> typefaceLoaderProvider;

  private final Provider<SeatClassManager> seatClassManagerProvider;

  private final Provider<LaunchActivityHelper> launchActivityHelperProvider;

  private final Provider<NetworkDao> networkDaoProvider;

  private final Provider<WidevineProvisionUtil> widevineProvisionUtilProvider;

  /**
   * Only stores the providers and calls none of them, so building the injector creates no
   * dependency until injectMembers runs.
   */
  public SplashActivity_MembersInjector(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> foregroundExecutorProvider,
      Provider<AppConfiguration> configurationProvider,
      Provider<SplashActivity.View> viewProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<SeatClassManager> seatClassManagerProvider,
      Provider<LaunchActivityHelper> launchActivityHelperProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider) {
    this.factoryProvider = factoryProvider;
    this.backgroundExecutorProvider = backgroundExecutorProvider;
    this.foregroundExecutorProvider = foregroundExecutorProvider;
    this.configurationProvider = configurationProvider;
    this.viewProvider = viewProvider;
    this.userDataStoreProvider = userDataStoreProvider;
    this.typefaceLoaderProvider = typefaceLoaderProvider;
    this.seatClassManagerProvider = seatClassManagerProvider;
    this.launchActivityHelperProvider = launchActivityHelperProvider;
    this.networkDaoProvider = networkDaoProvider;
    this.widevineProvisionUtilProvider = widevineProvisionUtilProvider;
  }

  /**
   * Static factory that returns the injector typed as MembersInjector<SplashActivity>, with its
   * parameters in the constructor's order.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<LayoutInflater.Factory> factoryProvider,
      Provider<Executor> backgroundExecutorProvider,
      Provider<UiExecutor> foregroundExecutorProvider,
      Provider<AppConfiguration> configurationProvider,
      Provider<SplashActivity.View> viewProvider,
      Provider<UserDataStore> userDataStoreProvider,
      Provider<TypefaceLoader> typefaceLoaderProvider,
      Provider<SeatClassManager> seatClassManagerProvider,
      Provider<LaunchActivityHelper> launchActivityHelperProvider,
      Provider<NetworkDao> networkDaoProvider,
      Provider<WidevineProvisionUtil> widevineProvisionUtilProvider) {
    return new SplashActivity_MembersInjector(factoryProvider, backgroundExecutorProvider, foregroundExecutorProvider, configurationProvider, viewProvider, userDataStoreProvider, typefaceLoaderProvider, seatClassManagerProvider, launchActivityHelperProvider, networkDaoProvider, widevineProvisionUtilProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The superclass's field is written first, so the inflater factory is already present before
    // any of the activity's own fields are set.
    CustomLayoutInflatorActivity_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectBackgroundExecutor(instance, backgroundExecutorProvider.get());
    injectForegroundExecutor(instance, foregroundExecutorProvider.get());
    injectConfiguration(instance, configurationProvider.get());
    // This hook is what SplashActivity.onCreate and onDestroy call, so a binding to View.EMPTY
    // makes both calls do nothing.
    injectView(instance, viewProvider.get());
    injectUserDataStore(instance, userDataStoreProvider.get());
    injectTypefaceLoader(instance, typefaceLoaderProvider.get());
    injectSeatClassManager(instance, seatClassManagerProvider.get());
    // OnInitializationComplete uses this field to open the start screen.
    injectLaunchActivityHelper(instance, launchActivityHelperProvider.get());
    injectNetworkDao(instance, networkDaoProvider.get());
    injectWidevineProvisionUtil(instance, widevineProvisionUtilProvider.get());
  }

  /**
   * The public static setters write straight into the lateinit backing fields, which Kotlin
   * exposes to Java with the property's visibility. Being static, they can be called without an
   * injector instance, in the way WebActivity's injector calls its ancestors' setters.
   */
  public static void injectBackgroundExecutor(SplashActivity instance, Executor backgroundExecutor) {
    instance.backgroundExecutor = backgroundExecutor;
  }

  public static void injectForegroundExecutor(SplashActivity instance, UiExecutor foregroundExecutor) {
    instance.foregroundExecutor = foregroundExecutor;
  }

  public static void injectConfiguration(SplashActivity instance, AppConfiguration configuration) {
    instance.configuration = configuration;
  }

  public static void injectView(SplashActivity instance, SplashActivity.View view) {
    instance.view = view;
  }

  public static void injectUserDataStore(SplashActivity instance, UserDataStore userDataStore) {
    instance.userDataStore = userDataStore;
  }

  public static void injectTypefaceLoader(SplashActivity instance, TypefaceLoader typefaceLoader) {
    instance.typefaceLoader = typefaceLoader;
  }

  public static void injectSeatClassManager(SplashActivity instance, SeatClassManager seatClassManager) {
    instance.seatClassManager = seatClassManager;
  }

  public static void injectLaunchActivityHelper(SplashActivity instance, LaunchActivityHelper launchActivityHelper) {
    instance.launchActivityHelper = launchActivityHelper;
  }

  public static void injectNetworkDao(SplashActivity instance, NetworkDao networkDao) {
    instance.networkDao = networkDao;
  }

  public static void injectWidevineProvisionUtil(SplashActivity instance, WidevineProvisionUtil widevineProvisionUtil) {
    instance.widevineProvisionUtil = widevineProvisionUtil;
  }
}
