/*
 * Represents the video detail screen as loading, failure with its error, or success with detail
 * content; being sealed, a when can cover all three without else.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.states

import au.com.calretec.qstreaming.modules.valnovia.runway.ui.model.ContentDetailModel

sealed class ValnoviaVideoDetailUIState {

    data object Loading : ValnoviaVideoDetailUIState()

    data class Fail(val error: Throwable) : ValnoviaVideoDetailUIState()

    data class Success(val contentDetail: ContentDetailModel) : ValnoviaVideoDetailUIState()
}
