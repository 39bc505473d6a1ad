/*
 * Builds the app's dependency graph as a chain of nested components: an application-wide root, a
 * retained-activity component, activity and fragment components, and a view-model component that
 * constructs the screen view models. Callers get the root from builder(), which needs an
 * ApplicationContextModule. The root keeps one lazily built instance per Provider field, and each
 * field is backed by a switching provider whose integer id selects the construction code. Each
 * child builder receives the parent implementations, so injection methods and view-model providers
 * at every level read the same root instances, such as the event bus and environment config.
 * Retrofit, the database, the store and the repositories are not cached and are rebuilt on each
 * request.
 */
package app.valnovia.di;

import app.ife.AppReelProvider;
import app.ife.DrawableChecker;
import app.ife.ModuleRouter;
import app.ife.PowerManagerProvider;

import appmodule.AppModule_ProvideBusFactory;
import appmodule.AppModule_ProvideContentResolverFactory;
import appmodule.AppModule_ProvidePackageInfoFactory;
import appmodule.AppModule_ProvidePowerManagerProviderFactory;
import appmodule.AppModule_ProvideReelConfigFactory;
import appmodule.AppModule_ProvideWifiManagerFactory;

import au.com.calretec.qstreaming.runway.home.activity.HomeActivity_MembersInjector;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import com.google.android.exoplayer2.upstream.TransferListener;

import redux.Store;

import okhttp3.OkHttpClient;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import au.com.calretec.qstreaming.QEntertainmentApp;
import au.com.calretec.qstreaming.base.analytics.AnalyticsConfigProvider;
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface;
import au.com.calretec.qstreaming.base.common.di.AnalyticsModule_ProvideAnalyticsConfigFactory;
import au.com.calretec.qstreaming.base.common.di.AnalyticsModule_ProvideNativeAnalyticsFactory;
import au.com.calretec.qstreaming.base.common.di.CoroutinesDispatchersModule_ProvidesIoDispatcherFactory;
import au.com.calretec.qstreaming.base.common.utils.AnalyticsLogDataPersistence;
import au.com.calretec.qstreaming.base.common.utils.CalretecAppService;
import au.com.calretec.qstreaming.modules.bluebox.BlueboxModule;
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaModule;
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewActivity;
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewActivity_MembersInjector;
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewFragment;
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewFragment_MembersInjector;
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewViewModel;
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewViewModel_HiltModules;
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_MediaSessionConnectorFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_MediaSessionFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_MediaSessionTokenFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideChunkSourceFactoryFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideDashMediaSourceFactoryFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideDataSourceFactoryFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideDefaultTrackSelectorFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideExtractorMediaSourceFactoryFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideOkHttpClientFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideTrackSelectionFactoryFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideValnoviaAlertsFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideValnoviaEntertainmentClientFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideValnoviaStoreFactory;
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.BluetoothStatusReceiver;
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.BluetoothStatusReceiver_MembersInjector;
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.ValnoviaConnectionStatusChangeReceiver;
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.ValnoviaConnectionStatusChangeReceiver_MembersInjector;
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.VolumeChangeListener;
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.WiredHeadsetReceiver;
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.WiredHeadsetReceiver_MembersInjector;
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts;
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerActivity;
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerActivity_MembersInjector;
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerFragment;
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerFragment_MembersInjector;
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerViewModel;
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerViewModel_HiltModules;
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.ValnoviaActivity;
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaAudioRepository;
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaImageRepository;
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaMetadataRepository;
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaSearchRepository;
import au.com.calretec.qstreaming.modules.valnovia.runway.data.repository.ValnoviaVideoRepository;
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase;
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideJsonFactory;
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideOkHttpClientFactory;
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideRetrofitFactory;
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideStompClientFactory;
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideValnoviaAudioServiceFactory;
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideValnoviaDatabaseFactory;
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideValnoviaMetadataServiceFactory;
import au.com.calretec.qstreaming.modules.valnovia.runway.di.ValnoviaDIModule_ProvideValnoviaVideoServiceFactory;
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaAudioService;
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaMetadataService;
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaStompService;
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaVideoService;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaAudioViewModel;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaAudioViewModel_HiltModules;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaAudioViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaAudioViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaHapticsViewModel;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaHapticsViewModel_HiltModules;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaHapticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaHapticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaMetadataViewModel;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaMetadataViewModel_HiltModules;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaMetadataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaMetadataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaPAViewModel;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaPAViewModel_HiltModules;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaPAViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaPAViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaSearchViewModel;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaSearchViewModel_HiltModules;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaTopAppBarViewModel;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaTopAppBarViewModel_HiltModules;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaTopAppBarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaTopAppBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaVideoViewModel;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaVideoViewModel_HiltModules;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaVideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels.ValnoviaVideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import au.com.calretec.qstreaming.runway.home.activity.HomeActivity;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.valnovia.android.entertainment.ValnoviaEntertainmentClient;

import ife.connection.IfeConnectionViewModel;
import ife.connection.IfeConnectionViewModel_HiltModules;
import ife.connection.IfeConnectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ife.connection.IfeConnectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import java.util.Map;
import java.util.Set;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;
import com.squareup.otto.Bus;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Entry point for the Valnovia dependency graph; components are obtained only through builder().
 */
public abstract class DaggerValnoviaComponent {
  /**
   * Each call returns a fresh Builder with no module set, so build() fails unless
   * applicationContextModule was called first.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds the single required ApplicationContextModule until build(). Calling the setter twice
   * keeps only the last module passed.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule is called, and build() checks for that.
     */
    private ApplicationContextModule appModule;

    private Builder() {}

    /**
     * Returns this so the setter can be chained before build.
     */
    public Builder applicationContextModule(ApplicationContextModule module) {
      // Preconditions.checkNotNull throws NullPointerException here, so a null module fails at the
      // setter rather than later at build().
      this.appModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Checks appModule with Preconditions.checkBuilderRequirement before constructing. ValnoviaComponentImpl is private, so this
     * builder is the only way to obtain the component.
     */
    public ValnoviaComponent build() {
      // If the setter was never called, this throws IllegalStateException naming
      // ApplicationContextModule.
      Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
      // Each build() makes a separate component with its own cached instances. Two components
      // built from one builder share only the module object.
      return new ValnoviaComponentImpl(appModule);
    }
  }

  /**
   * Root implementation. It holds the application-wide cached providers, performs member injection
   * for the application and the three broadcast receivers, and supplies the uncached Retrofit,
   * STOMP, store and database factories that child components call.
   */
  private static final class ValnoviaComponentImpl extends ValnoviaComponent {
    /**
     * Source of the application and context objects. Switching-provider cases and child components
     * read it through componentImpl.appModule when get() runs.
     */
    private final ApplicationContextModule appModule;

    /**
     * Field initializers run before the constructor body, so this already refers to the instance
     * when initialize passes it to each ComponentSwitchingProvider. The providers use it to reach
     * sibling fields such as environmentConfig.
     */
    private final ValnoviaComponentImpl self = this;

    /**
     * Like every Provider field below it, this is assigned once in initialize to a DoubleCheck
     * wrapper. The first get() builds the value, and every later call returns that same object for
     * the life of this component, with first creation synchronized so concurrent first reads still
     * share one instance.
     */
    Provider environmentConfig;

    Provider appService;

    /**
     * Shared Otto Bus. The receivers, the video player activity, both fragments and each
     * VolumeChangeListener get this one instance, so an event posted by any of them reaches
     * subscribers registered on it by the others.
     */
    Provider bus;

    Provider wifiManager;

    Provider contentResolver;

    /**
     * The web view activity and both the video player and web view view models receive this same
     * alerts object.
     */
    Provider valnoviaAlerts;

    Provider packageInfo;

    Provider analyticsLogDataPersistence;

    Provider valnoviaEntertainmentClient;

    /**
     * In this code, only the data source factory binding (case 9) reads this client.
     */
    Provider okHttpClient;

    Provider transferListener;

    /**
     * The DASH chunk source, DASH media source and progressive source factories all read this, and
     * it is also injected directly into ValnoviaVideoPlayerFragment, so all of them wrap one
     * DataSource.Factory.
     */
    Provider dataSourceFactory;

    Provider adaptiveTrackSelectionFactory;

    Provider trackSelector;

    Provider dashChunkSourceFactory;

    Provider dashMediaSourceFactory;

    /**
     * Feeds both the connector (id 16) and the token (id 19), so the fragment's connector and
     * token refer to the same MediaSessionCompat.
     */
    Provider mediaSessionCompat;

    Provider mediaSessionConnector;

    Provider extractorMediaSourceFactory;

    Provider mediaSessionToken;

    /**
     * Holds the ValnoviaModule class imported at the top of the file. The class of the same simple
     * name held in runwayValnoviaModule is always written fully qualified, so casts must keep the
     * two apart.
     */
    Provider valnoviaModule;

    Provider blueboxModule;

    Provider runwayValnoviaModule;

    /**
     * Only IfeConnectionViewModel (view-model case 9) reads this router in this code.
     */
    Provider moduleRouter;

    /**
     * Only getAppReelProvider reads this, so every AppReelProvider shares one DrawableChecker.
     */
    Provider drawableChecker;

    /**
     * Stores the module before initialize runs. Switching providers read appModule only when get()
     * is first called, and by then both the module and the provider fields are set.
     */
    ValnoviaComponentImpl(ApplicationContextModule module) {
      this.appModule = module;
      // initialize only wraps providers and calls no get(), so constructing the component builds
      // none of the bound objects. Each one is created on its first read.
      initialize(module);
    }

    // Dependencies are created before the providers that use them.
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule module) {
      // Each provider is wrapped by DoubleCheck.provider and kept in a field. Every reader in this class goes
      // through these fields rather than creating its own ComponentSwitchingProvider.
      this.environmentConfig = DoubleCheck.provider(new ComponentSwitchingProvider<EnvironmentConfig>(self, 0));
      this.appService = DoubleCheck.provider(new ComponentSwitchingProvider<CalretecAppService>(self, 1));
      this.bus = DoubleCheck.provider(new ComponentSwitchingProvider<Bus>(self, 2));
      this.wifiManager = DoubleCheck.provider(new ComponentSwitchingProvider<WifiManager>(self, 3));
      this.contentResolver = DoubleCheck.provider(new ComponentSwitchingProvider<ContentResolver>(self, 4));
      this.valnoviaAlerts = DoubleCheck.provider(new ComponentSwitchingProvider<ValnoviaAlerts>(self, 5));
      this.packageInfo = DoubleCheck.provider(new ComponentSwitchingProvider<PackageInfo>(self, 6));
      this.analyticsLogDataPersistence = DoubleCheck.provider(new ComponentSwitchingProvider<AnalyticsLogDataPersistence>(self, 7));
      this.valnoviaEntertainmentClient = DoubleCheck.provider(new ComponentSwitchingProvider<ValnoviaEntertainmentClient>(self, 8));
      // Ids are not assigned in numeric order here: 10 and 11 are stored before 9, 13 before 12,
      // 15 before 14, 17 before 16, and 22 and 23 before 21.
      this.okHttpClient = DoubleCheck.provider(new ComponentSwitchingProvider<OkHttpClient>(self, 10));
      this.transferListener = DoubleCheck.provider(new ComponentSwitchingProvider<TransferListener>(self, 11));
      this.dataSourceFactory = DoubleCheck.provider(new ComponentSwitchingProvider<DataSource.Factory>(self, 9));
      this.adaptiveTrackSelectionFactory = DoubleCheck.provider(new ComponentSwitchingProvider<AdaptiveTrackSelection.Factory>(self, 13));
      this.trackSelector = DoubleCheck.provider(new ComponentSwitchingProvider<DefaultTrackSelector>(self, 12));
      this.dashChunkSourceFactory = DoubleCheck.provider(new ComponentSwitchingProvider<DashChunkSource.Factory>(self, 15));
      this.dashMediaSourceFactory = DoubleCheck.provider(new ComponentSwitchingProvider<DashMediaSource.Factory>(self, 14));
      this.mediaSessionCompat = DoubleCheck.provider(new ComponentSwitchingProvider<MediaSessionCompat>(self, 17));
      this.mediaSessionConnector = DoubleCheck.provider(new ComponentSwitchingProvider<MediaSessionConnector>(self, 16));
      this.extractorMediaSourceFactory = DoubleCheck.provider(new ComponentSwitchingProvider<ProgressiveMediaSource.Factory>(self, 18));
      this.mediaSessionToken = DoubleCheck.provider(new ComponentSwitchingProvider<MediaSessionCompat.Token>(self, 19));
      this.valnoviaModule = DoubleCheck.provider(new ComponentSwitchingProvider<ValnoviaModule>(self, 20));
      this.blueboxModule = DoubleCheck.provider(new ComponentSwitchingProvider<BlueboxModule>(self, 22));
      this.runwayValnoviaModule = DoubleCheck.provider(new ComponentSwitchingProvider<au.com.calretec.qstreaming.modules.valnovia.runway.ValnoviaModule>(self, 23));
      this.moduleRouter = DoubleCheck.provider(new ComponentSwitchingProvider<ModuleRouter>(self, 21));
      this.drawableChecker = DoubleCheck.provider(new ComponentSwitchingProvider<DrawableChecker>(self, 24));
    }

    @Override
    public void injectQEntertainmentApp(QEntertainmentApp app) {
      // Hilt calls this with the application instance. injectApp writes the two fields directly
      // instead of going through a members injector, and the returned instance is discarded.
      injectApp(app);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No values are contributed, so every call returns an empty set.
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on each call. Every build() from it creates a separate
      // ActivityRetainedCImpl that shares this component's cached providers.
      return new ActivityRetainedCBuilder(self);
    }

    /**
     * Sets only the bus, then returns the instance it was given. The public override ignores that
     * return value.
     */
    private BluetoothStatusReceiver injectBluetoothStatusReceiver2(
        BluetoothStatusReceiver instance) {
      BluetoothStatusReceiver_MembersInjector.injectBus(instance, (Bus) bus.get());
      return instance;
    }

    private QEntertainmentApp injectApp(QEntertainmentApp instance) {
      // A new AnalyticsConfigProvider is built on each call through getAnalyticsConfig.
      // runwayCalretecAppService, set on the next line, is the cached id 1 instance.
      instance.analyticsConfigProvider = getAnalyticsConfig();
      instance.runwayCalretecAppService = (CalretecAppService) appService.get();
      return instance;
    }

    /**
     * Sets bus, wifiManager and contentResolver, each a cached root instance. The first call here
     * creates ids 2, 3 and 4 if nothing has read them yet.
     */
    private ValnoviaConnectionStatusChangeReceiver injectValnoviaConnectionStatusChangeReceiver2(
        ValnoviaConnectionStatusChangeReceiver instance) {
      ValnoviaConnectionStatusChangeReceiver_MembersInjector.injectBus(instance, (Bus) bus.get());
      ValnoviaConnectionStatusChangeReceiver_MembersInjector.injectWifiManager(instance, (WifiManager) wifiManager.get());
      ValnoviaConnectionStatusChangeReceiver_MembersInjector.injectContentResolver(instance, (ContentResolver) contentResolver.get());
      return instance;
    }

    private WiredHeadsetReceiver injectWiredHeadsetReceiver2(WiredHeadsetReceiver instance) {
      WiredHeadsetReceiver_MembersInjector.injectBus(instance, (Bus) bus.get());
      return instance;
    }

    /**
     * The three receiver overrides delegate to the private helpers above and discard the instance
     * they return.
     */
    @Override
    public void injectBluetoothStatusReceiver(BluetoothStatusReceiver instance) {
      injectBluetoothStatusReceiver2(instance);
    }

    @Override
    public void injectValnoviaConnectionStatusChangeReceiver(
        ValnoviaConnectionStatusChangeReceiver instance) {
      injectValnoviaConnectionStatusChangeReceiver2(instance);
    }

    @Override
    public void injectWiredHeadsetReceiver(WiredHeadsetReceiver instance) {
      injectWiredHeadsetReceiver2(instance);
    }

    AnalyticsConfigProvider getAnalyticsConfig() {
      // Builds a new provider on each call from the application and the cached EnvironmentConfig
      // (id 0). In this code only injectApp calls it.
      return AnalyticsModule_ProvideAnalyticsConfigFactory.provideAnalyticsConfig(ApplicationContextModule_ProvideApplicationFactory.provideApplication(appModule), (EnvironmentConfig) environmentConfig.get());
    }

    AnalyticsInterface getAnalyticsInterface() {
      // Builds a new AnalyticsInterface on each call over the shared AnalyticsLogDataPersistence
      // (id 7), so each HomeActivity injection gets its own interface but the same persistence
      // object.
      return AnalyticsModule_ProvideNativeAnalyticsFactory.provideNativeAnalytics((AnalyticsLogDataPersistence) analyticsLogDataPersistence.get());
    }

    /**
     * Not held in a field: every call runs provideJson, provideOkHttpClient and provideRetrofit
     * again. getValnoviaAudioService, getValnoviaMetadataService and getValnoviaVideoService each make
     * their own call.
     */
    Retrofit getRetrofit() {
      // Only the EnvironmentConfig here is cached. For example, one ValnoviaVideoViewModel leads
      // to one getRetrofit call through getValnoviaVideoService, and the first read of
      // runwayValnoviaModule leads to another through getValnoviaMetadataService.
      return ValnoviaDIModule_ProvideRetrofitFactory.provideRetrofit(ValnoviaDIModule_ProvideJsonFactory.provideJson(), ValnoviaDIModule_ProvideOkHttpClientFactory.provideOkHttpClient(), (EnvironmentConfig) environmentConfig.get());
    }

    /**
     * Calls ValnoviaDIModule's provideOkHttpClient on its own, apart from the call made inside
     * getRetrofit.
     */
    org.hildan.krossbow.stomp.StompClient getStompClient() {
      // Only getValnoviaStompService calls this in the code shown.
      return ValnoviaDIModule_ProvideStompClientFactory.provideStompClient(ValnoviaDIModule_ProvideOkHttpClientFactory.provideOkHttpClient());
    }

    /**
     * Called once per ValnoviaWebViewFragment injection; the result is not kept in a field.
     */
    Store getValnoviaStore() {
      // The only input is the application context from appModule, not the fragment being injected.
      return ValnoviaSDKModule_ProvideValnoviaStoreFactory.provideValnoviaStore(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    ValnoviaAudioService getValnoviaAudioService() {
      // Each service gets its own Retrofit from a separate getRetrofit call, not one shared
      // instance; the same holds for the metadata and video services below.
      return ValnoviaDIModule_ProvideValnoviaAudioServiceFactory.provideValnoviaAudioService(getRetrofit());
    }

    /**
     * Runs provideValnoviaDatabase on every call. Each repository built in ViewModelCImpl calls
     * this, so one ValnoviaAudioViewModel triggers it twice, once through
     * getValnoviaAudioRepository() and once through getValnoviaImageRepository().
     */
    ValnoviaDatabase getValnoviaDatabase() {
      return ValnoviaDIModule_ProvideValnoviaDatabaseFactory.provideValnoviaDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
    }

    ValnoviaMetadataService getValnoviaMetadataService() {
      return ValnoviaDIModule_ProvideValnoviaMetadataServiceFactory.provideValnoviaMetadataService(getRetrofit());
    }

    ValnoviaVideoService getValnoviaVideoService() {
      return ValnoviaDIModule_ProvideValnoviaVideoServiceFactory.provideValnoviaVideoService(getRetrofit());
    }

    /**
     * T is erased and every field is a raw Provider, so nothing here checks that a case returns its
     * declared type. A mismatch surfaces as a ClassCastException at a reading cast such as
     * (Bus) bus.get(), not at creation.
     */
    private static final class ComponentSwitchingProvider<T> implements Provider {
      /**
       * Back-reference used at get() time, not at construction, to read sibling provider fields
       * and appModule.
       */
      private final ValnoviaComponentImpl componentImpl;

      /**
       * Must match one of cases 0 to 24 in get(), or get() throws AssertionError.
       */
      private final int providerId;

      ComponentSwitchingProvider(ValnoviaComponentImpl componentImpl, int providerId) {
        this.componentImpl = componentImpl;
        this.providerId = providerId;
      }

      // Creates the binding selected by providerId.
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Cases that need other bindings read them through componentImpl's fields, so dependencies
        // resolve recursively on first use. For example, the first read of dashMediaSourceFactory
        // runs case 14, which reads id 15, which reads id 9, which reads ids 10 and 11; case 14's
        // own dataSourceFactory read then returns the cached id 9 object.
        switch (providerId) {
          case 0:
          // Built from the context alone, so any case can read environmentConfig without creating
          // other bindings first.
          return (T) new EnvironmentConfig(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));
          case 1:
          return (T) new CalretecAppService(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));
          case 2:
          // The provide method takes no arguments. The DoubleCheck wrapper on the bus field is
          // what makes every reader share one Bus.
          return (T) AppModule_ProvideBusFactory.provideBus();
          case 3:
          return (T) AppModule_ProvideWifiManagerFactory.provideWifiManager(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));
          case 4:
          return (T) AppModule_ProvideContentResolverFactory.provideContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));
          case 5:
          // Takes no arguments from the component.
          return (T) ValnoviaSDKModule_ProvideValnoviaAlertsFactory.provideValnoviaAlerts();
          case 6:
          return (T) AppModule_ProvidePackageInfoFactory.providePackageInfo(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));
          case 7:
          return (T) new AnalyticsLogDataPersistence(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));
          case 8:
          // The entertainment client needs environmentConfig (id 0), and ValnoviaModule (id 20) in
          // turn needs this client.
          return (T) ValnoviaSDKModule_ProvideValnoviaEntertainmentClientFactory.provideValnoviaEntertainmentClient(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule), (EnvironmentConfig) componentImpl.environmentConfig.get());
          case 9:
          // Reads okHttpClient (id 10) and transferListener (id 11) when get() runs.
          // Both fields must therefore be assigned before anything asks for id 9, which is why
          // initialize sets them first.
          return (T) ValnoviaSDKModule_ProvideDataSourceFactoryFactory.provideDataSourceFactory((OkHttpClient) componentImpl.okHttpClient.get(), ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule), (TransferListener) componentImpl.transferListener.get());
          case 10:
          // The value for id 10 comes from the SDK module's provideOkHttpClient. That is a
          // separate factory from ValnoviaDIModule's provideOkHttpClient, which getRetrofit and
          // getStompClient use.
          return (T) ValnoviaSDKModule_ProvideOkHttpClientFactory.provideOkHttpClient();
          case 11:
          // Called on ValnoviaSDKModule.INSTANCE directly instead of through a Factory class as
          // the neighbouring cases are.
          return (T) ValnoviaSDKModule.INSTANCE.provideTransferListener();
          case 12:
          // The first track selector request also creates and caches the id 13 track selection
          // factory.
          return (T) ValnoviaSDKModule_ProvideDefaultTrackSelectorFactory.provideDefaultTrackSelector(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule), (AdaptiveTrackSelection.Factory) componentImpl.adaptiveTrackSelectionFactory.get());
          case 13:
          return (T) ValnoviaSDKModule_ProvideTrackSelectionFactoryFactory.provideTrackSelectionFactory();
          case 14:
          return (T) ValnoviaSDKModule_ProvideDashMediaSourceFactoryFactory.provideDashMediaSourceFactory((DashChunkSource.Factory) componentImpl.dashChunkSourceFactory.get(), (DataSource.Factory) componentImpl.dataSourceFactory.get());
          case 15:
          return (T) ValnoviaSDKModule_ProvideChunkSourceFactoryFactory.provideChunkSourceFactory((DataSource.Factory) componentImpl.dataSourceFactory.get());
          case 16:
          // The first connector request creates the id 17 media session if nothing has read it
          // yet.
          return (T) ValnoviaSDKModule_MediaSessionConnectorFactory.mediaSessionConnector((MediaSessionCompat) componentImpl.mediaSessionCompat.get());
          case 17:
          return (T) ValnoviaSDKModule_MediaSessionFactory.mediaSession(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));
          case 18:
          return (T) ValnoviaSDKModule_ProvideExtractorMediaSourceFactoryFactory.provideExtractorMediaSourceFactory((DataSource.Factory) componentImpl.dataSourceFactory.get());
          case 19:
          // Reuses the cached session from id 17, so this token belongs to the session that the id
          // 16 connector wraps.
          return (T) ValnoviaSDKModule_MediaSessionTokenFactory.mediaSessionToken((MediaSessionCompat) componentImpl.mediaSessionCompat.get());
          case 20:
          // Reading valnoviaEntertainmentClient here creates id 8, and through it id 0, if neither
          // exists yet. Because of the DoubleCheck wrapper this case runs at most once per
          // component, so the IO dispatcher is requested once here.
          return (T) new ValnoviaModule(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.appModule), ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule), (ValnoviaEntertainmentClient) componentImpl.valnoviaEntertainmentClient.get(), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher());
          case 21:
          // Needs ids 0, 20, 22 and 23. The result is stored in the moduleRouter field, so
          // id 21 is assigned after blueboxModule and runwayValnoviaModule.
          return (T) new ModuleRouter((EnvironmentConfig) componentImpl.environmentConfig.get(), (BlueboxModule) componentImpl.blueboxModule.get(), (ValnoviaModule) componentImpl.valnoviaModule.get(), (au.com.calretec.qstreaming.modules.valnovia.runway.ValnoviaModule) componentImpl.runwayValnoviaModule.get());
          case 22:
          // Needs only the application, an IO dispatcher and environmentConfig. In this code it is
          // first created when moduleRouter is read.
          return (T) new BlueboxModule(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.appModule), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), (EnvironmentConfig) componentImpl.environmentConfig.get());
          case 23:
          // getValnoviaMetadataService goes through getRetrofit, which reruns the JSON, OkHttp and
          // Retrofit provide calls on every call instead of reading a stored field.
          return (T) new au.com.calretec.qstreaming.modules.valnovia.runway.ValnoviaModule(ApplicationContextModule_ProvideApplicationFactory.provideApplication(componentImpl.appModule), ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule), CoroutinesDispatchersModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), componentImpl.getValnoviaMetadataService());
          case 24:
          return (T) new DrawableChecker();
          default:
          // An id with no case fails here on its first get(). Adding a binding therefore means
          // adding both a case and an initialize assignment with the same id.
          throw new AssertionError(providerId);
        }
      }
    }
  }

  /**
   * Builds ActivityRetainedCImpl and requires savedStateHandleHolder to be set before build().
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder activityRetainedModule;

    private final ValnoviaComponentImpl componentImpl;

    private ActivityRetainedCBuilder(ValnoviaComponentImpl componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder module) {
      // A null holder is rejected here with NullPointerException instead of at build().
      this.activityRetainedModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Checks the module with Preconditions.checkBuilderRequirement before creating the retained component.
      Preconditions.checkBuilderRequirement(activityRetainedModule, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(componentImpl, activityRetainedModule);
    }
  }

  /**
   * Retained-activity scope. It owns one cached ActivityRetainedLifecycle and hands out activity
   * builders that carry both this object and the root component.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponent {
    private final ValnoviaComponentImpl componentImpl;

    private final ActivityRetainedCImpl self = this;

    /**
     * Holds one lifecycle per retained component, created on the first
     * getActivityRetainedLifecycle call.
     */
    Provider activityRetainedLifecycle;

    ActivityRetainedCImpl(ValnoviaComponentImpl componentImpl,
        SavedStateHandleHolder activityRetainedModule) {
      this.componentImpl = componentImpl;
      initialize(activityRetainedModule);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder activityRetainedModule) {
      // The single binding in this scope is id 0, wrapped by DoubleCheck.provider like the component-level
      // fields.
      this.activityRetainedLifecycle = DoubleCheck.provider(new ActivityRetainedCSwitchingProvider<ActivityRetainedLifecycle>(componentImpl, self, 0));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Repeated calls return the same instance because initialize wrapped the provider in
      // DoubleCheck.
      return (ActivityRetainedLifecycle) activityRetainedLifecycle.get();
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder bound to this retained component and the root.
      return new ActivityCBuilder(componentImpl, self);
    }

    /**
     * Follows the root switching-provider pattern, but only case 0 exists in this scope.
     */
    private static final class ActivityRetainedCSwitchingProvider<T> implements Provider {
      private final ValnoviaComponentImpl componentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int providerId;

      ActivityRetainedCSwitchingProvider(ValnoviaComponentImpl componentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int providerId) {
        this.componentImpl = componentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (providerId) {
          case 0:
          // The lifecycle object takes no inputs from any component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
          default:
          throw new AssertionError(providerId);
        }
      }
    }
  }

  /**
   * Requires a non-null Activity before build(). The built component shares the retained and root
   * components passed in here.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final ValnoviaComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(ValnoviaComponentImpl componentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException here, before build() is reached.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Checks the activity with Preconditions.checkBuilderRequirement before creating the activity component.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(componentImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Activity-level component. It injects the three activity types from root cached providers and
   * supplies the view-model key map and builders that the default view-model factories use.
   */
  private static final class ActivityCImpl extends ActivityComponent {
    private final ValnoviaComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl self = this;

    ActivityCImpl(ValnoviaComponentImpl componentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
      injectHomeActivity2(homeActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Combines the key map from getViewModelKeys() with a new ViewModelCBuilder; each call
      // builds both again.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(componentImpl, activityRetainedCImpl));
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The fragment builder captures this activity component, so fragment-level view-model
      // lookups come back to getHiltInternalFactoryFactory here.
      return new FragmentCBuilder(componentImpl, activityRetainedCImpl, self);
    }

    @Override
    public void injectValnoviaActivity(ValnoviaActivity activity) {
    }

    @Override
    public void injectValnoviaVideoPlayerActivity(ValnoviaVideoPlayerActivity activity) {
      injectValnoviaVideoPlayerActivity2(activity);
    }

    @Override
    public void injectValnoviaWebViewActivity(ValnoviaWebViewActivity activity) {
      injectValnoviaWebViewActivity2(activity);
    }

    /**
     * buildOrThrow throws IllegalArgumentException if two entries share a key name, so a view
     * model added twice fails when this map is built rather than silently overwriting.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The 10 passed to builderWithExpectedSize equals the number of entries added. Each key here comes from a
      // KeyModule LazyMapKey and lines up, in the same order, with a BindsModule key in
      // ViewModelCImpl.getHiltViewModelMap(). Adding a view model means adding an entry to both
      // maps and raising both counts. The IfeConnectionViewModel value comes from
      // IfeConnectionViewModel_HiltModules.provide() directly.
      return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(10)
          .put(ValnoviaAudioViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ValnoviaAudioViewModel_HiltModules.KeyModule.provide())
          .put(ValnoviaHapticsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ValnoviaHapticsViewModel_HiltModules.KeyModule.provide())
          .put(ValnoviaMetadataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ValnoviaMetadataViewModel_HiltModules.KeyModule.provide())
          .put(ValnoviaPAViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ValnoviaPAViewModel_HiltModules.KeyModule.provide())
          .put(ValnoviaSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ValnoviaSearchViewModel_HiltModules.KeyModule.provide())
          .put(ValnoviaTopAppBarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ValnoviaTopAppBarViewModel_HiltModules.KeyModule.provide())
          .put(ValnoviaVideoPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ValnoviaVideoPlayerViewModel_HiltModules.KeyModule.provide())
          .put(ValnoviaVideoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ValnoviaVideoViewModel_HiltModules.KeyModule.provide())
          .put(ValnoviaWebViewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ValnoviaWebViewViewModel_HiltModules.KeyModule.provide())
          .put(IfeConnectionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IfeConnectionViewModel_HiltModules.provide()
          ).buildOrThrow());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Returns a fresh builder on each call. Both savedStateHandle and viewModelLifecycle must be
      // supplied before its build().
      return new ViewModelCBuilder(componentImpl, activityRetainedCImpl);
    }

    /**
     * Sets three members: the cached EnvironmentConfig and PackageInfo, and an AnalyticsInterface
     * built anew for this activity.
     */
    private HomeActivity injectHomeActivity2(HomeActivity instance) {
      HomeActivity_MembersInjector.injectEnvironmentConfig(instance, (EnvironmentConfig) componentImpl.environmentConfig.get());
      HomeActivity_MembersInjector.injectPackageInfo(instance, (PackageInfo) componentImpl.packageInfo.get());
      HomeActivity_MembersInjector.injectAnalyticsInterface(instance, componentImpl.getAnalyticsInterface());
      return instance;
    }

    private ValnoviaVideoPlayerActivity injectValnoviaVideoPlayerActivity2(
        ValnoviaVideoPlayerActivity instance) {
      // Receives the same Bus as the receivers and fragments.
      ValnoviaVideoPlayerActivity_MembersInjector.injectBus(instance, (Bus) componentImpl.bus.get());
      return instance;
    }

    private ValnoviaWebViewActivity injectValnoviaWebViewActivity2(ValnoviaWebViewActivity instance) {
      // The alerts object is the cached id 5 instance that the video player and web view view
      // models also receive.
      ValnoviaWebViewActivity_MembersInjector.injectValnoviaAlerts(instance, (ValnoviaAlerts) componentImpl.valnoviaAlerts.get());
      return instance;
    }
  }

  /**
   * Requires a non-null Fragment. The component it builds keeps references to all three enclosing
   * implementations.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final ValnoviaComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(ValnoviaComponentImpl componentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment throws NullPointerException here.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Checks the fragment with Preconditions.checkBuilderRequirement before creating the fragment component.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(componentImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Fragment-level component. It injects the video player and web view fragments from root
   * providers and hands view-model factory lookups to the owning activity component.
   */
  private static final class FragmentCImpl extends FragmentComponent {
    private final ValnoviaComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl self = this;

    FragmentCImpl(ValnoviaComponentImpl componentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragment) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity, so a fragment sees the same ten view-model keys, with a new
      // ViewModelCBuilder on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void injectValnoviaVideoPlayerFragment(ValnoviaVideoPlayerFragment fragment) {
      injectValnoviaVideoPlayerFragment2(fragment);
    }

    @Override
    public void injectValnoviaWebViewFragment(ValnoviaWebViewFragment fragment) {
      injectValnoviaWebViewFragment2(fragment);
    }

    /**
     * A new VolumeChangeListener is made for each injected ValnoviaVideoPlayerFragment, while its
     * bus comes from the component's bus field (id 2).
     */
    VolumeChangeListener getVolumeChangeListener() {
      // The context comes from appModule, not from the fragment being injected.
      return new VolumeChangeListener(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule), (Bus) componentImpl.bus.get());
    }

    private ValnoviaVideoPlayerFragment injectValnoviaVideoPlayerFragment2(
        ValnoviaVideoPlayerFragment instance) {
      // Nine members are set in this order. The dataSourceFactory read two lines down creates ids
      // 9, 10 and 11 unless an earlier read already did, and the later dashMediaSourceFactory and
      // extractorMediaSourceFactory reads reuse that cached factory.
      ValnoviaVideoPlayerFragment_MembersInjector.injectVseClient(instance, (ValnoviaEntertainmentClient) componentImpl.valnoviaEntertainmentClient.get());
      ValnoviaVideoPlayerFragment_MembersInjector.injectDataSourceFactory(instance, (DataSource.Factory) componentImpl.dataSourceFactory.get());
      ValnoviaVideoPlayerFragment_MembersInjector.injectTrackSelector(instance, (DefaultTrackSelector) componentImpl.trackSelector.get());
      ValnoviaVideoPlayerFragment_MembersInjector.injectDashMediaSourceFactory(instance, (DashMediaSource.Factory) componentImpl.dashMediaSourceFactory.get());
      ValnoviaVideoPlayerFragment_MembersInjector.injectMediaSessionConnector(instance, (MediaSessionConnector) componentImpl.mediaSessionConnector.get());
      ValnoviaVideoPlayerFragment_MembersInjector.injectExtractorMediaSource(instance, (ProgressiveMediaSource.Factory) componentImpl.extractorMediaSourceFactory.get());
      ValnoviaVideoPlayerFragment_MembersInjector.injectMediaSessionToken(instance, (MediaSessionCompat.Token) componentImpl.mediaSessionToken.get());
      ValnoviaVideoPlayerFragment_MembersInjector.injectVolumeChangeListener(instance, getVolumeChangeListener());
      ValnoviaVideoPlayerFragment_MembersInjector.injectBus(instance, (Bus) componentImpl.bus.get());
      return instance;
    }

    /**
     * Sets the shared entertainment client, a new Store from getValnoviaStore, the cached
     * EnvironmentConfig and the shared Bus.
     */
    private ValnoviaWebViewFragment injectValnoviaWebViewFragment2(ValnoviaWebViewFragment instance) {
      ValnoviaWebViewFragment_MembersInjector.injectVseClient(instance, (ValnoviaEntertainmentClient) componentImpl.valnoviaEntertainmentClient.get());
      ValnoviaWebViewFragment_MembersInjector.injectStore(instance, componentImpl.getValnoviaStore());
      ValnoviaWebViewFragment_MembersInjector.injectEnvironmentConfig(instance, (EnvironmentConfig) componentImpl.environmentConfig.get());
      ValnoviaWebViewFragment_MembersInjector.injectBus(instance, (Bus) componentImpl.bus.get());
      return instance;
    }
  }

  /**
   * Collects the two inputs that ViewModelCImpl's constructor takes. build() checks
   * savedStateHandle first, so when both are missing the error names SavedStateHandle.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final ValnoviaComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(ValnoviaComponentImpl componentImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle throws NullPointerException at once.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle throws NullPointerException at once.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(componentImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * View-model component. It builds the view-model provider map and the uncached repositories and
   * services that the view models are constructed from.
   */
  private static final class ViewModelCImpl extends ViewModelComponent {
    private final ValnoviaComponentImpl componentImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl self = this;

    /**
     * The ten provider fields are plain switching providers with no caching, assigned once in
     * initialize and exposed through getHiltViewModelMap.
     */
    Provider audioViewModelProvider;

    Provider hapticsViewModelProvider;

    Provider metadataViewModelProvider;

    Provider paViewModelProvider;

    Provider searchViewModelProvider;

    Provider topAppBarViewModelProvider;

    Provider videoPlayerViewModelProvider;

    Provider videoViewModelProvider;

    Provider webViewViewModelProvider;

    Provider ifeConnectionViewModelProvider;

    ViewModelCImpl(ValnoviaComponentImpl componentImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandle,
        ViewModelLifecycle viewModelLifecycle) {
      this.componentImpl = componentImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      initialize(savedStateHandle, viewModelLifecycle);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandle,
        final ViewModelLifecycle viewModelLifecycle) {
      // Ids 0 to 9 follow the same order as the entries in getHiltViewModelMap and in the
      // activity's getViewModelKeys.
      this.audioViewModelProvider = new ViewModelCSwitchingProvider<ValnoviaAudioViewModel>(componentImpl, activityRetainedCImpl, self, 0);
      this.hapticsViewModelProvider = new ViewModelCSwitchingProvider<ValnoviaHapticsViewModel>(componentImpl, activityRetainedCImpl, self, 1);
      this.metadataViewModelProvider = new ViewModelCSwitchingProvider<ValnoviaMetadataViewModel>(componentImpl, activityRetainedCImpl, self, 2);
      this.paViewModelProvider = new ViewModelCSwitchingProvider<ValnoviaPAViewModel>(componentImpl, activityRetainedCImpl, self, 3);
      this.searchViewModelProvider = new ViewModelCSwitchingProvider<ValnoviaSearchViewModel>(componentImpl, activityRetainedCImpl, self, 4);
      this.topAppBarViewModelProvider = new ViewModelCSwitchingProvider<ValnoviaTopAppBarViewModel>(componentImpl, activityRetainedCImpl, self, 5);
      this.videoPlayerViewModelProvider = new ViewModelCSwitchingProvider<ValnoviaVideoPlayerViewModel>(componentImpl, activityRetainedCImpl, self, 6);
      this.videoViewModelProvider = new ViewModelCSwitchingProvider<ValnoviaVideoViewModel>(componentImpl, activityRetainedCImpl, self, 7);
      this.webViewViewModelProvider = new ViewModelCSwitchingProvider<ValnoviaWebViewViewModel>(componentImpl, activityRetainedCImpl, self, 8);
      this.ifeConnectionViewModelProvider = new ViewModelCSwitchingProvider<IfeConnectionViewModel>(componentImpl, activityRetainedCImpl, self, 9);
    }

    /**
     * A new immutable map is built on every call, but its values are the same provider fields each
     * time.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
      // These providers are not wrapped with DoubleCheck.provider, and each case constructs a new object.
      // Every get() through this map therefore yields a fresh view model.
      return LazyClassKeyMap.of(ImmutableMap.<String, javax.inject.Provider<androidx.lifecycle.ViewModel>>builderWithExpectedSize(10)
          .put(ValnoviaAudioViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, audioViewModelProvider)
          .put(ValnoviaHapticsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, hapticsViewModelProvider)
          .put(ValnoviaMetadataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, metadataViewModelProvider)
          .put(ValnoviaPAViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, paViewModelProvider)
          .put(ValnoviaSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchViewModelProvider)
          .put(ValnoviaTopAppBarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, topAppBarViewModelProvider)
          .put(ValnoviaVideoPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, videoPlayerViewModelProvider)
          .put(ValnoviaVideoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, videoViewModelProvider)
          .put(ValnoviaWebViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, webViewViewModelProvider)
          .put(IfeConnectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ifeConnectionViewModelProvider
          ).buildOrThrow());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty map on each call, so no assisted view-model factories are registered
      // here.
      return ImmutableMap.of();
    }

    ValnoviaAudioRepository getValnoviaAudioRepository() {
      // Returns a new repository on each call, holding a new audio service, and so a new Retrofit,
      // plus the result of a separate getValnoviaDatabase call.
      return new ValnoviaAudioRepository(componentImpl.getValnoviaAudioService(), componentImpl.getValnoviaDatabase());
    }

    ValnoviaImageRepository getValnoviaImageRepository() {
      // Database only. The audio, search and video view models each get a separate instance from
      // their own call here.
      return new ValnoviaImageRepository(componentImpl.getValnoviaDatabase());
    }

    ValnoviaMetadataRepository getValnoviaMetadataRepository() {
      // Wraps a metadata service built over a fresh getRetrofit call.
      return new ValnoviaMetadataRepository(componentImpl.getValnoviaMetadataService());
    }

    ValnoviaSearchRepository getValnoviaSearchRepository() {
      // Database only, with no network service.
      return new ValnoviaSearchRepository(componentImpl.getValnoviaDatabase());
    }

    /**
     * Reads the DrawableChecker held in drawableChecker (id 24); the reel config is requested anew
     * on each call.
     */
    AppReelProvider getAppReelProvider() {
      return new AppReelProvider(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule), AppModule_ProvideReelConfigFactory.provideReelConfig(), (DrawableChecker) componentImpl.drawableChecker.get());
    }

    /**
     * Each call gets a STOMP client from getStompClient, so every ValnoviaPAViewModel starts with
     * its own client request.
     */
    ValnoviaStompService getValnoviaStompService() {
      // The JSON instance here comes from a direct provideJson call, separate from the one passed
      // into Retrofit inside getRetrofit.
      return new ValnoviaStompService(ValnoviaDIModule_ProvideJsonFactory.provideJson(), componentImpl.getStompClient(), (EnvironmentConfig) componentImpl.environmentConfig.get());
    }

    PowerManagerProvider getPowerManagerProvider() {
      // Returns a new PowerManagerProvider on each call, built from the application context.
      return AppModule_ProvidePowerManagerProviderFactory.providePowerManagerProvider(ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.appModule));
    }

    ValnoviaVideoRepository getValnoviaVideoRepository() {
      // Like the audio repository, this pairs a new service, and so a new Retrofit, with its own
      // getValnoviaDatabase result.
      return new ValnoviaVideoRepository(componentImpl.getValnoviaVideoService(), componentImpl.getValnoviaDatabase());
    }

    /**
     * Maps ids 0 to 9 to view-model constructors. Cases call the ViewModelCImpl helpers for
     * repositories and services, and the root fields for shared objects.
     */
    private static final class ViewModelCSwitchingProvider<T> implements Provider {
      private final ValnoviaComponentImpl componentImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int providerId;

      ViewModelCSwitchingProvider(ValnoviaComponentImpl componentImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
          int providerId) {
        this.componentImpl = componentImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.providerId = providerId;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // For example, the first IfeConnectionViewModel in a component reads moduleRouter, which
        // creates id 0, ids 22, 20 (and through it 8) and id 23, where the
        // getValnoviaMetadataService call makes one getRetrofit call. Later
        // IfeConnectionViewModels reuse that router.
        switch (providerId) {
          case 0:
          // getValnoviaAudioRepository() and getValnoviaImageRepository() each build a repository
          // that calls getValnoviaDatabase, so this view model triggers two
          // provideValnoviaDatabase calls.
          return (T) new ValnoviaAudioViewModel(viewModelCImpl.getValnoviaAudioRepository(), viewModelCImpl.getValnoviaImageRepository());
          case 1:
          // Takes no constructor arguments, like the top app bar view model in case 5.
          return (T) new ValnoviaHapticsViewModel();
          case 2:
          // The metadata repository wraps a service over a new Retrofit, while the
          // EnvironmentConfig is the shared cached one.
          return (T) new ValnoviaMetadataViewModel(viewModelCImpl.getValnoviaMetadataRepository(), (EnvironmentConfig) componentImpl.environmentConfig.get());
          case 3:
          // Each PA view model gets its own ValnoviaStompService, with its own provideJson and
          // getStompClient calls.
          return (T) new ValnoviaPAViewModel(viewModelCImpl.getValnoviaStompService());
          case 4:
          // getValnoviaImageRepository() builds a new ValnoviaImageRepository per call, so the
          // search, video and audio view models each get their own instance from this code.
          return (T) new ValnoviaSearchViewModel(viewModelCImpl.getValnoviaSearchRepository(), viewModelCImpl.getValnoviaImageRepository());
          case 5:
          return (T) new ValnoviaTopAppBarViewModel();
          case 6:
          // Reads valnoviaModule (id 20), which reads valnoviaEntertainmentClient (id 8) and through
          // it environmentConfig (id 0).
          return (T) new ValnoviaVideoPlayerViewModel((ValnoviaAlerts) componentImpl.valnoviaAlerts.get(), (ValnoviaModule) componentImpl.valnoviaModule.get(), (EnvironmentConfig) componentImpl.environmentConfig.get());
          case 7:
          // Makes two getValnoviaDatabase calls per instance: one inside the video repository and
          // one inside the image repository.
          return (T) new ValnoviaVideoViewModel(viewModelCImpl.getValnoviaVideoRepository(), viewModelCImpl.getValnoviaImageRepository());
          case 8:
          // Shares the valnoviaModule and valnoviaAlerts fields with ValnoviaVideoPlayerViewModel.
          return (T) new ValnoviaWebViewViewModel((ValnoviaModule) componentImpl.valnoviaModule.get(), (ValnoviaAlerts) componentImpl.valnoviaAlerts.get());
          case 9:
          // The ModuleRouter comes from the moduleRouter field (id 21). The reel provider
          // and power manager provider are built new for each view model through
          // getAppReelProvider() and getPowerManagerProvider().
          return (T) new IfeConnectionViewModel((ModuleRouter) componentImpl.moduleRouter.get(), viewModelCImpl.getAppReelProvider(), viewModelCImpl.getPowerManagerProvider());
          default:
          // initialize assigns only ids 0 to 9, so this is reached only if a provider is
          // constructed with some other id.
          throw new AssertionError(providerId);
        }
      }
    }
  }
}
