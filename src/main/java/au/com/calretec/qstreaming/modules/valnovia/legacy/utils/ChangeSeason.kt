package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import au.com.calretec.qstreaming.base.common.ViewState

/**
 * Season change request; the season is carried as a plain String.
 */
data class ChangeSeason(val season: String) : ViewState<String>("change_season", season)
