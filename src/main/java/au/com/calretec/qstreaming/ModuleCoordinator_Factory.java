/*
 * Builds ModuleCoordinator instances on demand from six providers: the bus, context, network
 * connectivity helper, data store, analytics data layer and environment config. create wraps the
 * providers once, and each get call asks every provider for a value and passes them to a new
 * constructor call.
 */
package au.com.calretec.qstreaming;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.data.DataStore;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModuleCoordinator_Factory implements Factory<ModuleCoordinator> {
  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

  private final Provider<DataStore> dataStoreProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  private final Provider<EnvironmentConfig> environmentConfigProvider;

  public ModuleCoordinator_Factory(
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<EnvironmentConfig> environmentConfigProvider) {
    // Providers are held rather than their values, so each dependency is resolved only when get
    // runs.
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.analyticsDataLayerProvider = analyticsDataLayerProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  @Override
  public ModuleCoordinator get() {
    // Returns a new ModuleCoordinator on every call, with nothing cached here; Java evaluates
    // arguments left to right, so providers are asked in the listed order, which must follow the
    // constructor's parameter order.
    return new ModuleCoordinator(
        busProvider.get(),
        contextProvider.get(),
        networkConnectivityUtilProvider.get(),
        dataStoreProvider.get(),
        analyticsDataLayerProvider.get(),
        environmentConfigProvider.get());
  }

  /**
   * Static entry point equal to the constructor, returning the result typed as the Factory
   * interface.
   */
  public static Factory<ModuleCoordinator> create(
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider,
      Provider<DataStore> dataStoreProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<EnvironmentConfig> environmentConfigProvider) {
    return new ModuleCoordinator_Factory(
        busProvider,
        contextProvider,
        networkConnectivityUtilProvider,
        dataStoreProvider,
        analyticsDataLayerProvider,
        environmentConfigProvider);
  }
}
