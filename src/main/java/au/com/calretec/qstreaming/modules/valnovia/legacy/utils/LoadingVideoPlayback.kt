package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState

/**
 * Marker for video playback loading; it carries no value, hence Unit.
 */
class LoadingVideoPlayback : ViewState<Unit>("loading_video_playback")
