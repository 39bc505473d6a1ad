/*
 * Gives default bodies for four DrmSessionEventListener callbacks that log when keys are loaded,
 * restored or removed and print session manager errors. An implementing class therefore needs to
 * override only the callbacks it wants to handle differently.
 */
package com.welroria.blueboxife.util

import com.google.android.exoplayer2.drm.DrmSessionEventListener
import android.util.Log
import com.google.android.exoplayer2.source.MediaSource

interface DrmEventListener : DrmSessionEventListener {

    override fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        Log.d("BB-DRMMANAGER", "DRM Keys Loaded")
    }

    override fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        Log.d("BB-DRMMANAGER", "DRM Keys Restored")
    }

    override fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?) {
        Log.d("BB-DRMMANAGER", "DRM Keys Removed")
    }

    override fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception) {
        error.printStackTrace()
        // error.message may be null; toString turns that into the text "null", so Log.d always
        // receives a string.
        Log.d("BB-DRMMANAGER",error.message.toString())
    }

}
