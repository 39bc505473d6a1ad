/*
 * Describes one image for the UI as optional sources plus placeholder, fallback, background, tint
 * and corner settings. Every field defaults to null, so callers set only what applies. The class
 * itself picks no source and sets no order among them. The companion offers a preset for a right
 * chevron.
 */
package ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.theme.runway.AppTheme
import app.res.Drawables
import style.ImageStyle

/**
 * Representation of an image, from base64 data, an asset, a drawable resource or a vector.
 * Stores metadata about assets, colors, and placeholders.
 */
data class ImageItem(
    val base64Data: Base64EncodedString? = null,
    val assetId: String? = null,
    val assetUrl: String? = null,
    val assetDrawableId: Int? = null,
    val assetVector: ImageVector? = null,
    val contentDescription: String? = null,
    val placeholderAssetId: String? = null,
    val placeholderAssetDrawableId: Int? = null,
    val placeholderColor: Color? = null,
    val fallbackAssetId: String? = null,
    val fallbackAssetDrawableId: Int? = null,
    val fallbackColor: Color? = null,
    val backgroundColor: Color? = null,
    val tintColor: Color? = null,
    val cornerRadius: ImageStyle? = null,
) {
    companion object {
        /**
         * Must run in composition because the tint is read from the current AppTheme colors.
         */
        @Composable
        fun chevronRight(): ImageItem {
            return ImageItem(
                assetDrawableId = Drawables.chevronRight,
                tintColor = AppTheme.colors.icon.primary
            )
        }
    }
}
