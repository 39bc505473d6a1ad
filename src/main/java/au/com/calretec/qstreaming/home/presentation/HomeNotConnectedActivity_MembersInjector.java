/*
 * Fills the dependencies of a HomeNotConnectedActivity built elsewhere. injectMembers draws one
 * value from each of five providers: the connectivity util, analytics layer, bus and Context go
 * through BaseActivity_MembersInjector, and the ModuleCoordinator is assigned directly to the
 * activity's field. The providers are kept from construction and reused for every injection. The
 * activity's members are unset until injectMembers has been called on it.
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

public final class HomeNotConnectedActivity_MembersInjector
    implements MembersInjector<HomeNotConnectedActivity> {
  private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ModuleCoordinator> moduleCoordinatorProvider;

  public HomeNotConnectedActivity_MembersInjector(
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

  public static MembersInjector<HomeNotConnectedActivity> create(
      Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<ModuleCoordinator> moduleCoordinatorProvider) {
    return new HomeNotConnectedActivity_MembersInjector(
        networkConnectivityUtilProvider,
        analyticsDataLayerProvider,
        busProvider,
        contextProvider,
        moduleCoordinatorProvider);
  }

  /**
   * The base-class members come first and the coordinator last, so the four
   * BaseActivity_MembersInjector calls run before the coordinator is present. If a provider is
   * null, the NullPointerException arrives after the earlier members are already in place.
   */
  @Override
  public void injectMembers(HomeNotConnectedActivity instance) {
    BaseActivity_MembersInjector.injectSetNetworkConnectivityUtil(
        instance, networkConnectivityUtilProvider.get());
    BaseActivity_MembersInjector.injectSetAnalyticsDataLayer(
        instance, analyticsDataLayerProvider.get());
    BaseActivity_MembersInjector.injectSetBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectSetContext(instance, contextProvider.get());
    injectModuleCoordinator(instance, moduleCoordinatorProvider.get());
  }

  /**
   * A direct field write, which needs the field to be non-private and in the same package as this
   * class. It stores whatever it is given, including null, with no check.
   */
  public static void injectModuleCoordinator(
      HomeNotConnectedActivity instance, ModuleCoordinator moduleCoordinator) {
    instance.moduleCoordinator = moduleCoordinator;
  }
}
