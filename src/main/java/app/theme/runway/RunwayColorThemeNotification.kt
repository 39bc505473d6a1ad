package app.theme.runway

import androidx.compose.ui.graphics.Color as t0_2

/**
 * Color Theme Tokens : Notification
 */
public data class RunwayColorThemeNotification(
    public val infoStrong: t0_2,
    public val infoMedium: t0_2,
    public val infoSubtle: t0_2,
    public val successStrong: t0_2,
    public val successMedium: t0_2,
    public val successSubtle: t0_2,
    public val warningStrong: t0_2,
    public val warningMedium: t0_2,
    public val warningSubtle: t0_2,
    public val errorStrong: t0_2,
    public val errorMedium: t0_2,
    public val errorSubtle: t0_2,
    public val neutralStrong: t0_2,
    public val neutralMedium: t0_2,
    public val neutralSubtle: t0_2,
)
