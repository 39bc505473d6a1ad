/*
 * Draws an icon button whose icon and background colors switch between enabled and pressed values.
 * A single interaction source reports presses, and the colors come from a lookup by palette. When
 * the button is enabled it merges its child semantics and can expose a labelled click action. When
 * it is disabled, all of its semantics are cleared. The content is wrapped in a view configuration
 * that sets the minimum touch target, and the padding of the size picks whether a rounded Surface
 * or IconButton paints the background.
 */
package card.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpSize
import app.settings.ConfigValues
import design.ButtonColors
import design.ButtonShapes
import ui.image.ImageItem

@Composable
fun ButtonUtilityComponent(
    icon: ImageItem,
    onClick: () -> Unit,
    size: ButtonSize2,
    variant: ButtonPalette,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onClickLabel: String? = null,
    enabled: Boolean = true,
    touchTargetSize: TouchTargetSize? = TouchTargetSize(
        width = ButtonColors.instance.touchTargetMinimum,
        height = ButtonColors.instance.touchTargetMinimum
    )
) {
    // Both IconButton branches receive this same source, so its press events feed pressedState;
    // remember keeps it across recompositions.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val pressedState = interactionSource.collectIsPressedAsState()

    // The lookup runs again only when variant changes.
    val colors: ButtonUtilityVariantColors = remember(variant) { variantColors(variant) }
    // While a press is held, the pressed icon and background colors are used; on release,
    // recomposition switches back to the enabled colors.
    val iconColor = if (pressedState.value) colors.iconPressedColor else colors.iconEnabledColor
    val containerColor = if (pressedState.value) colors.backgroundPressedColor else colors.backgroundEnabledColor

    val base = modifier.then(
        if (enabled) {
            Modifier
                .semantics(mergeDescendants = true) {
                    // If no description is given, an empty description is set rather than leaving
                    // the property unset.
                    contentDescription?.let { this.contentDescription = it } ?: run {
                        this.contentDescription = ""
                    }
                    // The custom action is added only for a non-empty label, and returning true
                    // reports it as handled.
                    if (!onClickLabel.isNullOrEmpty()) {
                        onClick(label = onClickLabel) { onClick.invoke(); true }
                    }
                }
        } else {
            // A disabled button exposes no semantics at all, so accessibility services skip it.
            Modifier.clearAndSetSemantics { }
        }
    )

    TouchTargetWrapper(touchTargetSize) {
        // Only a size whose padding equals the rectangle padding takes this path, where the
        // Surface draws the background with that padding as the corner radius.
        if (size.padding == ButtonShapes.instance.rectanglePadding) {
            RectangleClipWrapper(
                modifier = base,
                iconSize = size,
                iconShape = RoundedCornerShape(
                    size.padding
                ),
                color = containerColor
            ) {
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(size.size),
                    enabled = enabled,
                    interactionSource = interactionSource
                ) {
                    // Here the tint is set straight from iconColor, because IconButton has only
                    // default colors on this path.
                    ImageItemComponent(
                        item = icon.copy(
                            tintColor = iconColor
                        ),
                        imageSize = size.iconSize
                    )
                }
            }
        } else {
            // On this path IconButton draws the background; when disabled it shows the pressed
            // colors.
            IconButton(
                onClick = onClick,
                modifier = base.size(
                    size.size
                ),
                enabled = enabled,
                interactionSource = interactionSource,
                colors = IconButtonColors(
                    containerColor = containerColor,
                    contentColor = iconColor,
                    disabledContainerColor = colors.backgroundPressedColor,
                    disabledContentColor = colors.iconPressedColor
                )
            ) {
                // IconButton provides LocalContentColor from the colors above, so the tint follows
                // both pressed and disabled states.
                ImageItemComponent(
                    item = icon.copy(
                        tintColor = LocalContentColor.current
                    ),
                    imageSize = size.iconSize
                )
            }
        }
    }
}

@Composable
fun RectangleClipWrapper(
    iconSize: ButtonSize2,
    iconShape: RoundedCornerShape,
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The Surface is sized to the button and clips its content to the given shape.
    Surface(
        modifier = modifier.size(iconSize.size),
        shape = iconShape,
        color = color
    ) {
        content()
    }
}

@Composable
fun TouchTargetWrapper(
    touchTargetSize: TouchTargetSize?,
    content: @Composable () -> Unit,
) {
    // With a null size, the content uses the view configuration it already has.
    if (touchTargetSize != null) {
        CompositionLocalProvider(
            LocalViewConfiguration provides remember(touchTargetSize) {
                ButtonUtilTouchTargetViewConfiguration(touchTargetSize)
            }
        ) {
            content()
        }
    } else {
        content()
    }
}

// View configuration that only exists to change the minimum touch target size of the wrapped content.
private class ButtonUtilTouchTargetViewConfiguration(
    private val touchSize: TouchTargetSize,
) : ViewConfiguration {
    /**
     * The timing and slop values are fixed constants rather than taken from the enclosing
     * configuration, so gestures inside the wrapper use these numbers.
     */
    override val longPressTimeoutMillis: Long = 300
    override val doubleTapTimeoutMillis: Long = 300
    override val doubleTapMinTimeMillis: Long = 500
    override val touchSlop: Float = 8f
    /**
     * Compose pads smaller clickable content out to this size.
     */
    override val minimumTouchTargetSize: DpSize =
        DpSize(touchSize.width, touchSize.height)
}

/**
 * Maps each palette to its four colors from the shared config values.
 */
fun variantColors(variant: ButtonPalette): ButtonUtilityVariantColors = when (variant) {
    ButtonPalette.ON_MEDIA_DARK -> ConfigValues.instance.run {
        ButtonUtilityVariantColors(
            iconEnabledColor = iconOnMediaDark,
            backgroundEnabledColor = backgroundOnMediaDark,
            iconPressedColor = iconPressedOnMediaDark,
            backgroundPressedColor = backgroundPressedOnMediaDark
        )
    }

    // MUTED uses the same light on-media colors as ON_MEDIA_LIGHT.
    ButtonPalette.ON_MEDIA_LIGHT,
    ButtonPalette.MUTED -> ConfigValues.instance.run {
        ButtonUtilityVariantColors(
            iconEnabledColor = iconOnMediaLight,
            backgroundEnabledColor = backgroundOnMediaLight,
            iconPressedColor = iconPressedOnMediaLight,
            backgroundPressedColor = backgroundPressedOnMediaLight
        )
    }
}
