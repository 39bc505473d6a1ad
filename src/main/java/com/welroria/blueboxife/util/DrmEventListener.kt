package com.welroria.blueboxife.util

import drmevents.DrmSessionEvents
import android.util.Log
import mediasource.MediaSourceSpec

/**
 * Default handlers that only log DRM session events, so implementers override just what they need.
 */
interface DrmEventListener : DrmSessionEvents {

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSourceSpec.PeriodId?) {
        Log.d("BB-DRMMANAGER", "DRM Keys Loaded")
    }

    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSourceSpec.PeriodId?) {
        Log.d("BB-DRMMANAGER", "DRM Keys Restored")
    }

    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaSourceSpec.PeriodId?) {
        Log.d("BB-DRMMANAGER", "DRM Keys Removed")
    }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSourceSpec.PeriodId?, error: Exception) {
        error.printStackTrace()
        // A null message is logged as "null" rather than throwing.
        Log.d("BB-DRMMANAGER",error.message.toString())
    }

}
