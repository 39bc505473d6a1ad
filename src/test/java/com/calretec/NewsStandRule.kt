package com.calretec

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import stubs.news.EditionsServer
import com.calretec.ui.NewsActivity
import com.dorvinor.library.fragment.FragmentHandler
import com.dorvinor.library.service.NewsMagService
import org.robolectric.Robolectric
import com.dorvinor.library.CONFIG
import com.lanrinex.makunatlib.util.Permissions
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the editions-server stand-in (stubs/data/news) for a test, points the app at it (the feed
 * URL setting, and the JVM's HTTP proxy settings for the fixed edition hosts) and grants storage.
 */
class NewsStandRule : ExternalResource() {
    companion object {
        private var shared: EditionsServer? = null
    }

    /** Makes the title feed unreachable (a loopback port nothing listens on). */
    fun feedUnreachable() {
        val port = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        CONFIG.FEED_URL = "http://127.0.0.1:$port/feed/ipad/1.0/"
    }

    lateinit var server: EditionsServer
    private val defaultFeed = CONFIG.FEED_URL

    override fun before() {
        // Each test is a fresh app process: forget the singletons that hold the last test's context.
        for ((cls, field) in listOf(
            com.calretec.data.local.TitlesSharedPreference::class.java to "instance",
            Permissions::class.java to "instance",
            com.melviza.zhao.db.SmediaCropDatabaseHelper::class.java to "instance",
            com.melviza.zhao.helper.SharedPreferenceHelper::class.java to "instance",
        )) {
            cls.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
        serveFrom(File("stubs/data/news"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        File(Environment.getExternalStorageDirectory(), CONFIG.MAIN_FOLDER).deleteRecursively()
        // Picasso's own ContentProvider gives it the context on a device; Robolectric does not run it.
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    var service: NewsMagService? = null

    /**
     * Points the app at the stand-in. One stand-in serves all tests of a run: the app's HTTP
     * clients keep connections to their proxy, as they would to a real one that stays put.
     */
    private fun serveFrom(data: File) {
        server = shared ?: EditionsServer(data).also { shared = it }
        CONFIG.FEED_URL = server.url("/feed/ipad/1.0/")
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port.toString())
    }
    private var newsController: org.robolectric.android.controller.ActivityController<NewsActivity>? = null

    /**
     * Starts NewsActivity as the host would. Android creates NewsMagService when the news stand
     * fragment binds it (BIND_AUTO_CREATE); Robolectric does not, so the service is created here
     * right after the fragment is attached (after it has set the server settings) and handed to
     * the binding.
     */
    fun startNewsActivity(): NewsActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val fragmentHook = object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is FragmentHandler && service == null) {
                    val s = Robolectric.buildService(NewsMagService::class.java).create().get()
                    service = s
                    shadowOf(app).setComponentNameAndServiceForBindService(
                        ComponentName(app, NewsMagService::class.java), s.onBind(Intent()))
                }
            }
        }
        val activityHook = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is FragmentActivity)
                    activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragmentHook, false)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        app.registerActivityLifecycleCallbacks(activityHook)
        // The title feed is fetched on RxJava's io scheduler; its answer is held back until the
        // activity has started, as on a device the network answers after the screen is up
        // (a loopback answer can otherwise arrive before the news stand fragment listens).
        val started = java.util.concurrent.CountDownLatch(1)
        val pool = java.util.concurrent.Executors.newCachedThreadPool()
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler {
            io.reactivex.schedulers.Schedulers.from { task -> pool.execute { started.await(); task.run() } }
        }
        try {
            val controller = Robolectric.buildActivity(NewsActivity::class.java)
            newsController = controller
            return controller.setup().get()
        } finally {
            started.countDown()
            app.unregisterActivityLifecycleCallbacks(activityHook)
        }
    }

    override fun after() {
        try {
            others.forEach { it.pause().stop().destroy() }
            newsController?.pause()?.stop()?.destroy()
        } catch (e: Exception) {
            // the test may have finished it already
        }
        service?.onDestroy()
        io.reactivex.plugins.RxJavaPlugins.reset()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        CONFIG.FEED_URL = defaultFeed
    }

    /** Taps the newsstand's Download button of the showing issue and waits until it is unpacked. */
    fun download(activity: NewsActivity, id: String) {
        val download = activity.findViewById<android.view.View>(com.dorvinor.library.R.id.download)!!
        waitFor("newsstand issue") { download.isShown }
        // a tap that a busy machine lets the feed refresh swallow (nothing started) is tapped again
        for (attempt in 1..3) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the view ignores taps within a second of the last
            download.performClick()
            val edition = service!!.getNewsOrMagazine(id)
            try {
                waitFor("download of $id", detail = { "(state ${edition.newsFeedState}, file ${edition.url}, downloader ${edition.downloader?.state})" }) {
                    edition.newsFeedState == com.dorvinor.library.model.NewsFeedObj.NewsFeedState.goodToRead
                }
                return
            } catch (e: AssertionError) {
                if (attempt == 3 || edition.downloader != null) throw e
            }
        }
    }

    /** Downloads the edition from the newsstand and opens it in the reader with the Read button. */
    fun openReader(id: String): com.dorvinor.library.SmediaReader {
        val activity = startNewsActivity()
        download(activity, id)
        val read = activity.findViewById<android.view.View>(com.dorvinor.library.R.id.read)!!
        waitFor("read button") { read.isShown }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        read.performClick()
        return startedActivity(com.dorvinor.library.SmediaReader::class.java)
    }

    /** Starts the activity of the given class that the app last asked to start, as Android would. */
    fun <T : Activity> startedActivity(cls: Class<T>): T {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val intent = shadowOf(app).nextStartedActivity ?: throw AssertionError("nothing was started")
        if (intent.component?.className != cls.name) throw AssertionError("started ${intent.component}")
        val controller = Robolectric.buildActivity(cls, intent).setup()
        others += controller
        return controller.get()
    }

    /** Lets a started activity that finished itself go through onPause, onStop and onDestroy. */
    fun close(activity: Activity) {
        val controller = others.single { it.get() === activity }
        others -= controller
        controller.pause().stop().destroy()
    }

    private val others = mutableListOf<org.robolectric.android.controller.ActivityController<out Activity>>()

    /** A tap on the reader's displayed page at x, y in page coordinates (600 x 800 pages). */
    fun tapPage(reader: com.dorvinor.library.activity.MainPDFActivity, x: Int, y: Int) {
        val page = reader.mDocView.displayedView
        val scale = minOf(page.width / 600f, page.height / 800f)
        val vx = (page.width - 600 * scale) / 2 + x * scale
        val vy = (page.height - 800 * scale) / 2 + y * scale
        val t = android.os.SystemClock.uptimeMillis()
        reader.mDocView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, vx, vy, 0))
        reader.mDocView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, vx, vy, 0))
        ShadowLooper.idleMainLooper()
    }

    /** Runs the main looper (and lets background threads work) until the condition holds. */
    fun waitFor(what: String, seconds: Int = 60, detail: () -> String = { "" }, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what ${detail()}")
    }
}
