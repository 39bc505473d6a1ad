/*
 * Injects an existing APIRegistryService only through the base-class helpers, so it sets just the
 * network service and environment config declared on BaseService and nothing specific to
 * APIRegistryService.
 */
package au.com.calretec.qstreaming.common.network.services;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class APIRegistryService_MembersInjector implements MembersInjector<APIRegistryService> {
    private final Provider<NetworkService> networkServiceProvider;
    private final Provider<EnvironmentConfig> environmentConfigProvider;

    public APIRegistryService_MembersInjector(Provider<NetworkService> networkServiceProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
        this.networkServiceProvider = networkServiceProvider;
        this.environmentConfigProvider = environmentConfigProvider;
    }

    public static MembersInjector<APIRegistryService> create(Provider<NetworkService> networkServiceProvider, Provider<EnvironmentConfig> environmentConfigProvider) {  
        return new APIRegistryService_MembersInjector(networkServiceProvider, environmentConfigProvider);
    }

    /**
     * Uses the same order as the factory, network service then environment config. Each call takes
     * new values from the providers and sets both fields again.
     */
    @Override
    public void injectMembers(APIRegistryService instance) {  
        BaseService_MembersInjector.injectSetNetworkService(instance, networkServiceProvider.get());
        BaseService_MembersInjector.injectSetEnvironmentConfig(instance, environmentConfigProvider.get());
    }
}
