/*
 * Lays content out wider than its slot and shifts it sideways in proportion to `pageOffset` to
 * give a parallax effect. The modifier reports only the original slot width, so the surrounding
 * layout treats the content as normal size.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import kotlin.math.roundToInt

fun Modifier.parallaxOffset(
    pageOffset: Float,
    parallaxFraction: Float = 0.7f
): Modifier {
    return this.then(
        Modifier.layout { measurable, constraints ->
            val width = constraints.maxWidth
            // Example: slot width 1000 with fraction 0.7 gives 700, and `extraWidth` becomes 1700.
            val placeableWidth = (width * parallaxFraction).roundToInt()

            // Measure wider than the available space so the content can shift sideways
            val extraWidth = placeableWidth + width
            val newConstraints = constraints.copy(minWidth = extraWidth, maxWidth = extraWidth)
            val placeable = measurable.measure(newConstraints)

            // With width 700: pageOffset 0 gives -350 (centred overhang), 1 gives 0, and -1 gives
            // -700.
            val offset = (-placeableWidth / 2) + (pageOffset * (placeableWidth / 2)).roundToInt()
            layout(width, constraints.maxHeight) {
                placeable.place(offset, 0)
            }
        }
    )
}
