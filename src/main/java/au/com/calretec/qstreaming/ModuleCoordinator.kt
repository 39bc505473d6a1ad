package au.com.calretec.qstreaming

import aero.panasonic.companion.view.FeaturedActivity
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleObserver
import au.com.calretec.qstreaming.bluebox.BlueboxLauncherActivity
import au.com.calretec.qstreaming.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer
import au.com.calretec.qstreaming.common.data.DataStore
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil
import au.com.calretec.qstreaming.common.network.receivers.ConnectionStatusEvents
import au.com.calretec.qstreaming.common.presentation.BaseActivity
import au.com.calretec.qstreaming.home.presentation.HomeConnectedActivity
import au.com.calretec.qstreaming.home.presentation.SplashActivity
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaWebViewActivity
import au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer.ValnoviaVideoPlayerActivity
import au.com.calretec.qstreaming.modules.valnovia.runway.ValnoviaActivity
import com.welroria.blueboxife.BBWebActivity
import com.welroria.blueboxife.contenthandler.BBVideoActivity
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription

@Singleton
open class ModuleCoordinator @Inject constructor(val bus: Bus,
                                                 val context: Context,
                                                 val networkConnectivityUtil: NetworkConnectivityUtil,
                                                 private val dataStore: DataStore,
                                                 private val analyticsDataLayer: AnalyticsDataLayer,
                                                 private val environmentConfig: EnvironmentConfig)
    : Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * The provider flags only choose which module is expected. isCalretecWifi decides between the
     * connected and not-connected flows.
     */
    data class WifiInfo(val isCalretecWifi: Boolean,
                        val isPanasonicWifi: Boolean,
                        val isValnoviaWifi: Boolean,
                        val isBlueboxWifi: Boolean)

    data class ActivityInfo(val foreground: Boolean,
                            val type: ActivityType,
                            val instance: Activity?)

    private var connectionTimeoutSubscription: Disposable? = null

    private var isAppInForeground = false
    private var currentActivityType = ActivityType.OTHER
    private val isConnectedToCalretecWifi: Observable<WifiInfo>
        get() = calretecWifiIsConnectedSubject.asObservable()
    private val appForegroundActivityInfo: Observable<ActivityInfo>
        get() = appInForegroundSubject.asObservable()
    private val compositeSubscription: CompositeSubscription = CompositeSubscription()
    private val activityLauncher: ActivityLauncher = ActivityLauncher(context)
    /**
     * The timer is cold, so every subscribe starts a fresh countdown of CONNECTION_TIMEOUT
     * seconds.
     */
    private val timer = Flowable.timer(Companion.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
    private val NEWS_STAND = context.resources.getString(R.string.page_news_stand)
    private val LIBRARY = context.resources.getString(R.string.page_library)

    /**
     * Both subjects are seeded, so combineLatest emits as soon as it is subscribed in init, with
     * foreground false.
     */
    private val calretecWifiIsConnectedSubject = BehaviorSubject.create(
            WifiInfo(networkConnectivityUtil.isCalretecWifi(),
                    networkConnectivityUtil.isPanasonicWifi(),
                    networkConnectivityUtil.isValnoviaWifi(),
                    networkConnectivityUtil.isBlueboxWifi()))

    private val appInForegroundSubject = BehaviorSubject.create(
            ActivityInfo(false,
                    ActivityType.OTHER,
                    null))

    /**
     * This block must stay below both subject declarations. Kotlin runs initializers in textual
     * order, and setupObservers reads those subjects.
     */
    init {
        bus.register(this)
        setupObservers()
    }

    /**
     * The previous type is published with foreground false. This lets a return to the correct
     * state cancel a pending timeout without launching anything.
     */
    override fun onActivityPaused(activity: Activity) {
        isAppInForeground = false
        appInForegroundSubject.onNext(ActivityInfo(false,
                currentActivityType,
                activity))
    }

    override fun onActivityResumed(activity: Activity) {
        isAppInForeground = true
        val type = getActivityType(activity)
        currentActivityType = type
        // The splash screen still sets the foreground flag and type, but it publishes nothing, so
        // no redirect or timeout starts while it shows.
        if (activity !is SplashActivity) {
            // The Wi-Fi state comes first, so the screen is judged against the network it resumes on.
            calretecWifiIsConnectedSubject.onNext(WifiInfo(networkConnectivityUtil.isCalretecWifi(),
                    networkConnectivityUtil.isPanasonicWifi(),
                    networkConnectivityUtil.isValnoviaWifi(),
                    networkConnectivityUtil.isBlueboxWifi()))

            appInForegroundSubject.onNext(ActivityInfo(true,
                    type,
                    activity))
        }
    }

    /**
     * Activities outside the known classes keep the current type when it is a streaming module.
     * Screens opened inside a module therefore don't count as leaving it.
     */
    private fun getActivityType(activity: Activity?): ActivityType {
        return when {
            activity is FeaturedActivity -> ActivityType.PANASONIC
            activity is BBVideoActivity ||
                    activity is BBWebActivity ||
                    activity is BlueboxLauncherActivity -> ActivityType.BLUEBOX
            activity is HomeConnectedActivity -> ActivityType.WELCOME
            activity is ValnoviaWebViewActivity ||
                    activity is ValnoviaVideoPlayerActivity ||
                    activity is ValnoviaActivity -> ActivityType.VALNOVIA
            activity is BaseActivity -> ActivityType.OTHER
            else -> when (currentActivityType) {
                ActivityType.VALNOVIA,
                ActivityType.PANASONIC,
                ActivityType.BLUEBOX -> currentActivityType
                else -> ActivityType.OTHER
            }
        }
    }

    /**
     * On Calretec Wi-Fi any pending timeout is cancelled and a foreground screen that doesn't match
     * is sent home. Off Wi-Fi, a mismatched welcome screen is replaced at once. Any other
     * mismatched screen gets one 30-second grace timer, which is started only if none is pending.
     * Events arriving in the background never launch anything.
     */
    private fun actionHandler(activityInfo: ActivityInfo, wifiInfo: WifiInfo) {
        val (foreground, type, instance) = activityInfo
        val (isCalretecWifi, isPanasonicWifi, _, isBlueboxWifi) = wifiInfo
        if (isCalretecWifi) {
            connectionTimeoutSubscription?.dispose()
            connectionTimeoutSubscription = null
            if (foreground &&
                    !isCorrectActivityInForeground(isCalretecWifi, type, isPanasonicWifi, isBlueboxWifi)) {
                launchHomeConnectedActivity()
            }
        } else {
            if (!isCorrectActivityInForeground(isCalretecWifi, type, isPanasonicWifi, isBlueboxWifi)) {
                if (foreground) {
                    if (type == ActivityType.WELCOME) {
                        instance?.finish()
                        launchHomeNotConnectedActivity()
                    } else if (connectionTimeoutSubscription == null) {
                        // The callback clears the field itself, so a later loss of Wi-Fi can start
                        // a new timer.
                        connectionTimeoutSubscription = timer.subscribe {
                            instance?.finish()
                            launchHomeNotConnectedActivity()
                            connectionTimeoutSubscription = null
                        }
                    }
                }
            } else {
                connectionTimeoutSubscription?.dispose()
                connectionTimeoutSubscription = null
            }
        }
    }

    /**
     * On Calretec Wi-Fi the welcome screen is always acceptable. Otherwise the type must match the
     * provider, checked Panasonic first, then Bluebox, with Valnovia as the fallback. Off Wi-Fi only
     * OTHER is acceptable.
     */
    private fun isCorrectActivityInForeground(isCalretecWifi: Boolean,
                                              activityType: ActivityType,
                                              isPanasonicWifi: Boolean,
                                              isBlueboxWifi: Boolean): Boolean {
        return if (isCalretecWifi) {
            activityType == ActivityType.WELCOME ||
                    if (isPanasonicWifi) {
                        activityType == ActivityType.PANASONIC
                    } else if (isBlueboxWifi) {
                        activityType == ActivityType.BLUEBOX
                    } else {
                        activityType == ActivityType.VALNOVIA
                    }
        } else {
            activityType == ActivityType.OTHER
        }
    }

    /**
     * sets up our observables
     * By combining the [appForegroundActivityInfo] and [isConnectedToCalretecWifi] and then subscribing
     * Any changes in these observables results in a change of activity
     * A timeout is also created when connection to the Calretec Wifi is lost
     */
    private fun setupObservers() {
        val subscription = Observable.combineLatest(
                appForegroundActivityInfo,
                isConnectedToCalretecWifi) { activityInfo, wifiInfo -> Pair(activityInfo, wifiInfo) }
                .subscribe {
                    actionHandler(it.first, it.second)
                }
        compositeSubscription.add(subscription)
    }

    /**
     * publishes the current WiFi connectivity status
     */
    @Subscribe
    fun onWifiStatusChange(event: ConnectionStatusEvents.WifiAPChanged) {
        calretecWifiIsConnectedSubject.onNext(WifiInfo(networkConnectivityUtil.isConnectedToCalretecWifi(),
                networkConnectivityUtil.isPanasonicWifi(),
                networkConnectivityUtil.isValnoviaWifi(),
                networkConnectivityUtil.isBlueboxWifi()))
    }

    /**
     * The order gives Panasonic precedence over Valnovia, and Valnovia over Bluebox. If no provider
     * matches, nothing is launched.
     */
    fun checkAndLaunchQstreamingModule() {
        if (networkConnectivityUtil.isPanasonicWifi()) {
            launchPanasonicActivity()
        } else if (networkConnectivityUtil.isValnoviaWifi()) {
            launchValnoviaActivity()
        } else if (networkConnectivityUtil.isBlueboxWifi()) {
            launchBlueboxActivity()
        }
    }

    /**
     * checks for connectivity and launches [HomeConnectedActivity]
     */
    fun checkAndLaunchHomeConnectedActivity(shouldLaunchDigipubs: Boolean = false) {
        if (networkConnectivityUtil.isConnectedToCalretecWifi()) {
            launchHomeConnectedActivity(shouldLaunchDigipubs)
        }

    }

    /**
     * launch [HomeNotConnectedActivity] if the app is in the foreground
     */
    open fun launchHomeNotConnectedActivity(shouldLaunchDigipubs: Boolean = false) {
        // While the app is paused this is a no-op. A timeout that fires then finishes the stale
        // screen without opening a replacement.
        if (isAppInForeground) {
            activityLauncher.launchHomeNotConnectedActivity(shouldLaunchDigipubs)
        }
    }

    /**
     * launch [HomeConnectedActivity] if the app is in the foreground
     */
    open fun launchHomeConnectedActivity(shouldLaunchDigipubs: Boolean = false) {
        if (isAppInForeground) {
            activityLauncher.launchHomeConnectedActivity(shouldLaunchDigipubs)
        }
    }

    /**
     * launch the Valnovia content if the app is in the foreground
     */
    open fun launchValnoviaActivity() {
        if (isAppInForeground) {
            activityLauncher.launchValnoviaActivity(environmentConfig.valnoviaWifiContentUrl)
        }
    }

    /**
     * launch the Panasonic activity if the app is in the foreground
     */
    open fun launchPanasonicActivity() {
        if (isAppInForeground) {
            activityLauncher.launchPanasonicActivity()
        }
    }

    open fun launchBlueboxActivity() {
        if (isAppInForeground) {
            activityLauncher.launchBlueboxActivity()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        val tag: String = ModuleCoordinator::class.java.simpleName
        /**
         * Measured in seconds, as used by timer.
         */
        val CONNECTION_TIMEOUT = 30L
    }
}
