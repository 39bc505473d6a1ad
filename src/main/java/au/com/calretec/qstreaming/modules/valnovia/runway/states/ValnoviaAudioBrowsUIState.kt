/*
 * Models the audio browse screen as one of three states: loading, success carrying a
 * ContentBrowseModel, or failure carrying the Throwable that was raised.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.states

import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentBrowseModel

sealed class ValnoviaAudioBrowsUIState {
    data object Loading : ValnoviaAudioBrowsUIState()

    data class Success(val content: ContentBrowseModel) : ValnoviaAudioBrowsUIState()

    data class Fail(val error: Throwable) : ValnoviaAudioBrowsUIState()
}
