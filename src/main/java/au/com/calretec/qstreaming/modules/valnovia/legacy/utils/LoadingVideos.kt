package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState

/**
 * Marker for the video list loading; it carries no value, hence Unit.
 */
class LoadingVideos : ViewState<Unit>("loading_videos")
