/*
 * Feeds poster previews the image URLs from the episode sample list; mapNotNull drops episodes
 * whose imageUrl is null.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.video

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class EpisodePosterComponentPreviewProvider : PreviewParameterProvider<String> {
    /**
     * Computed on each read of values, since this is a getter.
     */
    override val values: Sequence<String>
        get() =
            sampleEpisodeBrowseData
                .mapNotNull { it.imageUrl }
                .asSequence()
}
