/*
 * Supplies the three Float values 0.3, 0.5 and 0.7 to Compose previews that take a Float
 * parameter.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.composables.hero.common

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import kotlin.sequences.sequenceOf

class HazeBoxPreviewParameterProvider : PreviewParameterProvider<Float> {
    override val values = sequenceOf(0.3f, 0.5f, 0.7f)
}
