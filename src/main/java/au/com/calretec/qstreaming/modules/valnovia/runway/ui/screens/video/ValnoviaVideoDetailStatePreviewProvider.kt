/*
 * Provides detail-screen preview states: loading, one success per sample model, then a failure.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaVideoDetailUIState
import l1.PreviewParameterProvider

class ValnoviaVideoDetailStatePreviewProvider : PreviewParameterProvider<ValnoviaVideoDetailUIState> {
    override val values =
        buildList {
            add(ValnoviaVideoDetailUIState.Loading)
            // With two sample models the list holds four states, each shown as its own preview.
            addAll(getSampleVideoDetailModel().map { result -> ValnoviaVideoDetailUIState.Success(result) })
            add(ValnoviaVideoDetailUIState.Fail(Exception("Preview failure")))
        }.asSequence()
}
