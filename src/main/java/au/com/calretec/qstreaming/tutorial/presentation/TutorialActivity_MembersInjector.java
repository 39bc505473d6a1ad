/*
 * Sets the four BaseActivity dependencies of a TutorialActivity for Dagger. The constructor or
 * create stores one Provider each for network connectivity, analytics, the Otto Bus and the
 * Context. injectMembers then takes a value from each provider and passes it to the matching
 * BaseActivity_MembersInjector static helper. No setter of the activity's own is called, because
 * only inherited fields are filled.
 */
package au.com.calretec.qstreaming.tutorial.presentation;

import android.content.Context;

import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.presentation.BaseActivity_MembersInjector;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without resolving them. Argument order is positional and must match
   * create's.
   */
  public TutorialActivity_MembersInjector(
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
   * Static factory passing the same four providers, in the same order, to the constructor.
   */
  public static MembersInjector<TutorialActivity> create(
      Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<Bus> busProvider,
      Provider<Context> contextProvider) {
    return new TutorialActivity_MembersInjector(
        networkConnectivityUtilProvider, analyticsDataLayerProvider, busProvider, contextProvider);
  }

  /**
   * Asks each provider for a value again on every call, so instance sharing depends on the
   * providers' scopes.
   */
  @Override
  public void injectMembers(TutorialActivity instance) {
    BaseActivity_MembersInjector.injectSetNetworkConnectivityUtil(
        instance, networkConnectivityUtilProvider.get());
    BaseActivity_MembersInjector.injectSetAnalyticsDataLayer(
        instance, analyticsDataLayerProvider.get());
    BaseActivity_MembersInjector.injectSetBus(instance, busProvider.get());
    BaseActivity_MembersInjector.injectSetContext(instance, contextProvider.get());
  }
}
