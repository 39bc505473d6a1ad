/*
 * Provides a composable that emits nothing, reached through
 * ConnectivityIssueSingletons.emptyLambda.
 */
package app.help.ui

import androidx.compose.runtime.Composable

internal object EmptyContent {
    @Composable
    fun render() {

    }
}
