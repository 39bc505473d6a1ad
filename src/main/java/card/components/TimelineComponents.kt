/*
 * Draws a vertical timeline: TimelineComponent stacks segment composables in a Column, and each
 * segment is a Row with an icon column on the left and caller content on the right. In the icon
 * column, progressSplit turns a progress state into two weights that share the column's leftover
 * height between a filled line and an empty line. indicatorStyleFor picks solid or dotted styling
 * for each side from isFilled and the surface style, and ProgressLine paints each side on a narrow
 * Canvas. Optional labels merge descendants into one content description, either over the whole
 * timeline or over one segment's icon column.
 */
package card.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StampedPathEffectStyle
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import app.theme.runway.AppTheme
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens

private val timelineColorV: ComponentMarker = TimelineColorV
private val timelineColorW: ComponentMarker = TimelineColorW
private val timelineColorR: ComponentMarker = TimelineColorR
private val timelineColorS: ComponentMarker = TimelineColorS
private val timelineColorN: ComponentMarker = TimelineColorN
private val timelineColorO: ComponentMarker = TimelineColorO
private val timelineColorX: ComponentMarker = TimelineColorX
private val timelineColorY: ComponentMarker = TimelineColorY
private val timelineColorT: ComponentMarker = TimelineColorT
private val timelineColorU: ComponentMarker = TimelineColorU
private val timelineColorP: ComponentMarker = TimelineColorP
private val timelineColorQ: ComponentMarker = TimelineColorQ
private val timelineSpecB: ComponentContent = TimelineSpecB
private val timelineSpecF: ComponentContent = TimelineSpecF
private val timelineSpecH: ComponentContent = TimelineSpecH
private val timelineSpecL: ComponentContent = TimelineSpecL
private val timelineSpecD: ComponentContent = TimelineSpecD
private val timelineSpecC: ComponentContent = TimelineSpecC
private val timelineSpecG: ComponentContent = TimelineSpecG
private val timelineSpecJ: ComponentContent = TimelineSpecJ
private val timelineSpecM: ComponentContent = TimelineSpecM
private val timelineSpecE: ComponentContent = TimelineSpecE
private val timelineSpecI: ComponentContent = TimelineSpecI
private val timelineSpecK: ComponentContent = TimelineSpecK

// ============================================================
// Private helpers
// ============================================================

@Composable
private fun ProgressLine(indicatorStyle: IndicatorStyle, isFilled: Boolean, modifier: Modifier = Modifier) {
    // Used three ways below: as the Canvas width, as the radius of each stamped dot and as the
    // dotted stroke width.
    val borderRadius: Dp = ComponentSizeTokens.componentSizeValue2
    // Distance between consecutive stamped dots on a DOT line.
    val packed: Dp = ComponentSizeTokens.componentSizeValue6
    // Stroke width of the solid, non-DOT line.
    val limit: Dp = ComponentSizeTokens.componentSizeValue3
    // This when is exhaustive, so adding a value to IndicatorStyle fails to compile here until
    // that value gets a theme colour.
    val fill: Color = when (indicatorStyle) {
        IndicatorStyle.DOT -> AppTheme.colors.progressLine.dot
        IndicatorStyle.SOLID_STANDARD -> AppTheme.colors.progressLine.solidStandard
        IndicatorStyle.SOLID_NEUTRAL -> AppTheme.colors.progressLine.solidNeutral
    }

    // The line runs along x = 0 from the top to the bottom of the Canvas, whose height comes from
    // the weight modifier the caller passes in; non-DOT styles draw it as one round-capped solid
    // stroke.
    Canvas(
        modifier = modifier.width(borderRadius),
        onDraw = {
            // Vertical line from the top to the bottom of the canvas
            val start = Offset.Zero
            val stop = Offset(0f, size.height)

            when (indicatorStyle) {
                IndicatorStyle.DOT -> {
                    val path = Path().apply {
                        addOval(Rect(center = Offset.Zero, radius = borderRadius.toPx()))
                    }
                    // Stamps the circle every packed pixels along the line instead of stroking it;
                    // isFilled false starts the stamping 0.01 pixels later through the phase,
                    // otherwise it starts at 0.
                    val pathEffect = PathEffect.stampedPathEffect(
                        shape = path,
                        advance = packed.toPx(),
                        phase = if (isFilled) 0f else 0.01f,
                        style = StampedPathEffectStyle.Translate,
                    )
                    drawLine(
                        color = fill,
                        start = start,
                        end = stop,
                        strokeWidth = borderRadius.toPx(),
                        cap = StrokeCap.Round,
                        pathEffect = pathEffect,
                    )
                }

                else -> drawLine(
                    color = fill,
                    start = start,
                    end = stop,
                    strokeWidth = limit.toPx(),
                    cap = StrokeCap.Round,
                )
            }
        },
    )
}

// ============================================================
// Public composables
// ============================================================

/**
 * [modifier]           Outer modifier for the full [TimelineComponent] composable. Use this to control dimensions,
 *                      padding, or any layout modifier applied externally to the entire timeline.
 * [semanticsLabel]     Optional content description merged over the full timeline. Null adds no semantics.
 * [isVisible]          When false, no semantics are added even if a [semanticsLabel] is provided.
 */
@Composable
fun TimelineComponent(
    timelineSegments: List<@Composable (Modifier) -> Unit>,
    modifier: Modifier = Modifier,
    semanticsLabel: String? = null,
    isVisible: Boolean = true,
) {
    // Semantics apply only when a label is given and isVisible is true; mergeDescendants makes the
    // whole timeline read as one node with that description.
    val isProgressBarVisible: Modifier = if (semanticsLabel != null && isVisible) {
        modifier.semantics(mergeDescendants = true) {
            contentDescription = semanticsLabel ?: ""
        }
    } else {
        modifier
    }

    Column(
        modifier = isProgressBarVisible,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Segments are called in list order, each with an empty Modifier, so they stack top to
        // bottom; an empty list draws an empty Column.
        timelineSegments.forEach { segment ->
            segment(Modifier)
        }
    }
}

/**
 * [modifier]           Outer modifier for the full [TimelineSegmentStaticComponent] composable. Use this to control
 *                      dimensions, padding, or any layout modifier applied externally to the entire segment.
 * [progressBarColor]   Style of the progress line.
 *                      - When [isFilled] is true and [progressBarColor] is [SurfaceStyle.STANDARD] or
 *                        [SurfaceStyle.NEUTRAL], the filled portion shows a solid line in that style and the
 *                        no-fill portion shows a dotted line.
 *                      - When [isFilled] is false, the filled portion shows a dotted line and the no-fill portion
 *                        shows a solid line in the [progressBarColor] style.
 * [progressState]      Indicates current progress state [ProgressState]. Default is null, which shows no progress line.
 * [semanticsLabel]     Optional content description merged over the segment's icon column. Null adds no semantics.
 * [isVisible]          When false, no semantics are added even if a [semanticsLabel] is provided. Defaults to true.
 */
@Composable
fun TimelineSegmentStaticComponent(
    icon: @Composable (Modifier) -> Unit,
    progressBarColor: SurfaceStyle,
    isFilled: Boolean,
    spacing: Dp?,
    widget: @Composable (Modifier) -> Unit,
    modifier: Modifier = Modifier,
    progressWidget: @Composable ((Modifier) -> Unit)? = null,
    progressState: ProgressState? = null,
    semanticsLabel: String? = null,
    isVisible: Boolean = true,
) {
    // Always passes progress = null, so the line split comes only from progressState.
    TimelineSegmentComponent(
        progress = null,
        progressState = progressState,
        icon = icon,
        progressWidget = progressWidget,
        progressBarColor = progressBarColor,
        isFilled = isFilled,
        widget = widget,
        spacing = spacing,
        modifier = modifier,
        semanticsLabel = semanticsLabel,
        isVisible = isVisible,
    )
}

/**
 * Lays out one segment: the left column holds the icon, then, if progress or progressState is set,
 * the filled line, the optional progressWidget and the empty line; the right column holds widget
 * plus optional bottom spacing.
 */
@Composable
private fun TimelineSegmentComponent(
    progress: Float?,
    progressState: ProgressState?,
    icon: @Composable (Modifier) -> Unit,
    progressWidget: @Composable ((Modifier) -> Unit)?,
    progressBarColor: SurfaceStyle,
    isFilled: Boolean,
    spacing: Dp?,
    widget: @Composable (Modifier) -> Unit,
    modifier: Modifier = Modifier,
    semanticsLabel: String? = null,
    isVisible: Boolean = true,
) {
    // The two sides always get opposite fill flags: with isFilled true and STANDARD, the filled
    // side is SOLID_STANDARD and the empty side DOT; with isFilled false the two are swapped. Any
    // other surface style gives DOT on both sides.
    val indicatorStyle: IndicatorStyle = indicatorStyleFor(isFilled, progressBarColor)
    val emptyIndicatorStyle: IndicatorStyle = emptyIndicatorStyle(isFilled, progressBarColor)

    // For example, IN_PROGRESS gives 50 and 50, and COMPLETE with isFilled false gives 0 and 100.
    val (filledPercent, nonFilledPercent) = progressSplit(progress, progressState, isFilled)

    // IntrinsicSize.Max makes the Row as tall as its tallest child's maximum intrinsic height, so
    // the fillMaxHeight icon column below has a bounded height to share out among its weighted
    // lines.
    Row(
        modifier = modifier.height(IntrinsicSize.Max),
        horizontalArrangement = Arrangement.spacedBy(PaddingTokens.paddingValue6),
        verticalAlignment = Alignment.Top,
    ) {
        // The label covers only this icon column, not the widget column.
        val progressBarVisible: Modifier = if (semanticsLabel != null && isVisible) {
            Modifier
                .fillMaxHeight()
                .semantics(mergeDescendants = true) {
                    contentDescription = semanticsLabel ?: ""
                }
        } else {
            Modifier.fillMaxHeight()
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = progressBarVisible,
        ) {
            //Icon Box
            icon(Modifier.size(ComponentSizeTokens.componentSizeValue10))
            // Filled + non-filled portion split by [progress]
            if (progress != null || progressState != null) {
                // Reached only when progress or progressState is set; with both null only the icon
                // is drawn on the left.
                Spacer(Modifier.height(PaddingTokens.paddingValue3))
                // Column weights must be above zero, so a zero-length side is left out rather than
                // drawn; the weights are relative, so 50 and 50 split the leftover height evenly.
                if (filledPercent > 0f) {
                    ProgressLine(
                        indicatorStyle = indicatorStyle,
                        isFilled = true,
                        modifier = Modifier.weight(filledPercent),
                    )
                }

                // Spacer and Progress Range Widget if FilledState IN_PROGRESS
                if (progressState == ProgressState.IN_PROGRESS) {
                    // For IN_PROGRESS the progressWidget sits between the filled and empty lines;
                    // with no widget only one spacer separates them.
                    Spacer(Modifier.height(PaddingTokens.paddingValue3))
                    if (progressWidget != null) {
                        progressWidget(Modifier.size(ComponentSizeTokens.componentSizeValue10))
                        Spacer(Modifier.height(PaddingTokens.paddingValue3))
                    }
                }

                // Sets the phase of the empty side's line; through TimelineSegmentStaticComponent
                // progress is always null, so there this is always true.
                val emptyIsFilled: Boolean =
                    progressWidget != null || progress == null || emptyIndicatorStyle != IndicatorStyle.DOT || filledPercent == 0f
                // A negative value, which a progress above 100 produces, also skips this line.
                if (nonFilledPercent > 0f) {
                    ProgressLine(
                        indicatorStyle = emptyIndicatorStyle,
                        isFilled = emptyIsFilled,
                        modifier = Modifier.weight(nonFilledPercent),
                    )
                }

                // Spacer and Progress Range Widget if FilledState NOT_STARTED or COMPLETE
                if (progressState == ProgressState.NOT_STARTED || progressState == ProgressState.COMPLETE) {
                    // For NOT_STARTED and COMPLETE the progressWidget goes after both lines
                    // instead.
                    if (progressWidget != null) {
                        Spacer(Modifier.height(PaddingTokens.paddingValue3))
                        progressWidget(Modifier.size(ComponentSizeTokens.componentSizeValue10))
                    }
                }
                // Closing gap under the last line or widget.
                Spacer(Modifier.height(PaddingTokens.paddingValue3))
            }
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Widget content, followed by optional bottom spacing
            widget(Modifier.fillMaxWidth())
            // A null spacing adds no bottom gap.
            if (spacing != null) Spacer(Modifier.height(spacing))
        }
    }
}

/**
 * Returns (filled, empty) weights that always sum to 100. A missing progress is read from the
 * state: NOT_STARTED 0, IN_PROGRESS 50, COMPLETE 100, no state 0. For example, NOT_STARTED with
 * isFilled true gives (0, 100).
 */
private fun progressSplit(progress: Float?, progressState: ProgressState?, isFilled: Boolean): Pair<Float, Float> {
    var deFilledProgressState = if (progress == null) {
        when (progressState) {
            ProgressState.NOT_STARTED -> 0f
            ProgressState.IN_PROGRESS -> 50f
            ProgressState.COMPLETE -> 100f
            null -> 0f
        }
    } else {
        progress
    }

    // isFilled false swaps the sides: NOT_STARTED then gives 100 filled and 0 empty.
    deFilledProgressState = when (isFilled) {
        true -> deFilledProgressState
        else -> 100 - deFilledProgressState
    }
    val nonDefilledProgressState = 100 - deFilledProgressState

    return Pair(deFilledProgressState, nonDefilledProgressState)
}

/**
 * Only a filled side on STANDARD or NEUTRAL is solid; every other combination is dotted.
 */
private fun indicatorStyleFor(isFilled: Boolean, surfaceStyle: SurfaceStyle) = when {
    isFilled && surfaceStyle == SurfaceStyle.STANDARD -> IndicatorStyle.SOLID_STANDARD
    isFilled && surfaceStyle == SurfaceStyle.NEUTRAL -> IndicatorStyle.SOLID_NEUTRAL
    else -> IndicatorStyle.DOT
}

/**
 * Styles the empty side by flipping isFilled, so it is solid exactly when isFilled is false and
 * the surface is STANDARD or NEUTRAL.
 */
private fun emptyIndicatorStyle(isFilled: Boolean, surfaceStyle: SurfaceStyle): IndicatorStyle {
    return indicatorStyleFor(isFilled = !isFilled, surfaceStyle)
}
