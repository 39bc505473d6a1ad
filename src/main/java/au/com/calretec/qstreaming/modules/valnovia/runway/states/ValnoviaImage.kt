/*
 * Wraps a single optional ImageEntity, which defaults to null when none is given.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.states

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.concrete.ImageEntity

data class ValnoviaImage(
    val image: ImageEntity? = null
)
