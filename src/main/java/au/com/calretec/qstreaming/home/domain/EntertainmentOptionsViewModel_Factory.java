/*
 * Builds a new, fully wired EntertainmentOptionsViewModel each time get() is called. The
 * EnvironmentConfig goes to the constructor. Context, logger and bus are then set through
 * ComponentProducer_MembersInjector, and the NetworkConnectivityUtil through
 * EntertainmentOptionsViewModel_MembersInjector. The five providers are fixed when the factory is
 * built and asked again on every get(), so whether two view models share a dependency depends on
 * those providers, not on this factory.
 */
package au.com.calretec.qstreaming.home.domain;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer_MembersInjector;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntertainmentOptionsViewModel_Factory implements Factory<EntertainmentOptionsViewModel> {
    private final Provider<EnvironmentConfig> environmentConfigProvider;

    private final Provider<Context> contextProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<Bus> busProvider;

    private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

    public EntertainmentOptionsViewModel_Factory(Provider<EnvironmentConfig> environmentConfigProvider, Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider) { 
        this.environmentConfigProvider = environmentConfigProvider;
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.busProvider = busProvider;
        this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
    }

    @Override 
    public EntertainmentOptionsViewModel get() { 
        // EnvironmentConfig is the only constructor argument. Everything else is set after
        // construction, so the constructor cannot use the context, logger, bus or connectivity
        // helper.
        EntertainmentOptionsViewModel instance = new EntertainmentOptionsViewModel(environmentConfigProvider.get());
        ComponentProducer_MembersInjector.injectSetContext(instance, contextProvider.get());
        ComponentProducer_MembersInjector.injectSetLogger(instance, loggerProvider.get());
        ComponentProducer_MembersInjector.injectSetBus(instance, busProvider.get());
        // Uses the members injector's static helper, so the code that writes this field exists in
        // one place for both the factory path and the injector path.
        EntertainmentOptionsViewModel_MembersInjector.injectNetworkConnectivityUtil(instance, networkConnectivityUtilProvider.get());
        return instance; 
    }

    /**
     * Static entry point that wraps the five providers; nothing is resolved until get() is called.
     */
    public static Factory<EntertainmentOptionsViewModel> create(Provider<EnvironmentConfig> environmentConfigProvider, Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider) { 
        return new EntertainmentOptionsViewModel_Factory(environmentConfigProvider, contextProvider, loggerProvider, busProvider, networkConnectivityUtilProvider);
    }

    /**
     * Only constructs the object. None of the four later dependencies are set here; the caller
     * must supply them, for example through an EntertainmentOptionsViewModel_MembersInjector.
     */
    public static EntertainmentOptionsViewModel newEntertainmentOptionsViewModel(EnvironmentConfig environmentConfig) { 
        return new EntertainmentOptionsViewModel(environmentConfig);
    }
}
