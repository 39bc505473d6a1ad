/*
 * Keeps the one injected InFlight and joins it with a caller's activity and view, building a new
 * AodMediaPlayerProvider on each create call.
 */
package aero.panasonic.companion.view.player

import aero.panasonic.inflight.services.InFlight
import android.app.Activity
import android.view.View
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MediaPlayerProviderFactory @Inject constructor(private val inFlight: InFlight) {

    fun create(activity: Activity, view: View): AodMediaPlayerProvider = AodMediaPlayerProvider(activity, view, inFlight)
}
