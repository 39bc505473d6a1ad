/*
 * Supplies sample ValnoviaTopAppBarState values for Compose previews of the top app bar. A preview
 * that takes its parameter from this provider through @PreviewParameter is rendered once per
 * value. The sample values cover combinations of back navigation, elevation, a Settings action and
 * the FIXED app bar style.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.topappbar

import appbar.AppBarStyle

import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaTopAppBarState
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ActionItem

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

/**
 * Holds no state: every value is declared inline in the getter.
 */
class ValnoviaTopAppBarComponentPreviewProvider :
    PreviewParameterProvider<ValnoviaTopAppBarState> {
    /**
     * A new sequence is built on every read. It yields nine states. The first keeps every default.
     * The other eight all show back navigation with "Title" and form two groups of four: first the
     * state's default style, then AppBarStyle.FIXED. Each group steps through no extras,
     * elevation, a Settings action, and both together. The action buttons only render when the
     * window width is not compact.
     */
    override val values: Sequence<ValnoviaTopAppBarState>
        get() = sequenceOf(
            ValnoviaTopAppBarState(),
            ValnoviaTopAppBarState(
                showBackNav = true,
                title = "Title",
            ),
            ValnoviaTopAppBarState(
                showBackNav = true,
                title = "Title",
                hasElevation = true,
            ),
            ValnoviaTopAppBarState(
                showBackNav = true,
                title = "Title",
                actionItems = listOf(ActionItem.Settings),
            ),
            ValnoviaTopAppBarState(
                showBackNav = true,
                title = "Title",
                hasElevation = true,
                actionItems = listOf(ActionItem.Settings),
            ),
            ValnoviaTopAppBarState(
                showBackNav = true,
                title = "Title",
                appBarStyle = AppBarStyle.FIXED,
            ),
            ValnoviaTopAppBarState(
                showBackNav = true,
                title = "Title",
                hasElevation = true,
                appBarStyle = AppBarStyle.FIXED,
            ),
            ValnoviaTopAppBarState(
                showBackNav = true,
                title = "Title",
                actionItems = listOf(ActionItem.Settings),
                appBarStyle = AppBarStyle.FIXED,
            ),
            ValnoviaTopAppBarState(
                showBackNav = true,
                title = "Title",
                hasElevation = true,
                actionItems = listOf(ActionItem.Settings),
                appBarStyle = AppBarStyle.FIXED,
            ),
        )
}
