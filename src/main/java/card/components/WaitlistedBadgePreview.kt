/*
 * Renders a BadgeComponent with no icon and a label passed through d_2, taking its background from
 * the current app theme's badge colour and applying the caller's modifier.
 */
package card.components

import Y0.d_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.BadgeComponents
import app.theme.AppThemeDefinition

internal object WaitlistedBadgePreview {
    @Composable
    fun content(modifier: Modifier) {
        BadgeComponents.BadgeComponent(
            icon = null,
            label = d_2("Waitlisted"),
            backgroundColor = AppThemeDefinition.current.badge,
            modifier = modifier,
        )
    }
}
