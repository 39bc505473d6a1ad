package app.theme.runway

import androidx.compose.ui.graphics.Color

/**
 * Loyalty, rewards, and travel-class accent colours.
 */
public data class RunwayColorThemeTiers(
    val qffStatusBronzePrimary: Color,
    val qffStatusBronzeSubtle: Color,
    val qffStatusBronzeIcon: Color,

    val qffStatusSilverPrimary: Color,
    val qffStatusSilverStrong: Color,
    val qffStatusSilverSubtle: Color,
    val qffStatusSilverIcon: Color,

    val qffStatusGoldPrimary: Color,
    val qffStatusGoldStrong: Color,
    val qffStatusGoldSubtle: Color,
    val qffStatusGoldIcon: Color,

    val qffStatusPlatinumPrimary: Color,
    val qffStatusPlatinumSubtle: Color,
    val qffStatusPlatinumIcon: Color,

    val qffStatusPlatinumOnePrimary: Color,
    val qffStatusPlatinumOneStrong: Color,
    val qffStatusPlatinumOneIcon: Color,

    val qffStatusChairmansLoungePrimary: Color,
    val qffStatusChairmansLoungeSubtle: Color,
    val qffStatusChairmansLoungeIcon: Color,

    val qffStatusSkywayClubBronzePrimary: Color,
    val qffStatusSkywayClubBronzeStrong: Color,
    val qffStatusSkywayClubBronzeIcon: Color,
    val qffStatusSkywayClubSilverPrimary: Color,
    val qffStatusSkywayClubSilverIcon: Color,

    val greenTier: Color,

    val qffLevelPointsClubPrimary: Color,
    val qffLevelPointsClubStrong: Color,
    val qffLevelPointsClubIcon: Color,
    val qffLevelPointsClubPlusPrimary: Color,
    val qffLevelPointsClubPlusStrong: Color,
    val qffLevelPointsClubPlusIcon: Color,

    val qfTravelClassEconomy: Color,
    val qfTravelClassPremiumEconomy: Color,
    val qfTravelClassBusiness: Color,
    val qfTravelClassFirst: Color,
)
