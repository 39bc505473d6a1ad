package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Color Theme Tokens : Notification
 */
public data class RunwayColorThemeNotification(
    public val infoStrong: Color,
    public val infoMedium: Color,
    public val infoSubtle: Color,
    public val successStrong: Color,
    public val successMedium: Color,
    public val successSubtle: Color,
    public val warningStrong: Color,
    public val warningMedium: Color,
    public val warningSubtle: Color,
    public val errorStrong: Color,
    public val errorMedium: Color,
    public val errorSubtle: Color,
    public val neutralStrong: Color,
    public val neutralMedium: Color,
    public val neutralSubtle: Color,
)
