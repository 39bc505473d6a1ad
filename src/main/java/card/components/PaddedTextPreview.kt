/*
 * Wraps CardComponentsSingletons.contentSlot43 in TouchTargetWrapperCardImageTopBackground, with a
 * touch target whose width and height come from ButtonColors, then shifts the wrapper diagonally
 * and pads its end.
 */
package card.components

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import design.button.ButtonColors
import m1.h_2

internal object PaddedTextPreview {
    @Composable
    fun content(modifier: Modifier) {
        // One touchTargetOffset value drives both axes: x moves right by it and the negated y
        // moves up by it, so an offset of 4.dp lands 4.dp right and 4.dp up.
        val buttonBorderValue = ButtonColors.touchTargetOffset()
        val buttonPaddingValue = ButtonColors.touchTargetWidth()
        CardComponents.TouchTargetWrapperCardImageTopBackground(
            config = TouchTargetSize(
                width = buttonPaddingValue,
                height = ButtonColors.touchTargetHeight(),
            ),
            modifier = Modifier
                .offset(
                    x = buttonBorderValue,
                    y = -buttonBorderValue,
                )
                .padding(end = h_2(4f)),
            content = CardComponentsSingletons.contentSlot43
        )
    }
}
