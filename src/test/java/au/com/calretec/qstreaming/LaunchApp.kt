package au.com.calretec.qstreaming

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.system.exitProcess

/**
 * Starts the app as its host would: Robolectric creates the Application named in the merged manifest,
 * the launcher activity (or the declared activity named by -Dlaunch.activity) is started and left to
 * settle, and a screenshot is written to target/screenshots/launch.png.  Not matched by surefire's
 * includes; run it with   mvn -q test-compile exec:exec@launch [-Dlaunch.activity=<class>]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LaunchApp {
    @Test
    fun launch() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val named = System.getProperty("launch.activity").orEmpty().trim()
        val intent: Intent = if (named.isNotEmpty()) {
            Intent().setComponent(ComponentName(app.packageName, named))
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no MAIN/LAUNCHER activity in the manifest")
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        val shown = Screens.current(activity)
        val png = Screens.capture(shown, "launch")
        println("Launched ${app.javaClass.name} -> ${cls.name}, showing ${shown.javaClass.name}; screenshot: ${png.absolutePath}")
        println("Visible text: " + Screens.texts(shown))
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(LaunchApp::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
