package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Web colour tokens.
 */
public data class RunwayColorThemeWeb(
    val textFieldEnabled: Color,
)
