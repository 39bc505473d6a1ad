package au.com.calretec.qstreaming

import aero.panasonic.companion.ModuleUnderTest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaEnvironment
import au.com.calretec.qstreaming.modules.valnovia.runway.RunwayStandIn
import au.com.calretec.qstreaming.modules.valnovia.runway.ValnoviaActivity
import com.calretec.NewsStandRule
import com.calretec.ui.NewsActivity
import com.squareup.picasso.PicassoProvider
import com.valnovia.android.entertainment.OnboardStandIn
import com.welroria.blueboxife.BlueboxStandIn
import com.welroria.blueboxife.ShadowUnprovisionedWidevine
import com.welroria.blueboxife.util.BBOptions
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.nio.ByteBuffer
import kotlin.system.exitProcess

/**
 * Starts the app as its host would: Robolectric creates the Application named in the merged manifest,
 * and this does the host's part that Robolectric leaves out: the services of the manifest that the app
 * binds are created and their binders handed back (IfeDataService with IfeService, IfeAodService, and
 * NewsMagService when the news stand binds it), Picasso's content provider is created, the phone
 * is on the Wi-Fi network named by -Dlaunch.wifi (else on the mobile network), and its Widevine DRM is
 * the test side's stand-in (Robolectric's own MediaDrm fails, see ShadowUnprovisionedWidevine). The loopback stand-ins
 * of stubs/ serve stubs/data (metadata/registry, IFE server with its seats, Valnovia onboard, Bluebox
 * with PA pause, editions feed) and the app's settings point at them as the tests do. The launcher
 * activity (or the declared activity named by -Dlaunch.activity) is started, the activities it starts
 * are followed until the screen keeps its texts, a screenshot is written to
 * target/screenshots/launch.png, and the texts, content descriptions and web pages that show are printed. Not matched by surefire's includes; run it with
 *   mvn -q test-compile exec:exec@launch [-Dlaunch.activity=<class>] [-Dlaunch.wifi=<SSID>]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [ShadowUnprovisionedWidevine::class])
class LaunchApp {
    private val core = CoreStandIns()
    private val news = NewsStandRule()
    private val bluebox = BlueboxStandIn(withPaServer = true)

    @get:Rule
    val standIns: RuleChain = RuleChain.outerRule(core).around(news).around(bluebox)

    @Test
    fun launch() {
        // The native graphics runtime makes its JNI class references (java.io.FileDescriptor, java.nio buffers) on first use, with
        // the JNIEnv of each caller kept in one global: when two of the image loader's decode threads come first together, one
        // finds classes through the other's JNIEnv and the runtime aborts ("Class not found: java/nio/FloatBuffer"). An Android
        // process has them from zygote; here one buffer copy makes them on the main thread before the app starts.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val named = System.getProperty("launch.activity").orEmpty().trim()
        val intent: Intent = if (named.isNotEmpty()) {
            Intent().setComponent(ComponentName(app.packageName, named))
        } else {
            app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no MAIN/LAUNCHER activity in the manifest")
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val ssid = System.getProperty("launch.wifi").orEmpty().trim()
        bluebox.wifi(ssid.isNotEmpty())
        if (ssid.isNotEmpty()) {
            core.joinWifi(ssid)
            val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
                shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            })
        }
        // The native Valnovia app's Retrofit takes the onboard server's URL ending in "/", the Valnovia SDK only without it (as their tests set it).
        ValnoviaEnvironment.use(app, if (cls == ValnoviaActivity::class.java) RunwayStandIn.url else OnboardStandIn.url)
        // Nothing leaves the machine: an https call to an outside host (the runway modules' internet probe) meets a closed loopback port, as in HomeActivityTest.
        System.setProperty("https.proxyHost", "127.0.0.1")
        System.setProperty("https.proxyPort", "9")
        ShadowUnprovisionedWidevine.provisioningUrl = BBOptions.blueboxFullURL + "/provision"
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val ife = ModuleUnderTest.bind(app)

        val activity = if (cls == NewsActivity::class.java) news.startNewsActivity() else Robolectric.buildActivity(cls, intent).setup().get()
        val shown = settled(activity)
        val png = Screens.capture(shown, "launch")
        println("Launched ${app.javaClass.name} -> ${cls.name}, showing ${shown.javaClass.name}; screenshot: ${png.absolutePath}")
        println("Visible text: " + Screens.texts(shown))
        println("Described: " + described(shown.window.decorView))
        ife.destroy()
    }

    /** The content descriptions that show, and the page each web view loaded (Robolectric's WebView draws none). */
    private fun described(v: View): List<String> =
        listOfNotNull(v.contentDescription?.toString()?.takeIf { it.isNotEmpty() && v.isShown },
            (v as? WebView)?.let { "web page " + shadowOf(it).lastLoadedUrl }) +
            if (v is ViewGroup) (0 until v.childCount).flatMap { described(v.getChildAt(it)) } else emptyList()

    /** Follows the started activities until the screen has kept its texts for 3 s (the stand-ins answer in real time), 30 s at most. */
    private fun settled(from: Activity): Activity {
        var shown = Screens.current(from)
        var texts = Screens.texts(shown)
        var since = System.currentTimeMillis()
        val end = since + 30_000
        while (System.currentTimeMillis() - since < 3000 && System.currentTimeMillis() < end) {
            Thread.sleep(100)
            shown = Screens.current(shown)
            val now = Screens.texts(shown)
            if (now != texts) { texts = now; since = System.currentTimeMillis() }
        }
        return shown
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
