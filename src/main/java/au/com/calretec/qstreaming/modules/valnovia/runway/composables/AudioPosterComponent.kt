/*
 * Draws one square poster image centred inside a Box, loading imageUrl through ImageComponent. The
 * same audiobook drawable is passed as both the placeholder and the fallback asset.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import au.com.calretec.qstreaming.modules.valnovia.R
import card.components.ImageComponent
import ui.image.ImageItem

/**
 * size is in dp, so the default 200 gives a 200 by 200 dp image. The size applies to the image,
 * while modifier applies to the surrounding Box.
 */
@Composable
fun AudioPosterComponent(
    imageUrl: String?,
    modifier: Modifier = Modifier,
    size: Int = 200
) {
    Box(modifier, contentAlignment = Alignment.Center) {
        // Width and height both come from size, so the image is always square. ChapterComponent
        // passes 176.
        ImageComponent(
            imageItem = ImageItem(
                assetUrl = imageUrl,
                placeholderAssetDrawableId = R.drawable.placeholder_audiobook,
                fallbackAssetDrawableId = R.drawable.placeholder_audiobook
            ),
            modifier = Modifier
                .width(size.dp)
                .height(size.dp)
        )
    }
}
