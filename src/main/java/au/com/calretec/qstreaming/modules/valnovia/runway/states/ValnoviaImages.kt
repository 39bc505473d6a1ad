/*
 * Holds ImageEntity values keyed by string, and starts as an empty map when none are supplied.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.states

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.ImageEntity

data class ValnoviaImages(
    val imageMap: Map<String, ImageEntity> = emptyMap()
)
