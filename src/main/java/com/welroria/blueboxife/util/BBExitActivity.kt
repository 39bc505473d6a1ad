package com.welroria.blueboxife.util

import android.app.Activity
import android.content.Intent
import android.os.Bundle

/**
 * Closes the whole application task. Started by ExitActivity.exitApplication when the SDK was
 * launched from a link, it clears the task and removes itself, so nothing of the app is left.
 */
class BBExitActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finishAndRemoveTask()
    }

    object ExitActivity {
        fun exitApplication(activity: Activity) {
            val intent = Intent(activity, BBExitActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            activity.startActivity(intent)
            activity.finish()
        }
    }
}
