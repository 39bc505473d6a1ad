/*
 * Fills the dependencies of an EntertainmentOptionsViewModel that already exists, rather than
 * creating one. injectMembers() takes one value from each of four providers. It passes context,
 * logger and bus to ComponentProducer_MembersInjector, then writes the connectivity helper itself.
 * EntertainmentOptionsViewModel_Factory reuses the static injectNetworkConnectivityUtil(), so both
 * paths set that field the same way.
 */
package au.com.calretec.qstreaming.home.domain;

import android.content.Context;

import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer_MembersInjector;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EntertainmentOptionsViewModel_MembersInjector implements MembersInjector<EntertainmentOptionsViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<Bus> busProvider;

    private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

    public EntertainmentOptionsViewModel_MembersInjector(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider) { 
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.busProvider = busProvider;
        this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
    }

    /**
     * Static entry point that wraps the four providers; they are first queried in injectMembers().
     */
    public static MembersInjector<EntertainmentOptionsViewModel> create(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider) { 
        return new EntertainmentOptionsViewModel_MembersInjector(contextProvider, loggerProvider, busProvider, networkConnectivityUtilProvider);
    }

    /**
     * EnvironmentConfig is not handled here because it is a constructor argument. The instance
     * passed in must already have been built with one.
     */
    @Override 
    public void injectMembers(EntertainmentOptionsViewModel instance) { 
        ComponentProducer_MembersInjector.injectSetContext(instance, contextProvider.get());
        ComponentProducer_MembersInjector.injectSetLogger(instance, loggerProvider.get());
        ComponentProducer_MembersInjector.injectSetBus(instance, busProvider.get());
        injectNetworkConnectivityUtil(instance, networkConnectivityUtilProvider.get());
    }

    /**
     * Assigns the field directly, so the field cannot be private and this class has to stay in the
     * view model's package. A null instance throws NullPointerException; a null value is stored as
     * given.
     */
    public static void injectNetworkConnectivityUtil(EntertainmentOptionsViewModel instance, NetworkConnectivityUtil networkConnectivityUtil) { 
        instance.networkConnectivityUtil = networkConnectivityUtil;
    }
}
