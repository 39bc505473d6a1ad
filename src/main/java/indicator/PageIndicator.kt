package indicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

/**
 * A row of [pageCount] dots of [itemSize], [itemSpacing] apart, in [unselectedColor], with one dot
 * in [selectedColor] drawn at [position] (a page index that may be fractional while the pager
 * moves, so the selected dot slides between its neighbours).
 */
@Composable
fun PageIndicator(
    pageCount: Int,
    position: State<Float>,
    selectedColor: Color,
    unselectedColor: Color,
    modifier: Modifier = Modifier,
    itemSize: Dp,
    itemSpacing: Dp,
) {
    if (pageCount <= 0) return
    Canvas(
        modifier = modifier
            .width(itemSize * pageCount + itemSpacing * (pageCount - 1))
            .semantics { contentDescription = "Page ${position.value.roundToInt() + 1} of $pageCount" },
    ) {
        val radius = itemSize.toPx() / 2
        val step = itemSize.toPx() + itemSpacing.toPx()
        val y = size.height / 2
        for (index in 0 until pageCount) {
            drawCircle(unselectedColor, radius, Offset(radius + index * step, y))
        }
        val selected = position.value.coerceIn(0f, (pageCount - 1).toFloat())
        drawCircle(selectedColor, radius, Offset(radius + selected * step, y))
    }
}
