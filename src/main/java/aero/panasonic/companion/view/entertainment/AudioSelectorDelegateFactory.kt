/*
 * Gives each activity its own AudioSelectorDelegate, built with the PairingManager this factory
 * was injected with.
 */
package aero.panasonic.companion.view.entertainment

import aero.panasonic.companion.connectivity.PairingManager
import android.app.Activity
import javax.inject.Inject

class AudioSelectorDelegateFactory @Inject constructor(private val pairingManager: PairingManager) {

    fun create(activity: Activity): AudioSelectorDelegate = AudioSelectorDelegate(activity, pairingManager)
}
