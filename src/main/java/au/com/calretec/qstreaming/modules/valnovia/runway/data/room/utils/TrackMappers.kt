/*
 * Builds a TrackEntity from a network Track. It links the track to the owning content by uid and
 * stores trackContentType as its raw value. Type, language and description pass through unchanged.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.room.utils

import au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.common.Track
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.TrackContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.TrackEntity

internal fun Track.toTrackEntity(contentUid: String, trackContentType: TrackContentType): TrackEntity = TrackEntity(
    contentUid = contentUid,
    type = type,
    language = language,
    description = description,
    trackContentType = trackContentType.rawValue
)
