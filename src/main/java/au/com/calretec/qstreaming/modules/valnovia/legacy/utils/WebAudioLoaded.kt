/*
 * Hands the loaded Audio to the redux Action base with the tag "webaudio_loaded".
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action
import com.valnovia.android.entertainment.onboard.client.entity.Audio

data class WebAudioLoaded(val audio: Audio) : Action<Audio>("webaudio_loaded", audio)
