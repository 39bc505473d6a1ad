/*
 * Shows the Valnovia screen: on creation the activity turns on edge-to-edge drawing, then hands
 * Compose a shared lambda that renders MainIfeComponent.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import au.com.calretec.qstreaming.modules.valnovia.runway.composables.scaffold.MainIfeComponent
import dagger.hilt.android.AndroidEntryPoint

internal val valnoviaLambda: @Composable () -> Unit = {
    MainIfeComponent()
}

@AndroidEntryPoint
class ValnoviaActivity : Hilt_ValnoviaActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContent so the window already draws behind the system bars when the
        // Compose content is attached.
        enableEdgeToEdge()

        setContent(content = valnoviaLambda)
    }
}
