/*
 * Fills the dependencies of a HomeConnectedActivity that other code has already constructed.
 * injectMembers takes one value from each of five providers, passes four of them to
 * BaseActivity_MembersInjector's static inject methods, and writes the ModuleCoordinator straight
 * into a field. The constructor or create() stores the providers once, and they are reused on
 * every injection. The activity must therefore go through injectMembers before it reads any of
 * these members.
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

public final class HomeConnectedActivity_MembersInjector
    implements MembersInjector<HomeConnectedActivity> {
  private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ModuleCoordinator> moduleCoordinatorProvider;

  public HomeConnectedActivity_MembersInjector(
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

  public static MembersInjector<HomeConnectedActivity> create(
      Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<ModuleCoordinator> moduleCoordinatorProvider) {
    return new HomeConnectedActivity_MembersInjector(
        networkConnectivityUtilProvider,
        analyticsDataLayerProvider,
        busProvider,
        contextProvider,
        moduleCoordinatorProvider);
  }

  /**
   * Base-class members go in first and the ModuleCoordinator field is assigned last, so nothing
   * run by the four base inject methods can see the coordinator yet. A null provider throws
   * partway through, leaving the earlier members already set.
   */
  @Override
  public void injectMembers(HomeConnectedActivity instance) {
    BaseActivity_MembersInjector.injectSetNetworkConnectivityUtil(
        instance, networkConnectivityUtilProvider.get());
    BaseActivity_MembersInjector.injectSetAnalyticsDataLayer(
        instance, analyticsDataLayerProvider.get());
    BaseActivity_MembersInjector.injectSetBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectSetContext(instance, contextProvider.get());
    injectModuleCoordinator(instance, moduleCoordinatorProvider.get());
  }

  /**
   * Assigns the field directly rather than through a setter. This compiles only because the field
   * is not private and this class is in HomeConnectedActivity's package.
   */
  public static void injectModuleCoordinator(
      HomeConnectedActivity instance, ModuleCoordinator moduleCoordinator) {
    instance.moduleCoordinator = moduleCoordinator;
  }
}
