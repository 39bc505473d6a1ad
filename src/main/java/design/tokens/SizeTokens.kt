package design.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Kotlin source of the SizeTokens object (the Java file beside it is its compiled form, with the
 * Dp values unboxed).
 */
object SizeTokens {
    val sizeValue1: Dp = 1.0.dp
    val sizeValue2: Dp = 1.5.dp
    val sizeValue3: Dp = 2.0.dp
    val sizeValue4: Dp = 3.0.dp
    val sizeValue5: Dp = 4.0.dp
}
