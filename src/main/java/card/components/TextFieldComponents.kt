/*
 * Draws a single-line text field on top of BasicTextField with Material 3 decoration and app theme
 * colours, plus three helpers that draw its label, placeholder and supporting or error line. The
 * caller owns the text: each edit, and each clear on focus, goes out through onValueChange tagged
 * with the field's id, and nothing is stored here. One interactionSource is shared by the input,
 * the decoration box and the container, so focus state and indicator styling stay in step. The
 * error styling depends on errorText not being blank, while the isError flag only controls
 * clearing the text on focus.
 */
package card.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import app.theme.runway.AppTheme
import design.tokens.SizeTokens

/**
 * Stateless field whose shown text is always the value argument, so the caller must feed each new
 * value back in or typing will appear to do nothing.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun TextFieldComponent(
    id: String,
    value: String,
    onValueChange: (String, String) -> Unit,
    label: AnnotatedString?,
    placeholder: AnnotatedString?,
    errorText: AnnotatedString?,
    supportingText: AnnotatedString?,
    modifier: Modifier = Modifier,
    onFocusChanged: ((Boolean) -> Unit)? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean = false,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    trailingIcon: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    enabled: Boolean = true,
    contentDescription: String? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    // Collected from the same interactionSource passed to BasicTextField, so it tracks the real
    // input focus. onFocusChanged is called each time this body recomposes, so it can receive the
    // same value more than once.
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Notify focus change
    onFocusChanged?.invoke(isFocused)

    // Detect if errorText is provided and not blank
    val displayIsError = errorText.let { text ->
        !text?.text.isNullOrBlank()
    }

    // Use Runway-styled selection colors for all TextFields
    CompositionLocalProvider(
        LocalTextSelectionColors provides runwayTextFieldColors().textSelectionColors
    ) {
        // Use AppTheme typography body style for TextField text
        val textStyle: TextStyle = AppTheme.typography.body

        // The visualTransformation is applied only to the input itself. The decoration box gets
        // the raw value with no transformation.
        BasicTextField(
            value = value,
            onValueChange = { newValue ->
                onValueChange(id, newValue)
            },
            modifier = modifier
                .onFocusChanged {
                    // Clear the value when focused while in the error state
                    if (it.isFocused && isError) {
                        // This uses the isError parameter, not displayIsError. With isError true
                        // and errorText null, focusing clears the text even though no error
                        // styling is shown.
                        onValueChange(id, "")
                    }
                }
                .semantics(mergeDescendants = enabled) {
                    // When present, the description replaces the field's text in the accessibility
                    // tree, so screen readers read it instead of the typed value.
                    if (contentDescription != null) {
                        text = AnnotatedString(contentDescription)
                    }
                    // Any non-null errorText marks the node as an error, even a blank one. So
                    // errorText "" sets error semantics while displayIsError stays false and no
                    // error colours are drawn.
                    if (errorText != null) {
                        error(errorText.text)
                    }
                },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            visualTransformation = visualTransformation,
            interactionSource = interactionSource,
            cursorBrush = SolidColor(runwayTextFieldColors().cursorColor),
            decorationBox = { innerTextField ->
                // Wrap label, placeholder, and error in @Composable lambdas to match parameter requirements;
                // the error text takes precedence over the supporting text
                val labelComposable = label?.let { @Composable { TextFieldLabelComponent(it) } }
                val placeholderComposable = placeholder?.let { @Composable { TextFieldPlaceholderComponent(it) } }
                val supportingTextComposable: (@Composable () -> Unit)? = if (errorText != null) {
                    // Any non-null errorText wins over supportingText, even a blank one, in which
                    // case an empty error line replaces the supporting text.
                    @Composable { TextFieldSupportingTextComponent(errorText, isError = true) }
                } else if (supportingText != null) {
                    @Composable { TextFieldSupportingTextComponent(supportingText) }
                } else {
                    // With neither text given, the decoration box reserves no supporting-text
                    // line.
                    null
                }

                TextFieldDefaults.DecorationBox(
                    value = value,
                    innerTextField = innerTextField,
                    enabled = enabled,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = displayIsError,
                    label = labelComposable,
                    placeholder = placeholderComposable,
                    leadingIcon = leadingIcon,
                    trailingIcon = trailingIcon,
                    prefix = null,
                    suffix = null,
                    supportingText = supportingTextComposable,
                    colors = runwayTextFieldColors(),
                    container = {
                        TextFieldDefaults.Container(
                            enabled = enabled,
                            isError = displayIsError,
                            interactionSource = interactionSource,
                            colors = runwayTextFieldColors(),
                            shape = TextFieldDefaults.shape,
                            focusedIndicatorLineThickness = SizeTokens.sizeValue2,
                            unfocusedIndicatorLineThickness = if (displayIsError) {
                                // The underline uses the thicker size whenever an error is shown,
                                // so an unfocused error field matches a focused one. It drops to
                                // the thinner size only when the field is unfocused and has no
                                // error.
                                SizeTokens.sizeValue2
                            } else {
                                SizeTokens.sizeValue1
                            }
                        )
                    }
                )
            }
        )
    }
}


/**
 * Label drawn in the caption style; the decoration box handles its placement and colour as focus
 * and emptiness change.
 */
@Composable
fun TextFieldLabelComponent(
    labelText: AnnotatedString,
    modifier: Modifier = Modifier
) {
    Text(
        text = labelText,
        modifier = modifier,
        style = AppTheme.typography.caption
    )
}

/**
 * Uses the same body style as the input text, so the placeholder lines up with typed text, but in
 * the theme's placeholder colour.
 */
@Composable
fun TextFieldPlaceholderComponent(
    placeholderText: AnnotatedString,
    modifier: Modifier = Modifier
) {
    Text(
        text = placeholderText,
        modifier = modifier,
        color = AppTheme.colors.placeholderText.color,
        style = AppTheme.typography.body
    )
}

@Composable
fun TextFieldSupportingTextComponent(
    supportingText: AnnotatedString,
    modifier: Modifier = Modifier,
    isError: Boolean = false
) {
    // The error branch hands the text to ErrorTextComponent with false as its second argument. The
    // normal branch draws it as a caption in the supporting-text colour.
    if (isError) {
        ErrorTextComponent(supportingText, false, modifier)
    } else {
        Text(
            text = supportingText,
            modifier = modifier,
            color = AppTheme.colors.supportingText.color,
            style = AppTheme.typography.caption
        )
    }
}
