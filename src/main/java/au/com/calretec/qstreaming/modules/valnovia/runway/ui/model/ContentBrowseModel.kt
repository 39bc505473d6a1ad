/*
 * Holds what a browse screen shows: hero entries followed by a list of content shelves.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.model

import au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.model.HeroData

data class ContentBrowseModel(
    val heroItems: List<HeroData>,
    val shelves: List<ShelfModel>,
)
