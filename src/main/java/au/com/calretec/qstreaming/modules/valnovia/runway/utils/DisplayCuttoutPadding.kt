package au.com.calretec.qstreaming.modules.valnovia.runway.utils

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.padding

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/**
 * Returns [PaddingValues] with
 * - the leading and trailing padding due to the horizontal display cutout - or
 * - the passed in [fallbackStartPadding] and [fallbackEndPadding] where the display cutout
 *   has no padding on that side.
 */
@Composable
fun getContentPaddingValues(
    fallbackStartPadding: Dp = 0.dp,
    fallbackEndPadding: Dp = 0.dp,
): PaddingValues {
    // Insets are resolved as LTR, so start is always the physical left side, even in RTL layouts.
    val startPadding = WindowInsets.displayCutout.asPaddingValues()
        .calculateStartPadding(LayoutDirection.Ltr)
    val endPadding = WindowInsets.displayCutout.asPaddingValues()
        .calculateEndPadding(LayoutDirection.Ltr)
    // Top and bottom are always zero. Example: left cutout 24dp, right none, fallbacks 16dp gives
    // start 24dp, end 16dp.
    return PaddingValues(
        top = 0.dp,
        bottom = 0.dp,
        start = if (startPadding > 0.dp) startPadding else fallbackStartPadding,
        end = if (endPadding > 0.dp) endPadding else fallbackEndPadding,
    )
}

/**
 * Adds the display cutout padding where the display cutout has leading or trailing padding,
 * else it adds the passed in [fallbackStartPadding] or [fallbackEndPadding] respectively.
 */
@Composable
fun Modifier.paddingWithDisplayCutout(
    fallbackStartPadding: Dp = 0.dp,
    fallbackEndPadding: Dp = 0.dp,
): Modifier {
    val startPadding = WindowInsets.displayCutout.asPaddingValues()
        .calculateStartPadding(LayoutDirection.Ltr)
    val endPadding = WindowInsets.displayCutout.asPaddingValues()
        .calculateEndPadding(LayoutDirection.Ltr)
    // Each side is checked separately. A side with a cutout gets the library cutout padding, and a
    // side without one gets only its fallback.
    val modifier = this
        .then(
            if (startPadding > 0.dp)
                Modifier.displayCutoutPadding()
            else
                Modifier.padding(start = fallbackStartPadding)
        ).then(
        if (endPadding > 0.dp)
            Modifier.displayCutoutPadding()
        else
            Modifier.padding(end = fallbackEndPadding)
        )
    return modifier
}
