package card.components

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import components.ImageState
import dimens.Spacing
import ui.image.ImageItem
import ui.image.resolveDrawableId
import ui.image.withCallerTag

/**
 * Simple icon component using a drawable resource ID.
 */
@Composable
fun IconComponent(@DrawableRes iconId: Int, modifier: Modifier = Modifier) {
    IconComponent(ImageItem(assetDrawableId = iconId), modifier = modifier)
}

/**
 * General-purpose icon rendering component.
 * Handles Drawable resources, Base64 bitmaps, vectors, and remote URLs.
 *
 * @param imageItem Data model for the icon/image.
 * @param modifier Layout modifiers.
 * @param iconSize target size for the icon.
 * @param size overrides the size given by [iconSize].
 * @param onEvent Callback for image events.
 */
@Composable
fun IconComponent(
    imageItem: ImageItem,
    modifier: Modifier = Modifier,
    iconSize: IconSize = IconSize.SMALL,
    size: Dp? = null,
    onEvent: ((ImageState) -> Unit)? = null
) {
    val context = LocalContext.current
    val targetSize = iconSize.dp
    
    // Held as state so that a failed load without any fallback can collapse the icon.
    val imageSize = remember(targetSize, size, imageItem) { mutableStateOf(size ?: targetSize) }
    
    // A name found through resolveDrawableId wins over assetDrawableId. If the lookup returns null,
    // the explicit id is used instead.
    val resolvedResId = imageItem.assetId?.let { id ->
        resolveDrawableId(id, context)
    } ?: imageItem.assetDrawableId

    // Size comes before clip and clip before background, so the background fill is confined to the
    // rounded corners.
    val baseModifier = modifier
        .size(imageSize.value)
        .then(
            imageItem.cornerRadius?.let { 
                Modifier.clip(it)
            } ?: Modifier
        )
        .then(
            imageItem.backgroundColor?.let { 
                Modifier.background(
                    color = it
                )
            } ?: Modifier
        )

    // Decode base64 asynchronously, restarted whenever the data changes
    val decodedBitmap = produceState<Bitmap?>(
        initialValue = null,
        key1 = imageItem.base64Data,
    ) {
        // Until decoding finishes the state is null, so the resource, vector or URL branch renders
        // in the meantime and is replaced once the bitmap arrives.
        value = imageItem.base64Data?.decodeToBitmap()
    }.value

    // Sources are tried in a fixed order: decoded bitmap, resolved resource, vector, then URL.
    // Only the first one present is drawn.
    if (decodedBitmap != null) {
        AsyncImage(
            model = decodedBitmap,
            contentDescription = imageItem.contentDescription,
            modifier = baseModifier,
            colorFilter = imageItem.tintColor?.let {
                ColorFilter.tint(it)
            }
        )
    } else if (resolvedResId != null) {
        Icon(
            painter = painterResource(resolvedResId),
            contentDescription = imageItem.contentDescription,
            modifier = baseModifier,
            tint = imageItem.tintColor ?: Color.Unspecified
        )
    } else if (imageItem.assetVector != null) {
        Icon(
            imageVector = imageItem.assetVector,
            contentDescription = imageItem.contentDescription,
            modifier = baseModifier,
            tint = imageItem.tintColor ?: Color.Unspecified
        )
    } else {
        // If a name does not resolve, the placeholder or error falls back to its color, and to
        // nothing when no color is set either.
        val placeholderResId = imageItem.placeholderAssetId?.let { resolveDrawableId(it, context) }
        val fallbackResId = imageItem.fallbackAssetId?.let { resolveDrawableId(it, context) }

        AsyncImage(
            model = imageItem.assetUrl,
            contentDescription = imageItem.contentDescription,
            modifier = baseModifier,
            placeholder = placeholderResId?.let { painterResource(it) } 
                ?: imageItem.placeholderColor?.let { ColorPainter(it) },
            error = fallbackResId?.let { painterResource(it) } 
                ?: imageItem.fallbackColor?.let { ColorPainter(it) },
            onLoading = { onEvent?.invoke(ImageState.Loading) },
            onSuccess = { onEvent?.invoke(ImageState.Loaded) },
            onError = { state ->
                if (fallbackResId == null && imageItem.fallbackColor == null) {
                    // The icon shrinks to zero only when there is no error painter. With a
                    // fallback resource or color, the error painter keeps the full size.
                    imageSize.value = 0.dp
                }
                onEvent?.invoke(ImageState.Error(state.result.throwable))
            },
            colorFilter = imageItem.tintColor?.let { 
                ColorFilter.tint(it) 
            },
        )
    }
}

/**
 * Wrapper for a simple drawable resource.
 */
@Composable
fun ImageComponent(@DrawableRes resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit, children: List<ImageOverlay>? = null) {
    ImageComponent(
        imageItem = ImageItem(assetDrawableId = resId),
        modifier = modifier,
        contentScale = contentScale,
        children = children,
    )
}

/**
 * Image component using a custom Layout for overlay management.
 * Overlays are drawn on top of the image and placed according to their alignment.
 *
 * @param imageItem The main image data model.
 * @param modifier Layout modifiers.
 * @param contentScale Scaling strategy for the image content.
 * @param children Overlay children to be placed according to alignment.
 * @param onEvent Callback for image events.
 */
@Composable
fun ImageComponent(imageItem: ImageItem, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit, children: List<ImageOverlay>? = null, onEvent: ((ImageState) -> Unit)? = null) {
    val context = LocalContext.current
    val resolvedResId = imageItem.assetId?.let { resolveDrawableId(it, context) } ?: imageItem.assetDrawableId

    val decodedBitmap = produceState<Bitmap?>(
        initialValue = null,
        key1 = imageItem.base64Data,
    ) {
        value = imageItem.base64Data?.decodeToBitmap()
    }.value

    // Clip is applied before background here as well, so the fill follows cornerRadius.
    val roundedModifier = imageItem.cornerRadius?.let {
        modifier.then(
            Modifier.clip(it)
        )
    } ?: modifier
    val backgroundModifier = imageItem.backgroundColor?.let {
        roundedModifier.then(
            Modifier.background(
                color = it
            )
        )
    } ?: roundedModifier
    // object {} declares an anonymous class unique to this source location, so its class
    // identifies this function as the caller.
    val callerTaggedModifier = backgroundModifier.withCallerTag(object {}::class)

    // The policy reads children for the alignments, so it is rebuilt whenever the list changes.
    val measurePolicy = remember(children) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                // First child: main image layer
                val mainPlaceable = measurables[0].measure(constraints)

                // Overlay children are measured within the main image bounds and paired with their alignment
                val overlayPlaceables = if (children != null) {
                    // Overlay i in the measurables must come from children[i], so each overlay's
                    // content has to emit exactly one layout node. Extra nodes would shift the
                    // pairing or index past the list.
                    measurables.drop(1).mapIndexed { index, measurable ->
                        measurable.measure(
                            Constraints(
                                minWidth = 0,
                                maxWidth = mainPlaceable.width,
                                minHeight = 0,
                                maxHeight = mainPlaceable.height
                            )
                        ) to children[index].alignment
                    }
                } else emptyList()

                // The layout always takes the main image's size, and overlays are capped to it, so
                // an overlay can never enlarge the component.
                return layout(mainPlaceable.width, mainPlaceable.height) {
                    // Place main placeable
                    mainPlaceable.place(0, 0)

                    // Place overlay children according to alignment
                    val padding = Spacing.overlayInset.roundToPx()
                    // Any alignment other than the five listed lands at (0, 0) with no inset.
                    overlayPlaceables.forEach { (placeable, alignment) ->
                        val (x, y) = when (alignment) {
                            Alignment.TopStart -> Pair(padding, padding)
                            // End alignments count back from the main image size. For
                            // example, image width 300, overlay width 40 and a padding of 8 give x =
                            // 252.
                            Alignment.TopEnd -> Pair(mainPlaceable.width - placeable.width - padding, padding)
                            Alignment.BottomStart -> Pair(padding, mainPlaceable.height - placeable.height - padding)
                            Alignment.BottomEnd -> Pair(mainPlaceable.width - placeable.width - padding, mainPlaceable.height - placeable.height - padding)
                            // Center ignores the inset. With image width 300 and overlay width 40, x
                            // = (300 - 40) / 2 = 130.
                            Alignment.Center -> Pair((mainPlaceable.width - placeable.width) / 2, (mainPlaceable.height - placeable.height) / 2)
                            else -> Pair(0, 0)
                        }
                        placeable.place(x, y)
                    }
                }
            }
        }
    }

    Layout(
        modifier = callerTaggedModifier,
        measurePolicy = measurePolicy,
        content = {
            // Main Image Layer
            when {
                decodedBitmap != null -> AsyncImage(
                    model = decodedBitmap,
                    contentDescription = imageItem.contentDescription,
                    modifier = Modifier,
                    contentScale = contentScale,
                    colorFilter = imageItem.tintColor?.let { ColorFilter.tint(it) },
                )
                // There is no vector branch here, so an item with only assetVector falls through
                // to the URL load.
                resolvedResId != null -> Image(
                    painter = painterResource(resolvedResId),
                    contentDescription = imageItem.contentDescription,
                    modifier = Modifier,
                    contentScale = contentScale,
                    colorFilter = imageItem.tintColor?.let {
                        ColorFilter.tint(
                            it
                        )
                    },
                )
                else -> AsyncImage(
                    model = imageItem.assetUrl,
                    contentDescription = imageItem.contentDescription,
                    modifier = Modifier,
                    placeholder = (imageItem.placeholderAssetId?.let { resolveDrawableId(it, context) } ?: imageItem.placeholderAssetDrawableId)?.let { painterResource(it) }
                        ?: imageItem.placeholderColor?.let { ColorPainter(it) },
                    error = (imageItem.fallbackAssetId?.let { resolveDrawableId(it, context) } ?: imageItem.fallbackAssetDrawableId)?.let { painterResource(it) }
                        ?: imageItem.fallbackColor?.let { ColorPainter(it) },
                    onLoading = { onEvent?.invoke(ImageState.Loading) },
                    onSuccess = { onEvent?.invoke(ImageState.Loaded) },
                    onError = { state -> onEvent?.invoke(ImageState.Error(state.result.throwable)) },
                    contentScale = contentScale,
                )
            }
            
            // Overlay Layer
            children?.forEach { overlay ->
                overlay.content()
            }
        }
    )
}
