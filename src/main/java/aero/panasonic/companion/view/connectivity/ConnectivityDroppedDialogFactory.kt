package aero.panasonic.companion.view.connectivity

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.OnExitModulesHandler
import android.app.Activity
import android.app.AlertDialog

/**
 * The dialog shown when the aircraft's entertainment system can no longer be reached. Inside a
 * host app it offers to leave the module.
 */
object ConnectivityDroppedDialogFactory {

    @JvmStatic
    fun create(activity: Activity, isConfiguredAsModules: Boolean, onExitModulesHandler: OnExitModulesHandler?): AlertDialog {
        val builder = AlertDialog.Builder(activity)
                .setTitle(R.string.pacm_connection_lost_title)
                .setMessage(R.string.pacm_connection_lost_message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        if (isConfiguredAsModules && onExitModulesHandler != null) {
            builder.setNegativeButton(R.string.pacm_exit) { dialog, _ ->
                dialog.dismiss()
                onExitModulesHandler.onExitModules(activity)
            }
        }
        return builder.create()
    }
}
