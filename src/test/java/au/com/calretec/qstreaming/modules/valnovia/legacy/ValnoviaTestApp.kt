package au.com.calretec.qstreaming.modules.valnovia.legacy

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_MediaSessionConnectorFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_MediaSessionFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_MediaSessionTokenFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideChunkSourceFactoryFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideDashMediaSourceFactoryFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideDataSourceFactoryFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideDefaultTrackSelectorFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideExtractorMediaSourceFactoryFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideOkHttpClientFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideTrackSelectionFactoryFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideTransferListenerFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideValnoviaAlertsFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideValnoviaEntertainmentClientFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.di.ValnoviaSDKModule_ProvideValnoviaStoreFactory
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.BluetoothStatusReceiver
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.BluetoothStatusReceiver_GeneratedInjector
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.BluetoothStatusReceiver_MembersInjector
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.ValnoviaConnectionStatusChangeReceiver
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.ValnoviaConnectionStatusChangeReceiver_GeneratedInjector
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.ValnoviaConnectionStatusChangeReceiver_MembersInjector
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.VolumeChangeListener
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.WiredHeadsetReceiver
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.WiredHeadsetReceiver_GeneratedInjector
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.WiredHeadsetReceiver_MembersInjector
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerActivity
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerActivity_GeneratedInjector
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerActivity_MembersInjector
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerFragment
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerFragment_GeneratedInjector
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerFragment_MembersInjector
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerViewModel
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.lifecycle.TestInternalFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.TestRetainedEntryPoints
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers

/**
 * Test application holding the Valnovia graph wired by hand the way app/valnovia/di/DaggerValnoviaComponent
 * wires it (same ValnoviaSDKModule providers, one instance each). QEntertainmentApp holds the real graph, but
 * it makes an SDK client (with its live STOMP connection) per application, that is per test; the module,
 * portal and player tests share one client for the JVM through this app instead.
 */
class ValnoviaTestApp : Application(), GeneratedComponentManager<Any> {

    val bus by lazy { Bus(ThreadEnforcer.ANY) }
    val environmentConfig by lazy { EnvironmentConfig(this) }
    // One SDK client per test JVM, as the app has one: each client keeps a STOMP connection to the
    // stand-in open (and reopens it), so a client per test would pile up connections.
    val vseClient by lazy {
        sharedClient ?: ValnoviaSDKModule_ProvideValnoviaEntertainmentClientFactory
            .provideValnoviaEntertainmentClient(this, environmentConfig).also { sharedClient = it }
    }
    val alerts: ValnoviaAlerts by lazy { ValnoviaSDKModule_ProvideValnoviaAlertsFactory.provideValnoviaAlerts() }
    val valnoviaModule by lazy { ValnoviaModule(this, this, vseClient, Dispatchers.IO) }
    private val okHttp by lazy { ValnoviaSDKModule_ProvideOkHttpClientFactory.provideOkHttpClient() }
    private val dataSourceFactory by lazy {
        ValnoviaSDKModule_ProvideDataSourceFactoryFactory.provideDataSourceFactory(okHttp, this, ValnoviaSDKModule_ProvideTransferListenerFactory.provideTransferListener())
    }
    private val trackSelector by lazy {
        ValnoviaSDKModule_ProvideDefaultTrackSelectorFactory.provideDefaultTrackSelector(this, ValnoviaSDKModule_ProvideTrackSelectionFactoryFactory.provideTrackSelectionFactory())
    }
    private val dashFactory by lazy {
        ValnoviaSDKModule_ProvideDashMediaSourceFactoryFactory.provideDashMediaSourceFactory(
            ValnoviaSDKModule_ProvideChunkSourceFactoryFactory.provideChunkSourceFactory(dataSourceFactory), dataSourceFactory)
    }
    private val mediaSession by lazy { ValnoviaSDKModule_MediaSessionFactory.mediaSession(this) }
    private val mediaSessionConnector by lazy { ValnoviaSDKModule_MediaSessionConnectorFactory.mediaSessionConnector(mediaSession) }

    private val viewModels: Map<Class<*>, Provider<ViewModel>> = mapOf(
        ValnoviaWebViewViewModel::class.java to Provider { ValnoviaWebViewViewModel(valnoviaModule, alerts) },
        ValnoviaVideoPlayerViewModel::class.java to Provider { ValnoviaVideoPlayerViewModel(alerts, valnoviaModule, environmentConfig) },
    )

    private val factories = TestInternalFactories.create(viewModels.keys.associateWith { true }, object : ViewModelComponentBuilder {
        override fun savedStateHandle(handle: SavedStateHandle) = this
        override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
        override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap() = viewModels
            override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()
        }
    })

    private inner class FragmentC(private val fragment: Fragment) : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        ValnoviaWebViewFragment_GeneratedInjector, ValnoviaVideoPlayerFragment_GeneratedInjector {
        override fun getHiltInternalFactoryFactory() = factories
        override fun injectValnoviaWebViewFragment(f: ValnoviaWebViewFragment) {
            ValnoviaWebViewFragment_MembersInjector.injectVseClient(f, vseClient)
            ValnoviaWebViewFragment_MembersInjector.injectStore(f, ValnoviaSDKModule_ProvideValnoviaStoreFactory.provideValnoviaStore(this@ValnoviaTestApp))
            ValnoviaWebViewFragment_MembersInjector.injectEnvironmentConfig(f, environmentConfig)
            ValnoviaWebViewFragment_MembersInjector.injectBus(f, bus)
        }
        override fun injectValnoviaVideoPlayerFragment(f: ValnoviaVideoPlayerFragment) {
            ValnoviaVideoPlayerFragment_MembersInjector.injectVseClient(f, vseClient)
            ValnoviaVideoPlayerFragment_MembersInjector.injectDataSourceFactory(f, dataSourceFactory)
            ValnoviaVideoPlayerFragment_MembersInjector.injectTrackSelector(f, trackSelector)
            ValnoviaVideoPlayerFragment_MembersInjector.injectDashMediaSourceFactory(f, dashFactory)
            ValnoviaVideoPlayerFragment_MembersInjector.injectMediaSessionConnector(f, mediaSessionConnector)
            ValnoviaVideoPlayerFragment_MembersInjector.injectExtractorMediaSource(f,
                ValnoviaSDKModule_ProvideExtractorMediaSourceFactoryFactory.provideExtractorMediaSourceFactory(dataSourceFactory))
            ValnoviaVideoPlayerFragment_MembersInjector.injectMediaSessionToken(f, ValnoviaSDKModule_MediaSessionTokenFactory.mediaSessionToken(mediaSession))
            ValnoviaVideoPlayerFragment_MembersInjector.injectVolumeChangeListener(f, VolumeChangeListener(this@ValnoviaTestApp, bus))
            ValnoviaVideoPlayerFragment_MembersInjector.injectBus(f, bus)
        }
    }

    private inner class ActivityC(private val activity: Activity) : ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        ValnoviaWebViewActivity_GeneratedInjector, ValnoviaVideoPlayerActivity_GeneratedInjector {
        override fun getHiltInternalFactoryFactory() = factories
        override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
            private lateinit var fragment: Fragment
            override fun fragment(fragment: Fragment) = apply { this.fragment = fragment }
            override fun build(): FragmentComponent = FragmentC(fragment)
        }
        override fun injectValnoviaWebViewActivity(a: ValnoviaWebViewActivity) =
            ValnoviaWebViewActivity_MembersInjector.injectValnoviaAlerts(a, alerts)
        override fun injectValnoviaVideoPlayerActivity(a: ValnoviaVideoPlayerActivity) =
            ValnoviaVideoPlayerActivity_MembersInjector.injectBus(a, bus)
    }

    private val retained = object : ActivityRetainedComponent, GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        TestRetainedEntryPoints.Lifecycle {
        private val lifecycle = RetainedLifecycleImpl()
        override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            private lateinit var activity: Activity
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build(): ActivityComponent = ActivityC(activity)
        }
    }

    private val singleton = object : GeneratedComponent, TestRetainedEntryPoints.Builder,
        BluetoothStatusReceiver_GeneratedInjector, WiredHeadsetReceiver_GeneratedInjector,
        ValnoviaConnectionStatusChangeReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
        override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = retained
        }
        override fun injectBluetoothStatusReceiver(r: BluetoothStatusReceiver) = BluetoothStatusReceiver_MembersInjector.injectBus(r, bus)
        override fun injectWiredHeadsetReceiver(r: WiredHeadsetReceiver) = WiredHeadsetReceiver_MembersInjector.injectBus(r, bus)
        override fun injectValnoviaConnectionStatusChangeReceiver(r: ValnoviaConnectionStatusChangeReceiver) {
            ValnoviaConnectionStatusChangeReceiver_MembersInjector.injectBus(r, bus)
            ValnoviaConnectionStatusChangeReceiver_MembersInjector.injectWifiManager(r, getSystemService(Context.WIFI_SERVICE) as android.net.wifi.WifiManager)
            ValnoviaConnectionStatusChangeReceiver_MembersInjector.injectContentResolver(r, contentResolver)
        }
    }

    override fun generatedComponent(): Any = singleton

    /**
     * Tells the shared client it is on the ground (an answer with ife-origin "ground" makes it close
     * its STOMP socket), so the next "onboard" answer is a change again. The SDK reconnects the socket
     * right away, so the real-time session stays live: a test that must see it open uses a new client.
     */
    fun landed() {
        val client = sharedClient ?: return
        com.valnovia.android.entertainment.OnboardStandIn.server.setOrigin("ground")
        com.valnovia.android.entertainment.OnboardStandIn.await<com.valnovia.android.entertainment.onboard.client.entity.Info> { client.getInfo(it) }
        com.valnovia.android.entertainment.OnboardStandIn.server.setOrigin("onboard")
    }

    companion object {
        private var sharedClient: com.valnovia.android.entertainment.ValnoviaEntertainmentClient? = null
    }
}
