/*
 * Contract for asking whether the ground link is up and for being told when connectivity changes.
 */
package aero.panasonic.companion.model.flight

interface SatelliteConnectivityProvider {

    fun requestConnectivity(
            listener: (Boolean) -> Unit,
            errorListener: () -> Unit
    )

    fun registerListener(listener: StatusChangeListener)
    fun unregisterListener(listener: StatusChangeListener)

    interface StatusChangeListener {
        fun onConnectivityStatusChange()
    }
}
