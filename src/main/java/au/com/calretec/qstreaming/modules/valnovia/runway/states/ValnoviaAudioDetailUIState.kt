/*
 * Represents the audio detail screen as loading, as success holding a ContentDetailModel, or as
 * failure holding the Throwable that caused it.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.states

import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentDetailModel

sealed class ValnoviaAudioDetailUIState {
    data object Loading : ValnoviaAudioDetailUIState()

    data class Success(val contentDetail: ContentDetailModel) : ValnoviaAudioDetailUIState()

    data class Fail(val error: Throwable) : ValnoviaAudioDetailUIState()
}
