/*
 * Creates APIRegistryService objects with the no-argument constructor, then sets the network
 * service and environment config through the static helpers of BaseService_MembersInjector. Those
 * helpers accept the instance because APIRegistryService is a BaseService subtype.
 */
package au.com.calretec.qstreaming.common.network.services;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class APIRegistryService_Factory implements Factory<APIRegistryService> {
    private final Provider<NetworkService> networkServiceProvider;
    private final Provider<EnvironmentConfig> environmentConfigProvider;

    public APIRegistryService_Factory(Provider<NetworkService> networkServiceProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
        this.networkServiceProvider = networkServiceProvider;
        this.environmentConfigProvider = environmentConfigProvider;
    }

    @Override
    public APIRegistryService get() {
        // Network service is set before environment config. The NetworkService value comes from
        // its own provider, which may itself assemble the service through NetworkService_Factory,
        // depending on how it is bound.
        APIRegistryService instance = newAPIRegistryService();
        BaseService_MembersInjector.injectSetNetworkService(instance, networkServiceProvider.get());
        BaseService_MembersInjector.injectSetEnvironmentConfig(instance, environmentConfigProvider.get());
        return instance;
    }

    public static Factory<APIRegistryService> create(Provider<NetworkService> networkServiceProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
        return new APIRegistryService_Factory(networkServiceProvider, environmentConfigProvider);
    }

    public static APIRegistryService newAPIRegistryService() {  
        return new APIRegistryService();
    }
}
