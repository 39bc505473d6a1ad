/*
 * Lays out a list of composable items as a grid of equal-width cells, choosing the column count
 * from the window width and the user's font scale. gridComponent resolves the column count with
 * gridColumns and derives the row count and gaps from it. It then slices the content into rows
 * with subListRow and hands each slice to addRowItems. Width, text scale and item count are each
 * sorted into enum tiers by ordered threshold checks, and those tiers drive both the column choice
 * and the gap sizes.
 */
package card.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.ceil
import design.tokens.PaddingTokens

@Composable
fun gridComponent(content: List<@Composable () -> Unit>,
                  itemsPerRow: Int,
                  verticalSpacing: ListSpacing,
                  modifier: Modifier = Modifier) {
  BoxWithConstraints(modifier = modifier) {
    // the available width is captured on the first composition only
    val screenWidth by remember { mutableStateOf(maxWidth) }
    var columnCount by remember { mutableIntStateOf(itemsPerRow) }
    // The column count is reassigned on every composition, so its initial itemsPerRow value is
    // replaced before it is read. It follows font scale changes but not later width changes,
    // because screenWidth stays fixed.
    columnCount = gridColumns(
      density              = LocalDensity.current,
      screenWidth          = screenWidth,
      itemsPerRowLandscape = itemsPerRow,
    )

    // The spacing tier comes from the resolved column count, not the requested one, so a grid
    // reduced to fewer columns may fall into a lower tier.
    val level   = spacingLevelOf(columnCount)
    val vSpacing = spacingDp(level, verticalSpacing)

    // For example, 7 items in 3 columns gives ceil(2.33) = 3 rows, while empty content gives 0
    // rows and draws nothing.
    val totalRows = ceilDivide(content.size, columnCount)

    Column(verticalArrangement = Arrangement.spacedBy(vSpacing)) {
      repeat(totalRows) { rowIndex ->
        Row(horizontalArrangement = Arrangement.spacedBy(level.dpValue)) {
          val rowItems = subListRow(
            rowContent = content,
            rowIndex          = rowIndex,
            itemsPerRow       = columnCount,
          )
          // Every cell and every padding spacer gets the same weight(1f), so cells have equal
          // width in every row.
          addRowItems(rowContent = rowItems, columns = columnCount, modifier = Modifier.weight(1f))
        }
      }
    }
  }
}

@Composable
fun addRowItems(rowContent: List<@Composable () -> Unit>,
                columns: Int,
                modifier: Modifier = Modifier) {
  // propagateMinConstraints passes the Box's minimum size on to the item, stretching the item to
  // fill its weighted cell.
  rowContent.forEach { item ->
    Box(
      modifier = modifier,
      propagateMinConstraints = true
    ) {
      item()
    }
  }
  // add empty spaces for additional boxes when fewer than max
  val emptyCells = columns - rowContent.size
  // For 7 items in 3 columns, the last row has 1 item and gets 2 spacers, which keeps that item as
  // wide as the cells above it. A negative count draws nothing.
  repeat(emptyCells) {
    Spacer(modifier = modifier)
  }
}

private fun gridColumns(density: Density,
                        screenWidth: Dp,
                        itemsPerRowLandscape: Int): Int {
  val textScale   = fontScaleClass(density.fontScale)
  val widthClass  = windowWidthClass(screenWidth)
  val spacing     = spacingLevelOf(itemsPerRowLandscape)

  // A font scale above 1.30 forces a single column at any width.
  if (textScale == TextScale.XXLARGE)
    return 1

  return when (widthClass) {

    ScreenWidthBreakpoint.XSMALL,
    ScreenWidthBreakpoint.SMALL     -> 1

    ScreenWidthBreakpoint.MEDIUM    -> when (textScale) {
      // Here the tier is taken from the requested count, so the MEDIUM tier collapses to 1 column
      // while the HIGH tier keeps 2.
      TextScale.XLARGE             -> when (spacing) {
        SpacingLevel.LOW           -> itemsPerRowLandscape
        SpacingLevel.MEDIUM        -> 1
        SpacingLevel.HIGH          -> 2
      }
      else                         -> if (spacing == SpacingLevel.HIGH) 2 else itemsPerRowLandscape
    }

    ScreenWidthBreakpoint.LARGE,
    ScreenWidthBreakpoint.XLARGE    -> itemsPerRowLandscape

  }

}

private fun subListRow(rowContent: List<@Composable () -> Unit>, rowIndex: Int, itemsPerRow: Int): List<@Composable () -> Unit> {
  // For rowIndex 2, itemsPerRow 3 and 7 items, start is 6 and end is min(9, 7) = 7, giving one
  // item. subList returns a view over content.
  val start = rowIndex * itemsPerRow
  val end = minOf(start + itemsPerRow, rowContent.size)
  val rowItems = rowContent.subList(start, end)
  return rowItems
}

private fun ceilDivide(totalComponents: Int, itemsPerRow: Int): Int {
  return ceil(totalComponents / itemsPerRow.toFloat()).toInt()
}

fun windowWidthClass(screenWidth: Dp): ScreenWidthBreakpoint {
  return when {
    // Tiers are tested in ascending order with inclusive bounds, so a width exactly at a tier's
    // widthDp belongs to that tier.
    screenWidth <= ScreenWidthBreakpoint.XSMALL.widthDp -> ScreenWidthBreakpoint.XSMALL
    screenWidth <= ScreenWidthBreakpoint.SMALL.widthDp  -> ScreenWidthBreakpoint.SMALL
    screenWidth <= ScreenWidthBreakpoint.MEDIUM.widthDp -> ScreenWidthBreakpoint.MEDIUM
    screenWidth <= ScreenWidthBreakpoint.LARGE.widthDp  -> ScreenWidthBreakpoint.LARGE
    else                                             -> ScreenWidthBreakpoint.XLARGE
  }
}

fun fontScaleClass(fontScale: Float): TextScale = when {
  // For example, 1.15 maps to LARGE, 1.2 to XLARGE and 1.31 to XXLARGE.
  fontScale <= 1.0f  -> TextScale.NORMAL
  fontScale <= 1.15f -> TextScale.LARGE
  fontScale <= 1.30f -> TextScale.XLARGE
  else            -> TextScale.XXLARGE
}

private fun spacingLevelOf(itemsPerRow: Int): SpacingLevel = when {
  // The same first-match, inclusive-bound rule applies to the maxItems thresholds.
  itemsPerRow <= SpacingLevel.LOW.maxItems  -> SpacingLevel.LOW
  itemsPerRow <= SpacingLevel.MEDIUM.maxItems-> SpacingLevel.MEDIUM
  else -> SpacingLevel.HIGH
}

private fun spacingDp(level: SpacingLevel, verticalSpacing: ListSpacing): Dp = when (level) {
  SpacingLevel.LOW,
  SpacingLevel.MEDIUM -> when (verticalSpacing) {
    ListSpacing.TIGHT -> PaddingTokens.paddingValue6
    ListSpacing.LOOSE -> PaddingTokens.paddingValue7
  }
  // The HIGH tier uses tokens 5 and 6 in place of 6 and 7, so the tight and loose choices each
  // shift down one token.
  SpacingLevel.HIGH   -> when (verticalSpacing) {
    ListSpacing.TIGHT -> PaddingTokens.paddingValue5
    ListSpacing.LOOSE -> PaddingTokens.paddingValue6
  }
}
