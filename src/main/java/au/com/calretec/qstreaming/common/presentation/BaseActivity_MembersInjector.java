/*
 * Fills the four dependencies of a BaseActivity through its setters: network connectivity util,
 * analytics data layer, event bus and Context. A component gets one injector from create and then
 * calls injectMembers on each activity. The public static injectSet methods set a single member
 * from a value the caller already holds.
 */
package au.com.calretec.qstreaming.common.presentation;

import android.content.Context;

import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are stored instead of values, so nothing is requested until injectMembers runs, and
   * every injection asks the provider again.
   */
  private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  public BaseActivity_MembersInjector(
      Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
    this.analyticsDataLayerProvider = analyticsDataLayerProvider;
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Does the same as the constructor and calls get on none of the providers, so building the
   * injector creates no dependency.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    return new BaseActivity_MembersInjector(
        networkConnectivityUtilProvider,
        analyticsDataLayerProvider,
        busProvider,
        contextProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    instance.setNetworkConnectivityUtil(networkConnectivityUtilProvider.get());
    instance.setAnalyticsDataLayer(analyticsDataLayerProvider.get());
    instance.setBus(busProvider.get());
    instance.setContext(contextProvider.get());
  }

  /**
   * Sets one member without a provider; it calls the same setter that injectMembers uses.
   */
  public static void injectSetNetworkConnectivityUtil(
      BaseActivity instance, NetworkConnectivityUtil networkConnectivityUtil) {
    instance.setNetworkConnectivityUtil(networkConnectivityUtil);
  }

  public static void injectSetAnalyticsDataLayer(
      BaseActivity instance, AnalyticsDataLayer analyticsDataLayer) {
    instance.setAnalyticsDataLayer(analyticsDataLayer);
  }

  public static void injectSetBus(BaseActivity instance, Bus bus) {
    instance.setBus(bus);
  }

  public static void injectSetContext(BaseActivity instance, Context context) {
    instance.setContext(context);
  }
}
