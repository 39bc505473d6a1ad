package colors

import androidx.compose.ui.graphics.Color

/** Colours of notification bars (info, success, warning, error). */
data class NotificationColorScheme(
    val info: Color,
    val success: Color,
    val warning: Color,
    val error: Color,
    val onNotification: Color,
)

/** Colours outside the Material scheme. */
data class ExtendedColors(
    val positive: Color,
    val caution: Color,
    val negative: Color,
    val neutral: Color,
)
