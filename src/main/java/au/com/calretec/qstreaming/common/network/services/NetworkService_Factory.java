/*
 * Builds NetworkService objects by constructing them empty and then setting seven collaborators: a
 * Volley request queue, a SerializerUtil, environment config, NetworkConnectivityUtil, logger,
 * PackageInfo and a Context. get draws one value from each provider and routes it through the
 * static helpers of NetworkService_MembersInjector, so the mapping from dependency to setter lives
 * in one class. The factory holds only providers, so each get returns a new NetworkService.
 * Whether its collaborators are shared depends on how those providers were bound.
 */
package au.com.calretec.qstreaming.common.network.services;

import android.content.Context;
import android.content.pm.PackageInfo;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.network.SerializerUtil;

import com.android.volley.RequestQueue;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkService_Factory implements Factory<NetworkService> {
    private final Provider<RequestQueue> requestQueueProvider;
    private final Provider<SerializerUtil> serializerUtilProvider;
    private final Provider<EnvironmentConfig> environmentConfigProvider;
    private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<PackageInfo> packageInfoProvider;
    private final Provider<Context> contextProvider;

    public NetworkService_Factory(Provider<RequestQueue> requestQueueProvider, Provider<SerializerUtil> serializerUtilProvider, Provider<EnvironmentConfig> environmentConfigProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider, Provider<Logger> loggerProvider, Provider<PackageInfo> packageInfoProvider, Provider<Context> contextProvider) {  
        this.requestQueueProvider = requestQueueProvider;
        this.serializerUtilProvider = serializerUtilProvider;
        this.environmentConfigProvider = environmentConfigProvider;
        this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
        this.loggerProvider = loggerProvider;
        this.packageInfoProvider = packageInfoProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkService get() {
        // No dependency is set at this point. A NetworkService obtained from newNetworkService
        // alone keeps all seven fields unset until its setters are called.
        NetworkService instance = newNetworkService();
        // Setters run in a fixed order from request queue to context, the same order injectMembers
        // uses, so context is the last value in place. Provider values go through unchecked.
        NetworkService_MembersInjector.injectSetRequestQueue(instance, requestQueueProvider.get());
        NetworkService_MembersInjector.injectSetSerializerUtil(instance, serializerUtilProvider.get());
        NetworkService_MembersInjector.injectSetEnvironmentConfig(instance, environmentConfigProvider.get());
        NetworkService_MembersInjector.injectSetNetworkConnectivityUtil(instance, networkConnectivityUtilProvider.get());
        NetworkService_MembersInjector.injectSetLogger(instance, loggerProvider.get());
        NetworkService_MembersInjector.injectSetPackageInfo(instance, packageInfoProvider.get());
        NetworkService_MembersInjector.injectSetContext(instance, contextProvider.get());
        return instance;
    }

    /**
     * Each call wraps the seven providers in a new factory; the providers are only asked for
     * values when get runs.
     */
    public static Factory<NetworkService> create(Provider<RequestQueue> requestQueueProvider, Provider<SerializerUtil> serializerUtilProvider, Provider<EnvironmentConfig> environmentConfigProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider, Provider<Logger> loggerProvider, Provider<PackageInfo> packageInfoProvider, Provider<Context> contextProvider) {  
        return new NetworkService_Factory(requestQueueProvider, serializerUtilProvider, environmentConfigProvider, networkConnectivityUtilProvider, loggerProvider, packageInfoProvider, contextProvider);
    }

    public static NetworkService newNetworkService() {  
        return new NetworkService();
    }
}
