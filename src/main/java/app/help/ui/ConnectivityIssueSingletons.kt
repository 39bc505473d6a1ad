/*
 * Holds composable lambdas as shared values that chain the connectivity-issue UI together:
 * lazyColumnContent leads to LazyColumnContent, which adds itemContent, then ItemContent passes
 * buttonContent, whose card uses cardContent. Each lambda is created once and then reused.
 */
package app.help.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ConnectivityIssueSingletons {

    /**
     * Calls EmptyContent.render, which emits no UI.
     */
    val emptyLambda: @Composable () -> Unit = {
        EmptyContent.render()
    }

    val cardContent: @Composable ColumnScope.() -> Unit = {
        CardContent.render(this)
    }

    val buttonContent: @Composable (ColumnScope) -> Unit = {
        ButtonContent.render(it)
    }

    val itemContent: @Composable LazyItemScope.() -> Unit = { ItemContent.render(this) }

    val lazyColumnContent: @Composable (PaddingValues) -> Unit = { contentPadding ->
        LazyColumnContent.render(contentPadding)
    }
}
