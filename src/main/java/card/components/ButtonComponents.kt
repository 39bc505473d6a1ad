/*
 * Builds the on-media, primary and tertiary Compose buttons from shared helpers. Each public
 * button composable remembers a MutableInteractionSource and reads its pressed state from it,
 * unless a fixed override is given. It then turns its flags into ButtonColors and an icon tint,
 * and takes padding, corner shape and minimum width from ButtonSize. All three buttons provide a
 * null LocalRippleConfiguration, so Material draws no ripple and the colour helpers here give the
 * press feedback. Their content goes through ButtonMultilineContent, which places an optional icon
 * beside the title (plus a subtitle for large buttons) and overlays a LoadingIndicator while
 * loading.
 */
package card.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.settings.ConfigValues
import ui.image.ImageItem
import card.common.withTestTag
import design.tokens.ComponentSizeTokens
import design.tokens.PaddingTokens
import app.theme.runway.AppTheme
import card.tokens.ButtonSpacing
import card.tokens.ShapeTokens

/**
 * Corner shapes per ButtonSize, looked up by colorsForSize. Small and medium both use
 * smallCornerRadius, so only LARGE has different corners.
 */
private val smallButtonColors = RoundedCornerShape(ShapeTokens.smallCornerRadius)
private val mediumButtonColors = RoundedCornerShape(ShapeTokens.smallCornerRadius)
private val largeButtonColors = RoundedCornerShape(ShapeTokens.largeCornerRadius)

/**
 * Dark on-media palette. The base container and content colours are used only when both flags are
 * false; if either flag is true, the pressed pair is used. The disabled pair goes to Material,
 * which applies it whenever the Button itself is disabled.
 */
@Composable
private fun buttonOnMediaDarkColors(isEnabled: Boolean, isPressed: Boolean): ButtonColors {
    val containerColor = when {
        !isEnabled && !isPressed -> ConfigValues.onMediaDarkContainer
        else -> ConfigValues.onMediaDarkPressedContainer
    }
    val contentColor = when {
        !isEnabled && !isPressed -> ConfigValues.onMediaDarkContent
        else -> ConfigValues.onMediaDarkPressedContent
    }
    return ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = ConfigValues.onMediaDarkDisabledContainer,
        disabledContentColor = ConfigValues.onMediaDarkDisabledContent,
    )
}

/**
 * Branches are checked top to bottom and the first match wins. With isPressed true, isEnabled
 * chooses between the light and dark sets, and isFocused or isSelected moves to the pressed icon.
 * With isPressed false, only isEnabled matters and it picks the light or dark disabled icon.
 * Example: isPressed true, isFocused false, isSelected true, isEnabled false gives
 * onMediaDarkPressedIcon.
 */
@Composable
private fun buttonOnMediaIconTintColor(
    isEnabled: Boolean,
    isPressed: Boolean,
    isFocused: Boolean,
    isSelected: Boolean,
): Color {
    return when {
        isPressed && (isFocused || isSelected) && isEnabled -> ConfigValues.onMediaLightPressedIcon
        isPressed && (isFocused || isSelected) -> ConfigValues.onMediaDarkPressedIcon
        isPressed && isEnabled -> ConfigValues.onMediaLightIcon
        isPressed -> ConfigValues.onMediaDarkIcon
        isEnabled -> ConfigValues.onMediaLightDisabledIcon
        else -> ConfigValues.onMediaDarkDisabledIcon
    }
}

/**
 * Light counterpart of buttonOnMediaDarkColors. It follows the same rule: base colours only when
 * both flags are false.
 */
@Composable
private fun buttonOnMediaLightColors(isEnabled: Boolean, isPressed: Boolean): ButtonColors {
    val containerColor = when {
        !isEnabled && !isPressed -> ConfigValues.onMediaLightContainer
        else -> ConfigValues.onMediaLightPressedContainer
    }
    val contentColor = when {
        !isEnabled && !isPressed -> ConfigValues.onMediaLightContent
        else -> ConfigValues.onMediaLightPressedContent
    }
    return ButtonDefaults.buttonColors(
        containerColor = containerColor,
        contentColor = contentColor,
        disabledContainerColor = ConfigValues.onMediaLightDisabledContainer,
        disabledContentColor = ConfigValues.onMediaLightDisabledContent,
    )
}

/**
 * Primary palette in which each nullable argument replaces one ConfigValues default, and null
 * keeps that default. The container is enabledContainerColor (or primaryContainer) only when both
 * flags are false, and pressedContainerColor (or primaryPressedContainer) otherwise. For example,
 * isEnabled false and isPressed true with no overrides gives primaryPressedContainer. The content
 * colour ignores both flags.
 */
@Composable
fun buttonPrimaryColors(
    isEnabled: Boolean,
    isPressed: Boolean,
    enabledContainerColor: Color? = null,
    pressedContainerColor: Color? = null,
    disabledContainerColor: Color? = null,
    disabledContentColor: Color? = null,
    contentColor: Color? = null,
): ButtonColors = ButtonDefaults.buttonColors(
    containerColor = when {
        !isEnabled && !isPressed -> enabledContainerColor ?: ConfigValues.primaryContainer
        else -> pressedContainerColor ?: ConfigValues.primaryPressedContainer
    },
    contentColor = contentColor ?: ConfigValues.primaryContent,
    disabledContainerColor = disabledContainerColor ?: ConfigValues.primaryDisabledContainer,
    disabledContentColor = disabledContentColor ?: ConfigValues.primaryDisabledContent,
)

/**
 * Tertiary text-button palette: a transparent container with tertiaryContent when both flags are
 * false, otherwise the pressed container and content colours. No disabled container colour is
 * passed, so that slot keeps the textButtonColors default.
 */
@Composable
private fun buttonTertiaryColors(isEnabled: Boolean, isPressed: Boolean): ButtonColors = ButtonDefaults.textButtonColors(
    containerColor = when {
        !isEnabled && !isPressed -> Color.Transparent
        else -> ConfigValues.tertiaryPressedContainer
    },
    contentColor = when {
        !isEnabled && !isPressed -> ConfigValues.tertiaryContent
        else -> ConfigValues.tertiaryPressedContent
    },
    disabledContentColor = ConfigValues.tertiaryDisabledContent,
)

/**
 * Chooses between the two tertiary palettes; a true first flag selects the muted one.
 */
@Composable
private fun buttonTertiaryStyleColors(isLarge: Boolean, isEnabled: Boolean, isPressed: Boolean): ButtonColors =
    if (isLarge) buttonTertiaryMutedColors(isEnabled, isPressed) else buttonTertiaryColors(isEnabled, isPressed)

/**
 * Muted variant of buttonTertiaryColors, with the same both-flags-false rule for its base colours.
 */
@Composable
private fun buttonTertiaryMutedColors(isEnabled: Boolean, isPressed: Boolean): ButtonColors = ButtonDefaults.textButtonColors(
    containerColor = when {
        !isEnabled && !isPressed -> Color.Transparent
        else -> ConfigValues.tertiaryMutedPressedContainer
    },
    contentColor = when {
        !isEnabled && !isPressed -> ConfigValues.tertiaryMutedContent
        else -> ConfigValues.tertiaryMutedPressedContent
    },
    disabledContentColor = ConfigValues.tertiaryMutedDisabledContent,
)

/**
 * First match wins. A disabled button gets a disabled icon. An enabled one gets the pressed icon
 * when isPressed or isFocused is true, and the resting icon otherwise. isLarge swaps each choice
 * for its muted version. Example: isEnabled true, isPressed false, isFocused true, isLarge false
 * gives tertiaryPressedIcon.
 */
@Composable
private fun buttonTertiaryIconTintColor(
    isLarge: Boolean,
    isEnabled: Boolean,
    isPressed: Boolean,
    isFocused: Boolean,
): Color {
    return when {
        isEnabled && (isPressed || isFocused) && isLarge -> ConfigValues.tertiaryMutedPressedIcon
        isEnabled && (isPressed || isFocused) -> ConfigValues.tertiaryPressedIcon
        isEnabled && isLarge -> ConfigValues.tertiaryMutedIcon
        isEnabled -> ConfigValues.tertiaryIcon
        isLarge -> ConfigValues.tertiaryMutedDisabledIcon
        else -> ConfigValues.tertiaryDisabledIcon
    }
}

/**
 * A true first flag selects the light on-media palette, false the dark one.
 */
@Composable
private fun buttonOnMediaColors(isLarge: Boolean, isEnabled: Boolean, isPressed: Boolean): ButtonColors =
    if (isLarge) buttonOnMediaLightColors(isEnabled, isPressed) else buttonOnMediaDarkColors(isEnabled, isPressed)

/** Only large buttons show a subtitle below the title. */
fun ButtonSize.supportsSubtitle(): Boolean = when (this) {
    ButtonSize.SMALL,
    ButtonSize.MEDIUM,
    -> false
    ButtonSize.LARGE -> true
}

/**
 * Callers pass icon != null as isLeading. With an icon, the side the icon sits on gets the next
 * smaller spacing step and the other side keeps the larger one; without an icon, both sides use
 * the larger step. Vertical padding is spacingXSmall for every size. Example: MEDIUM with a
 * TRAILING icon gives start spacingLarge and end spacingMedium.
 */
fun ButtonSize.iconPadding(isLeading: Boolean, iconPosition: IconPosition): PaddingValues {
    return when (this) {
        ButtonSize.SMALL -> {
            val start = if (isLeading && iconPosition == IconPosition.LEADING) ButtonSpacing.spacingSmall else ButtonSpacing.spacingMedium
            val end = if (isLeading && iconPosition == IconPosition.TRAILING) ButtonSpacing.spacingSmall else ButtonSpacing.spacingMedium
            PaddingValues(start, ButtonSpacing.spacingXSmall, end, ButtonSpacing.spacingXSmall)
        }
        ButtonSize.MEDIUM -> {
            val start = if (isLeading && iconPosition == IconPosition.LEADING) ButtonSpacing.spacingMedium else ButtonSpacing.spacingLarge
            val end = if (isLeading && iconPosition == IconPosition.TRAILING) ButtonSpacing.spacingMedium else ButtonSpacing.spacingLarge
            PaddingValues(start, ButtonSpacing.spacingXSmall, end, ButtonSpacing.spacingXSmall)
        }
        ButtonSize.LARGE -> {
            val start = if (isLeading && iconPosition == IconPosition.LEADING) ButtonSpacing.spacingXLarge else ButtonSpacing.spacingXxLarge
            val end = if (isLeading && iconPosition == IconPosition.TRAILING) ButtonSpacing.spacingXLarge else ButtonSpacing.spacingXxLarge
            PaddingValues(start, ButtonSpacing.spacingXSmall, end, ButtonSpacing.spacingXSmall)
        }
    }
}

/**
 * Gap between the image and the text column inside the content Row.
 */
private fun iconSpacing(size: ButtonSize): Dp = when (size) {
    ButtonSize.SMALL -> ButtonSpacing.spacingXSmall
    ButtonSize.MEDIUM -> ButtonSpacing.spacingSmall
    ButtonSize.LARGE -> ButtonSpacing.spacingSmall
}

/**
 * Returns a minimum button width, not a gap. All three buttons apply it through widthIn when not
 * compact, and MEDIUM and LARGE share buttonMinWidth.
 */
private fun iconTextGap(size: ButtonSize): Dp = when (size) {
    ButtonSize.SMALL -> ComponentSizeTokens.smallButtonMinWidth
    ButtonSize.MEDIUM -> ComponentSizeTokens.buttonMinWidth
    ButtonSize.LARGE -> ComponentSizeTokens.buttonMinWidth
}

/**
 * Size of the loading indicator; only LARGE uses the bigger token.
 */
private fun iconSizeToken(size: ButtonSize): IconSizeToken = when (size) {
    ButtonSize.SMALL -> IconSizeToken.XSMALL
    ButtonSize.MEDIUM -> IconSizeToken.XSMALL
    ButtonSize.LARGE -> IconSizeToken.SMALL
}

/**
 * Returns a corner shape, not colours. ButtonTertiaryComponent replaces it with
 * RoundedCornerShape(0.dp) in its resting state.
 */
private fun colorsForSize(size: ButtonSize): RoundedCornerShape = when (size) {
    ButtonSize.SMALL -> smallButtonColors
    ButtonSize.MEDIUM -> mediumButtonColors
    ButtonSize.LARGE -> largeButtonColors
}

/**
 * Every size maps to the same subtitle style, although only LARGE ever renders a subtitle.
 */
@Composable
private fun toSubTitleTextStyle(size: ButtonSize): TextStyle = when (size) {
    ButtonSize.SMALL,
    ButtonSize.MEDIUM,
    ButtonSize.LARGE,
    -> AppTheme.typography.buttonSubtitle
}

/**
 * Only SMALL gets the smaller title style.
 */
@Composable
private fun toTitleTextStyle(size: ButtonSize): TextStyle = when (size) {
    ButtonSize.SMALL -> AppTheme.typography.buttonTitleSmall
    ButtonSize.MEDIUM -> AppTheme.typography.buttonTitle
    ButtonSize.LARGE -> AppTheme.typography.buttonTitle
}

/**
 * Inner content shared by every button here: a Row with an optional image before or after a
 * title/subtitle column. When isIconVisible is true, a LoadingIndicator is centred over it.
 * textColor is used only to colour that indicator.
 */
@Composable
private fun ButtonMultilineContent(
    size: ButtonSize,
    text: AnnotatedString,
    isIconVisible: Boolean,
    textColor: Color,
    iconPosition: IconPosition,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    imageItem: ImageItem? = null,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // While the spinner is shown the content stays in place but invisible, so the button keeps its size
        Row(
            modifier = Modifier
                .then(if (isIconVisible) Modifier.alpha(0f) else Modifier)
                .widthIn(min = PaddingTokens.contentMinWidth),
            horizontalArrangement = Arrangement.spacedBy(iconSpacing(size)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Without an image the text is centred. With one, the text leans toward the image, so
            // a leading image gives Start and a trailing image gives End.
            val horizontalAlignment = when {
                imageItem == null -> Alignment.CenterHorizontally
                iconPosition == IconPosition.LEADING -> Alignment.Start
                else -> Alignment.End
            }
            // TextAlign mirrors the column alignment so that wrapped lines line up the same way as
            // the column's children.
            val textAlign = when {
                imageItem == null -> TextAlign.Center
                iconPosition == IconPosition.LEADING -> TextAlign.Start
                else -> TextAlign.End
            }
            if (imageItem != null && iconPosition == IconPosition.LEADING) {
                ImageComponent(imageItem)
            }
            // weight with fill = false gives the text column at most the width left over by the
            // image. Long text then wraps instead of pushing the image out, while short text keeps
            // its natural width. clearAndSetSemantics with an empty block drops the title and
            // subtitle semantics at this node.
            Column(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .clearAndSetSemantics {},
                verticalArrangement = Arrangement.spacedBy(ButtonSpacing.titleSubtitleSpacing),
                horizontalAlignment = horizontalAlignment,
            ) {
                Text(
                    text = text,
                    textAlign = textAlign,
                    style = toTitleTextStyle(size),
                )
                // A subtitle is rendered only when the size allows it (LARGE) and one was given.
                // Otherwise it is dropped without notice.
                if (size.supportsSubtitle() && subtitle != null) {
                    Text(
                        text = subtitle,
                        textAlign = textAlign,
                        style = toSubTitleTextStyle(size),
                    )
                }
            }
            if (imageItem != null && iconPosition == IconPosition.TRAILING) {
                ImageComponent(imageItem)
            }
        }
        // As the second child of a Box with Center alignment, the indicator is drawn centred on
        // top of the Row.
        if (isIconVisible) {
            LoadingIndicator(iconSizeToken(size), color = textColor)
        }
    }
}

/**
 * Filled button meant for use over media, with the light or dark palette chosen by isLight. It
 * takes no subtitle parameter.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ButtonOnMediaComponent(
    text: AnnotatedString,
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    isLight: Boolean,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.LARGE,
    iconPosition: IconPosition = IconPosition.LEADING,
    icon: ImageItem? = null,
    isCompact: Boolean = false,
    wrapContentWidth: Boolean = false,
    testTag: String? = null,
    isPressedOverride: Boolean? = null,
) {
    // The same source is handed to Button below, so collectIsPressedAsState observes the button's
    // real presses.
    val interactionSource = remember { MutableInteractionSource() }
    // A fixed pressed state can be supplied instead of the real one
    val isPressed by if (isPressedOverride == null) {
        interactionSource.collectIsPressedAsState()
    } else {
        // Keyed on the override value, so a new override replaces the remembered state instead of
        // the first value sticking.
        remember(isPressedOverride) { mutableStateOf(isPressedOverride) }
    }
    // This one tint colours both the icon and the loading indicator.
    val iconTint = buttonOnMediaIconTintColor(isLight, enabled, isPressed, isLoading)
    val taggedModifier = modifier.withTestTag(object {}::class, testTag)
    // With a null ripple configuration no ripple is drawn inside this scope; the flag-driven
    // colours carry the pressed look.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        val colors = buttonOnMediaColors(isLight, isPressed, isLoading)
        // icon != null feeds the isLeading flag, so padding is reduced on the icon's side only
        // when an icon exists.
        val contentPadding = size.iconPadding(icon != null, iconPosition)
        val shape = colorsForSize(size)
        // The width mode is applied first, then widthIn adds a lower bound to either the wrapped
        // or the full width.
        val widthModifier = taggedModifier.then(
            if (wrapContentWidth) Modifier.wrapContentWidth() else Modifier.fillMaxWidth(),
        )
        // Compact buttons lower the size-based minimum width to 1.dp.
        val buttonModifier = if (isCompact) {
            widthModifier.then(Modifier.widthIn(min = 1.dp))
        } else {
            widthModifier.then(Modifier.widthIn(min = iconTextGap(size)))
        }
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            // The icon is passed through copy with tintColor set to iconTint, so it matches the
            // loading indicator's colour.
            ButtonMultilineContent(
                size = size,
                text = text,
                isIconVisible = isLoading,
                textColor = iconTint,
                iconPosition = iconPosition,
                imageItem = icon?.copy(tintColor = iconTint),
            )
        }
    }
}

/**
 * Primary filled button. It is the only button here that forwards a subtitle, and its nullable
 * colour arguments let a caller replace individual ConfigValues defaults.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ButtonPrimaryComponent(
    text: AnnotatedString,
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.LARGE,
    iconPosition: IconPosition = IconPosition.LEADING,
    subtitle: AnnotatedString? = null,
    icon: ImageItem? = null,
    isCompact: Boolean = false,
    wrapContentWidth: Boolean = false,
    testTag: String? = null,
    isPressedOverride: Boolean? = null,
    enabledContainerColor: Color? = null,
    pressedContainerColor: Color? = null,
    disabledContainerColor: Color? = null,
    disabledContentColor: Color? = null,
    contentColor: Color? = null,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // A fixed pressed state can be supplied instead of the real one
    val isPressed by if (isPressedOverride == null) {
        interactionSource.collectIsPressedAsState()
    } else {
        remember(isPressedOverride) { mutableStateOf(isPressedOverride) }
    }
    // The icon tint depends only on enabled: the contentColor override or primaryIcon when
    // enabled, and the disabledContentColor override or primaryDisabledIcon otherwise. Pressed and
    // loading states do not change it.
    val iconTint = if (enabled) {
        contentColor ?: ConfigValues.primaryIcon
    } else {
        disabledContentColor ?: ConfigValues.primaryDisabledIcon
    }
    val taggedModifier = modifier.withTestTag(object {}::class, testTag)
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        val colors = buttonPrimaryColors(
            isPressed,
            isLoading,
            enabledContainerColor,
            pressedContainerColor,
            disabledContainerColor,
            disabledContentColor,
            contentColor,
        )
        // Same padding rule as the on-media button: smaller spacing on the icon side only when
        // icon is non-null.
        val contentPadding = size.iconPadding(icon != null, iconPosition)
        val shape = colorsForSize(size)
        val widthModifier = taggedModifier.then(
            if (wrapContentWidth) Modifier.wrapContentWidth() else Modifier.fillMaxWidth(),
        )
        val buttonModifier = if (isCompact) {
            widthModifier.then(Modifier.widthIn(min = 1.dp))
        } else {
            widthModifier.then(Modifier.widthIn(min = iconTextGap(size)))
        }
        Button(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            // subtitle is forwarded here but is shown only when size is LARGE.
            ButtonMultilineContent(
                size = size,
                text = text,
                isIconVisible = isLoading,
                textColor = iconTint,
                iconPosition = iconPosition,
                subtitle = subtitle,
                imageItem = icon?.copy(tintColor = iconTint),
            )
        }
    }
}

/**
 * Text-style button whose resting background is transparent. isMuted selects the muted palette and
 * icon tint. The contentPadding default is evaluated from the size and icon arguments, and a
 * caller may pass other padding instead.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ButtonTertiaryComponent(
    text: AnnotatedString,
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    isMuted: Boolean = false,
    size: ButtonSize = ButtonSize.LARGE,
    iconPosition: IconPosition = IconPosition.LEADING,
    icon: ImageItem? = null,
    isCompact: Boolean = false,
    wrapContentWidth: Boolean = false,
    contentPadding: PaddingValues = size.iconPadding(icon != null, iconPosition),
    testTag: String? = null,
    isPressedOverride: Boolean? = null,
) {
    val interactionSource = remember { MutableInteractionSource() }
    // A fixed pressed state can be supplied instead of the real one
    val isPressed by if (isPressedOverride == null) {
        interactionSource.collectIsPressedAsState()
    } else {
        remember(isPressedOverride) { mutableStateOf(isPressedOverride) }
    }
    // The returned tint is shared by the icon copy and the loading indicator, just as in the other
    // buttons.
    val iconTint = buttonTertiaryIconTintColor(isMuted, enabled, isPressed, isLoading)
    // The ripple is always disabled. The list exists so that compact buttons can add a second
    // provided value.
    val providedValues = mutableListOf<ProvidedValue<*>>(LocalRippleConfiguration provides null)
    if (isCompact) {
        // Dp.Unspecified lifts Material's minimum interactive size, so a compact tertiary button
        // is not enlarged to the default touch target.
        providedValues.add(LocalMinimumInteractiveComponentSize provides Dp.Unspecified)
    }
    // The spread operator passes every collected value to a single provider.
    CompositionLocalProvider(*providedValues.toTypedArray()) {
        val colors = buttonTertiaryStyleColors(isMuted, isPressed, isLoading)
        // Square corners unless the button is pressed or loading
        val shape = if (!isPressed && !isLoading) RoundedCornerShape(0.dp) else colorsForSize(size)
        val taggedModifier = modifier.withTestTag(object {}::class, testTag)
        val widthModifier = taggedModifier.then(
            if (wrapContentWidth) Modifier.wrapContentWidth() else Modifier.fillMaxWidth(),
        )
        val buttonModifier = if (isCompact) {
            widthModifier.then(Modifier.widthIn(min = 1.dp))
        } else {
            widthModifier.then(Modifier.widthIn(min = iconTextGap(size)))
        }
        // Uses TextButton rather than Button, so the colours come from textButtonColors and the
        // resting container is transparent.
        TextButton(
            onClick = onClick,
            modifier = buttonModifier,
            enabled = enabled,
            shape = shape,
            colors = colors,
            contentPadding = contentPadding,
            interactionSource = interactionSource,
        ) {
            ButtonMultilineContent(
                size = size,
                text = text,
                isIconVisible = isLoading,
                textColor = iconTint,
                iconPosition = iconPosition,
                imageItem = icon?.copy(tintColor = iconTint),
            )
        }
    }
}
