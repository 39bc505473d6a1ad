/*
 * One grid cell's data: an id, up to three nullable text lines, an optional image and its content
 * type.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.model

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType

data class ShelfGridItemModel(
    val uid: String,
    val title: String?,
    val subTitle: String?,
    val subSubTitle: String?,
    val imageUrl: String?,
    val contentType: ContentType
)
