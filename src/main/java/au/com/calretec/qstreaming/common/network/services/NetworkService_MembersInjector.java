/*
 * Sets the seven dependencies of an existing NetworkService, and provides the per-dependency
 * static helpers that NetworkService_Factory calls after construction. Building through the
 * factory and injecting into an object made elsewhere therefore reach the same setters in the same
 * order. No values are kept between calls, and every injectMembers run asks each provider again.
 */
package au.com.calretec.qstreaming.common.network.services;

import android.content.Context;
import android.content.pm.PackageInfo;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.network.SerializerUtil;

import com.android.volley.RequestQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkService_MembersInjector implements MembersInjector<NetworkService> {
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<SerializerUtil> serializerUtilProvider;
    private final Provider<EnvironmentConfig> environmentConfigProvider;
    private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<PackageInfo> packageInfoProvider;
    private final Provider<Context> contextProvider;

    public NetworkService_MembersInjector(Provider<RequestQueue> requestQueueProvider, Provider<SerializerUtil> serializerUtilProvider, Provider<EnvironmentConfig> environmentConfigProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider, Provider<Logger> loggerProvider, Provider<PackageInfo> packageInfoProvider, Provider<Context> contextProvider) {  
        this.requestQueueProvider = requestQueueProvider;
        this.serializerUtilProvider = serializerUtilProvider;
        this.environmentConfigProvider = environmentConfigProvider;
        this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
        this.loggerProvider = loggerProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Each call builds a new injector around the seven providers; nothing is shared between
     * injectors.
     */
    public static MembersInjector<NetworkService> create(Provider<RequestQueue> requestQueueProvider, Provider<SerializerUtil> serializerUtilProvider, Provider<EnvironmentConfig> environmentConfigProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider, Provider<Logger> loggerProvider, Provider<PackageInfo> packageInfoProvider, Provider<Context> contextProvider) {  
        return new NetworkService_MembersInjector(requestQueueProvider, serializerUtilProvider, environmentConfigProvider, networkConnectivityUtilProvider, loggerProvider, packageInfoProvider, contextProvider);
    }

    /**
     * The order is request queue, serializer, environment config, connectivity util, logger,
     * package info, then context. Calling this on an already injected object replaces each field
     * with what the providers return now.
     */
    @Override
    public void injectMembers(NetworkService instance) {  
        injectSetRequestQueue(instance, requestQueueProvider.get());
        injectSetSerializerUtil(instance, serializerUtilProvider.get());
        injectSetEnvironmentConfig(instance, environmentConfigProvider.get());
        injectSetNetworkConnectivityUtil(instance, networkConnectivityUtilProvider.get());
        injectSetLogger(instance, loggerProvider.get());
        injectSetPackageInfo(instance, packageInfoProvider.get());
        injectSetContext(instance, contextProvider.get());
    }

    /**
     * Each helper only forwards its argument to the named setter of NetworkService. They are
     * static so the factory can use them without creating an injector, and they add no null
     * checks.
     */
    public static void injectSetRequestQueue(NetworkService instance, RequestQueue requestQueue) {
        instance.setRequestQueue(requestQueue);
    }

    public static void injectSetSerializerUtil(NetworkService instance, SerializerUtil serializerUtil) {
        instance.setSerializerUtil(serializerUtil);
    }

    public static void injectSetEnvironmentConfig(NetworkService instance, EnvironmentConfig environmentConfig) {
        instance.setEnvironmentConfig(environmentConfig);
    }

    public static void injectSetNetworkConnectivityUtil(NetworkService instance, NetworkConnectivityUtil networkConnectivityUtil) {
        instance.setNetworkConnectivityUtil(networkConnectivityUtil);
    }

    public static void injectSetLogger(NetworkService instance, Logger logger) {
        instance.setLogger(logger);
    }

    /**
     * The PackageInfo is a single value taken from its provider at injection time; this code does
     * not look it up again later.
     */
    public static void injectSetPackageInfo(NetworkService instance, PackageInfo packageInfo) {
        instance.setPackageInfo(packageInfo);
    }

    /**
     * The Context is passed as given; whether it is an application or an activity context is
     * decided by the provider binding.
     */
    public static void injectSetContext(NetworkService instance, Context context) {
        instance.setContext(context);
    }
}
