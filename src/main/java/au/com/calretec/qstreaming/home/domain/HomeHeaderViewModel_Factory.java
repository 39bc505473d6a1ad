/*
 * Creates a HomeHeaderViewModel with its no-argument constructor on each get(). Context, logger
 * and bus are set through ComponentProducer_MembersInjector. The NetworkConnectivityUtil and
 * EnvironmentConfig are then set through HomeHeaderViewModel_MembersInjector. Unlike the
 * entertainment options view model, EnvironmentConfig here is a field set after construction, not
 * a constructor argument. All five providers are queried again on every get().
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

public final class HomeHeaderViewModel_Factory implements Factory<HomeHeaderViewModel> {
    private final Provider<Context> contextProvider;

    private final Provider<Logger> loggerProvider;

    private final Provider<Bus> busProvider;

    private final Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;

    private final Provider<EnvironmentConfig> environmentConfigProvider;

    public HomeHeaderViewModel_Factory(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider, Provider<EnvironmentConfig> environmentConfigProvider) { 
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.busProvider = busProvider;
        this.networkConnectivityUtilProvider = networkConnectivityUtilProvider;
        this.environmentConfigProvider = environmentConfigProvider;
    }

    @Override 
    public HomeHeaderViewModel get() { 
        // With no constructor arguments, none of the five dependencies exist yet while the
        // constructor runs.
        HomeHeaderViewModel instance = new HomeHeaderViewModel();
        ComponentProducer_MembersInjector.injectSetContext(instance, contextProvider.get());
        ComponentProducer_MembersInjector.injectSetLogger(instance, loggerProvider.get());
        ComponentProducer_MembersInjector.injectSetBus(instance, busProvider.get());
        // The two header-specific fields are written last, after the shared setters, using the
        // members injector's static helpers so both paths assign them the same way.
        HomeHeaderViewModel_MembersInjector.injectNetworkConnectivityUtil(instance, networkConnectivityUtilProvider.get());
        HomeHeaderViewModel_MembersInjector.injectEnvironmentConfig(instance, environmentConfigProvider.get());
        return instance; 
    }

    public static Factory<HomeHeaderViewModel> create(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider, Provider<EnvironmentConfig> environmentConfigProvider) { 
        return new HomeHeaderViewModel_Factory(contextProvider, loggerProvider, busProvider, networkConnectivityUtilProvider, environmentConfigProvider);
    }

    /**
     * Returns an instance with all five dependencies unset, including EnvironmentConfig.
     */
    public static HomeHeaderViewModel newHomeHeaderViewModel() { 
        return new HomeHeaderViewModel();
    }
}
