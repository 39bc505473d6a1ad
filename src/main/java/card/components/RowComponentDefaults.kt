package card.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.runway.AppTheme

/**
 * Source form of RowComponentDefaults (RowComponentDefaults.java beside it is the Compose compiler's
 * output of this object): the row text colours, each defaulting to a theme colour; only the title
 * defaults to the secondary colour.
 */
object RowComponentDefaults {
    @Composable
    fun rowTextColors(
        overlineColor: Color = AppTheme.colors.text.primary,
        titleColor: Color = AppTheme.colors.text.secondary,
        subtitleColor: Color = AppTheme.colors.text.primary,
        bodyColor: Color = AppTheme.colors.text.primary,
    ): RowComponentColors = RowComponentColors(overlineColor, titleColor, subtitleColor, bodyColor)
}
