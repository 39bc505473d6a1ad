/*
 * One shelf entry with an id, optional title and image, plus the content type it stands for.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.model

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType

data class ShelfItemModel(
    val uid: String,
    val title: String?,
    val imageUrl: String?,
    val contentType: ContentType
)
