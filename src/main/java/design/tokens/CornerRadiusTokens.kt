package design.tokens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Corner radii of cards. */
object CornerRadiusTokens {
    val card: Dp = 12.dp
}
