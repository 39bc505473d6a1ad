package design.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Kotlin source of the PaddingTokens object (the Java file beside it is its compiled form, with the
 * Dp values unboxed); the last names are the ones the screens read.
 */
object PaddingTokens {
    val paddingValue1: Dp = 0.0.dp
    val paddingValue2: Dp = 2.0.dp
    val paddingValue3: Dp = 4.0.dp
    val paddingValue4: Dp = 6.0.dp
    val paddingValue5: Dp = 8.0.dp
    val paddingValue6: Dp = 12.0.dp
    val paddingValue7: Dp = 16.0.dp
    val paddingValue8: Dp = 20.0.dp
    val paddingValue9: Dp = 24.0.dp
    val paddingValue10: Dp = 32.0.dp
    val paddingValue11: Dp = 36.0.dp
    val paddingValue12: Dp = 40.0.dp
    val paddingValue13: Dp = 48.0.dp
    val paddingValue14: Dp = 56.0.dp
    val paddingValue15: Dp = 64.0.dp
    val paddingValue16: Dp = 72.0.dp
    val paddingValue17: Dp = 80.0.dp
    val paddingValue18: Dp = 88.0.dp
    val paddingValue19: Dp = 96.0.dp

    val labelsPadding = paddingValue7
    val headingSpacing = paddingValue5
    val subheadingSpacing = paddingValue9
    val buttonSpacing = paddingValue6
    val labelsLandscapeOffset = paddingValue1
    val labelsPortraitOverlap = paddingValue13
    val pillPadding = paddingValue5
    val sectionHeaderSpacing = paddingValue5
    val sectionSpacing = paddingValue9
}
