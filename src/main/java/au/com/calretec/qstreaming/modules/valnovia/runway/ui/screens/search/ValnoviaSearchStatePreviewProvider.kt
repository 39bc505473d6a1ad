/*
 * Supplies search UI states to Compose previews: loading, success with sample data, and failure.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.search

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import au.com.calretec.qstreaming.modules.valnovia.runway.states.ValnoviaSearchUIState

class ValnoviaSearchStatePreviewProvider : PreviewParameterProvider<ValnoviaSearchUIState> {
    override val values: Sequence<ValnoviaSearchUIState>
        get() = run {
            val success = ValnoviaSearchUIState.Success(sampleSearchEntityData)
            val fail = ValnoviaSearchUIState.Fail(Exception("Preview failure"))
            // This order sets the order in which the preview variants are rendered.
            sequenceOf(ValnoviaSearchUIState.Loading, success, fail)
        }
}
