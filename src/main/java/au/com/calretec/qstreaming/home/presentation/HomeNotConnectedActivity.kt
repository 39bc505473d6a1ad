/*
 * Hosts a home screen that injects itself through a new activity component and locks to portrait
 * when the portrait_only resource is set. It then places a fresh HomeFragment in its container.
 * Page views are not tracked automatically. While started, the activity is registered on the bus
 * and sends a page view each time a HomePageEvent.SendPageViewAnalytics is posted.
 */
package au.com.calretec.qstreaming.home.presentation

import android.content.pm.ActivityInfo
import android.os.Bundle

import au.com.calretec.qstreaming.ModuleCoordinator
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.analytics.BreadCrumbs
import au.com.calretec.qstreaming.common.data.AnalyticsContextData
import au.com.calretec.qstreaming.common.presentation.BaseActivity
import au.com.calretec.qstreaming.di.components.ActivityComponent
import au.com.calretec.qstreaming.home.data.HomePageEvent

import com.squareup.otto.Subscribe

import javax.inject.Inject

class HomeNotConnectedActivity : BaseActivity() {

    override val enableAutoTrackPage: Boolean = false

    companion object {
        val TAG = HomeNotConnectedActivity::class.java.simpleName
    }

    @Inject
    lateinit var moduleCoordinator: ModuleCoordinator

    private val extras: Bundle? by lazy {
        intent.extras
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so the component and injected fields are
        // already set when the base class's onCreate runs.
        val activityComponent = ActivityComponent.Initialiser.init(this)
        component = activityComponent
        activityComponent.inject(this)
        super.onCreate(savedInstanceState)

        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.layout_activity_home)
        switchFragment()
    }

    override fun onStart() {
        super.onStart()
        bus.register(this)
    }

    override fun onStop() {
        bus.unregister(this)
        super.onStop()
    }

    /**
     * Each call builds a new HomeFragment and replaces whatever is in fragment_home. Because
     * onCreate calls this on every creation, a recreated activity swaps any restored fragment for
     * a new one.
     */
    fun switchFragment() {
        val fragment = HomeFragment()

        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_home, fragment, HomeFragment.TAG)
                .commit()
    }

    override fun getAnalyticsPageName(): String {
        return context.resources.getString(R.string.page_home_not_connected)
    }

    override fun getAnalyticsPageData(): AnalyticsContextData? {
        return analyticsDataLayer.contextData()
    }

    /**
     * All three crumb levels use the same page_home_not_connected string.
     */
    public override fun getBreadCrumbs(): BreadCrumbs? {
        val section = context.resources.getString(R.string.page_home_not_connected)
        val subSection1 = context.resources.getString(R.string.page_home_not_connected)
        val subSection2 = context.resources.getString(R.string.page_home_not_connected)
        return BreadCrumbs(section, subSection1, subSection2)
    }

    /**
     * Otto delivers this only between bus.register in onStart and bus.unregister in onStop, so
     * events posted while the activity is stopped send no page view.
     */
    @Subscribe
    fun onSendPageViewAnalytics(event: HomePageEvent.SendPageViewAnalytics) {
        trackPageView()
    }
}
