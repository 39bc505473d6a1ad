/*
 * Recursive category tree in which only uid is required, so decoding fails without it.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common

import kotlinx.serialization.Serializable

@Serializable
data class Category(
    val uid: String,
    val title: String? = null,
    val subcategories: List<Category> = emptyList()
)
