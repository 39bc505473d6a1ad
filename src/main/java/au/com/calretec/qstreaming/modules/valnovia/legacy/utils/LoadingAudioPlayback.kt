package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState

/**
 * Marker for audio playback loading; it carries no value, hence Unit.
 */
class LoadingAudioPlayback : ViewState<Unit>("loading_audio_playback")
