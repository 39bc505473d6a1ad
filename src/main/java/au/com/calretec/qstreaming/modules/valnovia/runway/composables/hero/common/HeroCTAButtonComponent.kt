/*
 * Wraps the shared media button as the hero's primary "play" button, with a play icon and a
 * localized label, and lets the caller set the modifier, enabled state and click handler.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import au.com.calretec.qstreaming.modules.valnovia.R
import components.ButtonOnMediaComponent
import icons.Drawables
import ui.image.ImageItem

/**
 * It keeps a fixed primary, non-large style with the icon shown, and the button is disabled unless
 * the caller passes enabled = true.
 */
@Composable
fun HeroCTAButtonComponent(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    ButtonOnMediaComponent(
        text = AnnotatedString(stringResource(R.string.play)),
        isPrimary = true,
        isLarge = false,
        onClick = onClick,
        showIcon = true,
        modifier = modifier,
        icon = ImageItem(assetDrawableId = Drawables.playIcon),
        enabled = enabled,
    )
}

@Preview
@Composable
private fun HeroCTAButtonComponentPreview() {
    // With only defaults, the preview shows the disabled state and a click handler that does
    // nothing.
    HeroCTAButtonComponent()
}
