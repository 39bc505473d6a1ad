/*
 * Draws a pill-shaped Material 3 button with an optional leading icon, a label, and an optional
 * trailing icon or chevron. The selected state comes from the caller's isSelected flag. When that
 * flag is null, it comes from the button's own pressed state instead, read through a shared
 * interaction source. This state and the emphasis pick the container and content colors through
 * the two private color helpers. The foreground color is also used to tint the trailing icon.
 * Padding depends on which sides carry an icon, and the composition locals switch off the ripple
 * and the minimum touch-target size for the whole button.
 */
package card.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import dimens.Sizes
import dimens.Spacing
import resources.Drawables
import app.theme.runway.AppTheme
import ui.image.ImageItem
import ui.image.withCallerTag

/**
 * A chip action.
 *
 * @param title the text rendered inside the chip action.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChipActionComponent(
    title: AnnotatedString,
    showTrailingChevron: Boolean,
    onChipSelected: () -> Unit,
    chipActionOnSurface: ButtonEmphasis,
    modifier: Modifier = Modifier,
    showHeading: Boolean = true,
    heading: String? = null,
    leadingWidget: ImageItem? = null,
    trailingWidget: ImageItem? = null,
    isSelected: Boolean? = null,
) {
    // The same source is passed to Button, so collectIsPressedAsState sees the real presses on
    // this chip.
    val interactionSource = remember { MutableInteractionSource() }

    // With isSelected null the chip reports true only while it is held down. With a value, the
    // chip shows that fixed state and presses do not change its colors.
    val selected by
        if (isSelected == null) {
            interactionSource.collectIsPressedAsState()
        } else {
            // Keying remember on isSelected rebuilds the state whenever the caller passes a new
            // value, so a change from true to false shows up on the next recomposition.
            remember(isSelected) { mutableStateOf(isSelected) }
        }

    val isPrimary = chipActionOnSurface == ButtonEmphasis.PRIMARY

    // A null ripple configuration removes the press ripple. Dp.Unspecified drops the enforced
    // minimum touch target, so the chip's height is set by chipMinHeight and its padding.
    CompositionLocalProvider(
        LocalRippleConfiguration provides null,
        LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
    ) {
        Button(
            onClick = onChipSelected,
            modifier =
                modifier
                    .semantics(mergeDescendants = showHeading) {
                        // mergeDescendants follows showHeading, so with showHeading false the
                        // children keep separate semantics and the heading is never read out.
                        if (heading != null && showHeading) {
                            contentDescription = heading
                        }
                    }
                    .defaultMinSize(minHeight = Sizes.chipMinHeight)
                    .wrapContentWidth()
                    .then(
                        if (heading != null && showHeading) {
                            // When the heading is used as the description, the content's own semantics are cleared.
                            Modifier.clearAndSetSemantics {}
                        } else {
                            // Without a shown heading, the label text and any icon descriptions
                            // stay in the semantics tree.
                            Modifier
                        },
                    )
                    .withCallerTag(ChipActionMarker()::class),
            shape = CircleShape,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = chipActionBackgroundColor(isPrimary, selected),
                    contentColor = chipActionForegroundColor(isPrimary, selected),
                ),
            contentPadding = chipActionContentPadding(leadingWidget != null, showTrailingChevron || trailingWidget != null),
            interactionSource = interactionSource,
        ) {
            // The row only wraps its content, so the chip grows with the label and icons up to the
            // width the caller's modifier allows.
            Row(
                modifier = Modifier.wrapContentWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                leadingWidget?.let {
                    IconComponent(
                        it,
                        modifier = Modifier.size(Sizes.icon),
                    )
                    Spacer(modifier = Modifier.width(Spacing.gap))
                }
                // A weight of 1f with fill false lets the label shrink to make room for the icons,
                // but never stretch beyond its text.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f, false),
                    style = AppTheme.typography.label,
                )
                // The chevron replaces any trailing widget.
                val trailing =
                    if (showTrailingChevron) ImageItem(assetDrawableId = Drawables.chevron) else trailingWidget
                // The trailing icon's content description is cleared, so screen readers skip it.
                // It is tinted with the same foreground color as the label.
                if (trailing != null) {
                    Spacer(modifier = Modifier.width(Spacing.gap))
                    IconComponent(
                        trailing.copy(
                            contentDescription = null,
                            tintColor = chipActionForegroundColor(isPrimary, selected),
                        ),
                        modifier = Modifier.size(Sizes.icon),
                    )
                }
            }
        }
    }
}

/**
 * For example, a primary chip that is not pressed resolves to foregroundPrimary, and a non-primary
 * pressed chip resolves to foregroundPressed.
 */
@Composable
private fun chipActionForegroundColor(
    isPrimary: Boolean,
    isPressed: Boolean = false,
): Color =
    if (isPressed) {
        if (isPrimary) {
            AppTheme.colors.chipAction.foregroundPrimaryPressed
        } else {
            AppTheme.colors.chipAction.foregroundPressed
        }
    } else {
        if (isPrimary) {
            AppTheme.colors.chipAction.foregroundPrimary
        } else {
            AppTheme.colors.chipAction.foreground
        }
    }

@Composable
private fun chipActionBackgroundColor(
    isPrimary: Boolean,
    isPressed: Boolean = false,
): Color =
    if (isPressed) {
        if (isPrimary) {
            AppTheme.colors.chipAction.backgroundPrimaryPressed
        } else {
            AppTheme.colors.chipAction.backgroundPressed
        }
    } else {
        if (isPrimary) {
            AppTheme.colors.chipAction.backgroundPrimary
        } else {
            AppTheme.colors.chipAction.background
        }
    }

/**
 * A chip with a leading icon and a chevron gets leadingInset at the start and trailingInset at the
 * end. A chip with neither uses inset on both sides. The vertical padding is always gap.
 */
private fun chipActionContentPadding(
    hasLeadingWidget: Boolean,
    hasTrailingWidget: Boolean,
): PaddingValues {
    val start = if (hasLeadingWidget) Spacing.leadingInset else Spacing.inset
    return PaddingValues(
        start = start,
        top = Spacing.gap,
        end = if (hasTrailingWidget) Spacing.trailingInset else Spacing.inset,
        bottom = Spacing.gap,
    )
}
