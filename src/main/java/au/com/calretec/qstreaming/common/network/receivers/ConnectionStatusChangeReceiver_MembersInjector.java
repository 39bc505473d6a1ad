/*
 * Injects the event bus, logger and NetworkConnectivityUtil into a ConnectionStatusChangeReceiver
 * that has already been created elsewhere, since nothing shown here constructs it. injectMembers
 * takes one value from each stored provider and routes it through a static helper to the matching
 * setter. The helpers are static so other callers can set a single dependency without building an
 * injector.
 */
package au.com.calretec.qstreaming.common.network.receivers;

import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConnectionStatusChangeReceiver_MembersInjector implements MembersInjector<ConnectionStatusChangeReceiver> {
    private final Provider<Bus> busProvider;
    private final Provider<Logger> loggerProvider;
    private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

    public ConnectionStatusChangeReceiver_MembersInjector(Provider<Bus> busProvider, Provider<Logger> loggerProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider) {  
        this.busProvider = busProvider;
        this.loggerProvider = loggerProvider;
        this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
    }

    public static MembersInjector<ConnectionStatusChangeReceiver> create(Provider<Bus> busProvider, Provider<Logger> loggerProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider) {  
        return new ConnectionStatusChangeReceiver_MembersInjector(busProvider, loggerProvider, networkConnectivityUtilProvider);
    }

    /**
     * Sets the bus first, then the logger, then the connectivity util, on every call. A repeated
     * call replaces all three with fresh provider values, and values are passed on unchecked, so a
     * null from a provider reaches the setter as null.
     */
    @Override
    public void injectMembers(ConnectionStatusChangeReceiver instance) {  
        injectSetBus(instance, busProvider.get());
        injectSetLogger(instance, loggerProvider.get());
        injectSetNetworkConnectivityUtil(instance, networkConnectivityUtilProvider.get());
    }

    public static void injectSetBus(ConnectionStatusChangeReceiver instance, Bus bus) {
        instance.setBus(bus);
    }

    public static void injectSetLogger(ConnectionStatusChangeReceiver instance, Logger logger) {
        instance.setLogger(logger);
    }

    public static void injectSetNetworkConnectivityUtil(ConnectionStatusChangeReceiver instance, NetworkConnectivityUtil networkConnectivityUtil) {
        instance.setNetworkConnectivityUtil(networkConnectivityUtil);
    }
}
