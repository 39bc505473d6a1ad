/*
 * Supplies title text and colour sets for top app bars; the file-wide opt-in is needed because the
 * TopAppBarDefaults colour builders are experimental Material3 API. Both title composables use
 * titleLarge and tag their modifier through withCallerTag. Only the fixed title is clamped to one
 * line with an ellipsis. The colour functions turn scroll input into TopAppBarColors: the
 * collapsing variant picks its content colour from collapsedFraction, and the fixed variant picks
 * its container colour from a boolean flag.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package card.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import ui.image.withCallerTag
import app.theme.runway.AppTheme

@Composable
fun CollapsingTopAppBarTitleComponent(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    // No maxLines is set here, so a long collapsing title can wrap.
    Text(
        text = text,
        modifier = modifier.withCallerTag(object {}::class),
        style = AppTheme.typography.titleLarge,
    )
}

@Composable
fun FixedTopAppBarTitleComponent(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier.withCallerTag(object {}::class),
        style = AppTheme.typography.titleLarge,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
fun lightCollapsingTopAppBarColors(collapsedFraction: Float): TopAppBarColors {
    // Content colours switch only strictly above the halfway point: 0.5 still gives onSurface, 0.6
    // gives onSurfaceVariant.
    val color = if (collapsedFraction > 0.5) {
        MaterialTheme.colorScheme.onSurfaceVariant
    } else {
        MaterialTheme.colorScheme.onSurface
    }
    // The container is surface while expanded and switches to surfaceContainer once scrolled.
    return TopAppBarDefaults.largeTopAppBarColors(
        containerColor = MaterialTheme.colorScheme.surface,
        titleContentColor = color,
        actionIconContentColor = color,
        navigationIconContentColor = color,
        scrolledContainerColor = MaterialTheme.colorScheme.surfaceContainer,
    )
}

@Composable
fun lightFixedTopAppBarColors(scrollBehavior: Boolean): TopAppBarColors {
    // Passing true selects surfaceContainer; false selects surface.
    val color = if (scrollBehavior) {
        MaterialTheme.colorScheme.surfaceContainer
    } else {
        MaterialTheme.colorScheme.surface
    }
    val iconColor = MaterialTheme.colorScheme.onSurface
    // Both container colours are the same, so the bar's look follows the flag rather than scroll
    // state. Icons and title always use onSurface.
    return TopAppBarDefaults.topAppBarColors(
        containerColor = color,
        scrolledContainerColor = color,
        navigationIconContentColor = iconColor,
        titleContentColor = iconColor,
        actionIconContentColor = iconColor,
    )
}
