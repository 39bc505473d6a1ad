/*
 * Draws an episode poster at a fixed 176 by 88 dp inside a Box that carries the caller's modifier.
 * The URL is passed to ImageComponent inside an ImageItem, and the same episode placeholder
 * drawable is used as both the placeholder and the fallback.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import au.com.calretec.qstreaming.modules.valnovia.R
import card.components.ImageComponent
import ui.image.ImageItem

/**
 * w176 h88
 */
@Composable
fun EpisodePosterComponent(
    imageUrl: String?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
    ) {
        // The size is set on the image, not on the Box, so the caller's modifier applies only to
        // the wrapper around it.
        ImageComponent(
            imageItem = ImageItem(
                assetUrl = imageUrl,
                placeholderAssetDrawableId = R.drawable.placeholder_episode,
                fallbackAssetDrawableId = R.drawable.placeholder_episode
            ),
            modifier = Modifier
                .width(176.dp)
                .height(88.dp)
        )
    }
}

@Preview(showSystemUi = true)
@Composable
fun EpisodePosterComponentPreview(
    imageUrl: String
) {
    EpisodePosterComponent(imageUrl = imageUrl)
}
