/*
 * Holds the top app bar's settings as immutable data; by default the bar is hidden, has no title,
 * back navigation or actions, and collapses.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.states

import appbar.AppBarStyle
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ActionItem

data class ValnoviaTopAppBarState(
    val showAppBar: Boolean = false,
    val title: String = "",
    val showBackNav: Boolean = false,
    val actionItems: List<ActionItem> = emptyList(),
    val appBarStyle: AppBarStyle = AppBarStyle.COLLAPSING
)
