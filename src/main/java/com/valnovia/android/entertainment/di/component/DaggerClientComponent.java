/*
 * Wires the library's dependency graph and writes it into an existing
 * ValnoviaEntertainmentClientImpl. Builder collects the module instances, and build checks that
 * the required ones are present before passing them to the constructor. The constructor calls
 * initialize once to create a DoubleCheck-wrapped provider for every binding, each built from the
 * providers it depends on. Nothing is constructed at that point: objects come into being on the
 * first get(), which inject triggers when it fills the client's ten fields, and later calls return
 * the cached object. One component therefore shares a single OkHttpClient, Gson, listener list,
 * VseLog and media cache among the client and the objects that depend on them.
 */
package com.valnovia.android.entertainment.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import android.util.LruCache;

import com.google.gson.Gson;
import com.valnovia.android.entertainment.AbstractValnoviaEntertainmentClient_MembersInjector;
import com.valnovia.android.entertainment.ValnoviaEntertainmentClientImpl;
import com.valnovia.android.entertainment.ValnoviaEntertainmentClientImpl_MembersInjector;
import com.valnovia.android.entertainment.di.module.ApiModule;
import com.valnovia.android.entertainment.di.module.ApiModule_OnboardApiClientFactory;
import com.valnovia.android.entertainment.di.module.HostNameModule;
import com.valnovia.android.entertainment.di.module.HostNameModule_ProvideHostNameFactory;
import com.valnovia.android.entertainment.di.module.HostNameModule_SocketHostNameFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule_CacheFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule_CurrencyInterceptorFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule_InterceptorsFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule_LanguageInterceptorFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule_LevelFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule_LoggerFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule_LoggingInterceptorFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule_OkHttpClientFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule_OnboardGroundInterceptorFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule_OnboardHeaderInterceptorFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedOkModule_SessionInterceptorFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedRealTimeModule;
import com.valnovia.android.entertainment.di.module.InstrumentedRealTimeModule_ListenerListFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedRealTimeModule_StompClientFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedRealTimeModule_StompEventPropagatorFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedRealTimeModule_SubscriptionFactory;
import com.valnovia.android.entertainment.di.module.InstrumentedRealTimeModule_SubscriptionIdProviderFactory;
import com.valnovia.android.entertainment.di.module.JsonModule;
import com.valnovia.android.entertainment.di.module.JsonModule_GsonFactory;
import com.valnovia.android.entertainment.di.module.PlayerAnalyticsConfig;
import com.valnovia.android.entertainment.di.module.PlayerAnalyticsConfig_AnalyticsBatchIntervalFactory;
import com.valnovia.android.entertainment.di.module.PlayerAnalyticsModule;
import com.valnovia.android.entertainment.di.module.PlayerAnalyticsModule_AnalyticsHandlerFactory;
import com.valnovia.android.entertainment.di.module.PlayerAnalyticsModule_EventQueueFactory;
import com.valnovia.android.entertainment.di.module.PlayerAnalyticsModule_MediaCacheFactory;
import com.valnovia.android.entertainment.di.module.PlayerAnalyticsModule_PlayerEventSenderFactory;
import com.valnovia.android.entertainment.di.module.PlayerAnalyticsModule_PlayerEventsProcessorFactory;
import com.valnovia.android.entertainment.di.module.VseModule;
import com.valnovia.android.entertainment.di.module.VseModule_AppVersionCodeFactory;
import com.valnovia.android.entertainment.di.module.VseModule_AppVersionNameFactory;
import com.valnovia.android.entertainment.di.module.VseModule_ApplicationInfoFactory;
import com.valnovia.android.entertainment.di.module.VseModule_DeviceInfoFactory;
import com.valnovia.android.entertainment.di.module.VseModule_HostAppNameFactory;
import com.valnovia.android.entertainment.di.module.VseModule_IfeLogFactory;
import com.valnovia.android.entertainment.di.module.VseModule_PackageInfoFactory;
import com.valnovia.android.entertainment.di.module.VseModule_PackageManagerFactory;
import com.valnovia.android.entertainment.di.module.VseModule_ProvideContextFactory;
import com.valnovia.android.entertainment.di.module.VseModule_ProvideMockModeFactory;
import com.valnovia.android.entertainment.network.CurrencyInterceptor;
import com.valnovia.android.entertainment.network.LanguageInterceptor;
import com.valnovia.android.entertainment.onboard.client.OnboardApiClient;
import com.valnovia.android.entertainment.player.analytics.PlayerEventsProcessor;
import com.valnovia.android.entertainment.util.VseLog;
import com.valnovia.android.stomp.StompClient;

import java.util.List;

import javax.inject.Provider;

/**
 * Builds the object graph once per component and writes it into a ValnoviaEntertainmentClientImpl
 * that already exists.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerClientComponent implements ClientComponent {
  // Each provider field is assigned exactly once in initialize to a DoubleCheck wrapper, so within
  // one component each binding is created at most once, on its first get().
  private Provider provideContextProvider;

  private Provider loggerProvider;

  private Provider levelProvider;

  private Provider loggingInterceptorProvider;

  private Provider cacheProvider;

  private Provider onboardGroundInterceptorProvider;

  private Provider applicationInfoProvider;

  private Provider packageManagerProvider;

  private Provider hostAppNameProvider;

  private Provider packageInfoProvider;

  private Provider appVersionNameProvider;

  private Provider appVersionCodeProvider;

  private Provider deviceInfoProvider;

  private Provider onboardHeaderInterceptorProvider;

  private Provider sessionInterceptorProvider;

  private Provider languageInterceptorProvider;

  private Provider currencyInterceptorProvider;

  private Provider interceptorsProvider;

  private Provider okHttpClientProvider;

  private Provider gsonProvider;

  private Provider provideHostNameProvider;

  private Provider onboardApiClientProvider;

  private Provider listenerListProvider;

  private Provider provideMockModeProvider;

  private Provider subscriptionProvider;

  private Provider stompEventPropagatorProvider;

  private Provider socketHostNameProvider;

  private Provider subscriptionIdProvider;

  private Provider stompClientProvider;

  private Provider analyticsHandlerProvider;

  private Provider analyticsBatchIntervalProvider;

  private Provider eventQueueProvider;

  private Provider playerEventSenderProvider;

  private Provider mediaCacheProvider;

  private Provider playerEventsProcessorProvider;

  private Provider ifeLogProvider;

  private final DaggerClientComponent clientComponent = this;

  // Reached only from Builder.build, which has already rejected a missing VseModule,
  // HostNameModule, InstrumentedOkModule or PlayerAnalyticsConfig and has supplied a default
  // real-time module.
  private DaggerClientComponent(VseModule vseModuleParam, HostNameModule hostNameModuleParam,
      InstrumentedOkModule instrumentedOkModuleParam,
      InstrumentedRealTimeModule instrumentedRealTimeModuleParam,
      PlayerAnalyticsConfig playerAnalyticsConfigParam) {

    initialize(vseModuleParam, hostNameModuleParam, instrumentedOkModuleParam, instrumentedRealTimeModuleParam, playerAnalyticsConfigParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VseModule vseModuleParam, final HostNameModule hostNameModuleParam,
      final InstrumentedOkModule instrumentedOkModuleParam,
      final InstrumentedRealTimeModule instrumentedRealTimeModuleParam,
      final PlayerAnalyticsConfig playerAnalyticsConfigParam) {
    // The order of these assignments matters, unlike the order of the field declarations. Each
    // factory receives the provider fields as they stand at that moment, so a field read before
    // its own assignment would be passed as null and fail only later at get(). For example,
    // cacheProvider needs provideContextProvider, assigned on the line above.
    this.provideContextProvider = DoubleCheck.provider(VseModule_ProvideContextFactory.create(vseModuleParam));
    this.cacheProvider = DoubleCheck.provider(InstrumentedOkModule_CacheFactory.create(provideContextProvider));
    this.onboardGroundInterceptorProvider = DoubleCheck.provider(InstrumentedOkModule_OnboardGroundInterceptorFactory.create(instrumentedOkModuleParam));
    this.applicationInfoProvider = DoubleCheck.provider(VseModule_ApplicationInfoFactory.create(vseModuleParam, provideContextProvider));
    this.packageManagerProvider = DoubleCheck.provider(VseModule_PackageManagerFactory.create(vseModuleParam, provideContextProvider));
    this.hostAppNameProvider = DoubleCheck.provider(VseModule_HostAppNameFactory.create(vseModuleParam, applicationInfoProvider, packageManagerProvider));
    this.packageInfoProvider = DoubleCheck.provider(VseModule_PackageInfoFactory.create(vseModuleParam, packageManagerProvider));
    this.appVersionNameProvider = DoubleCheck.provider(VseModule_AppVersionNameFactory.create(vseModuleParam, packageInfoProvider));
    this.appVersionCodeProvider = DoubleCheck.provider(VseModule_AppVersionCodeFactory.create(vseModuleParam, packageInfoProvider));
    this.deviceInfoProvider = DoubleCheck.provider(VseModule_DeviceInfoFactory.create(vseModuleParam, hostAppNameProvider, appVersionNameProvider, appVersionCodeProvider));
    this.onboardHeaderInterceptorProvider = DoubleCheck.provider(InstrumentedOkModule_OnboardHeaderInterceptorFactory.create(instrumentedOkModuleParam, deviceInfoProvider));
    // ifeLogProvider is set here, ahead of loggerProvider, because the logger factory takes it;
    // the same cached VseLog later goes to the player event sender, the events processor and the
    // client's vseLog field.
    this.ifeLogProvider = DoubleCheck.provider(VseModule_IfeLogFactory.create(vseModuleParam));
    this.loggerProvider = DoubleCheck.provider(InstrumentedOkModule_LoggerFactory.create(ifeLogProvider));
    this.levelProvider = DoubleCheck.provider(InstrumentedOkModule_LevelFactory.create());
    this.loggingInterceptorProvider = DoubleCheck.provider(InstrumentedOkModule_LoggingInterceptorFactory.create(instrumentedOkModuleParam, loggerProvider, levelProvider));
    this.sessionInterceptorProvider = DoubleCheck.provider(InstrumentedOkModule_SessionInterceptorFactory.create(instrumentedOkModuleParam));
    this.languageInterceptorProvider = DoubleCheck.provider(InstrumentedOkModule_LanguageInterceptorFactory.create(instrumentedOkModuleParam));
    this.currencyInterceptorProvider = DoubleCheck.provider(InstrumentedOkModule_CurrencyInterceptorFactory.create(instrumentedOkModuleParam));
    // The six interceptor providers are combined here; the language and currency instances handed
    // to this binding are the same cached objects that inject later writes into the client.
    this.interceptorsProvider = DoubleCheck.provider(InstrumentedOkModule_InterceptorsFactory.create(onboardGroundInterceptorProvider, onboardHeaderInterceptorProvider, loggingInterceptorProvider, sessionInterceptorProvider, languageInterceptorProvider, currencyInterceptorProvider));
    // This one OkHttpClient is passed on as a provider to the onboard API client and the stomp
    // client, and it is injected into the client itself.
    this.okHttpClientProvider = DoubleCheck.provider(InstrumentedOkModule_OkHttpClientFactory.create(cacheProvider, interceptorsProvider));
    // The Gson factory takes no module instance, which is why the builder's jsonModule setter
    // stores nothing; the cached Gson is shared with the onboard API client, the subscription
    // binding and the client.
    this.gsonProvider = DoubleCheck.provider(JsonModule_GsonFactory.create());
    this.provideHostNameProvider = DoubleCheck.provider(HostNameModule_ProvideHostNameFactory.create(hostNameModuleParam));
    this.onboardApiClientProvider = DoubleCheck.provider(ApiModule_OnboardApiClientFactory.create(okHttpClientProvider, gsonProvider, provideHostNameProvider));
    // Each get() on this provider returns the same List. The subscription and propagator
    // factories, and the client's realTimeListeners field, therefore deal with one shared list
    // object.
    this.listenerListProvider = DoubleCheck.provider(InstrumentedRealTimeModule_ListenerListFactory.create());
    this.provideMockModeProvider = DoubleCheck.provider(VseModule_ProvideMockModeFactory.create(vseModuleParam));
    this.subscriptionProvider = DoubleCheck.provider(InstrumentedRealTimeModule_SubscriptionFactory.create(gsonProvider, listenerListProvider));
    this.stompEventPropagatorProvider = DoubleCheck.provider(InstrumentedRealTimeModule_StompEventPropagatorFactory.create(listenerListProvider, subscriptionProvider));
    // HostNameModule supplies two separate names: provideHostNameProvider feeds the onboard API
    // client, and this one feeds the stomp client.
    this.socketHostNameProvider = DoubleCheck.provider(HostNameModule_SocketHostNameFactory.create(hostNameModuleParam));
    this.subscriptionIdProvider = DoubleCheck.provider(InstrumentedRealTimeModule_SubscriptionIdProviderFactory.create(instrumentedRealTimeModuleParam));
    // The stomp client is the most connected binding: building it on first get() also builds the
    // mock-mode flag, the OkHttpClient chain, the subscription and propagator over the shared
    // listener list, the socket host name and the subscription id provider.
    this.stompClientProvider = DoubleCheck.provider(InstrumentedRealTimeModule_StompClientFactory.create(provideMockModeProvider, okHttpClientProvider, stompEventPropagatorProvider, socketHostNameProvider, subscriptionIdProvider));
    this.analyticsHandlerProvider = DoubleCheck.provider(PlayerAnalyticsModule_AnalyticsHandlerFactory.create());
    // This is the only binding read from PlayerAnalyticsConfig, and it is the reason build refuses
    // to run without that config.
    this.analyticsBatchIntervalProvider = DoubleCheck.provider(PlayerAnalyticsConfig_AnalyticsBatchIntervalFactory.create(playerAnalyticsConfigParam));
    this.eventQueueProvider = DoubleCheck.provider(PlayerAnalyticsModule_EventQueueFactory.create());
    // The event sender depends on the onboard API client, so the first get() on the processor
    // below also builds the whole OkHttpClient chain if inject has not already done so.
    this.playerEventSenderProvider = DoubleCheck.provider(PlayerAnalyticsModule_PlayerEventSenderFactory.create(onboardApiClientProvider, analyticsHandlerProvider, analyticsBatchIntervalProvider, eventQueueProvider, ifeLogProvider));
    this.mediaCacheProvider = DoubleCheck.provider(PlayerAnalyticsModule_MediaCacheFactory.create());
    // The processor gets the same mediaCacheProvider whose cached LruCache is injected into the
    // client, so the processor and the client hold one cache.
    this.playerEventsProcessorProvider = DoubleCheck.provider(PlayerAnalyticsModule_PlayerEventsProcessorFactory.create(playerEventSenderProvider, mediaCacheProvider, ifeLogProvider));
  }

  @Override
  public void inject(ValnoviaEntertainmentClientImpl valnoviaEntertainmentClient) {
    // The instance returned by the helper is discarded; the caller's object is filled in place.
    injectValnoviaEntertainmentClientImpl(valnoviaEntertainmentClient);
  }

  private ValnoviaEntertainmentClientImpl injectValnoviaEntertainmentClientImpl(
      ValnoviaEntertainmentClientImpl instance) {
    // The first get() here triggers most of the graph. Building the onboard API client builds the
    // OkHttpClient, which first needs the cache (and so the context) and the six interceptors (and
    // so device info, host app name, package info and the VseLog-backed logger), then Gson and the
    // host name.
    AbstractValnoviaEntertainmentClient_MembersInjector.injectOnboardApiClient(instance, (OnboardApiClient) onboardApiClientProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectRealTimeListeners(instance, (List) listenerListProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectStompClient(instance, (StompClient) stompClientProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectLanguageInterceptor(instance, (LanguageInterceptor) languageInterceptorProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectCurrencyInterceptor(instance, (CurrencyInterceptor) currencyInterceptorProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectVseLog(instance, (VseLog) ifeLogProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectPlayerEventsProcessor(instance, (PlayerEventsProcessor) playerEventsProcessorProvider.get());
    // This returns the OkHttpClient already built during the first call above, not a new one.
    ValnoviaEntertainmentClientImpl_MembersInjector.injectOkHttpClient(instance, (OkHttpClient) okHttpClientProvider.get());
    ValnoviaEntertainmentClientImpl_MembersInjector.injectGson(instance, (Gson) gsonProvider.get());
    ValnoviaEntertainmentClientImpl_MembersInjector.injectMediaCache(instance, (LruCache) mediaCacheProvider.get());
    return instance;
  }

  // Collects module instances for build. Each setter rejects null through checkNotNull and may be
  // called again, in which case the last value wins.
  public static final class Builder {
    private VseModule vseModule;

    private HostNameModule hostNameModule;

    private InstrumentedOkModule instrumentedOkModule;

    private InstrumentedRealTimeModule instrumentedRealTimeModule;

    private PlayerAnalyticsConfig playerAnalyticsConfig;

    private Builder() {
    }

    /**
     * Only the real-time module falls back to a default instance. The other four are passed to
     * Preconditions.checkBuilderRequirement with their class and never get a default here.
     */
    public ClientComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the module was
      // never set.
      Preconditions.checkBuilderRequirement(vseModule, VseModule.class);
      Preconditions.checkBuilderRequirement(hostNameModule, HostNameModule.class);
      Preconditions.checkBuilderRequirement(instrumentedOkModule, InstrumentedOkModule.class);
      if (instrumentedRealTimeModule == null) {
        // The default is stored in the builder field, so a second build on the same builder reuses
        // this module instance.
        this.instrumentedRealTimeModule = new InstrumentedRealTimeModule();
      }
      Preconditions.checkBuilderRequirement(playerAnalyticsConfig, PlayerAnalyticsConfig.class);
      // Every build creates a new component with its own DoubleCheck caches, so two components
      // yield two separate OkHttpClients, listener lists and media caches even when they share
      // module instances.
      return new DaggerClientComponent(vseModule, hostNameModule, instrumentedOkModule, instrumentedRealTimeModule, playerAnalyticsConfig);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Required: build fails if this setter is never called.
     */
    public Builder vseModule(VseModule vseModule) {
      this.vseModule = (VseModule) Preconditions.checkNotNull(vseModule);
      return this;
    }

    /**
     * Required; the module supplies both the API host name and the socket host name.
     */
    public Builder hostNameModule(HostNameModule hostNameModule) {
      this.hostNameModule = (HostNameModule) Preconditions.checkNotNull(hostNameModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder jsonModule(JsonModule jsonModule) {
      Preconditions.checkNotNull(jsonModule);
      return this;
    }

    /**
     * Required; every interceptor factory except the combining one reads from this module
     * instance.
     */
    public Builder instrumentedOkModule(InstrumentedOkModule instrumentedOkModule) {
      this.instrumentedOkModule = (InstrumentedOkModule) Preconditions.checkNotNull(instrumentedOkModule);
      return this;
    }

    /**
     * Optional: when this setter is never called, build falls back to a default instance.
     */
    public Builder instrumentedRealTimeModule(
        InstrumentedRealTimeModule instrumentedRealTimeModule) {
      this.instrumentedRealTimeModule = (InstrumentedRealTimeModule) Preconditions.checkNotNull(instrumentedRealTimeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder playerAnalyticsModule(PlayerAnalyticsModule playerAnalyticsModule) {
      Preconditions.checkNotNull(playerAnalyticsModule);
      return this;
    }

    /**
     * Required, since the analytics batch interval binding reads from this config.
     */
    public Builder playerAnalyticsConfig(PlayerAnalyticsConfig playerAnalyticsConfig) {
      this.playerAnalyticsConfig = (PlayerAnalyticsConfig) Preconditions.checkNotNull(playerAnalyticsConfig);
      return this;
    }
  }
}
