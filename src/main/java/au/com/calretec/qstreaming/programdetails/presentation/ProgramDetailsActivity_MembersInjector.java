/*
 * Sets the dependencies of a ProgramDetailsActivity for Dagger. The constructor or create stores
 * five Providers, and injectMembers takes one value from each provider and passes it to the
 * matching setter. The first four values go through BaseActivity_MembersInjector's static helpers,
 * which set the fields the activity inherits. The fifth, the environment config, is set directly
 * on the activity.
 */
package au.com.calretec.qstreaming.programdetails.presentation;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.presentation.BaseActivity_MembersInjector;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramDetailsActivity_MembersInjector implements MembersInjector<ProgramDetailsActivity> {
  private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<EnvironmentConfig> environmentConfigProvider;

  /**
   * Only stores the providers and calls get on none of them, so no dependency is resolved until
   * injectMembers runs. The parameter order must match create's, because create passes its
   * arguments through by position.
   */
  public ProgramDetailsActivity_MembersInjector(
      Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<EnvironmentConfig> environmentConfigProvider) {
    this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
    this.analyticsDataLayerProvider = analyticsDataLayerProvider;
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.environmentConfigProvider = environmentConfigProvider;
  }

  /**
   * Static factory with the same parameters and order as the constructor, returning the injector
   * typed as the MembersInjector interface.
   */
  public static MembersInjector<ProgramDetailsActivity> create(
      Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider,
      Provider<EnvironmentConfig> environmentConfigProvider) {
    return new ProgramDetailsActivity_MembersInjector(
        networkConnectivityUtilProvider,
        analyticsDataLayerProvider,
        busProvider,
        contextProvider,
        environmentConfigProvider);
  }

  /**
   * Each call asks every provider for a value again, so whether repeated injections share one
   * instance depends on how each provider is scoped, not on this class.
   */
  @Override
  public void injectMembers(ProgramDetailsActivity instance) {
    // The inherited BaseActivity fields are set before the activity's own setter, so
    // setEnvironmentConfig can already see them.
    BaseActivity_MembersInjector.injectSetNetworkConnectivityUtil(
        instance, networkConnectivityUtilProvider.get());
    BaseActivity_MembersInjector.injectSetAnalyticsDataLayer(
        instance, analyticsDataLayerProvider.get());
    BaseActivity_MembersInjector.injectSetBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectSetContext(instance, contextProvider.get());
    instance.setEnvironmentConfig(environmentConfigProvider.get());
  }

  /**
   * Sets only the environment config, for callers that already hold a value and want to skip the
   * providers.
   */
  public static void injectSetEnvironmentConfig(
      ProgramDetailsActivity instance, EnvironmentConfig environmentConfig) {
    instance.setEnvironmentConfig(environmentConfig);
  }
}
