/*
 * Fills the dependencies of a SplashActivity that was constructed elsewhere. injectMembers calls
 * each of five providers once: four values go to BaseActivity_MembersInjector's static inject
 * methods, and the ModuleCoordinator is written straight into the activity's field. The stored
 * providers are reused for every injected instance. Any code in the activity that reads these
 * members has to run after injection.
 */
package au.com.calretec.qstreaming.home.presentation;

import android.content.Context;

import au.com.calretec.qstreaming.ModuleCoordinator;
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.presentation.BaseActivity_MembersInjector;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ModuleCoordinator> moduleCoordinatorProvider;

  public SplashActivity_MembersInjector(
      Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<ModuleCoordinator> moduleCoordinatorProvider) {
    this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
    this.analyticsDataLayerProvider = analyticsDataLayerProvider;
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.moduleCoordinatorProvider = moduleCoordinatorProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<ModuleCoordinator> moduleCoordinatorProvider) {
    return new SplashActivity_MembersInjector(
        networkConnectivityUtilProvider,
        analyticsDataLayerProvider,
        busProvider,
        contextProvider,
        moduleCoordinatorProvider);
  }

  /**
   * Superclass members are set before the coordinator, so anything the base inject methods run
   * sees no coordinator yet. A null provider makes this throw partway through, with the earlier
   * members already assigned.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectSetNetworkConnectivityUtil(
        instance, networkConnectivityUtilProvider.get());
    BaseActivity_MembersInjector.injectSetAnalyticsDataLayer(
        instance, analyticsDataLayerProvider.get());
    BaseActivity_MembersInjector.injectSetBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectSetContext(instance, contextProvider.get());
    injectModuleCoordinator(instance, moduleCoordinatorProvider.get());
  }

  /**
   * Assigns the field directly, so the field cannot be private and must be visible from this
   * package. No null check is made on the coordinator passed in.
   */
  public static void injectModuleCoordinator(
      SplashActivity instance, ModuleCoordinator moduleCoordinator) {
    instance.moduleCoordinator = moduleCoordinator;
  }
}
