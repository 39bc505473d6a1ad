/*
 * Supplies a draw modifier that paints an element's content into an offscreen layer whose paint
 * carries a zero-saturation color filter.
 */
package ui.image

import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws the content through a layer whose color matrix has zero saturation, i.e. in grayscale.
 */
class FillPainter : DrawModifier {
    override fun ContentDrawScope.draw() {
        val colorMatrix = ColorMatrix().also {
            it.setToSaturation(0.0f)
        }
        val colorFilter = ColorFilter.colorMatrix(colorMatrix)

        val paint = Paint().apply {
            this.colorFilter = colorFilter
        }

        val canvas = drawContext.canvas

        // The layer spans only the element's own bounds, and the paint's filter is applied when
        // the layer is composited back at restore.
        canvas.saveLayer(
            Rect(
                0f,
                0f,
                size.width,
                size.height
            ),
            paint
        )

        drawContent()
        // Each saveLayer needs a matching restore, or later drawing on this canvas would stay
        // inside the filtered layer.
        canvas.restore()
    }
}
