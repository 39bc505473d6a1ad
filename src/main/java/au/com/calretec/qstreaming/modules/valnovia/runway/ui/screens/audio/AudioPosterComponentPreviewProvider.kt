/*
 * Gives poster previews each non-null image URL from the sample shelf items, skipping items that
 * have none.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.audio

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class AudioPosterComponentPreviewProvider : PreviewParameterProvider<String> {
    override val values = getSampleAudioShelvesData().mapNotNull { it.imageUrl }.asSequence()
}
