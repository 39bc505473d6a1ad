package style

import androidx.compose.ui.graphics.Shape

/** The corner shape an image is clipped to. */
typealias ImageStyle = Shape
