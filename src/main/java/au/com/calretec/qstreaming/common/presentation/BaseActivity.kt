/*
 * Base for the app's activities: it builds an ActivityComponent and injects dependencies before
 * the framework's onCreate runs, then ties lifecycle callbacks to visibility, analytics and
 * subscription cleanup. onResume and onPause publish visibility both to a plain flag and to a
 * BehaviorSubject that starts at false, so late subscribers get the latest state. When auto
 * tracking is on, page views are reported on resume and withdrawn on destroy, but only for
 * subclasses that return a page name. Disposables added here are cleared on destroy, while the
 * binder is cleared on each pause.
 */
package au.com.calretec.qstreaming.common.presentation

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.analytics.BreadCrumbs
import au.com.calretec.qstreaming.common.data.AnalyticsContextData
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil
import au.com.calretec.qstreaming.common.utils.hideKeyboard
import au.com.calretec.qstreaming.common.utils.RxBinderUtil
import au.com.calretec.qstreaming.di.components.ActivityComponent

import com.squareup.otto.Bus

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlin.properties.Delegates

import rx.Observable
import rx.subjects.BehaviorSubject

abstract class BaseActivity : AppCompatActivity() {
    @set:Inject
    lateinit var networkConnectivityUtil: NetworkConnectivityUtil
    @set:Inject
    lateinit var analyticsDataLayer: AnalyticsDataLayer
    @set:Inject
    lateinit var bus: Bus
    @set:Inject
    protected lateinit var context: Context
    protected var isActivityVisible: Boolean = false

    /**
     * Subclasses override this with false to skip the page tracking done in onResume and
     * onDestroy.
     */
    protected open val enableAutoTrackPage
        get() = true

    /**
     * Delegates.notNull throws if this is read before inject assigns it in onCreate.
     */
    protected var component by Delegates.notNull<ActivityComponent>()

    val activityComponent: ActivityComponent
        get() = component

    val compositeDisposable = CompositeDisposable()

    /**
     * Seeded with false so a subscriber that arrives before the first resume sees the activity as
     * hidden.
     */
    val isActivityVisibleBehavior: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>(false)

    fun isActivityVisible(): Observable<Boolean> {
        return isActivityVisibleBehavior.asObservable()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the injected fields are already set when the
        // framework's onCreate work runs.
        inject()
        super.onCreate(savedInstanceState)
    }

    private fun inject() {
        component = ActivityComponent.Initialiser.init(this)
        component.inject(this)
    }

    override fun finish() {
        // Hides the keyboard for the currently focused view before the activity closes.
        hideKeyboard(this, currentFocus)
        super.finish()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        getToolbar()?.setTitle(title)
    }

    override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        getToolbar()?.setTitle(titleId)
    }

    /**
     * Looks up the view with id toolbar and, when it is a Toolbar, installs it as the support
     * action bar on every call, so each title or navigation change registers it again. Returns
     * null when the layout has no such Toolbar.
     */
    protected fun getToolbar(): Toolbar? {
        val toolbar = findViewById<View>(R.id.toolbar) as? Toolbar
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }

        return toolbar
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing disposes every added subscription but leaves the container able to accept new
        // ones.
        compositeDisposable.clear()
        if(enableAutoTrackPage) untrackPageView()
    }

    override fun onResume() {
        super.onResume()
        isActivityVisible = true
        isActivityVisibleBehavior.onNext(true)
        if(enableAutoTrackPage) trackPageView()
    }

    override fun onPause() {
        super.onPause()
        isActivityVisible = false
        isActivityVisibleBehavior.onNext(false)
        binder.clear()
    }

    protected fun resetToolbarWithBackNavigation() {
        resetToolbarWithNavigation(null)
    }

    fun resetToolbarWithCloseNavigation() {
        resetToolbarWithNavigation(R.drawable.ic_close_white_24dp)
    }

    /**
     * A null icon leaves the toolbar's current navigation icon in place, so the back variant keeps
     * whatever icon the up setting shows. In both variants a navigation click finishes the
     * activity.
     */
    private fun resetToolbarWithNavigation(@DrawableRes navigationIcon: Int?) {
        getToolbar()?.let { toolbar ->
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            toolbar.setNavigationOnClickListener {
                finish()
            }

            navigationIcon?.let {
                toolbar.setNavigationIcon(it)
            }
        }
    }

    fun setBackArrowTint(alpha: Float) {
        if (alpha > 0) {
            val arrow = ResourcesCompat.getDrawable(context.resources, R.drawable.ic_arrow_back_black_24dp, context.theme)
            // Alpha 1 gives shade 0, a black arrow; alpha 0.5 gives 127, a mid gray. At 0 or
            // below, the else branch restores the theme's default indicator.
            val grayShade = (255 * (1 - alpha)).toInt()
            DrawableCompat.setTint(arrow!!, Color.rgb(grayShade, grayShade, grayShade))
            supportActionBar?.setHomeAsUpIndicator(arrow)
        } else {
            supportActionBar?.setHomeAsUpIndicator(null)
        }
    }

    fun addForDisposal(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    private val trackedEvents = arrayListOf<Any>()
    /**
     * Returns false and records the event the first time it is seen, and true on later calls.
     * Matching uses the event's equals.
     */
    protected fun checkEventTrackingStatus(event: Any): Boolean {
        if (trackedEvents.contains(event)) {
            return true
        }
        trackedEvents.add(event)
        return false
    }

    /**
     * Nothing is reported when getAnalyticsPageName returns null, which is the default.
     */
    protected open fun trackPageView() {
        val name = getAnalyticsPageName()
        name?.let {
            analyticsDataLayer.trackPageView(it, getAnalyticsPageData(), getBreadCrumbs())
        }
    }

    protected open fun untrackPageView() {
        val name = getAnalyticsPageName()
        name?.let {
            analyticsDataLayer.untrackPageView(it)
        }
    }


    fun isTablet(): Boolean {
        // Tablet means the is_small_screen resource is false, so the answer follows the resource
        // qualifiers of the current configuration.
        return !resources.getBoolean(R.bool.is_small_screen)
    }

    /**
     * Attempts to retrieve an AnalyticsContextData object containing any data relevant to the activity can be retrieved
     * @return the AnalyticsPageData
     */
    protected open fun getAnalyticsPageData(): AnalyticsContextData? {
        return null
    }

    /**
     * Attempts to retrieve the analytics page name of the activity
     * @return the analyticsPageName
     */
    protected open fun getAnalyticsPageName(): String? {
        return null
    }

    /**
     * Attempts to retrieve the analytics breadcrumbs relevant to the activity can be retrieved
     * @return the breadCrumbs
     */
    protected open fun getBreadCrumbs(): BreadCrumbs? {
        return null
    }

    val binder = RxBinderUtil(this)

    companion object {
        val EXTRA_SHOULD_LAUNCH_DIGIPUBS = "SHOULD_LAUNCH_DIGIPUBS"
    }
}
