/*
 * Passes every broadcast it receives, with its context and intent, to Adobe Analytics referrer
 * processing.
 */
package au.com.calretec.qstreaming.common.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject

class AdobeBroadcastReceiver @Inject constructor() : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        com.adobe.mobile.Analytics.processReferrer(context, intent)
    }
}
