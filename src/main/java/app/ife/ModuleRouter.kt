/*
 * Forwards lifecycle calls and connection queries to the Bluebox module and to one of two Valnovia
 * modules, chosen by a fixed flag, so callers never pick a Valnovia implementation themselves.
 * initialise and stopEntertainmentChecks act on the chosen Valnovia module and then on Bluebox,
 * while each launch method reaches only one module.
 */
package app.ife

import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.modules.bluebox.BlueboxModule
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaModule

class ModuleRouter(
    private val environment: EnvironmentConfig,
    private val blueboxModule: BlueboxModule,
    private val legacyValnoviaModule: ValnoviaModule,
    private val nativeValnoviaModule: au.com.calretec.qstreaming.modules.valnovia.runway.ValnoviaModule,
) {
    // The native Valnovia module is switched off; the legacy one is used.
    private val nativeValnoviaEnabled = false

    fun initialise() {
        if (nativeValnoviaEnabled) {
            nativeValnoviaModule.initialise()
        } else {
            legacyValnoviaModule.initialise()
        }
        blueboxModule.initialise()
    }

    fun launchValnoviaModule() {
        if (nativeValnoviaEnabled) {
            nativeValnoviaModule.launch()
        } else {
            legacyValnoviaModule.launch()
        }
    }

    fun stopEntertainmentChecks() {
        if (nativeValnoviaEnabled) {
            nativeValnoviaModule.stopEntertainmentCheck()
        } else {
            legacyValnoviaModule.stopEntertainmentCheck()
        }
        blueboxModule.stopEntertainmentCheck()
    }

    /**
     * The check short-circuits, so Bluebox is queried only when Valnovia reports no connection.
     */
    val isIfeConnected: Boolean
        get() = isValnoviaConnected || isBlueboxConnected

    /**
     * Valnovia takes priority when both report a connection; when neither is connected the result
     * is an empty string.
     */
    fun getActiveModuleName(): String {
        return when {
            isValnoviaConnected -> {
                if (nativeValnoviaEnabled) {
                    nativeValnoviaModule.moduleName
                } else {
                    legacyValnoviaModule.moduleName
                }
            }
            isBlueboxConnected -> blueboxModule.moduleName
            else -> ""
        }
    }

    /**
     * Only the module picked by nativeValnoviaEnabled is asked; the other is never queried.
     */
    val isValnoviaConnected: Boolean
        get() = if (nativeValnoviaEnabled) {
            nativeValnoviaModule.isIFEConnected()
        } else {
            legacyValnoviaModule.isIFEConnected()
        }

    fun launchBlueboxModule() {
        blueboxModule.launch()
    }

    val isBlueboxConnected: Boolean
        get() = blueboxModule.isIFEConnected()
}
