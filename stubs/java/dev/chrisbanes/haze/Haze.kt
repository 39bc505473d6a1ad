/*
 * Stand-in for Haze (dev.chrisbanes.haze, the Compose "glass" blur library; not served by any
 * registry reachable here). Only the members the app calls: HazeState, Modifier.hazeSource,
 * Modifier.hazeEffect with a HazeStyle and an optional HazeProgressive, and HazeMaterials.
 * It does the work the same way: hazeSource records its content into a graphics layer and notes
 * where it sits; hazeEffect draws that layer, offset to the part under the effect, blurred with a
 * RenderEffect (API 31+, drawn unblurred below), covered with the style's tint, and faded by the
 * progressive gradient.
 */
package dev.chrisbanes.haze

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Links the content that is blurred (hazeSource) with the areas that show it blurred (hazeEffect). */
class HazeState {
    internal var layer: GraphicsLayer? by mutableStateOf(null)
    internal var positionInRoot: Offset by mutableStateOf(Offset.Unspecified)
}

/** How an effect looks: the colour laid over the blur, and the blur's radius. */
data class HazeStyle(
    val backgroundColor: Color = Color.Unspecified,
    val tint: Color = Color.Unspecified,
    val blurRadius: Dp = 20.dp,
)

/** A blur whose strength changes across the effect's area. */
sealed interface HazeProgressive {
    /** Vertical change of strength from [startIntensity] at [startY] to [endIntensity] at [endY] (pixels, clamped to the area). */
    data class LinearGradient(
        val startY: Float,
        val startIntensity: Float,
        val endY: Float,
        val endIntensity: Float,
    ) : HazeProgressive

    companion object {
        fun verticalGradient(
            startY: Float = 0f,
            startIntensity: Float = 0f,
            endY: Float = Float.POSITIVE_INFINITY,
            endIntensity: Float = 1f,
        ): HazeProgressive = LinearGradient(startY, startIntensity, endY, endIntensity)
    }
}

/** Settings of one hazeEffect, changed in its block. */
class HazeEffectScope internal constructor(var style: HazeStyle) {
    var progressive: HazeProgressive? = null
}

/** Marks this content as what the effects of [state] blur. */
fun Modifier.hazeSource(state: HazeState): Modifier =
    this.onGloballyPositioned { state.positionInRoot = it.positionInRoot() }
        .drawWithCache {
            val layer = obtainGraphicsLayer()
            state.layer = layer
            onDrawWithContent {
                layer.record { this@onDrawWithContent.drawContent() }
                drawLayer(layer)
            }
        }

/** Draws the content of [state]'s source that lies under this node, blurred and tinted with [style]. */
fun Modifier.hazeEffect(
    state: HazeState,
    style: HazeStyle = HazeStyle(),
    block: (HazeEffectScope.() -> Unit)? = null,
): Modifier {
    var position = Offset.Unspecified
    return this.onGloballyPositioned { position = it.positionInRoot() }
        .drawWithCache {
            val scope = HazeEffectScope(style).apply { block?.invoke(this) }
            val blurred = obtainGraphicsLayer()
            val radius = scope.style.blurRadius.toPx()
            if (radius > 0f) blurred.renderEffect = BlurEffect(radius, radius)
            val tint = scope.style.tint.takeIf { it != Color.Unspecified } ?: scope.style.backgroundColor
            val progressive = scope.progressive as? HazeProgressive.LinearGradient
            onDrawWithContent {
                val source = state.layer
                if (source != null && position != Offset.Unspecified && state.positionInRoot != Offset.Unspecified) {
                    val offset = state.positionInRoot - position
                    blurred.record {
                        translate(offset.x, offset.y) { drawLayer(source) }
                        if (tint != Color.Unspecified) drawRect(tint)
                        if (progressive != null) {
                            val endY = progressive.endY.coerceAtMost(size.height)
                            drawRect(
                                Brush.verticalGradient(
                                    0f to Color.Black.copy(alpha = progressive.startIntensity),
                                    1f to Color.Black.copy(alpha = progressive.endIntensity),
                                    startY = progressive.startY,
                                    endY = endY,
                                ),
                                blendMode = BlendMode.DstIn,
                            )
                        }
                    }
                    drawLayer(blurred)
                }
                drawContent()
            }
        }
}
