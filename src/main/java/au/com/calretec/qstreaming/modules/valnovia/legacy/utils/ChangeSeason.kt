/*
 * Action that passes the chosen season string to its base as payload.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import redux.Action

data class ChangeSeason(val season: String) : Action<String>("change_season", season)
