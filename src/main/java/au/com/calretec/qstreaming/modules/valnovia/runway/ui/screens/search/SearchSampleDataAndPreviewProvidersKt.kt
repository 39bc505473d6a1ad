/*
 * Builds preview search results by turning sample video and audio shelves into uid, image URL and
 * content type triples.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.search

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.audio.sampleAudioShelvesData
import au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video.sampleVideoShelvesData

/**
 * The video entries come first, then the audio entries, each in their source list's order.
 */
val sampleSearchEntityData: List<Triple<String, String, ContentType>> = sampleVideoShelvesData.map {
    Triple(it.uid, it.imageUrl, ContentType.Video)
} + sampleAudioShelvesData.map {
    Triple(it.uid, it.imageUrl, ContentType.Audio)
}
