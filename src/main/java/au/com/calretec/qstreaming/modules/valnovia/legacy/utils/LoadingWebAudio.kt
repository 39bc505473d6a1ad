package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState

/**
 * Marker for web audio loading; it carries no value, hence Unit.
 */
class LoadingWebAudio : ViewState<Unit>("loading_webaudio")
