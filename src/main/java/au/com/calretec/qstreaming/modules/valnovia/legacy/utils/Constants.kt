/*
 * Shared constants: broadcast action and payload names, the name of the preferences file for media
 * times, and a snackbar length.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

object Constants {
    const val BROADCAST_ACTION_PLAYBACK = "com.valnovia.broadcast.PLAYER_PLAYBACK"
    const val BROADCAST_PAYLOAD_PLAY = "play"
    const val BROADCAST_PAYLOAD_RESET = "reset"
    const val BROADCAST_PAYLOAD_PA = "pa_message"

    /**
     * MediaTimePrefs opens this file for every read and write.
     */
    const val MEDIA_TIME_PREFS = "au.com.calretec.qstreaming.media_time_prefs"

    const val SNACKBAR_CUSTOM_LENGTH_LONG = 8000
}
