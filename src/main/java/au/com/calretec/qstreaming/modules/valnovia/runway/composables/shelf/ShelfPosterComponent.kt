/*
 * Draws the poster image for a shelf item through ImageComponent, passing a placeholder drawable
 * chosen from the content type as the fallback. The image's width is clamped to the min and max
 * image width, its height comes from the aspect ratio, and a border is drawn in the same rounded
 * shape as the image corners. Both the carousel and grid items call this with fillMaxWidth.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.shelf

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.theme.runway.AppTheme
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.Drawables
import card.components.ImageComponent
import ui.image.ImageItem

@Composable
fun ShelfPosterComponent(
    contentType: ContentType,
    assetUrl: String?,
    modifier: Modifier = Modifier
) {
    // This `when` is used as an expression with no else branch, so it compiles only while Audio
    // and Video cover every ContentType. Any new type needs its own placeholder here.
    val placeHolderImage = when (contentType) {
        ContentType.Audio -> Drawables.audioPlaceholder
        ContentType.Video -> Drawables.videoPlaceholder
    }

    // The modifier order matters here. widthIn clamps the width first, aspectRatio then derives
    // the height from that clamped width, and the border is drawn around the final box. Crop fills
    // the box and trims any image whose ratio differs.
    ImageComponent(
        imageItem = ImageItem(
            assetUrl = assetUrl,
            fallbackAssetDrawableId = placeHolderImage,
            tintColor = AppTheme.colors.icon.subtle,
            cornerRadius = CalretecIfeShelfCarouselComponent.imageRoundedCornerShape
        ),
        modifier = modifier
            .widthIn(
                min = CalretecIfeShelfCarouselComponent.minImageWidth,
                max = CalretecIfeShelfCarouselComponent.maxImageWidth
            )
            .aspectRatio(CalretecIfeShelfCarouselComponent.imageAspectRatio)
            .border(
                width = CalretecIfeShelfCarouselComponent.imageBorderRadius,
                color = AppTheme.colors.border.subtle,
                shape = CalretecIfeShelfCarouselComponent.imageRoundedCornerShape
            ),
        contentScale = ContentScale.Crop,
    )
}
