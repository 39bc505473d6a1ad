package com.valnovia.android.entertainment.di.component;

import W8.c_2;

import Z9.z_2;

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

import w9.a_2;

/**
 * Builds the object graph once per component and writes it into a ValnoviaEntertainmentClientImpl
 * that already exists.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerClientComponent implements ClientComponent {
  // Every provider field is null until initialize assigns it. The constructor calls initialize, so
  // all of them are set before inject can be reached.
  private a_2 provideContextProvider;

  private a_2 loggerProvider;

  private a_2 levelProvider;

  private a_2 loggingInterceptorProvider;

  private a_2 cacheProvider;

  private a_2 onboardGroundInterceptorProvider;

  private a_2 applicationInfoProvider;

  private a_2 packageManagerProvider;

  private a_2 hostAppNameProvider;

  private a_2 packageInfoProvider;

  private a_2 appVersionNameProvider;

  private a_2 appVersionCodeProvider;

  private a_2 deviceInfoProvider;

  private a_2 onboardHeaderInterceptorProvider;

  private a_2 sessionInterceptorProvider;

  private a_2 languageInterceptorProvider;

  private a_2 currencyInterceptorProvider;

  private a_2 interceptorsProvider;

  private a_2 okHttpClientProvider;

  private a_2 gsonProvider;

  private a_2 provideHostNameProvider;

  private a_2 onboardApiClientProvider;

  private a_2 listenerListProvider;

  private a_2 provideMockModeProvider;

  private a_2 subscriptionProvider;

  private a_2 stompEventPropagatorProvider;

  private a_2 socketHostNameProvider;

  private a_2 subscriptionIdProvider;

  private a_2 stompClientProvider;

  private a_2 analyticsHandlerProvider;

  private a_2 analyticsBatchIntervalProvider;

  private a_2 eventQueueProvider;

  private a_2 playerEventSenderProvider;

  private a_2 mediaCacheProvider;

  private a_2 playerEventsProcessorProvider;

  private a_2 ifeLogProvider;

  private final DaggerClientComponent clientComponent = this;

  // The constructor is private, so the only way in is Builder.build, which supplies a real-time
  // module when none was given.
  private DaggerClientComponent(VseModule vseModuleParam, HostNameModule hostNameModuleParam,
      InstrumentedOkModule instrumentedOkModuleParam,
      InstrumentedRealTimeModule instrumentedRealTimeModuleParam,
      PlayerAnalyticsConfig playerAnalyticsConfigParam) {

    initialize(vseModuleParam, hostNameModuleParam, instrumentedOkModuleParam, instrumentedRealTimeModuleParam, playerAnalyticsConfigParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here. Each line reads only providers that earlier lines assigned, so moving one
  // above its inputs passes null into that factory. For example, ifeLogProvider is set before
  // loggerProvider, playerEventSenderProvider and playerEventsProcessorProvider read it.
  @SuppressWarnings("unchecked")
  private void initialize(final VseModule vseModuleParam, final HostNameModule hostNameModuleParam,
      final InstrumentedOkModule instrumentedOkModuleParam,
      final InstrumentedRealTimeModule instrumentedRealTimeModuleParam,
      final PlayerAnalyticsConfig playerAnalyticsConfigParam) {
    this.provideContextProvider = W8.a_2.c(VseModule_ProvideContextFactory.create(vseModuleParam));
    this.cacheProvider = W8.a_2.c(InstrumentedOkModule_CacheFactory.create(provideContextProvider));
    this.onboardGroundInterceptorProvider = W8.a_2.c(InstrumentedOkModule_OnboardGroundInterceptorFactory.create(instrumentedOkModuleParam));
    this.applicationInfoProvider = W8.a_2.c(VseModule_ApplicationInfoFactory.create(vseModuleParam, provideContextProvider));
    this.packageManagerProvider = W8.a_2.c(VseModule_PackageManagerFactory.create(vseModuleParam, provideContextProvider));
    this.hostAppNameProvider = W8.a_2.c(VseModule_HostAppNameFactory.create(vseModuleParam, applicationInfoProvider, packageManagerProvider));
    this.packageInfoProvider = W8.a_2.c(VseModule_PackageInfoFactory.create(vseModuleParam, packageManagerProvider));
    this.appVersionNameProvider = W8.a_2.c(VseModule_AppVersionNameFactory.create(vseModuleParam, packageInfoProvider));
    this.appVersionCodeProvider = W8.a_2.c(VseModule_AppVersionCodeFactory.create(vseModuleParam, packageInfoProvider));
    this.deviceInfoProvider = W8.a_2.c(VseModule_DeviceInfoFactory.create(vseModuleParam, hostAppNameProvider, appVersionNameProvider, appVersionCodeProvider));
    this.onboardHeaderInterceptorProvider = W8.a_2.c(InstrumentedOkModule_OnboardHeaderInterceptorFactory.create(instrumentedOkModuleParam, deviceInfoProvider));
    this.ifeLogProvider = W8.a_2.c(VseModule_IfeLogFactory.create(vseModuleParam));
    this.loggerProvider = W8.a_2.c(InstrumentedOkModule_LoggerFactory.create(ifeLogProvider));
    this.levelProvider = W8.a_2.c(InstrumentedOkModule_LevelFactory.create());
    this.loggingInterceptorProvider = W8.a_2.c(InstrumentedOkModule_LoggingInterceptorFactory.create(instrumentedOkModuleParam, loggerProvider, levelProvider));
    this.sessionInterceptorProvider = W8.a_2.c(InstrumentedOkModule_SessionInterceptorFactory.create(instrumentedOkModuleParam));
    this.languageInterceptorProvider = W8.a_2.c(InstrumentedOkModule_LanguageInterceptorFactory.create(instrumentedOkModuleParam));
    this.currencyInterceptorProvider = W8.a_2.c(InstrumentedOkModule_CurrencyInterceptorFactory.create(instrumentedOkModuleParam));
    // The language and currency providers handed to this list are the same ones injected directly
    // into the client further down.
    this.interceptorsProvider = W8.a_2.c(InstrumentedOkModule_InterceptorsFactory.create(onboardGroundInterceptorProvider, onboardHeaderInterceptorProvider, loggingInterceptorProvider, sessionInterceptorProvider, languageInterceptorProvider, currencyInterceptorProvider));
    // This one provider is shared by the onboard API client, the STOMP client and the client's own
    // okHttpClient field.
    this.okHttpClientProvider = W8.a_2.c(InstrumentedOkModule_OkHttpClientFactory.create(cacheProvider, interceptorsProvider));
    // The factories for JsonModule, ApiModule and PlayerAnalyticsModule take no module instance,
    // so the builder never needs to keep one for them.
    this.gsonProvider = W8.a_2.c(JsonModule_GsonFactory.create());
    this.provideHostNameProvider = W8.a_2.c(HostNameModule_ProvideHostNameFactory.create(hostNameModuleParam));
    this.onboardApiClientProvider = W8.a_2.c(ApiModule_OnboardApiClientFactory.create(okHttpClientProvider, gsonProvider, provideHostNameProvider));
    // The same provider backs the subscription, the event propagator and the client's
    // realTimeListeners field.
    this.listenerListProvider = W8.a_2.c(InstrumentedRealTimeModule_ListenerListFactory.create());
    this.provideMockModeProvider = W8.a_2.c(VseModule_ProvideMockModeFactory.create(vseModuleParam));
    this.subscriptionProvider = W8.a_2.c(InstrumentedRealTimeModule_SubscriptionFactory.create(gsonProvider, listenerListProvider));
    this.stompEventPropagatorProvider = W8.a_2.c(InstrumentedRealTimeModule_StompEventPropagatorFactory.create(listenerListProvider, subscriptionProvider));
    this.socketHostNameProvider = W8.a_2.c(HostNameModule_SocketHostNameFactory.create(hostNameModuleParam));
    this.subscriptionIdProvider = W8.a_2.c(InstrumentedRealTimeModule_SubscriptionIdProviderFactory.create(instrumentedRealTimeModuleParam));
    this.stompClientProvider = W8.a_2.c(InstrumentedRealTimeModule_StompClientFactory.create(provideMockModeProvider, okHttpClientProvider, stompEventPropagatorProvider, socketHostNameProvider, subscriptionIdProvider));
    this.analyticsHandlerProvider = W8.a_2.c(PlayerAnalyticsModule_AnalyticsHandlerFactory.create());
    // The batch interval is the only value taken from PlayerAnalyticsConfig, and it is used only
    // by the event sender.
    this.analyticsBatchIntervalProvider = W8.a_2.c(PlayerAnalyticsConfig_AnalyticsBatchIntervalFactory.create(playerAnalyticsConfigParam));
    this.eventQueueProvider = W8.a_2.c(PlayerAnalyticsModule_EventQueueFactory.create());
    this.playerEventSenderProvider = W8.a_2.c(PlayerAnalyticsModule_PlayerEventSenderFactory.create(onboardApiClientProvider, analyticsHandlerProvider, analyticsBatchIntervalProvider, eventQueueProvider, ifeLogProvider));
    this.mediaCacheProvider = W8.a_2.c(PlayerAnalyticsModule_MediaCacheFactory.create());
    this.playerEventsProcessorProvider = W8.a_2.c(PlayerAnalyticsModule_PlayerEventsProcessorFactory.create(playerEventSenderProvider, mediaCacheProvider, ifeLogProvider));
  }

  @Override
  public void inject(ValnoviaEntertainmentClientImpl valnoviaEntertainmentClient) {
    // The returned instance is dropped, because the argument is filled in place.
    injectValnoviaEntertainmentClientImpl(valnoviaEntertainmentClient);
  }

  private ValnoviaEntertainmentClientImpl injectValnoviaEntertainmentClientImpl(
      ValnoviaEntertainmentClientImpl instance) {
    AbstractValnoviaEntertainmentClient_MembersInjector.injectOnboardApiClient(instance, (OnboardApiClient) onboardApiClientProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectRealTimeListeners(instance, (List) listenerListProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectStompClient(instance, (StompClient) stompClientProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectLanguageInterceptor(instance, (LanguageInterceptor) languageInterceptorProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectCurrencyInterceptor(instance, (CurrencyInterceptor) currencyInterceptorProvider.get());
    // VseLog is fed from ifeLogProvider, the same provider that supplies the HTTP logger and the
    // analytics classes.
    AbstractValnoviaEntertainmentClient_MembersInjector.injectVseLog(instance, (VseLog) ifeLogProvider.get());
    AbstractValnoviaEntertainmentClient_MembersInjector.injectPlayerEventsProcessor(instance, (PlayerEventsProcessor) playerEventsProcessorProvider.get());
    ValnoviaEntertainmentClientImpl_MembersInjector.injectOkHttpClient(instance, (z_2) okHttpClientProvider.get());
    ValnoviaEntertainmentClientImpl_MembersInjector.injectGson(instance, (Gson) gsonProvider.get());
    ValnoviaEntertainmentClientImpl_MembersInjector.injectMediaCache(instance, (LruCache) mediaCacheProvider.get());
    return instance;
  }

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
     * c_2.a with their class and never get a default here.
     */
    public ClientComponent build() {
      c_2.a(vseModule, VseModule.class);
      c_2.a(hostNameModule, HostNameModule.class);
      c_2.a(instrumentedOkModule, InstrumentedOkModule.class);
      // The default is assigned before the constructor call, so a builder that is reused keeps
      // this instance.
      if (instrumentedRealTimeModule == null) {
        this.instrumentedRealTimeModule = new InstrumentedRealTimeModule();
      }
      c_2.a(playerAnalyticsConfig, PlayerAnalyticsConfig.class);
      return new DaggerClientComponent(vseModule, hostNameModule, instrumentedOkModule, instrumentedRealTimeModule, playerAnalyticsConfig);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder apiModule(ApiModule apiModule) {
      c_2.b(apiModule);
      return this;
    }

    public Builder vseModule(VseModule vseModule) {
      this.vseModule = (VseModule) c_2.b(vseModule);
      return this;
    }

    public Builder hostNameModule(HostNameModule hostNameModule) {
      this.hostNameModule = (HostNameModule) c_2.b(hostNameModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder jsonModule(JsonModule jsonModule) {
      c_2.b(jsonModule);
      return this;
    }

    public Builder instrumentedOkModule(InstrumentedOkModule instrumentedOkModule) {
      this.instrumentedOkModule = (InstrumentedOkModule) c_2.b(instrumentedOkModule);
      return this;
    }

    public Builder instrumentedRealTimeModule(
        InstrumentedRealTimeModule instrumentedRealTimeModule) {
      this.instrumentedRealTimeModule = (InstrumentedRealTimeModule) c_2.b(instrumentedRealTimeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method only checks its argument for null.
     */
    @Deprecated
    public Builder playerAnalyticsModule(PlayerAnalyticsModule playerAnalyticsModule) {
      c_2.b(playerAnalyticsModule);
      return this;
    }

    public Builder playerAnalyticsConfig(PlayerAnalyticsConfig playerAnalyticsConfig) {
      this.playerAnalyticsConfig = (PlayerAnalyticsConfig) c_2.b(playerAnalyticsConfig);
      return this;
    }
  }
}
