package aero.panasonic.companion.view.widget.toolbar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import android.view.ViewGroup

/**
 * Makes the toolbar that the chrome shows at the top of a screen.
 */
abstract class ToolbarDelegate(val activity: AppCompatActivity) {

    lateinit var toolbar: Toolbar
        private set

    /** Creates the toolbar inside [parent]; the chrome calls this once while it builds its views. */
    fun createToolbar(parent: ViewGroup): Toolbar {
        toolbar = onCreateToolbar(parent)
        return toolbar
    }

    protected open fun onCreateToolbar(parent: ViewGroup): Toolbar = Toolbar(activity)

    open fun onResumeInternal() {}
}
