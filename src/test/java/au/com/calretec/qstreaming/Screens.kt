package au.com.calretec.qstreaming

import android.app.Activity
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Test helpers: let the main looper settle, follow started activities, read what shows, take a PNG. */
object Screens {
    private val dir = File(System.getProperty("screenshots.dir", "target/screenshots"))

    fun settle() {
        repeat(5) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS) }
        ShadowLooper.idleMainLooper()
    }

    /** Settles, then starts each activity that [from] (and its successors) started, and returns the last. */
    fun current(from: Activity): Activity {
        var activity = from
        settle()
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: return activity
            val name = next.component?.className ?: return activity
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(name) as Class<out Activity>
            activity = Robolectric.buildActivity(cls, next).setup().get()
            settle()
        }
    }

    /** Texts of the TextViews that show and of the Compose semantics nodes. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewRootForTest) composeTexts(v.semanticsOwner.rootSemanticsNode, out)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    private fun composeTexts(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { composeTexts(it, out) }
    }

    fun capture(activity: Activity, name: String): File {
        settle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // Drawn as the screen is, by the hardware renderer (Robolectric's PixelCopy under native graphics): a software canvas
        // cannot draw the graphics layers that Compose content records and draws itself (Canvas.drawRenderNode).
        PixelCopy.request(activity.window, bitmap, {}, Handler(Looper.getMainLooper()))
        dir.mkdirs()
        val file = File(dir, "$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
