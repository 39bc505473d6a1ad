/*
 * Fills the six setter-injected dependencies of an already constructed NetworkConnectivityUtil.
 * This happens either all at once through injectMembers, using stored providers, or one at a time
 * through the static helpers that NetworkConnectivityUtil_Factory also calls. Because those
 * helpers are the single place that maps each dependency to its setter, building through the
 * factory and injecting into an existing object reach the same setters in the same order.
 */
package au.com.calretec.qstreaming.common.network;

import android.content.ContentResolver;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkConnectivityUtil_MembersInjector implements MembersInjector<NetworkConnectivityUtil> {
    private final Provider<Context> contextProvider;
    private final Provider<ConnectivityManager> connectivityManagerProvider;
    private final Provider<WifiManager> wifiManagerProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<ContentResolver> contentResolverProvider;
    private final Provider<EnvironmentConfig> environmentConfigProvider;

    public NetworkConnectivityUtil_MembersInjector(Provider<Context> contextProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<Logger> loggerProvider, Provider<ContentResolver> contentResolverProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
        this.contextProvider = contextProvider;
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.wifiManagerProvider = wifiManagerProvider;
        this.loggerProvider = loggerProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.environmentConfigProvider = environmentConfigProvider;
    }

    /**
     * Each call builds a new injector around the given providers and keeps no values of its own.
     */
    public static MembersInjector<NetworkConnectivityUtil> create(Provider<Context> contextProvider, Provider<ConnectivityManager> connectivityManagerProvider, Provider<WifiManager> wifiManagerProvider, Provider<Logger> loggerProvider, Provider<ContentResolver> contentResolverProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
        return new NetworkConnectivityUtil_MembersInjector(contextProvider, connectivityManagerProvider, wifiManagerProvider, loggerProvider, contentResolverProvider, environmentConfigProvider);
    }

    /**
     * Asks each provider again on every call, so injecting the same object twice calls every
     * setter again with whatever the providers return at that moment. The order matches the
     * factory's get: context first, then connectivity manager, wifi manager, logger, content
     * resolver, and environment config last.
     */
    @Override
    public void injectMembers(NetworkConnectivityUtil instance) {  
        injectSetAppContext(instance, contextProvider.get());
        injectSetConnectivityManager(instance, connectivityManagerProvider.get());
        injectSetWifiManager(instance, wifiManagerProvider.get());
        injectSetLogger(instance, loggerProvider.get());
        injectSetContentResolver(instance, contentResolverProvider.get());
        injectSetEnvironmentConfig(instance, environmentConfigProvider.get());
    }

    /**
     * Each static helper is a one-line bridge to a setter on NetworkConnectivityUtil, and is
     * static so the factory can call it without creating an injector. Renaming or removing such a
     * setter breaks both this class and NetworkConnectivityUtil_Factory.
     */
    public static void injectSetAppContext(NetworkConnectivityUtil instance, Context context) {
        instance.setAppContext(context);
    }

    public static void injectSetConnectivityManager(NetworkConnectivityUtil instance, ConnectivityManager connectivityManager) {
        instance.setConnectivityManager(connectivityManager);
    }

    public static void injectSetWifiManager(NetworkConnectivityUtil instance, WifiManager wifiManager) {
        instance.setWifiManager(wifiManager);
    }

    public static void injectSetLogger(NetworkConnectivityUtil instance, Logger logger) {
        instance.setLogger(logger);
    }

    public static void injectSetContentResolver(NetworkConnectivityUtil instance, ContentResolver contentResolver) {
        instance.setContentResolver(contentResolver);
    }

    public static void injectSetEnvironmentConfig(NetworkConnectivityUtil instance, EnvironmentConfig environmentConfig) {
        instance.setEnvironmentConfig(environmentConfig);
    }
}
