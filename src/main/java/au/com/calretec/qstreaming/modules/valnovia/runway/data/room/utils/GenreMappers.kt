/*
 * Maps a network Genre to a GenreEntity by copying its uid and name and storing the content type
 * as its raw value.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Genre
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.GenreEntity

internal fun Genre.toGenreEntity(contentType: ContentType): GenreEntity = GenreEntity(
    uid = uid,
    name = name,
    contentType = contentType.rawValue
)
