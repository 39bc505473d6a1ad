/*
 * Maps a ValnoviaTopAppBarState onto the shared AppBarComponent. The title becomes an
 * AnnotatedString, showBackNav decides whether a back icon is shown, and actionItems become
 * utility buttons. Taps go back to the caller through onBackPress, and through
 * onActionButtonPress, which receives the ActionItem that was tapped. The window width class
 * decides whether any action buttons are shown, and a missing scroll behavior falls back to a
 * pinned one.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.topappbar

import androidx.compose.runtime.Composable
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewParameter
import appbar.AppBarComponent
import appbar.NavigationIconComponent
import appbar.NavigationIconType
import button.ButtonPalette
import button.ButtonUtilitySize
import button.ButtonUtility
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.ui.text.AnnotatedString
import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaTopAppBarState
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ActionItem
import androidx.window.core.layout.WindowSizeClass
import androidx.window.core.layout.WindowWidthSizeClass
import androidx.compose.material3.adaptive.currentWindowAdaptiveInfo
import ui.image.ImageItem

/**
 * Renders the top app bar with optional back navigation and action buttons.
 */
@[Composable ExperimentalMaterial3Api]
/**
 * Passing null for scrollBehavior still gives pinned scrolling, because of the fallback below.
 * Passing windowSizeClass explicitly overrides the width read from the current window.
 */
fun ValnoviaTopAppBarComponent(
    appBarState: ValnoviaTopAppBarState,
    scrollBehavior: TopAppBarScrollBehavior? = TopAppBarDefaults.pinnedScrollBehavior(),
    centerAligned: Boolean = true,
    onBackPress: () -> Unit = {},
    onActionButtonPress: (ActionItem) -> Unit = {},
    windowSizeClass: WindowSizeClass = currentWindowAdaptiveInfo().windowSizeClass,
) {
    // The title is wrapped with no styling and the border is always off. A fresh pinned behavior
    // replaces a null scrollBehavior, so AppBarComponent always receives one.
    AppBarComponent(
        appBarStyle = appBarState.appBarStyle,
        title = AnnotatedString(appBarState.title),
        scrollBehavior = scrollBehavior ?: TopAppBarDefaults.pinnedScrollBehavior(),
        showBorder = false,
        navigationIcon = {
            if (appBarState.showBackNav) {
                // When showBackNav is false the navigation slot composes nothing. The four
                // positional arguments are fixed values, and only the click is wired, straight to
                // onBackPress.
                NavigationIconComponent(
                    NavigationIconType.BACK,
                    false,
                    true,
                    {},
                    {},
                    onClick = onBackPress,
                )
            }
        },
        actions = {
            // Action buttons are hidden on compact widths
            if (windowSizeClass.windowWidthSizeClass != WindowWidthSizeClass.COMPACT) {
                // The buttons follow list order, and an empty list gives none. Each lambda
                // captures its own item, so the handler learns which button was pressed. For
                // example, listOf(ActionItem.Settings) gives one MEDIUM button on a medium width,
                // drawn from iconDrawableRes, and none on a compact width.
                appBarState.actionItems.forEach { item ->
                    ButtonUtility(
                        color = ButtonPalette.ON_MEDIA_LIGHT,
                        imageItem = item.run { ImageItem(assetDrawableId = iconDrawableRes) },
                        onClick = { onActionButtonPress(item) },
                        size = ButtonUtilitySize.MEDIUM,
                    )
                }
            }
        },
    )
}
