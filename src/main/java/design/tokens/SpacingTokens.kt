package design.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Kotlin source of the SpacingTokens object (the Java file beside it is its compiled form, with the
 * Dp values unboxed); the last names are the ones the screens read.
 */
object SpacingTokens {
    val spacingValue1: Dp = 0.0.dp
    val spacingValue2: Dp = 4.0.dp
    val spacingValue3: Dp = 6.0.dp
    val spacingValue4: Dp = 8.0.dp
    val spacingValue5: Dp = 12.0.dp
    val spacingValue6: Dp = 16.0.dp
    val spacingValue7: Dp = 20.0.dp
    val spacingValue8: Dp = 24.0.dp
    val spacingValue9: Dp = 28.0.dp
    val spacingValue10: Dp = 800.0.dp
}
