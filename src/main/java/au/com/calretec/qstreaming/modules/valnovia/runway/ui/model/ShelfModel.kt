/*
 * A row of shelf items with an optional section title, subtitle and call-to-action label.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.model

import androidx.annotation.StringRes

data class ShelfModel(
    val uid: String,
    val sectionTitle: String? = null,
    val sectionSubtitle: String? = null,
    @StringRes val ctaLabel: Int? = null,
    val shelfItems: List<ShelfItemModel>
)
