/*
 * Represents the video browse screen as exactly one of three states: loading, failure with its
 * error, or success with browse content.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.states

import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentBrowseModel

sealed class ValnoviaVideoBrowseUIState {
    data object Loading : ValnoviaVideoBrowseUIState()

    data class Fail(val error: Throwable) : ValnoviaVideoBrowseUIState()

    data class Success(val content: ContentBrowseModel) : ValnoviaVideoBrowseUIState()
}
