/*
 * Hosts the connected home screen. onCreate registers with the bus, builds and injects the
 * activity component, may lock portrait, and swaps in a new HomeFragment. While registered it
 * reacts to Wi-Fi access point changes by clearing binder. It also overrides the analytics page
 * name, context data and breadcrumbs.
 */
package au.com.calretec.qstreaming.home.presentation

import android.content.pm.ActivityInfo
import android.os.Bundle

import au.com.calretec.qstreaming.ModuleCoordinator
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.analytics.BreadCrumbs
import au.com.calretec.qstreaming.common.data.AnalyticsContextData
import au.com.calretec.qstreaming.common.network.receivers.ConnectionStatusEvents
import au.com.calretec.qstreaming.common.presentation.BaseActivity
import au.com.calretec.qstreaming.di.components.ActivityComponent

import com.squareup.otto.Subscribe

import javax.inject.Inject

class HomeConnectedActivity : BaseActivity() {

    @Inject lateinit var moduleCoordinator: ModuleCoordinator

    private val extras by lazy { intent.extras }

    companion object {
        val TAG: String = HomeConnectedActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bus.register(this)
        // The component is built and injected before anything reads moduleCoordinator.
        component = ActivityComponent.Initialiser.init(this)
        component.inject(this)
        // Portrait is forced only when the portrait_only resource is true.
        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.layout_activity_home)
        // Uses replace with no back stack entry, so each call swaps in a new HomeFragment.
        switchFragment()
    }

    fun switchFragment() {
        val fragment = HomeFragment()
        supportFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_home, fragment, HomeFragment.TAG)
                .commit()
    }

    override fun onPause() {
        super.onPause()
        // The analytics page stack is cleared on every pause.
        analyticsDataLayer.clearPageStack()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so events stop reaching this activity once it
        // is gone.
        bus.unregister(this)
    }

    private fun refresh() {
        binder.clear()
    }

    /**
     * Otto calls this for each WifiAPChanged posted between register in onCreate and unregister in
     * onDestroy.
     */
    @Subscribe
    fun onWifiStatusChange(event : ConnectionStatusEvents.WifiAPChanged) {
        refresh()
    }

    override fun getAnalyticsPageName(): String {
        return context.resources.getString(R.string.page_home_connected)
    }

    override fun getAnalyticsPageData(): AnalyticsContextData {
        return analyticsDataLayer.contextData().addIFEType()
    }

    /**
     * All three breadcrumb parts use the same page string.
     */
    public override fun getBreadCrumbs(): BreadCrumbs {
        return BreadCrumbs(context.resources.getString(R.string.page_home_connected),
                context.resources.getString(R.string.page_home_connected),
                context.resources.getString(R.string.page_home_connected))
    }
}
