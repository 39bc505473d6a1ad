package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState

/**
 * Marker for the audio list loading; it carries no value, hence Unit.
 */
class LoadingAudios : ViewState<Unit>("loading_audios")
