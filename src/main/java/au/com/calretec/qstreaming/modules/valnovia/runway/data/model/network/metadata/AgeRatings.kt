/*
 * Serializable wrapper for a required list of AgeRating entries that has no default.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.data.model.network.metadata

import kotlinx.serialization.Serializable

@Serializable
data class AgeRatings(
    val ageRatings: List<AgeRating>
)
