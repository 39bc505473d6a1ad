/*
 * Keeps four composable label lambdas as vals of one object, created once when the object
 * initializes, so each call site reuses the same instance; every lambda only emits one fixed Text.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

// Shared label contents for the buttons of the Valnovia screen.
internal object `ComposableSingletons$ValnoviaScreenKt` {

    /**
     * The RowScope receiver means this can fill only a row-scoped content slot.
     */
    internal val `lambda$1075847301`: @Composable RowScope.() -> Unit = {
        Text("List all audio")
    }

    internal val `lambda$-974489220`: @Composable RowScope.() -> Unit = {
        Text("Moving Map")
    }

    internal val `lambda$-358907963`: @Composable RowScope.() -> Unit = {
        Text("Search")
    }

    internal val `lambda$213918990`: @Composable RowScope.() -> Unit = {
        Text("List all videos")
    }
}
