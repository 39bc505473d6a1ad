/*
 * Chart palette holding standard colors for states such as progress, success, warning and error,
 * plus colors for each named status tier.
 */
package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Only standardSecondary, standardNeutralStrong and standardEmptyStrong are public. The others are
 * private and readable only inside this class, yet they still count toward equality, hashCode and
 * toString.
 */
data class RunwayColorThemeCharts internal constructor(
    private val standardPrimary: Color,
    val standardSecondary: Color,
    private val standardProgress: Color,
    private val standardSuccess: Color,
    private val standardWarning: Color,
    private val standardError: Color,
    val standardNeutralStrong: Color,
    private val standardNeutralSubtle: Color,
    val standardEmptyStrong: Color,
    private val standardEmptyMedium: Color,
    private val standardEmptySubtle: Color,
    private val tiersQffStatusBronze: Color,
    private val tiersQffStatusSilver: Color,
    private val tiersQffStatusGold: Color,
    private val tiersQffStatusPlatinum: Color,
    private val tiersQffStatusPlatinumOne: Color,
    private val tiersQffStatusPartners: Color,
    private val tiersQffStatusPending: Color,
    private val tiersQffStatusPointsClub: Color,
    private val tiersQffStatusPointsClubPlus: Color
)
