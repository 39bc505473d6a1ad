/*
 * Builds ServiceManager objects through its three-argument constructor, unlike the setter-injected
 * classes beside it, so all three dependencies are present before any ServiceManager code runs.
 * There is no members injector step for this type.
 */
package au.com.calretec.qstreaming.common.network.services;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.ServicesDataLayer;
import au.com.calretec.qstreaming.common.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceManager_Factory implements Factory<ServiceManager> {
    private final Provider<ServicesDataLayer> servicesDataLayerProvider;
    private final Provider<EnvironmentConfig> environmentConfigProvider;
    private final Provider<Logger> loggerProvider;

    public ServiceManager_Factory(Provider<ServicesDataLayer> servicesDataLayerProvider, Provider<EnvironmentConfig> environmentConfigProvider, Provider<Logger> loggerProvider) {  
        this.servicesDataLayerProvider = servicesDataLayerProvider;
        this.environmentConfigProvider = environmentConfigProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ServiceManager get() {  
        // Java evaluates arguments left to right, so the data layer provider is asked first, then
        // environment config, then logger. A new ServiceManager is made on each call.
        return new ServiceManager(servicesDataLayerProvider.get(), environmentConfigProvider.get(), loggerProvider.get());
    }

    public static Factory<ServiceManager> create(Provider<ServicesDataLayer> servicesDataLayerProvider, Provider<EnvironmentConfig> environmentConfigProvider, Provider<Logger> loggerProvider) {  
        return new ServiceManager_Factory(servicesDataLayerProvider, environmentConfigProvider, loggerProvider);
    }
}
