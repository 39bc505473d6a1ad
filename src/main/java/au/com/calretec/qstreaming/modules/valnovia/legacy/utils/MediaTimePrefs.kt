/*
 * Keeps one playback position per uid as a Long written as a string in private shared preferences.
 * getMediaTime returns 0 for a missing uid, so hasMediaTime is needed to tell a stored 0 apart
 * from none.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import android.content.Context

object MediaTimePrefs {

    fun getMediaTime(context: Context, uid: String): Long {
        val prefs = context.getSharedPreferences(Constants.MEDIA_TIME_PREFS, Context.MODE_PRIVATE)
        val mediaTime: String = prefs.getString(uid, "0") ?: "0"
        // A stored string that is not a whole number makes toLong throw NumberFormatException.
        return mediaTime.toLong()
    }

    fun saveMediaTime(context: Context, uid: String, time: Long) {
        val prefs = context.getSharedPreferences(Constants.MEDIA_TIME_PREFS, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(uid, time.toString())
        // commit writes synchronously before returning, so a later read sees the new time.
        editor.commit()
    }

    fun hasMediaTime(context: Context, uid: String): Boolean {
        val prefs = context.getSharedPreferences(Constants.MEDIA_TIME_PREFS, Context.MODE_PRIVATE)
        return prefs.contains(uid)
    }

}
