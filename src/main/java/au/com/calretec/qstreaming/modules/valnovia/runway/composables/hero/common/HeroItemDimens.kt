/*
 * Sizes for hero items: maximum heights in dp for each device class, and the fraction of the
 * hero's height that the haze box may cover.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common

import androidx.compose.ui.unit.dp

internal val COMPACT_PORTRAIT_DEVICE_ITEM_MAX_HEIGHT = 660.dp
internal val COMPACT_LANDSCAPE_DEVICE_ITEM_MAX_HEIGHT = 280.dp
internal val MEDIUM_AND_EXPANDED_DEVICE_ITEM_MAX_HEIGHT = 660.dp

internal const val COMPACT_PORTRAIT_DEVICE_HAZE_HEIGHT_FRACTION = 0.5f
internal const val COMPACT_LANDSCAPE_DEVICE_HAZE_HEIGHT_FRACTION = 0.7f
internal const val MEDIUM_AND_EXPANDED_DEVICE_HAZE_HEIGHT_FRACTION = 0.5f
