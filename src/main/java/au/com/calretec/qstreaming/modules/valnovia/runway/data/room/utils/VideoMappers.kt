/*
 * Converts a network Video into the two shelf UI models and into a Room VideoEntity. The UI
 * mappers keep only the first title image's original URL and tag every result as
 * ContentType.Video. The entity mapper flattens each list field into one "; "-joined string so it
 * fits a single column, and stores the optional location passed in.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.video.Video
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.VideoEntity
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfGridItemModel
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ShelfItemModel
import au.com.calretec.qstreaming.modules.valnovia.runway.utils.minutesToHoursAndMinutes

/**
 * subTitle stays null when durationMinutes is null. Genres use joinToString's default ", "
 * separator, so an empty list gives "" rather than null. imageUrl is null when there are no title
 * images.
 */
fun Video.toShelfGridItem() =
    ShelfGridItemModel(
        uid = uid,
        title = title,
        subTitle = durationMinutes?.let { it.minutesToHoursAndMinutes() },
        subSubTitle = genres.joinToString(),
        imageUrl = titleImages.firstOrNull()?.original?.url,
        contentType = ContentType.Video,
    )

/**
 * Same uid, title and image rules as toShelfGridItem, without the duration and genre lines.
 */
fun Video.toShelfItem(): ShelfItemModel {
    return ShelfItemModel(
        uid = uid,
        title = title,
        imageUrl = titleImages.firstOrNull()?.original?.url,
        contentType = ContentType.Video,
    )
}

/**
 * Each list becomes a "; "-joined string, and an empty list becomes "". For example, genres
 * ["Drama", "Comedy"] become "Drama; Comedy". Items are reduced to their uids, so only references
 * are stored. location defaults to null when the caller gives none.
 */
fun Video.toVideoEntity(location: String? = null) =
    VideoEntity(
        uid = uid,
        type = type,
        genres = genres.joinToString(separator = "; ") { it },
        title = title,
        subtitle = subtitle,
        description = description,
        director = director,
        ageRatingAdvisory = ageRatingAdvisory,
        categories = categories.joinToString(separator = "; ") { it },
        reviewRating = reviewRating,
        cast = cast,
        releaseDate = releaseDate,
        ageRating = ageRating,
        durationMinutes = durationMinutes,
        prerollAdGroups = prerollAdGroups.joinToString(separator = "; "),
        itemUids = items.joinToString(separator = "; ") { it.uid },
        season = season,
        episode = episode,
        attributes = attributes?.deduplicateLabel,
        location = location
    )
