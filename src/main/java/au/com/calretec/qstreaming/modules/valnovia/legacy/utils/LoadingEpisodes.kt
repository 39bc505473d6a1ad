package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState

/**
 * Marker for episodes loading; it carries no value, hence Unit.
 */
class LoadingEpisodes : ViewState<Unit>("loading_episodes")
