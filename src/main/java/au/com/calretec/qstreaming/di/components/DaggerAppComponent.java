/*
 * Builds the application's object graph and hands out its parts. The Builder collects three
 * modules, the private constructor runs initialize once to wire a chain of providers, and each
 * getter then calls get() on the matching provider. Most providers are wrapped by DoubleCheck, so
 * the first get() builds the object and every later call returns that same instance.
 * analyticsDataLayerProvider, aPIRegistryServiceProvider and entertainmentMetadataMapperProvider
 * are not wrapped, so they get no such caching. Nothing is built until a getter, inject or a
 * dependent provider first calls get(), and only SystemServicesModule must be supplied; the other
 * two modules fall back to new instances.
 */
package au.com.calretec.qstreaming.di.components;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import au.com.calretec.qstreaming.ModuleCoordinator;
import au.com.calretec.qstreaming.ModuleCoordinator_Factory;
import au.com.calretec.qstreaming.QEntertainmentApp;
import au.com.calretec.qstreaming.QEntertainmentApp_MembersInjector;
import au.com.calretec.qstreaming.common.analytics.Analytics;
import au.com.calretec.qstreaming.common.analytics.AnalyticsConfig;
import au.com.calretec.qstreaming.common.analytics.Analytics_Factory;
import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.config.EnvironmentConfig_Factory;
import au.com.calretec.qstreaming.common.config.ValnoViaConfigParser;
import au.com.calretec.qstreaming.common.config.ValnoViaConfigParser_Factory;
import au.com.calretec.qstreaming.common.data.AnalyticsContextData;
import au.com.calretec.qstreaming.common.data.AnalyticsContextDataProvider;
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer_Factory;
import au.com.calretec.qstreaming.common.data.DataStore;
import au.com.calretec.qstreaming.common.data.DataStore_Factory;
import au.com.calretec.qstreaming.common.data.ServicesDataLayer;
import au.com.calretec.qstreaming.common.data.ServicesDataLayer_Factory;
import au.com.calretec.qstreaming.common.data.caches.ServicesCache;
import au.com.calretec.qstreaming.common.data.caches.ServicesCache_Factory;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.log.Logger_Factory;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil;
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil_Factory;
import au.com.calretec.qstreaming.common.network.SerializerUtil;
import au.com.calretec.qstreaming.common.network.SerializerUtil_Factory;
import au.com.calretec.qstreaming.common.network.services.APIRegistryService;
import au.com.calretec.qstreaming.common.network.services.APIRegistryService_Factory;
import au.com.calretec.qstreaming.common.network.services.NetworkService;
import au.com.calretec.qstreaming.common.network.services.NetworkService_Factory;
import au.com.calretec.qstreaming.common.network.services.ServiceManager;
import au.com.calretec.qstreaming.common.network.services.ServiceManager_Factory;
import au.com.calretec.qstreaming.common.utils.DeviceUtil;
import au.com.calretec.qstreaming.common.utils.DeviceUtil_Factory;
import au.com.calretec.qstreaming.common.utils.CalretecAppService;
import au.com.calretec.qstreaming.common.utils.CalretecAppService_Factory;
import au.com.calretec.qstreaming.di.modules.BusModule;
import au.com.calretec.qstreaming.di.modules.BusModule_ProvideBusFactory;
import au.com.calretec.qstreaming.di.modules.NetworkServicesModule;
import au.com.calretec.qstreaming.di.modules.NetworkServicesModule_ProvideOkHttpClientFactory;
import au.com.calretec.qstreaming.di.modules.NetworkServicesModule_ProvideRequestQueueFactory;
import au.com.calretec.qstreaming.di.modules.SystemServicesModule;
import au.com.calretec.qstreaming.di.modules.SystemServicesModule_ProvideApplicationContextFactory;
import au.com.calretec.qstreaming.di.modules.SystemServicesModule_ProvideConnectivityManagerFactory;
import au.com.calretec.qstreaming.di.modules.SystemServicesModule_ProvideContentResolverFactory;
import au.com.calretec.qstreaming.di.modules.SystemServicesModule_ProvidePackageInfoFactory;
import au.com.calretec.qstreaming.di.modules.SystemServicesModule_ProvideResourcesFactory;
import au.com.calretec.qstreaming.di.modules.SystemServicesModule_ProvideWifiManagerFactory;
import au.com.calretec.qstreaming.home.data.EntertainmentMetadataMapper;
import au.com.calretec.qstreaming.home.data.EntertainmentMetadataMapper_Factory;
import au.com.calretec.qstreaming.home.data.EntertainmentMetadataMapper_MembersInjector;
import au.com.calretec.qstreaming.home.data.MediaContentCache;
import au.com.calretec.qstreaming.home.data.MediaContentCache_Factory;
import au.com.calretec.qstreaming.home.data.MediaContentDataLayer;
import au.com.calretec.qstreaming.home.data.MediaContentDataLayer_Factory;
import au.com.calretec.qstreaming.home.data.MediaContentProvider;
import au.com.calretec.qstreaming.home.data.MediaContentProvider_Factory;
import au.com.calretec.qstreaming.home.network.MediaContentService;
import au.com.calretec.qstreaming.home.network.MediaContentService_Factory;
import au.com.calretec.qstreaming.programdetails.data.EntertainmentMediaDetailCache;
import au.com.calretec.qstreaming.programdetails.data.EntertainmentMediaDetailCache_Factory;
import au.com.calretec.qstreaming.programdetails.data.EntertainmentMediaDetailDataLayer;
import au.com.calretec.qstreaming.programdetails.data.EntertainmentMediaDetailDataLayer_Factory;
import au.com.calretec.qstreaming.programdetails.data.EntertainmentMediaDetailDataProvider;
import au.com.calretec.qstreaming.programdetails.data.EntertainmentMediaDetailDataProvider_Factory;

import com.android.volley.RequestQueue;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.otto.Bus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements AppComponent by keeping one Provider per type it can supply; initialize is the only
 * place these fields are assigned, and they are never reassigned after it.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Root of the graph: almost every other provider below takes the application Context as a
     * dependency, directly or through another provider.
     */
    private Provider<Context> provideApplicationContextProvider;
    private Provider<Logger> loggerProvider;
    private Provider<ValnoViaConfigParser> valnoViaConfigParserProvider;
    private Provider<EnvironmentConfig> environmentConfigProvider;
    /**
     * Event bus provider; getEventBus returns its cached instance, and ModuleCoordinator is built
     * with the same provider, so both see the same bus.
     */
    private Provider<Bus> provideBusProvider;
    private Provider<ConnectivityManager> provideConnectivityManagerProvider;
    private Provider<WifiManager> provideWifiManagerProvider;
    private Provider<ContentResolver> provideContentResolverProvider;
    private Provider<NetworkConnectivityUtil> networkConnectivityUtilProvider;
    /**
     * Declared here but assigned only after its six dependencies in initialize; field order does
     * not follow construction order.
     */
    private Provider<ModuleCoordinator> moduleCoordinatorProvider;
    private Provider<ServicesCache> servicesCacheProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<RequestQueue> provideRequestQueueProvider;
    private Provider<SerializerUtil> serializerUtilProvider;
    private Provider<NetworkService> networkServiceProvider;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<ServicesDataLayer> servicesDataLayerProvider;
    private Provider<CalretecAppService> calretecAppServiceProvider;
    private Provider<Analytics> analyticsProvider;
    private Provider<MediaContentCache> mediaContentCacheProvider;
    private Provider<APIRegistryService> aPIRegistryServiceProvider;
    private Provider<MediaContentService> mediaContentServiceProvider;
    private Provider<EntertainmentMetadataMapper> entertainmentMetadataMapperProvider;
    private Provider<MediaContentProvider> mediaContentProvider;
    /**
     * The media content layer that getMediaContentDataLayer returns and that mediaContentProvider
     * is built on.
     */
    private Provider<MediaContentDataLayer> mediaContentDataLayerProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<EntertainmentMediaDetailCache> entertainmentMediaDetailCacheProvider;
    private Provider<EntertainmentMediaDetailDataLayer> entertainmentMediaDetailDataLayerProvider;
    private Provider<EntertainmentMediaDetailDataProvider> entertainmentMediaDetailDataProvider;
    private Provider<DeviceUtil> deviceUtilProvider;
    private Provider<DataStore> dataStoreProvider;
    private Provider<AnalyticsDataLayer> analyticsDataLayerProvider;
    /**
     * Declared last but assigned early in initialize, because dataStoreProvider and
     * networkServiceProvider both take it as a dependency.
     */
    private Provider<PackageInfo> providePackageInfoProvider;

    /**
     * Private, so instances come only from Builder.build(), which has already checked or defaulted
     * every module before initialize reads them.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Start of construction: call systemServicesModule(...) on the returned builder before
     * build(), or build() throws.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider must be assigned before it is passed to a later factory. The factories keep
     * the provider reference they receive, so moving a line above its dependency would hand them
     * null. For example, loggerProvider and provideApplicationContextProvider must precede
     * valnoViaConfigParserProvider.
     */
    @SuppressWarnings("CheckResult")
    private void initialize(final Builder builder) {
        // Reads builder.systemServicesModule, which build() has already confirmed is non-null;
        // every later system-service provider reads the same module.
        this.provideApplicationContextProvider = DoubleCheck.provider(SystemServicesModule_ProvideApplicationContextFactory.create(builder.systemServicesModule));

        // Logger has no dependencies, so it can come first; most later factories take this same
        // provider and share one Logger.
        this.loggerProvider = DoubleCheck.provider(Logger_Factory.create());

        // The config parser needs the logger and context, and EnvironmentConfig below needs the
        // parser, so these three assignments must stay in this order.
        this.valnoViaConfigParserProvider = DoubleCheck.provider(ValnoViaConfigParser_Factory.create(loggerProvider, provideApplicationContextProvider));

        this.environmentConfigProvider = DoubleCheck.provider(EnvironmentConfig_Factory.create(provideApplicationContextProvider, valnoViaConfigParserProvider));

        // builder.busModule is never null here, because build() fills in a new BusModule when none
        // was set.
        this.provideBusProvider = DoubleCheck.provider(BusModule_ProvideBusFactory.create(builder.busModule));

        this.provideConnectivityManagerProvider = DoubleCheck.provider(SystemServicesModule_ProvideConnectivityManagerFactory.create(builder.systemServicesModule));

        this.provideWifiManagerProvider = DoubleCheck.provider(SystemServicesModule_ProvideWifiManagerFactory.create(builder.systemServicesModule));

        this.provideContentResolverProvider = DoubleCheck.provider(SystemServicesModule_ProvideContentResolverFactory.create(builder.systemServicesModule));

        // Takes six providers: context, connectivity manager, wifi manager, logger, content
        // resolver and environment config, so it must follow the assignment of each of them.
        this.networkConnectivityUtilProvider = DoubleCheck.provider(NetworkConnectivityUtil_Factory.create(provideApplicationContextProvider, provideConnectivityManagerProvider, provideWifiManagerProvider, loggerProvider, provideContentResolverProvider, environmentConfigProvider));

        // PackageInfo is derived from the module and the Context provider; it is assigned here,
        // ahead of DataStore and NetworkService, which take it.
        this.providePackageInfoProvider = DoubleCheck.provider(SystemServicesModule_ProvidePackageInfoFactory.create(builder.systemServicesModule, provideApplicationContextProvider));

        this.dataStoreProvider = DoubleCheck.provider(DataStore_Factory.create(provideApplicationContextProvider, providePackageInfoProvider));

        this.analyticsProvider = DoubleCheck.provider(Analytics_Factory.create(loggerProvider, environmentConfigProvider));

        // Not wrapped in DoubleCheck, unlike its neighbours, so it has no single-instance caching;
        // ModuleCoordinator receives this unwrapped provider.
        this.analyticsDataLayerProvider = AnalyticsDataLayer_Factory.create(analyticsProvider, provideApplicationContextProvider);

        // ModuleCoordinator depends on bus, context, connectivity util, data store, analytics data
        // layer and environment config, so it is assigned only after all of them.
        this.moduleCoordinatorProvider = DoubleCheck.provider(ModuleCoordinator_Factory.create(provideBusProvider, provideApplicationContextProvider, networkConnectivityUtilProvider, dataStoreProvider, analyticsDataLayerProvider, environmentConfigProvider));

        this.servicesCacheProvider = DoubleCheck.provider(ServicesCache_Factory.create(loggerProvider, provideApplicationContextProvider, environmentConfigProvider));

        // builder.networkServicesModule is non-null here because build() defaults it to a new
        // NetworkServicesModule.
        this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkServicesModule_ProvideOkHttpClientFactory.create(builder.networkServicesModule));

        // The request queue is built from the OkHttp client provider, so the client provider must
        // be assigned on the line before.
        this.provideRequestQueueProvider = DoubleCheck.provider(NetworkServicesModule_ProvideRequestQueueFactory.create(builder.networkServicesModule, provideApplicationContextProvider, provideOkHttpClientProvider));

        this.serializerUtilProvider = DoubleCheck.provider(SerializerUtil_Factory.create());

        // NetworkService ties the request queue, serializer, config, connectivity, logger, package
        // info and context together; the API registry and media content service below are both
        // built on it.
        this.networkServiceProvider = DoubleCheck.provider(NetworkService_Factory.create(provideRequestQueueProvider, serializerUtilProvider, environmentConfigProvider, networkConnectivityUtilProvider, loggerProvider, providePackageInfoProvider, provideApplicationContextProvider));

        // Also not wrapped in DoubleCheck; ServicesDataLayer below keeps this unwrapped provider.
        this.aPIRegistryServiceProvider = APIRegistryService_Factory.create(networkServiceProvider, environmentConfigProvider);

        this.servicesDataLayerProvider = DoubleCheck.provider(ServicesDataLayer_Factory.create(servicesCacheProvider, aPIRegistryServiceProvider, provideApplicationContextProvider, serializerUtilProvider));

        // Completes the chain servicesCache and API registry, then ServicesDataLayer, then
        // ServiceManager; both media data layers below take this ServiceManager.
        this.serviceManagerProvider = DoubleCheck.provider(ServiceManager_Factory.create(servicesDataLayerProvider, environmentConfigProvider, loggerProvider));

        this.calretecAppServiceProvider = DoubleCheck.provider(CalretecAppService_Factory.create(loggerProvider, provideApplicationContextProvider));

        this.mediaContentCacheProvider = DoubleCheck.provider(MediaContentCache_Factory.create(serializerUtilProvider, loggerProvider, provideApplicationContextProvider, environmentConfigProvider));

        this.mediaContentServiceProvider = DoubleCheck.provider(MediaContentService_Factory.create(loggerProvider, networkServiceProvider, environmentConfigProvider, serializerUtilProvider));

        // Not wrapped in DoubleCheck; the two media data layers receive this provider, while
        // getEntertainmentMetadataMapper builds its mapper separately.
        this.entertainmentMetadataMapperProvider = EntertainmentMetadataMapper_Factory.create(loggerProvider);

        // Combines logger, serializer, cache, ServiceManager, MediaContentService and the mapper;
        // mediaContentProvider on the next line wraps it, so it must be assigned first.
        this.mediaContentDataLayerProvider = DoubleCheck.provider(MediaContentDataLayer_Factory.create(loggerProvider, serializerUtilProvider, mediaContentCacheProvider, serviceManagerProvider, mediaContentServiceProvider, entertainmentMetadataMapperProvider));

        this.mediaContentProvider = DoubleCheck.provider(MediaContentProvider_Factory.create(mediaContentDataLayerProvider, loggerProvider));

        // Resources depend only on the module and the Context provider, so their position among
        // the media providers does not affect anything.
        this.provideResourcesProvider = DoubleCheck.provider(SystemServicesModule_ProvideResourcesFactory.create(builder.systemServicesModule, provideApplicationContextProvider));

        this.entertainmentMediaDetailCacheProvider = DoubleCheck.provider(EntertainmentMediaDetailCache_Factory.create(serializerUtilProvider, loggerProvider, provideApplicationContextProvider, environmentConfigProvider));

        // Reuses the same mediaContentServiceProvider and serviceManagerProvider as the media
        // content layer, so with DoubleCheck both layers share one instance of each.
        this.entertainmentMediaDetailDataLayerProvider = DoubleCheck.provider(EntertainmentMediaDetailDataLayer_Factory.create(entertainmentMediaDetailCacheProvider, mediaContentServiceProvider, serviceManagerProvider, entertainmentMetadataMapperProvider, loggerProvider, serializerUtilProvider));

        this.entertainmentMediaDetailDataProvider = DoubleCheck.provider(EntertainmentMediaDetailDataProvider_Factory.create(entertainmentMediaDetailDataLayerProvider, loggerProvider));

        // No other provider depends on DeviceUtil; it is reached only through getDeviceUtil.
        this.deviceUtilProvider = DoubleCheck.provider(DeviceUtil_Factory.create(loggerProvider, provideApplicationContextProvider));
    }

    /**
     * Sets the application object's members; see injectQEntertainmentApp for what it receives.
     */
    @Override
    public void inject(QEntertainmentApp qEntertainmentApp) {
        injectQEntertainmentApp(qEntertainmentApp);
    }

    @Override
    public EnvironmentConfig getEnvironmentConfig() {
        // Like most getters here, returns the provider's cached instance; the first call also
        // builds the Context, Logger and ValnoViaConfigParser that EnvironmentConfig depends on.
        return environmentConfigProvider.get();
    }

    @Override
    public ModuleCoordinator getModuleCoordinator() {
        return moduleCoordinatorProvider.get();
    }

    @Override
    public CalretecAppService getCalretecAppService() {
        return calretecAppServiceProvider.get();
    }

    @Override
    public Logger getLogger() {
        return loggerProvider.get();
    }

    @Override
    public Bus getEventBus() {
        return provideBusProvider.get();
    }

    @Override
    public SerializerUtil getSerializerUtil() {
        return serializerUtilProvider.get();
    }

    @Override
    public NetworkService getNetworkService() {
        return networkServiceProvider.get();
    }

    @Override
    public MediaContentProvider getMediaContentProvider() {
        return mediaContentProvider.get();
    }

    @Override
    public MediaContentDataLayer getMediaContentDataLayer() {
        return mediaContentDataLayerProvider.get();
    }

    @Override
    public EntertainmentMetadataMapper getEntertainmentMetadataMapper() {
        // Builds a new mapper on every call instead of using entertainmentMetadataMapperProvider,
        // then sets its logger through injectEntertainmentMetadataMapper, so each caller gets its
        // own mapper carrying the shared Logger.
        return injectEntertainmentMetadataMapper(EntertainmentMetadataMapper_Factory.newEntertainmentMetadataMapper());
    }

    @Override
    public Context getApplicationContext() {
        return provideApplicationContextProvider.get();
    }

    @Override
    public Resources getResources() {
        return provideResourcesProvider.get();
    }

    @Override
    public ServiceManager getServiceManager() {
        return serviceManagerProvider.get();
    }

    @Override
    public PackageInfo getPackageInfo() {
        return providePackageInfoProvider.get();
    }

    @Override
    public NetworkConnectivityUtil getNetworkConnectivityUtil() {
        return networkConnectivityUtilProvider.get();
    }

    @Override
    public EntertainmentMediaDetailDataProvider getEntertainmentMediaDetailDataProvider() {
        return entertainmentMediaDetailDataProvider.get();
    }

    @Override
    public EntertainmentMediaDetailDataLayer getEntertainmentMediaDetailDataLayer() {
        return entertainmentMediaDetailDataLayerProvider.get();
    }

    @Override
    public EntertainmentMediaDetailCache getEntertainmentMediaDetailCache() {
        return entertainmentMediaDetailCacheProvider.get();
    }

    @Override
    public MediaContentService getMediaContentService() {
        return mediaContentServiceProvider.get();
    }

    @Override
    public ValnoViaConfigParser getValnoViaConfigParser() {
        return valnoViaConfigParserProvider.get();
    }

    @Override
    public AnalyticsContextData createAnalyticsContextData() {
        // Creates new AnalyticsContextData and AnalyticsContextDataProvider objects on every call;
        // only the Context and NetworkConnectivityUtil passed in come from cached providers.
        return new AnalyticsContextData(new AnalyticsContextDataProvider(provideApplicationContextProvider.get()), networkConnectivityUtilProvider.get());
    }

    @Override
    public AnalyticsDataLayer getAnalyticsDataLayer() {

        // Constructs a new AnalyticsDataLayer per call directly, bypassing
        // analyticsDataLayerProvider; the Analytics and Context it receives are the cached
        // instances.
        return new AnalyticsDataLayer(analyticsProvider.get(), provideApplicationContextProvider.get());
    }

    @Override
    public DeviceUtil getDeviceUtil() {
        return deviceUtilProvider.get();
    }

    @Override
    public DataStore getDataStore() {
        return dataStoreProvider.get();
    }

    /**
     * Sets six members in the order shown; the get() calls here first build EnvironmentConfig,
     * ModuleCoordinator, ServiceManager and their dependency chains if nothing has requested them
     * yet.
     */
    private QEntertainmentApp injectQEntertainmentApp(QEntertainmentApp instance) {
        QEntertainmentApp_MembersInjector.injectEnvironmentConfig(instance, environmentConfigProvider.get());
        QEntertainmentApp_MembersInjector.injectModuleCoordinator(instance, moduleCoordinatorProvider.get());
        QEntertainmentApp_MembersInjector.injectServiceManager(instance, serviceManagerProvider.get());
        // AnalyticsConfig is constructed directly from the cached context, environment config,
        // logger and analytics, so each inject call gives the application a new one.
        QEntertainmentApp_MembersInjector.injectAnalyticsConfig(instance, new AnalyticsConfig(provideApplicationContextProvider.get(), environmentConfigProvider.get(), loggerProvider.get(), analyticsProvider.get()));
        // A separate new AnalyticsDataLayer, distinct from any instance returned by
        // getAnalyticsDataLayer.
        QEntertainmentApp_MembersInjector.injectAnalyticsDataLayer(instance, new AnalyticsDataLayer(analyticsProvider.get(), provideApplicationContextProvider.get()));
        QEntertainmentApp_MembersInjector.injectCalretecAppService(instance, calretecAppServiceProvider.get());
        return instance;
    }

    private EntertainmentMetadataMapper injectEntertainmentMetadataMapper(EntertainmentMetadataMapper instance) {
        // The logger is the only member set on the mapper.
        EntertainmentMetadataMapper_MembersInjector.injectSetLogger(instance, loggerProvider.get());
        return instance;
    }

    /**
     * Collects the three modules before the component is made; each setter rejects null through
     * checkNotNull and returns the builder so calls can be chained.
     */
    public static final class Builder {
        private SystemServicesModule systemServicesModule;
        private NetworkServicesModule networkServicesModule;
        private BusModule busModule;

        private Builder() {
        }

        /**
         * SystemServicesModule is mandatory because it supplies the Context that almost everything
         * depends on; leaving it unset fails here with IllegalStateException. The bus and network
         * modules are optional and default to new instances.
         */
        public AppComponent build() {
            if (systemServicesModule == null) {
                throw new IllegalStateException(SystemServicesModule.class.getCanonicalName() + " must be set");
            }
            if (busModule == null) {
                this.busModule = new BusModule();
            }
            if (networkServicesModule == null) {
                this.networkServicesModule = new NetworkServicesModule();
            }
            // Each build() call makes a separate component with its own providers, so DoubleCheck
            // instances are shared within one component, not across components.
            return new DaggerAppComponent(this);
        }

        public Builder systemServicesModule(SystemServicesModule systemServicesModule) {
            // A null module throws at once from checkNotNull, so build() can only find this field
            // empty if the setter was never called.
            this.systemServicesModule = Preconditions.checkNotNull(systemServicesModule);
            return this;
        }

        public Builder networkServicesModule(NetworkServicesModule networkServicesModule) {
            this.networkServicesModule = Preconditions.checkNotNull(networkServicesModule);
            return this;
        }

        public Builder busModule(BusModule busModule) {
            this.busModule = Preconditions.checkNotNull(busModule);
            return this;
        }
    }
}
