/*
 * Injects five dependencies into a HomeHeaderViewModel that already exists. injectMembers() takes
 * one value from each provider. It sends context, logger and bus to
 * ComponentProducer_MembersInjector, then writes the connectivity helper and the environment
 * config through this class's two static helpers. HomeHeaderViewModel_Factory calls those same
 * static helpers after constructing its instance, so the field assignments are kept in one place.
 */
package au.com.calretec.qstreaming.home.domain;

import android.content.Context;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer_MembersInjector;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeHeaderViewModel_MembersInjector implements MembersInjector<HomeHeaderViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<Bus> busProvider;

    private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

    private final Provider<EnvironmentConfig> environmentConfigProvider;

    public HomeHeaderViewModel_MembersInjector(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider, Provider<EnvironmentConfig> environmentConfigProvider) { 
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.busProvider = busProvider;
        this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
        this.environmentConfigProvider = environmentConfigProvider;
    }

    /**
     * Static entry point that stores the five providers; none is queried until injectMembers().
     */
    public static MembersInjector<HomeHeaderViewModel> create(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider, Provider<EnvironmentConfig> environmentConfigProvider) { 
        return new HomeHeaderViewModel_MembersInjector(contextProvider, loggerProvider, busProvider, networkConnectivityUtilProvider, environmentConfigProvider);
    }

    /**
     * Shared setters run first, then networkConnectivityUtil, then environmentConfig. Each
     * provider is asked once per call, and repeated calls overwrite every field.
     */
    @Override 
    public void injectMembers(HomeHeaderViewModel instance) { 
        ComponentProducer_MembersInjector.injectSetContext(instance, contextProvider.get());
        ComponentProducer_MembersInjector.injectSetLogger(instance, loggerProvider.get());
        ComponentProducer_MembersInjector.injectSetBus(instance, busProvider.get());
        injectNetworkConnectivityUtil(instance, networkConnectivityUtilProvider.get());
        injectEnvironmentConfig(instance, environmentConfigProvider.get());
    }

    /**
     * Assigns the field directly, so the field must be visible within this package. A null
     * instance throws NullPointerException, and a null value is stored unchanged.
     */
    public static void injectNetworkConnectivityUtil(HomeHeaderViewModel instance, NetworkConnectivityUtil networkConnectivityUtil) { 
        instance.networkConnectivityUtil = networkConnectivityUtil;
    }

    /**
     * Same direct-write rule as the connectivity helper. EnvironmentConfig reaches this view model
     * only through this assignment, never through its constructor.
     */
    public static void injectEnvironmentConfig(HomeHeaderViewModel instance, EnvironmentConfig environmentConfig) { 
        instance.environmentConfig = environmentConfig;
    }
}
