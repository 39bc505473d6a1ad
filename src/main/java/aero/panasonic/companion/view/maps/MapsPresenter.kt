/*
 * Links a maps manager to a view. present starts updates whose callbacks pass each bitmap, or each
 * error turned into a message, to the attached view. detach cancels the updates and clears the
 * view.
 */
package aero.panasonic.companion.view.maps

import aero.panasonic.companion.model.maps.MapsManager
import aero.panasonic.inflight.services.map.BroadcastMapV1
import android.graphics.Bitmap
import javax.inject.Inject

class MapsPresenter @Inject constructor(private val mapsManager: MapsManager) {

    private var view: MapView? = null

    fun attach(view: MapView) {
        this.view = view
    }

    fun detach() {
        mapsManager.cancelMapUpdates()
        view = null
    }

    fun present() {
        mapsManager.requestMapUpdates(
            this::showMap,
            this::showError
        )
    }

    /**
     * With no view attached, the safe call drops the image or error silently.
     */
    private fun showMap(image: Bitmap) {
        view?.showFlightImage(image)
    }

    private fun showError(error: BroadcastMapV1.Error) {
        view?.showError(BroadcastMapV1.Error.getErrorMessage(error))
    }

    interface MapView {
        fun showFlightImage(image: Bitmap)
        fun showError(error: String)
    }
}
