/*
 * Runs the IFE connection flow: a Compose navigation graph of welcome and help screens backed by
 * IfeConnectionViewModel, plus system hooks that feed Wi-Fi and power-save changes into that view
 * model. The view model's state flows drive the screens, and its uiEventFlow sends events back
 * that the activity turns into OS actions such as adding Wi-Fi networks or opening the Wi-Fi
 * picker. Two broadcast receivers are registered in onResume and removed in onPause. Their
 * callbacks, like the connection events, pass through runWhenNetworkReady, so the view model hears
 * about disabled Wi-Fi or an active VPN instead. Screen callbacks emit NavDestination values, and
 * navigateTo splits these into graph routes and activity-side actions.
 */
package au.com.calretec.qstreaming.runway.home.activity

import analytics.LocalAnalytics
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.graphics.Color
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Bundle
import android.os.PowerManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.help.ui.ConnectivityIssueScreen
import app.help.ui.CustomerServiceScreen
import app.help.ui.HelpScreen
import app.help.ui.HowToConnectScreen
import app.help.ui.LaptopIFEScreen
import app.help.ui.UnableToAccessIFEScreen
import app.help.ui.WelcomeScreen
import app.help.ui.WirelessHeadsetScreen
import app.ife.AddWifiNetworksContract
import app.ife.WifiUtils
import app.theme.runway.RunwayTheme
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.base.common.data.model.AnalyticsInterface
import au.com.calretec.qstreaming.modules.valnovia.legacy.receivers.ConnectionStatusChangeReceiver
import ife.connection.IfeConnectionViewModel
import ife.connection.IfeConnectionViewModel.UiEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import com.squareup.seismic.ShakeDetector
import com.adobe.marketing.mobile.MobileCore
import power.PowerSaveModeReceiver

@AndroidEntryPoint
class HomeActivity : Hilt_HomeActivity(), ShakeDetector.Listener {

    /**
     * Each object's routeName is both the route its composable is registered under and the string
     * navigateTo navigates to, so a route only has to change here. The route text need not match
     * the object name; for example, ConnectivityIssue routes to "deviceConnection".
     */
    sealed class HomeDestination(val routeName: String) : NavDestination(routeName) {
        data object Welcome : HomeDestination("welcome")
        data object WirelessHeadset : HomeDestination("wirelessHeadset")
        data object HowToConnect : HomeDestination("howToConnect")
        data object Help : HomeDestination("help")
        data object ConnectivityIssue : HomeDestination("deviceConnection")
        data object UnableToAccessIFE : HomeDestination("accessIFE")
        data object LaptopIFE : HomeDestination("laptopIFE")
        data object CustomerService : HomeDestination("customerService")
    }

    /**
     * These extend NavDestination only so screens can emit them through the same navigate
     * callback. None is registered in the NavHost; navigateTo handles each one in the activity
     * instead.
     */
    sealed class HomeAction(private val routeName: String) : NavDestination(routeName) {
        data object OpenAirplaneModeSetting : HomeAction("openSettings")
        data object ShareEntertainmentLink : HomeAction("shareEntertainmentLink")
        data object EmailCustomerService : HomeAction("emailCustomerService")
    }

    @Inject
    lateinit var analyticsInterface: AnalyticsInterface

    /**
     * viewModels() gives the activity-scoped instance, created on first access and kept across
     * configuration changes.
     */
    private val viewModel: IfeConnectionViewModel by viewModels()
    /**
     * This is registered as a field initializer because an activity-result launcher must exist
     * before the activity reaches STARTED. Only a true result starts connection attempts.
     */
    private val permissionLauncher = registerForActivityResult(AddWifiNetworksContract()) {
        if (it) { viewModel.startAttemptingConnection() }
    }

    /**
     * Wi-Fi on/off and network-state broadcasts, which drive connectionStatusReceiver.
     */
    private val connectivityIntentFilter: IntentFilter =
        IntentFilter().apply {
            addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        }

    /**
     * Uses the same gate as the start-up check in onCreate. With Wi-Fi enabled and no VPN, a
     * connected report starts the Wi-Fi network check and a disconnected one calls onRetryClicked;
     * otherwise the view model gets onWifiDisabled or onVpnDetected.
     */
    private val connectionStatusReceiver = ConnectionStatusChangeReceiver { isConnected ->
        runWhenNetworkReady {
            if (isConnected) viewModel.startWifiNetworkCheck() else viewModel.onRetryClicked()
        }
    }

    private val powerSaveIntentFilter: IntentFilter = IntentFilter().apply {
        addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED)
    }

    /**
     * Any power-save toggle refreshes the hero content state, while OpenWifiPanel reads power-save
     * state fresh each time through isPowerSaveEnabled.
     */
    private val powerSaveModeReceiver = PowerSaveModeReceiver { viewModel.updateHeroContentState() }

    private val shakeDetector by lazy { ShakeDetector(this) }

    @Inject
    lateinit var environmentConfig: EnvironmentConfig

    @Inject
    lateinit var packageInfo: PackageInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen is installed before super.onCreate, and enableEdgeToEdge runs before
        // setContent, so the transparent dark system bars apply from the first frame.
        installSplashScreen()
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
        super.onCreate(savedInstanceState)
        // Registering the view model as a lifecycle observer lets it react to this activity's
        // lifecycle callbacks directly.
        lifecycle.addObserver(viewModel)

        lifecycleScope.launch {
            // CREATED is the lowest state repeatOnLifecycle accepts, so events are collected from
            // creation until destruction, including while the activity is stopped or paused.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                viewModel.uiEventFlow.collect(
                    UiEventCollector(
                        activity = this@HomeActivity
                    )
                )
            }
        }

        setContent {
            val navHostController = rememberNavController()
            // Screens share these two lambdas, so back presses and item clicks take one path, and
            // every NavDestination a screen emits goes through navigateTo.
            val onBack: () -> Unit = { navHostController.popBackStack() }
            val navigate: (NavDestination) -> Unit = { destination ->
                navHostController.navigateTo(destination)
            }
            // Every screen in the graph reads the injected analytics instance through
            // LocalAnalytics.
            CompositionLocalProvider(LocalAnalytics provides analyticsInterface) {
                RunwayTheme {
                    NavHost(
                        navController = navHostController,
                        startDestination = HomeDestination.Welcome.routeName
                    ) {
                        composable(HomeDestination.Welcome.routeName) {
                            val screenState by viewModel.screenStateFlow.collectAsState()
                            val alert by viewModel.heroContentStateFlow.collectAsState()
                            val heroState by viewModel.heroComponentStateFlow.collectAsState()
                            // This is a plain call, not an observed flow, so it is re-read on each
                            // recomposition of this destination.
                            val heroMediaUrl = viewModel.getHeroMediaUrl()
                            // remember keeps the first list returned while this destination stays
                            // composed, so later changes to the view model's media files appear
                            // only when the entry is composed again.
                            val contentItems by remember { mutableStateOf(viewModel.getHeroMediaFiles()) }
                            val pageIndex by viewModel.carouselIndexFlow.collectAsState()
                            WelcomeScreen(
                                screenState = screenState,
                                alertType = alert,
                                heroComponentState = heroState,
                                videoUrl = heroMediaUrl,
                                heroImageFiles = contentItems,
                                carouselIndex = pageIndex,
                                analyticsScreenState = viewModel.getAnalyticsScreenState(),
                                onPrimaryAction = viewModel::onConnectionStateAction,
                                onSecondaryAction = {
                                    navHostController.navigate(HomeDestination.Help.routeName)
                                },
                                onAlertFirstAction = viewModel::onAlertReceived,
                                onAlertSecondAction = viewModel::onAlert,
                                onAlertThirdAction = viewModel::onAlertCleared,
                                heroCallback = { newHeroState ->
                                    viewModel.setHeroComponentState(newHeroState)
                                }
                            )
                        }
                        composable(HomeDestination.Help.routeName) {
                            HelpScreen(
                                versionName = packageInfo.versionName.orEmpty(),
                                versionCode = packageInfo.longVersionCode.toString(),
                                onBackClick = onBack,
                                onItemClick = navigate
                            )
                        }
                        composable(HomeDestination.HowToConnect.routeName) {
                            val screenState by viewModel.screenStateFlow.collectAsState()
                            HowToConnectScreen(
                                screenState = screenState,
                                onBackClick = onBack,
                                onAction = navigate
                            )
                        }
                        composable(HomeDestination.UnableToAccessIFE.routeName) {
                            UnableToAccessIFEScreen(onBackClick = onBack)
                        }
                        composable(HomeDestination.ConnectivityIssue.routeName) {
                            ConnectivityIssueScreen(onBackClick = onBack)
                        }
                        composable(HomeDestination.WirelessHeadset.routeName) {
                            WirelessHeadsetScreen(onBackClick = onBack)
                        }
                        composable(HomeDestination.LaptopIFE.routeName) {
                            LaptopIFEScreen(onBackClick = onBack, onAction = navigate)
                        }
                        composable(HomeDestination.CustomerService.routeName) {
                            CustomerServiceScreen(onBackClick = onBack, onEvent = navigate)
                        }
                    }
                }
            }
        }
        // Start-up check: with Wi-Fi on and no VPN, updateNetworkState chooses the path from the
        // active network's transport.
        runWhenNetworkReady { updateNetworkState() }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with lifecycleStart in onResume, so the MobileCore session is paused while the
        // activity is not in front.
        MobileCore.lifecyclePause()
        shakeDetector.stop()
        // Both receivers are registered on the application context in onResume, so they are
        // unregistered from that same context here. Each onPause follows an onResume, which keeps
        // register and unregister paired.
        applicationContext.unregisterReceiver(connectionStatusReceiver)
        applicationContext.unregisterReceiver(powerSaveModeReceiver)
    }

    override fun onResume() {
        super.onResume()
        MobileCore.lifecycleStart(null)
        // Shake listening is limited to the resumed period, at normal sensor delay.
        shakeDetector.start(getSystemService(SensorManager::class.java), SensorManager.SENSOR_DELAY_NORMAL)
        ContextCompat.registerReceiver(
            this@HomeActivity.applicationContext,
            connectionStatusReceiver,
            connectivityIntentFilter,
            ContextCompat.RECEIVER_EXPORTED
        )
        ContextCompat.registerReceiver(
            this@HomeActivity.applicationContext,
            powerSaveModeReceiver,
            powerSaveIntentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    override fun hearShake() {}

    // Navigable destinations go through the nav graph; actions are handled by the activity itself.
    private fun NavHostController.navigateTo(destination: NavDestination) {
        // A HomeDestination becomes a route navigation. Each HomeAction runs an OS action through
        // WifiUtils and leaves the back stack unchanged. Any other NavDestination is ignored.
        when (destination) {
            is HomeDestination -> navigate(destination.routeName)
            is HomeAction -> when (destination) {
                HomeAction.EmailCustomerService -> {
                    // The feedback email carries the same version name and code that the Help
                    // screen shows.
                    WifiUtils.sendFeedbackEmail(
                        activity = this@HomeActivity,
                        appVersionName = packageInfo.versionName.orEmpty(),
                        appVersionCode = packageInfo.longVersionCode.toString()
                    )
                }
                HomeAction.OpenAirplaneModeSetting -> {
                    WifiUtils.openAirplaneModeSettings(this@HomeActivity)
                }
                HomeAction.ShareEntertainmentLink -> {
                    WifiUtils.shareApp(this@HomeActivity)
                }
            }
            else -> Unit
        }
    }

    /**
     * Example: an active Wi-Fi network leads to startWifiNetworkCheck, and an active cellular
     * network leads to onRetryClicked. With no active network, capabilities is null and neither is
     * called.
     */
    private fun updateNetworkState() {
        val connectivityManager = getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

        if (capabilities != null) {
            if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                viewModel.startWifiNetworkCheck()
            } else {
                viewModel.onRetryClicked()
            }
        }
    }

    private fun runIfVpnNotConnected(actionIfVpnIsNotConnected: () -> Unit) {
        val connectivityManager =
            getSystemService(ConnectivityManager::class.java) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // With no active network, capabilities is null and this counts as no VPN, so the action
        // runs.
        val isVpnConnected = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ?: false
        if (isVpnConnected) {
            viewModel.onVpnDetected()
        } else {
            actionIfVpnIsNotConnected()
        }
    }

    private fun runIfWifiEnabled(actionIfWiFiIsEnabled: () -> Unit) {
        val wifiManager = this.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // When Wi-Fi is off the action is dropped, not queued; the view model only receives
        // onWifiDisabled.
        if (wifiManager.isWifiEnabled) {
            actionIfWiFiIsEnabled()
        } else {
            viewModel.onWifiDisabled()
        }
    }

    /**
     * The Wi-Fi check runs first and the VPN check second. The action runs only when Wi-Fi is
     * enabled and the active network has no VPN transport. Otherwise exactly one of onWifiDisabled
     * or onVpnDetected is sent instead.
     */
    private fun runWhenNetworkReady(actionIfWiFiIsEnabled: () -> Unit) {
        runIfWifiEnabled {
            runIfVpnNotConnected {
                actionIfWiFiIsEnabled()
            }
        }
    }

    /**
     * emit runs in the lifecycleScope coroutine on the main thread, so it can start activities and
     * launch the permission contract directly.
     */
    private inner class UiEventCollector(private val activity: HomeActivity) : FlowCollector<UiEvent> {
        override suspend fun emit(value: UiEvent) {
            when (value) {
                UiEvent.AddWifiNetwork -> {
                    // startAttemptingConnection is called before recheckConnection. On R and
                    // later, a true permission result calls it again through permissionLauncher;
                    // on the other paths, the WifiUtils callbacks call it again.
                    activity.runWhenNetworkReady {
                        activity.viewModel.startAttemptingConnection()
                        activity.recheckConnection()
                    }
                }
                UiEvent.LaunchIfe -> {
                    activity.runWhenNetworkReady {
                        // The IFE launch is handed to onPrimaryAction only once Wi-Fi is on and no
                        // VPN is active.
                        activity.viewModel.onPrimaryAction()
                    }
                }
                UiEvent.OpenWifiPanel -> {
                    // Unlike the other events, this runs without runWhenNetworkReady, so it works
                    // even with Wi-Fi off or a VPN up. With power-save on it opens the panel;
                    // otherwise it opens the picker.
                    if (viewModel.isPowerSaveEnabled()) {
                        WifiUtils.openWifiPanel(activity)
                    } else {
                        WifiUtils.openWifiPicker(activity)
                    }
                }
            }
        }
    }

    private fun recheckConnection() {
        // Each OS version takes the way it supports: R and later ask Settings to add the networks,
        // P and earlier add them directly, and Q adds them as suggestions.
        when {
            // The first true branch wins. When none holds, no networks are added and no extra
            // connection attempt starts.
            viewModel.isAndroidROrLater() -> {
                // The SSID list goes through buildNetworkSuggestions into AddWifiNetworksContract,
                // whose boolean result reaches the permissionLauncher callback.
                permissionLauncher.launch(viewModel.buildNetworkSuggestions(WifiUtils.getSsidList(this)))
            }
            viewModel.isPreAndroidQ() -> {
                WifiUtils.connectToAppNetworks(this) { viewModel.startAttemptingConnection() }
            }
            viewModel.isAndroidQ() -> {
                addCurrentAppSsidInAndroidRBelow()
            }
            else -> Unit
        }
    }

    /**
     * This is reached only from the isAndroidQ branch. The suggestions are built the same way as
     * on R, but they go to WifiUtils.addSuggestedNetworks, whose callback starts a connection
     * attempt.
     */
    private fun addCurrentAppSsidInAndroidRBelow() {
        WifiUtils.addSuggestedNetworks(
            this@HomeActivity,
            viewModel.buildNetworkSuggestions(WifiUtils.getSsidList(this@HomeActivity))
        ) { viewModel.startAttemptingConnection() }
    }

}
