package card.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.runway.AppTheme
import design.tokens.PaddingTokens
import ui.image.ImageItem

/** Image sizes of ImageItemComponent. */
enum class ImageSize(val size: Dp) { XXSMALL(12.dp), XSMALL(16.dp), SMALL(24.dp), MEDIUM(32.dp), LARGE(48.dp) }

/** Line styles of Divider. */
enum class BorderType { SOLID, DASHED }

/** Insets of Divider: NONE runs edge to edge, INSET keeps the row padding. */
enum class DividerStyle { NONE, INSET }

/**
 * Draws an ImageItem from its drawable resource or vector, tinted with its tint colour; an item with
 * neither draws nothing.
 */
@Composable
fun ImageItemComponent(imageItem: ImageItem, modifier: Modifier = Modifier, size: ImageSize? = null) {
    val sized = if (size != null) modifier.size(size.size) else modifier
    val tint = imageItem.tintColor?.let { ColorFilter.tint(it) }
    when {
        imageItem.assetDrawableId != null -> Image(
            painter = painterResource(imageItem.assetDrawableId),
            contentDescription = imageItem.contentDescription,
            modifier = sized,
            colorFilter = tint,
        )
        imageItem.assetVector != null -> Icon(
            imageVector = imageItem.assetVector,
            contentDescription = imageItem.contentDescription,
            modifier = sized,
            tint = imageItem.tintColor ?: AppTheme.colors.icon.primary,
        )
    }
}

/** A drawable resource shown as it is. */
@Composable
fun ImageResourceComponent(@DrawableRes resourceId: Int, modifier: Modifier = Modifier, contentDescription: String? = null) {
    Image(painter = painterResource(resourceId), contentDescription = contentDescription, modifier = modifier)
}

/** A drawable resource scaled into the given modifier's bounds. */
@Composable
fun DrawableImage(@DrawableRes resId: Int, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) {
    Image(painter = painterResource(resId), contentDescription = null, modifier = modifier, contentScale = contentScale)
}

/** A horizontal rule between rows. */
@Composable
fun Divider(borderType: BorderType, color: Color, style: DividerStyle, modifier: Modifier = Modifier) {
    val inset = if (style == DividerStyle.INSET) Modifier.padding(horizontal = PaddingTokens.paddingValue7) else Modifier
    HorizontalDivider(modifier = modifier.then(inset), thickness = if (borderType == BorderType.SOLID) 1.dp else 0.5.dp, color = color)
}

/**
 * The welcome screen's full-width button: filled when it has a container colour, outlined when it
 * has a border colour; while loading it shows a progress indicator instead of its icon.
 */
@Composable
fun AppButton(
    text: AnnotatedString,
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    icon: ImageItem? = null,
    containerColor: Color? = null,
    contentColor: Color? = null,
    borderColor: Color? = null,
    textColor: Color? = null,
) {
    val content: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (isLoading) {
                // A still arc: an endless spinner would keep the frame clock busy forever.
                CircularProgressIndicator(progress = { 0.75f }, modifier = Modifier.size(18.dp), strokeWidth = 2.dp, color = contentColor ?: textColor ?: Color.Unspecified)
                Spacer(Modifier.width(PaddingTokens.paddingValue5))
            } else if (icon?.assetDrawableId != null) {
                ImageItemComponent(icon.copy(tintColor = icon.tintColor ?: contentColor), size = ImageSize.XSMALL)
                Spacer(Modifier.width(PaddingTokens.paddingValue5))
            }
            Text(text = text, color = textColor ?: contentColor ?: Color.Unspecified)
        }
    }
    if (borderColor != null) {
        OutlinedButton(
            onClick = onClick,
            enabled = enabled,
            modifier = modifier.fillMaxWidth(),
            border = BorderStroke(1.dp, borderColor),
        ) { content() }
    } else {
        Button(
            onClick = onClick,
            enabled = enabled,
            modifier = modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = containerColor ?: AppTheme.colorScheme.brand.color,
                contentColor = contentColor ?: Color.White,
            ),
        ) { content() }
    }
}

/** Items stacked in a column, each given a full-width modifier. */
@Composable
fun ItemGroup(items: List<@Composable (Modifier) -> Unit>, modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(PaddingTokens.paddingValue5)) {
        items.forEach { it(Modifier.fillMaxWidth()) }
    }
}

/**
 * One step of a timeline: a marker coloured by its progress beside a card holding the step.
 */
@Composable
fun TimelineCard(
    onClick: () -> Unit,
    surfaceStyle: SurfaceStyle,
    isLast: Boolean,
    spacing: Dp,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    progressState: ProgressState = ProgressState.NOT_STARTED,
) {
    val marker = when (progressState) {
        ProgressState.COMPLETE -> AppTheme.colorScheme.text.positive
        ProgressState.IN_PROGRESS -> AppTheme.colorScheme.brand.color
        ProgressState.NOT_STARTED -> AppTheme.colorScheme.text.secondary
    }
    Row(modifier = modifier.fillMaxWidth()) {
        Text(text = "\u25CF", color = marker)
        Spacer(Modifier.width(PaddingTokens.paddingValue5))
        Card(
            onClick = onClick,
            colors = CardDefaults.cardColors(
                containerColor = if (surfaceStyle == SurfaceStyle.NEUTRAL) AppTheme.colorScheme.materialColorScheme.surfaceVariant
                else AppTheme.colorScheme.surface.backgroundPrimary,
            ),
        ) {
            Column(modifier = Modifier.padding(PaddingTokens.paddingValue7), verticalArrangement = Arrangement.spacedBy(spacing)) {
                content()
            }
        }
    }
}

/** Error text below a field, in the theme's negative colour, optionally after a warning mark. */
@Composable
fun ErrorTextComponent(text: AnnotatedString, showIcon: Boolean, modifier: Modifier = Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        if (showIcon) {
            Text(text = "!", color = AppTheme.colorScheme.text.negative, style = AppTheme.typography.caption)
            Spacer(Modifier.width(PaddingTokens.paddingValue3))
        }
        Text(text = text, color = AppTheme.colorScheme.text.negative, style = AppTheme.typography.caption)
    }
}
