package design.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Kotlin source of the ComponentSizeTokens object (the Java file beside it is its compiled form, with the
 * Dp values unboxed); the last names are the ones the screens read.
 */
object ComponentSizeTokens {
    val componentSizeValue1: Dp = 0.dp
    val componentSizeValue2: Dp = 1.dp
    val componentSizeValue3: Dp = 2.dp
    val componentSizeValue4: Dp = 4.dp
    val componentSizeValue5: Dp = 6.dp
    val componentSizeValue6: Dp = 8.dp
    val componentSizeValue7: Dp = 16.dp
    val componentSizeValue8: Dp = 12.dp
    val componentSizeValue9: Dp = 20.dp
    val componentSizeValue10: Dp = 24.dp
    val componentSizeValue11: Dp = 32.dp
    val componentSizeValue12: Dp = 40.dp
    val componentSizeValue13: Dp = 48.dp
    val componentSizeValue14: Dp = 56.dp
    val componentSizeValue15: Dp = 64.dp
    val componentSizeValue16: Dp = 72.dp
    val componentSizeValue17: Dp = 80.dp
    val componentSizeValue18: Dp = 88.dp
    val componentSizeValue19: Dp = 96.dp
    val componentSizeValue20: Dp = 104.dp
    val componentSizeValue21: Dp = 112.dp
    val componentSizeValue22: Dp = 120.dp
    val componentSizeValue23: Dp = 128.dp
    val componentSizeValue24: Dp = 152.dp
    val componentSizeValue25: Dp = 160.dp
    val componentSizeValue26: Dp = 176.dp
    val componentSizeValue27: Dp = 296.dp
    val componentSizeValue28: Dp = 320.dp
    val componentSizeValue29: Dp = 360.dp
    val componentSizeValue30: Dp = 624.dp

    val contentInset = componentSizeValue7
    val heroGradientHeight = componentSizeValue19
    val logoSize = componentSizeValue15
    val cardHeight = componentSizeValue15

    // Hero carousel (native Valnovia): gap between its text lines and the page-indicator dots.
    val CONTENT_MICRO = componentSizeValue4
    val indicatorItemSize = componentSizeValue6
    val indicatorItemSpacing = componentSizeValue6
}
