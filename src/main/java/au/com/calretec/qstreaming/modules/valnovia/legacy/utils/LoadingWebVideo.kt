package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState

/**
 * Marker for web video loading; it carries no value, hence Unit.
 */
class LoadingWebVideo : ViewState<Unit>("loading_webvideo")
