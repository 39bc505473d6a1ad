package au.com.calretec.qstreaming.common.presentation

import android.content.Context
import androidx.fragment.app.Fragment
import au.com.calretec.qstreaming.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer
import au.com.calretec.qstreaming.common.log.Logger
import com.squareup.otto.Bus
import javax.inject.Inject

/**
 * Fragment whose subclass injects it (through the current activity component) when it is
 * attached, and which receives bus events while it is resumed.
 */
abstract class BaseTopLevelFragment : Fragment() {

    @set:Inject
    lateinit var environmentConfig: EnvironmentConfig

    @set:Inject
    lateinit var bus: Bus

    @set:Inject
    lateinit var logger: Logger

    @set:Inject
    lateinit var analyticsDataLayer: AnalyticsDataLayer

    /**
     * The analytics page name of the hosting activity's page, if the subclass names one.
     */
    open val analyticsPageName: String?
        get() = null

    abstract fun inject()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)
    }

    override fun onPause() {
        bus.unregister(this)
        super.onPause()
    }

    private val trackedEvents = arrayListOf<Any>()

    /**
     * False the first time an equal event is seen (and it is recorded), true afterwards.
     */
    protected fun Any.checkEventTrackingStatus(): Boolean {
        if (trackedEvents.contains(this)) {
            return true
        }
        trackedEvents.add(this)
        return false
    }
}
