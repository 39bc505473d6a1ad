/*
 * Holds one saved bookmark, and the JsonProperty names fix the keys used in the stored JSON.
 */
package aero.panasonic.companion.model.playback

import com.fasterxml.jackson.annotation.JsonProperty

data class InflightBookmark(
    @JsonProperty("mediaUri")
    val mediaUri: String,
    @JsonProperty("subtitle")
    val subtitle: String,
    @JsonProperty("soundtrack")
    val soundtrack: String
)
