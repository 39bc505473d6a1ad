/*
 * Walks the user through turning on airplane mode and then joining Calretec wifi, and highlights
 * whichever tutorial button is the next step. Two BehaviorSubjects hold the wifi and airplane
 * states. They are seeded in onResume and updated from Otto bus events. setupButtons combines them
 * with activity visibility and restyles the buttons on the main thread. onCreate creates and
 * injects the component before everything else, and the bus registration it makes is undone in
 * onDestroy.
 */
package au.com.calretec.qstreaming.tutorial.presentation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.data.AnalyticsContextData
import au.com.calretec.qstreaming.common.network.receivers.ConnectionStatusEvents
import au.com.calretec.qstreaming.common.presentation.BaseActivity
import au.com.calretec.qstreaming.common.uiframework.elements.BannerViewElement
import au.com.calretec.qstreaming.common.uiframework.views.BannerView
import au.com.calretec.qstreaming.di.components.ActivityComponent
import butterknife.bindView
import com.squareup.otto.Subscribe
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject

open class TutorialActivity : BaseActivity() {

    private val airplaneButton: TutorialButton by bindView(R.id.airplane_tutorial_button)

    private val wifiButton: TutorialButton by bindView(R.id.wifi_tutorial_button)

    private val hRule: View by bindView(R.id.hRule)

    private val banner: BannerView by bindView(R.id.banner)

    /**
     * Starts at false so the combined stream has a value before onResume reads the real state. New
     * subscribers get the latest value.
     */
    private val calretecWifiConnectedStatusBehaviour: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    private val airplaneModeOnBehaviour: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that bus and networkConnectivityUtil are set before setup and
        // bus.register use them.
        component = ActivityComponent.Initialiser.init(this)
        component.inject(this)

        super.onCreate(savedInstanceState)
        // Whether the screen is locked to portrait depends on a resource bool, so it can differ by
        // device configuration.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.layout_activity_tutorial)

        setup()

        bus.register(this)
    }

    override fun onResume() {
        super.onResume()
        // Reads both states again on every resume, so a change made in the settings screens opened
        // by the buttons shows up. Each onNext drives the subscription in setupButtons again.
        calretecWifiConnectedStatusBehaviour.onNext(networkConnectivityUtil.isConnectedToCalretecWifi())
        airplaneModeOnBehaviour.onNext(networkConnectivityUtil.isAirplaneModeOn())
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        bus.unregister(this)
    }

    private fun setup() {
        setTitle(R.string.tutorial_title)
        resetToolbarWithBackNavigation()
        setBackArrowTint(BACK_ARROW_TINT)
        setupButtons()
        setupDivider()
        setupBanner()
    }

    private fun setupDivider() {
        // INVISIBLE hides the divider but keeps its layout space, unlike GONE.
        if (resources.getBoolean(R.bool.is_small_screen)) {
            hRule.visibility = View.INVISIBLE
        }
    }

    private fun setupBanner() {
        val title = resources.getString(R.string.tutorial_banner_title)
        val subTitle = resources.getString(R.string.tutorial_banner_sub_title)
        val element = BannerViewElement(title = title, subTitle = subTitle, iconRes = R.drawable.ic_information)
        banner.apply(element, bus)
    }

    private fun setupButtons() {
        // Highlights the next step. With airplane mode off, the airplane button is the prompt.
        // Once it is on, the wifi button is the prompt until Calretec wifi is connected. Emissions
        // while the activity is not visible are ignored.
        isWifiAndAirplaneModeOnAndVisible()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { (isWifiConnected, isAirplaneModeOn, isActivityVisible) ->
                    if (isActivityVisible) {
                        if (isAirplaneModeOn) {
                            toggleAirplaneButton(false)
                            if (isWifiConnected) {
                                toggleWifiButton(false)
                            } else {
                                toggleWifiButton(true)
                            }
                        } else {
                            // With airplane mode off, the airplane button is highlighted and the
                            // wifi button dimmed without animation. The first emission (false,
                            // false, visible) therefore shows this state straight away.
                            toggleAirplaneButton(true, false)
                            toggleWifiButton(false, false)
                        }
                    }
                }
    }

    private fun launchAirplaneSettings() {
        try {
            val intent = Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS)
            // Settings opens in a new task. If nothing handles this action, the catch falls back
            // to the general settings screen.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // This fallback start is not wrapped in its own try.
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    private fun launchWifiSettings() {
        try {
            val intent = Intent(WifiManager.ACTION_PICK_WIFI_NETWORK)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Settings.ACTION_SETTINGS))
        }
    }

    private fun isAirplaneModeOn(): Observable<Boolean> = airplaneModeOnBehaviour.asObservable()

    private fun isWifiConnected(): Observable<Boolean> = calretecWifiConnectedStatusBehaviour.asObservable()

    private fun isWifiAndAirplaneModeOnAndVisible(): Observable<Triple<Boolean, Boolean, Boolean>> {
        // combineLatest waits until all three sources have emitted, then emits on every change.
        // The Triple order (wifi, airplane, visible) must match the destructuring in setupButtons.
        return Observable
                .combineLatest(
                        isWifiConnected(),
                        isAirplaneModeOn(),
                        isActivityVisible()) { wifi: Boolean, airplane: Boolean, visible: Boolean ->
                    Triple(wifi, airplane, visible)
                }
    }

    private fun toggleWifiButton(isHighlighted: Boolean, animate: Boolean = true) {
        toggleButton(wifiButton, isHighlighted, animate) { launchWifiSettings() }
    }

    private fun toggleAirplaneButton(isHighlighted: Boolean, animate: Boolean = true) {
        toggleButton(airplaneButton, isHighlighted, animate) { launchAirplaneSettings() }
    }

    private fun toggleButton(button: TutorialButton, highlight: Boolean, animate: Boolean, callback: () -> Unit) {
        if (highlight) {
            button.setHighlightedWithAnimation(animate)
            button.isClickable = true

            // Each highlight adds a new click subscription, registered with addForDisposal.
            // Unhighlighting only clears isClickable.
            val disposable = button.clicks().subscribe { callback() }
            addForDisposal(disposable)
        } else {
            button.setUnHighlightedWithAnimation(animate)
            button.isClickable = false
        }
    }

    @Subscribe
    fun onWifiAPChanged(wifiAPChanged: ConnectionStatusEvents.WifiAPChanged) {
        // A change of access point re-checks whether the current network is Calretec wifi.
        calretecWifiConnectedStatusBehaviour.onNext(networkConnectivityUtil.isCalretecWifi())
    }

    @Subscribe
    fun onWifiStatusChange(status: ConnectionStatusEvents.WifiStatus) {
        // Only wifi turning off is handled here. Wifi turning on waits for a WifiAPChanged event
        // to confirm the network.
        if (!status.isOn) {
            calretecWifiConnectedStatusBehaviour.onNext(false)
        }
    }

    @Subscribe
    fun onAirplaneModeChange(status: ConnectionStatusEvents.AirplaneMode) {
        // The airplane state comes straight from the event, with no re-query.
        airplaneModeOnBehaviour.onNext(status.isOn)
    }

    override fun getAnalyticsPageName(): String =
            context.resources.getString(R.string.page_tutorial)

    override fun getAnalyticsPageData(): AnalyticsContextData =
            analyticsDataLayer.contextData().addIFEType()

    companion object {

        private const val BACK_ARROW_TINT = 0.0f

        private val TAG = TutorialActivity::class.java.simpleName

        @JvmStatic
        fun createIntent(context: Context): Intent =
                Intent(context, TutorialActivity::class.java)
    }
}
