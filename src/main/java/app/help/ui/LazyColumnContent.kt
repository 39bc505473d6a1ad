/*
 * Builds the scrolling body of the connectivity-issue list. A standard-height spacer comes first,
 * then a full-size LazyColumn padded by standard spacing and the given contentPadding, whose
 * entries come from addItems.
 */
package app.help.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.Spacing

internal object LazyColumnContent {

    /**
     * Adds exactly one item, the ItemContent lambda, so the list always holds a single entry.
     */
    private fun LazyColumnContent.addItems(lazyListScope: LazyListScope) {
        lazyListScope.item(content = ConnectivityIssueSingletons.itemContent)
    }

    @Composable
    fun render(contentPadding: PaddingValues) {
        // The Spacer is emitted as a sibling of the LazyColumn, so how the two are arranged
        // depends on the layout that calls render.
        Spacer(Modifier.height(Spacing.standard))

        // The padding modifier shrinks the list's own bounds, while contentPadding pads the
        // content inside the scrolled area.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(Spacing.standard),
            contentPadding = contentPadding,
            content = {
                addItems(this)
            }
        )
    }
}
