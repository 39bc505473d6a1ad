/*
 * Renders the single entry of the connectivity-issue list: an InfoSection with the section body
 * string, plus ButtonContent passed in as its card slot.
 */
package app.help.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import sections.InfoSection

internal object ItemContent {
    @Composable
    fun render(item: LazyItemScope) {
        InfoSection(
            bodyCopy = stringResource(R.string.connectivity_issue_section_body),
            cardContent = ConnectivityIssueSingletons.buttonContent
        )
    }
}
