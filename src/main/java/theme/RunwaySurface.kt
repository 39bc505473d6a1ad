package theme

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.theme.runway.AppTheme

/** A full surface in the theme's primary surface colour, for screens drawn outside a scaffold. */
@Composable
fun RunwaySurface(content: @Composable () -> Unit) {
    Surface(color = AppTheme.colors.surface.primary, contentColor = AppTheme.colors.text.primary, content = content)
}
