package aero.panasonic.companion.connectivity

import javax.inject.Inject
import javax.inject.Singleton

/** Remembers which media was last launched on the paired seat. */
@Singleton
class PairedLaunchManager @Inject constructor() {

    var launchingUri: String? = null
        private set

    fun setLaunchingUri(uri: String?) {
        launchingUri = uri
    }
}
