/*
 * Plugs Valnovia into BaseModule by supplying a display name, an availability check and a launch
 * action. Availability depends only on whether the metadata service's info call succeeds.
 * Launching starts ValnoviaActivity from the injected Context.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway

import android.app.Application
import android.content.Context
import android.content.Intent
import au.com.calretec.qstreaming.base.BaseModule
import au.com.calretec.qstreaming.base.common.di.IoDispatcher
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaMetadataService
import kotlinx.coroutines.CoroutineDispatcher

class ValnoviaModule(
    application: Application,
    private val context: Context,
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    private val valnoviaMetadataService: ValnoviaMetadataService,
) : BaseModule(application, ioDispatcher) {
    override val moduleName = "Valnovia Native"

    /**
     * Only the response's success flag is read; anything else in the response is ignored.
     */
    override val blockDetermineIFE: suspend () -> Boolean = { valnoviaMetadataService.isInfoAvailable().isSuccessful }

    override fun launch() {
        val intent =
            Intent(context, ValnoviaActivity::class.java).apply {
                // Context is not necessarily an Activity, and starting an activity from a
                // non-Activity context needs this flag.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // If ValnoviaActivity is already in the task, the activities above it are finished
                // instead of stacking another copy.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        context.startActivity(intent)
    }
}
