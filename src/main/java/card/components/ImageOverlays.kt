package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Target sizes of IconComponent. */
enum class IconSize(val dp: Dp) { XSMALL(12.dp), SMALL(16.dp), MEDIUM(24.dp), LARGE(32.dp) }

/**
 * Content drawn over an ImageComponent at [alignment] (one of its four corners or the centre); the
 * content must emit exactly one layout node.
 */
class ImageOverlay(val alignment: Alignment, val content: @Composable () -> Unit)
