/*
 * Supplies AnalyticsContextData by resolving two upstream providers, an
 * AnalyticsContextDataProvider and a NetworkConnectivityUtil, and passing them to the constructor
 * in that order. Nothing is cached here, so each get() resolves both dependencies again and
 * returns a new object. Whether the dependencies themselves are shared depends on how their own
 * providers behave.
 */
package au.com.calretec.qstreaming.common.data;

import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("PMD")
public final class AnalyticsContextData_Factory implements Factory<AnalyticsContextData> {
    private final Provider<AnalyticsContextDataProvider> analyticsContextDataProvider;

    private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

    public AnalyticsContextData_Factory(
            final Provider<AnalyticsContextDataProvider> analyticsContextDataProvider,
            final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider) {
        this.analyticsContextDataProvider = analyticsContextDataProvider;
        this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
    }

    @Override
    public AnalyticsContextData get() {
        // Argument order must match the constructor: the context data provider first, the
        // connectivity util second.
        return new AnalyticsContextData(this.analyticsContextDataProvider.get(), this.networkConnectivityUtilProvider.get());
    }

    public static Factory<AnalyticsContextData> create(
            final Provider<AnalyticsContextDataProvider> analyticsContextDataProvider,
            final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider) {
        return new AnalyticsContextData_Factory(analyticsContextDataProvider, networkConnectivityUtilProvider);
    }
}
