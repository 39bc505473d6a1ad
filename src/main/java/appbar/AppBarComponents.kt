/*
 * Builds Material 3 top app bars and the navigation icon shown in them. AppBarComponent picks a
 * pinned TopAppBar or a LargeTopAppBar based on an AppBarStyle. getScrollBehaviour returns the
 * scroll behavior that matches a style, and callers pass that behavior back into AppBarComponent
 * with the same style. NavigationIconComponent can fill the navigationIcon slot: clicks go to a
 * custom handler or to a pop action, and then the keyboard is hidden. Colors come either from a
 * single caller-supplied container color or from the light color helpers in card.components.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package appbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import card.components.AnnotatedStringAction
import card.components.AnnotatedStringActionComponent
import card.components.BorderStyle
import card.components.BorderType
import card.components.CollapsingTopAppBarTitleComponent
import card.components.Divider
import card.components.DividerStyle
import card.components.FixedTopAppBarTitleComponent
import card.components.lightCollapsingTopAppBarColors
import card.components.lightFixedTopAppBarColors
import au.com.calretec.qstreaming.R
import ui.image.KeyboardController
import ui.image.withCallerTag

/**
 * isLight is read only by the FIXED branch. In COLLAPSING a non-null colors always applies,
 * whatever isLight is. useCustomColors never affects colors; it only chooses the window insets of
 * the FIXED bar.
 */
@Composable
fun AppBarComponent(
    appBarStyle: AppBarStyle,
    title: AnnotatedString,
    scrollBehavior: TopAppBarScrollBehavior,
    showBorder: Boolean,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    isLight: Boolean = false,
    useCustomColors: Boolean = true,
    colors: Color? = null,
) {
    // Tag the modifier with the class of an anonymous object declared in this file
    val taggedModifier = modifier.withCallerTag(object {}::class)

    when (appBarStyle) {
        AppBarStyle.FIXED -> {
            Column {
                // Here colors is used only when isLight is true. If isLight is false, or colors is
                // null, the bar falls back to lightFixedTopAppBarColors(showBorder). For example,
                // isLight = false with colors = Color.Red still gives the light colors.
                val appBarColors = if (isLight) {
                    colors?.let {
                        // The positional arguments set both the container color and the scrolled
                        // container color to the given color. The navigation icon, title and
                        // action icon content colors all use onSurface.
                        TopAppBarDefaults.topAppBarColors(
                            it,
                            it,
                            MaterialTheme.colorScheme.onSurface,
                            MaterialTheme.colorScheme.onSurface,
                            MaterialTheme.colorScheme.onSurface,
                        )
                    } ?: lightFixedTopAppBarColors(showBorder)
                } else {
                    lightFixedTopAppBarColors(showBorder)
                }

                // Window insets for the app bar: the full default insets, or only some of their sides
                val appBarWindowInsets = if (useCustomColors) {
                    TopAppBarDefaults.windowInsets
                } else {
                    // Keeping only the horizontal sides drops the top inset, so the bar does not
                    // pad itself below the status bar.
                    TopAppBarDefaults.windowInsets.only(WindowInsetsSides.Horizontal)
                }

                TopAppBar(
                    title = { FixedTopAppBarTitleComponent(text = title) },
                    modifier = taggedModifier,
                    navigationIcon = navigationIcon,
                    actions = actions,
                    windowInsets = appBarWindowInsets,
                    colors = appBarColors,
                    scrollBehavior = scrollBehavior,
                )

                // The divider is drawn under the bar only for a non-light bar with showBorder set.
                // For a light bar, showBorder still reaches lightFixedTopAppBarColors whenever
                // colors is null.
                if (showBorder && !isLight) {
                    Divider(
                        borderType = BorderType.SOLID,
                        color = MaterialTheme.colorScheme.outlineVariant,
                        style = DividerStyle.NONE,
                    )
                }
            }
        }
        AppBarStyle.COLLAPSING -> {
            // collapsedFraction goes from 0 (expanded) to 1 (collapsed). It is read during
            // composition, so the fallback colors recompose as the user scrolls. This branch never
            // draws a divider.
            val appBarColors = colors?.let {
                TopAppBarDefaults.topAppBarColors(
                    it,
                    it,
                    MaterialTheme.colorScheme.onSurface,
                    MaterialTheme.colorScheme.onSurface,
                    MaterialTheme.colorScheme.onSurface,
                )
            } ?: lightCollapsingTopAppBarColors(scrollBehavior.state.collapsedFraction)

            // No windowInsets is passed, so the LargeTopAppBar keeps its default insets.
            LargeTopAppBar(
                title = { CollapsingTopAppBarTitleComponent(text = title) },
                modifier = taggedModifier,
                navigationIcon = navigationIcon,
                actions = actions,
                colors = appBarColors,
                scrollBehavior = scrollBehavior,
            )
        }
    }
}

@Composable
fun NavigationIconComponent(
    navigationIconType: NavigationIconType?,
    showBackground: Boolean,
    isEnabled: Boolean,
    onPopActionClick: () -> Unit,
    disableBackBehaviour: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    iconButtonColors: IconButtonColors = IconButtonDefaults.iconButtonColors(),
    contentDescription: String? = null,
) {
    // The context and view are captured during composition, so the click lambda can hide the
    // keyboard later.
    val context = LocalContext.current
    val view = LocalView.current
    // A non-null onClick replaces the pop action. Its invoke returns Unit, so the elvis fallback
    // does not run. In both cases the keyboard is hidden after the action.
    val onNavigationIconClick = {
        onClick?.invoke() ?: onPopActionClick.invoke()
        KeyboardController.hideKeyboard(context, view)
    }
    when (navigationIconType) {
        NavigationIconType.BACK -> {
            IconButton(
                onClick = onNavigationIconClick,
                colors = iconButtonColors,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = stringResource(R.string.navigation_back),
                        modifier = modifier,
                    )
                },
            )
        }
        NavigationIconType.CLOSE -> {
            // With a contentDescription, CLOSE shows that string as a text action instead of an
            // icon, and the same string is also passed as the action's second argument.
            // iconButtonColors and modifier are not used on this path.
            if (contentDescription != null) {
                AnnotatedStringActionComponent(
                    AnnotatedStringAction(
                        AnnotatedString(contentDescription),
                        contentDescription,
                        null,
                        null,
                        false,
                        false,
                        true,
                        onNavigationIconClick,
                    ),
                )
            } else {
                IconButton(
                    onClick = onNavigationIconClick,
                    colors = iconButtonColors,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = stringResource(R.string.navigation_close),
                        modifier = modifier,
                    )
                }
            }
        }

        // NONE hands rendering entirely to disableBackBehaviour and attaches no click handling
        // here.
        NavigationIconType.NONE -> {
            disableBackBehaviour()
        }
        null -> {
            // showBackground and isEnabled are read only in this branch. A back icon appears only
            // when showBackground is false and isEnabled is true; otherwise nothing is drawn.
            if (!showBackground && isEnabled) {
                IconButton(
                    onClick = onNavigationIconClick,
                    colors = iconButtonColors,
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_back),
                        contentDescription = stringResource(R.string.navigation_back),
                        modifier = modifier,
                    )
                }
            }
        }
    }
}

/**
 * FIXED gets a pinned behavior that keeps the bar in place. COLLAPSING gets exitUntilCollapsed,
 * which shrinks the large bar to its collapsed height as content scrolls. Each call remembers a
 * TopAppBarState at its position in the caller's composition. The when expression has no else
 * branch, so any new AppBarStyle value needs a branch here.
 */
@Composable
fun AppBarStyle.getScrollBehaviour(): TopAppBarScrollBehavior {
    return when (this) {
        AppBarStyle.FIXED -> TopAppBarDefaults.pinnedScrollBehavior(rememberTopAppBarState())
        AppBarStyle.COLLAPSING -> TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())
    }
}
