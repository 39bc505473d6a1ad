/*
 * Renders a "Waitlisted" text label through ImageItemComponent with no icon, passes the caller's
 * modifier through, and uses AppTheme.colors.background as its colorFilter.
 */
package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.components.ImageItemComponent
import app.theme.runway.AppTheme

object WaitlistedLabelLambda2 {
    // Composite: app.components.ImageItemComponent
    @JvmStatic
    @Composable
    public fun render(
        modifier: Modifier
    ) {
        ImageItemComponent(
            icon = null,
            text = AnnotatedString("Waitlisted"),
            colorFilter = AppTheme.colors.background,
            modifier = modifier
        )
    }
}
