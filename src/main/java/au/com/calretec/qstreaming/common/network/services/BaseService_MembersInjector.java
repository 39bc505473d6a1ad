/*
 * Holds the two setter injections shared by services built on BaseService: the network service and
 * the environment config. Its static helpers are reused by the APIRegistryService factory and
 * injector, so a change to either helper or to the setters it calls also reaches those classes.
 */
package au.com.calretec.qstreaming.common.network.services;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseService_MembersInjector implements MembersInjector<BaseService> {
    private final Provider<NetworkService> networkServiceProvider;
    private final Provider<EnvironmentConfig> environmentConfigProvider;

    public BaseService_MembersInjector(Provider<NetworkService> networkServiceProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
        this.networkServiceProvider = networkServiceProvider;
        this.environmentConfigProvider = environmentConfigProvider;
    }

    public static MembersInjector<BaseService> create(Provider<NetworkService> networkServiceProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
        return new BaseService_MembersInjector(networkServiceProvider, environmentConfigProvider);
    }

    @Override
    public void injectMembers(BaseService instance) {  
        injectSetNetworkService(instance, networkServiceProvider.get());
        injectSetEnvironmentConfig(instance, environmentConfigProvider.get());
    }

    /**
     * The helpers take the base type, so any BaseService subclass can be passed in. They call the
     * setter with exactly the value given, null included.
     */
    public static void injectSetNetworkService(BaseService instance, NetworkService networkService) {
        instance.setNetworkService(networkService);
    }

    public static void injectSetEnvironmentConfig(BaseService instance, EnvironmentConfig environmentConfig) {
        instance.setEnvironmentConfig(environmentConfig);
    }
}
