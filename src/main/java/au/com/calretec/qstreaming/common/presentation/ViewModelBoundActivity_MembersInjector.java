/*
 * Injects the same four members as the BaseActivity injector in this package into a
 * ViewModelBoundActivity of any view-model type VM: network connectivity util, analytics data
 * layer, bus and Context. VM only carries through to the target type, and none of the providers
 * depend on it. Unlike the other injectors here, it has no static single-member methods, so
 * callers must go through injectMembers.
 */
package au.com.calretec.qstreaming.common.presentation;

import android.content.Context;

import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewModelBoundActivity_MembersInjector<VM> implements MembersInjector<ViewModelBoundActivity<VM>> {
  private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  public ViewModelBoundActivity_MembersInjector(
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
   * VM is inferred at the call site, and create calls get on none of the providers.
   */
  public static <VM> MembersInjector<ViewModelBoundActivity<VM>> create(
      Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    return new ViewModelBoundActivity_MembersInjector<VM>(
        networkConnectivityUtilProvider,
        analyticsDataLayerProvider,
        busProvider,
        contextProvider);
  }

  @Override
  public void injectMembers(ViewModelBoundActivity<VM> instance) {
    instance.setNetworkConnectivityUtil(networkConnectivityUtilProvider.get());
    instance.setAnalyticsDataLayer(analyticsDataLayerProvider.get());
    instance.setBus(busProvider.get());
    instance.setContext(contextProvider.get());
  }
}
