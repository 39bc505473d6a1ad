/*
 * Builds NetworkConnectivityUtil objects by calling its no-argument constructor and then filling
 * six dependencies through setters rather than constructor parameters. Each call to get takes one
 * value from each of the six providers stored at construction and passes it to the matching static
 * helper on NetworkConnectivityUtil_MembersInjector, which calls the setter. The factory keeps no
 * instance of its own. Whether a collaborator handed to get is shared or new is decided by how the
 * providers passed in were bound.
 */
package au.com.calretec.qstreaming.common.network;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkConnectivityUtil_Factory implements Factory<NetworkConnectivityUtil> {
    private final Provider<Context> contextProvider;
    private final Provider<ConnectivityManager> connectivityManagerProvider;
    private final Provider<WifiManager> wifiManagerProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<ContentResolver> contentResolverProvider;
    private final Provider<EnvironmentConfig> environmentConfigProvider;

    public NetworkConnectivityUtil_Factory(Provider<Context> contextProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<Logger> loggerProvider, Provider<ContentResolver> contentResolverProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
        this.contextProvider = contextProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.wifiManagerProvider = wifiManagerProvider;
        this.loggerProvider = loggerProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.environmentConfigProvider = environmentConfigProvider;
    }

    @Override
    public NetworkConnectivityUtil get() {
        // The object exists here with none of the six injected values set yet, so code that runs
        // in its constructor cannot rely on any of them.
        NetworkConnectivityUtil instance = newNetworkConnectivityUtil();
        // Setters run in this fixed order, context first and environment config last, so a setter
        // that reads another injected field sees only those set above it. Provider values are
        // passed on unchecked, and a null from a provider reaches the setter as null.
        NetworkConnectivityUtil_MembersInjector.injectSetAppContext(instance, contextProvider.get());
        NetworkConnectivityUtil_MembersInjector.injectSetConnectivityManager(instance, connectivityManagerProvider.get());
        NetworkConnectivityUtil_MembersInjector.injectSetWifiManager(instance, wifiManagerProvider.get());
        NetworkConnectivityUtil_MembersInjector.injectSetLogger(instance, loggerProvider.get());
        NetworkConnectivityUtil_MembersInjector.injectSetContentResolver(instance, contentResolverProvider.get());
        NetworkConnectivityUtil_MembersInjector.injectSetEnvironmentConfig(instance, environmentConfigProvider.get());
        return instance;
    }

    /**
     * Static entry that wraps the six providers in a new factory on each call; nothing is cached
     * between calls.
     */
    public static Factory<NetworkConnectivityUtil> create(Provider<Context> contextProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<Logger> loggerProvider, Provider<ContentResolver> contentResolverProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
        return new NetworkConnectivityUtil_Factory(contextProvider, connectivityManagerProvider, wifiManagerProvider, loggerProvider, contentResolverProvider, environmentConfigProvider);
    }

    /**
     * Returns the bare object with nothing injected; a caller using it alone must set all six
     * dependencies itself, as get does.
     */
    public static NetworkConnectivityUtil newNetworkConnectivityUtil() {  
        return new NetworkConnectivityUtil();
    }
}
