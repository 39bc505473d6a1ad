/*
 * Search state is loading, failure with its Throwable, or success with a list of triples, each a
 * string, an optional string and a ContentType.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.states

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.entities.ContentType

sealed class ValnoviaSearchUIState {
    data object Loading : ValnoviaSearchUIState()

    data class Success(val content: List<Triple<String, String?, ContentType>>) : ValnoviaSearchUIState()

    data class Fail(val error: Throwable) : ValnoviaSearchUIState()
}
