/*
 * Deprecated module that plugs the Valnovia entertainment SDK client into BaseModule. initialise
 * registers the module as a real-time listener before the base setup, and tearDown unregisters it
 * after the base teardown. Connection callbacks set entertainmentAvailable to true on CONNECTED
 * and false on DISCONNECTED, and wifiDisconnected also clears it. blockDetermineIFE treats a
 * non-empty API version as available, and launch starts ValnoviaWebViewActivity.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy

import android.app.Application
import android.content.Context
import android.content.Intent
import au.com.calretec.qstreaming.base.BaseModule
import au.com.calretec.qstreaming.base.common.di.IoDispatcher
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.getInfo
import com.valnovia.android.entertainment.ValnoviaEntertainmentClient
import com.valnovia.android.entertainment.event.Destination
import com.valnovia.android.entertainment.event.Event
import com.valnovia.android.entertainment.event.RealTimeConnection
import com.valnovia.android.entertainment.event.RealTimeListener
import kotlinx.coroutines.CoroutineDispatcher

@Deprecated(
    message = "Use the new module in runway package which doesn't use the sdk",
    replaceWith = ReplaceWith(
        "ValnoviaModule",
        "au.com.calretec.qstreaming.modules.valnovia.runway.ValnoviaModule",
    ),
)
class ValnoviaModule(
    application: Application,
    private val context: Context,
    val vseClient: ValnoviaEntertainmentClient,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
) : BaseModule(application, ioDispatcher), RealTimeListener {
    override val moduleName = "Valnovia Legacy"
    /**
     * Null and empty both count as unavailable, for example an apiVersion of "" gives
     * isNullOrEmpty true, which becomes false.
     */
    override val blockDetermineIFE: suspend () -> Boolean = {
        vseClient.getInfo().apiVersion().isNullOrEmpty().not()
    }

    override fun initialise() {
        vseClient.addRealTimeListener(this)
        super.initialise()
    }

    override fun launch() {
        context.startActivity(
            Intent(context, ValnoviaWebViewActivity::class.java).apply {
                // NEW_TASK lets the injected context start the activity even when it is not an
                // Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            },
        )
    }

    override fun onError(throwable: Throwable) {
    }

    override fun onConnectionChanged(connectionStatus: RealTimeConnection) {
        when (connectionStatus) {
            RealTimeConnection.CONNECTED -> entertainmentAvailable = true
            RealTimeConnection.DISCONNECTED -> entertainmentAvailable = false
            else -> {
                /* ignored */
            }
        }
    }

    override fun onEvent(destination: Destination, event: Event) {
    }

    override fun tearDown() {
        super.tearDown()
        vseClient.removeRealTimeListener(this)
    }

    /**
     * Clears availability from outside the SDK callbacks, and a later CONNECTED event sets it
     * again.
     */
    fun wifiDisconnected() {
        entertainmentAvailable = false
    }
}
