package au.com.calretec.qstreaming.modules.valnovia.runway

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import au.com.calretec.qstreaming.QEntertainmentApp
import au.com.calretec.qstreaming.Screens
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaEnvironment
import au.com.calretec.qstreaming.runway.Compose
import coil3.SingletonImageLoader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import javax.inject.Provider

/**
 * The native Valnovia app (ValnoviaActivity, Compose) as the runway ValnoviaModule launches it, on
 * the manifest's QEntertainmentApp and its Hilt graph, against the onboard-server stand-in: the movies home with its hero carousel and shelves, and
 * each screen its nav host offers.
 */
@RunWith(RobolectricTestRunner::class)
class ValnoviaActivityTest {

    private val app = ApplicationProvider.getApplicationContext<QEntertainmentApp>()

    /**
     * The runway module of the app's Hilt graph (DaggerValnoviaComponent builds it for ModuleRouter,
     * which keeps native Valnovia switched off, so nothing else hands it out).
     */
    private val valnoviaModule: ValnoviaModule by lazy {
        val graph = app.generatedComponent()
        val provider = graph.javaClass.getDeclaredField("runwayValnoviaModule").apply { isAccessible = true }.get(graph)
        (provider as Provider<*>).get() as ValnoviaModule
    }

    @Before
    fun pointAtTheStandIn() {
        ValnoviaEnvironment.use(app, RunwayStandIn.url)
        ValnoviaEnvironment.joinWifi(app)
    }

    /** Starts ValnoviaActivity the way the runway module's launch() asks for it. */
    private fun launch(): Activity {
        valnoviaModule.launch()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ValnoviaActivity::class.java.name, intent.component?.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
        return Robolectric.buildActivity(ValnoviaActivity::class.java, intent).setup().get()
    }

    /** Lets the screen settle until it shows every one of [texts] (the server answers on its own threads). */
    private fun shows(activity: Activity, vararg texts: String): Boolean = shows(activity) {
        val shown = Compose.texts(activity)
        texts.all { text -> shown.any { it.contains(text) } }
    }

    private fun shows(activity: Activity, done: () -> Boolean): Boolean {
        repeat(600) {
            Screens.settle()
            if (done()) return true
            Thread.sleep(50)
        }
        return false
    }

    private fun home(): Activity = launch().also {
        assertTrue(Compose.texts(it).toString(), shows(it, "Harbour Lights", "Documentaries", "Coastal Run"))
    }

    @Test
    fun theServerMakesTheModuleAvailableAndLaunchShowsTheMoviesHome() {
        // Availability: the module's probe (OPTIONS api/info) against the server.
        assertTrue(runBlocking { valnoviaModule.blockDetermineIFE() })
        val activity = home()
        val texts = Compose.texts(activity)
        // Hero: the premiere's title and description; shelves: one a category with its View all.
        assertTrue(texts.toString(), texts.containsAll(listOf("Two ferries, one night.", "Movies", "View all", "TV shows", "Map", "Search")))
        // The premiere's title image, fetched from the server and decoded for the hero.
        val image = RunwayStandIn.url + "img/video-1-title.png"
        assertTrue(shows(activity) { SingletonImageLoader.get(activity).memoryCache!!.keys.any { it.key == image } })
    }

    @Test
    fun aShelfItemOpensItsDetail() {
        val activity = home()
        Compose.click(activity, "Coastal Run")
        assertTrue(Compose.texts(activity).toString(), shows(activity, "Along the coast by bike."))
    }

    @Test
    fun viewAllShowsTheCategoryGridAndItsTopBarLeadsBack() {
        val activity = home()
        Compose.click(activity, "View all")
        // The movies category's grid: its video with its running time, no video of another category.
        assertTrue(Compose.texts(activity).toString(), shows(activity, "Harbour Lights", "1h 42min"))
        assertTrue(Compose.texts(activity).none { it == "Coastal Run" })
        // The top bar it turned on leads back to the home.
        Compose.click(activity, "Back")
        assertTrue(Compose.texts(activity).toString(), shows(activity, "Documentaries", "Coastal Run"))
    }

    @Test
    fun systemBackOnTheMoviesHomeLeavesTheApp() {
        val activity = home() as ComponentActivity
        activity.onBackPressedDispatcher.onBackPressed()
        Screens.settle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun searchFindsTheCatalogueByTitle() {
        val activity = home()
        Compose.click(activity, "Search")
        setText(activity, "harbour")
        // Over the Room FTS tables the list filled: one match, its tile labelled with its uid.
        assertTrue(Compose.texts(activity).toString(), shows(activity, "Result count: 1", "video-1"))
    }

    @Test
    fun tvShowsListTheSeriesWhoseDetailListsItsEpisodes() {
        val activity = home()
        Compose.click(activity, "TV shows")
        // Hero (box sets) and the TV category's shelf.
        assertTrue(Compose.texts(activity).toString(), shows(activity, "Island Crossing", "A ferry crew between two islands.", "TV drama"))
        clickTile(activity, "Island Crossing")
        assertTrue(Compose.texts(activity).toString(), shows(activity, "Episodes", "S1 E1 Departure", "A crossing in thick fog."))
    }

    @Test
    fun anAudioFoundBySearchOpensItsDetail() {
        val activity = home()
        Compose.click(activity, "Search")
        setText(activity, "flight")
        assertTrue(Compose.texts(activity).toString(), shows(activity, "Result count: 1"))
        // The audio result is a bare poster: the one clickable node with neither text nor description.
        val poster = clickables(activity).single { node -> labels(node).isEmpty() }
        poster.config[SemanticsActions.OnClick].action!!.invoke()
        // The album's detail lists its tracks.
        assertTrue(Compose.texts(activity).toString(), shows(activity, "Night Flight", "Take-off", "Cruise"))
    }

    @Test
    fun mapShowsTheMovingMapPage() {
        val activity = home()
        Compose.click(activity, "Map")
        val webView = find(activity.window.decorView) { it is WebView } as WebView
        assertEquals(EnvironmentConfig(app).getValnoviaMovingMapUrl(), shadowOf(webView).lastLoadedUrl)
    }

    /** Types into the screen's text field through its semantics, as the keyboard would. */
    private fun setText(activity: Activity, text: String) {
        fun field(node: SemanticsNode): SemanticsNode? =
            if (node.config.getOrNull(SemanticsActions.SetText) != null) node else node.children.firstNotNullOfOrNull { field(it) }
        val node = field(root(activity)) ?: error("no text field")
        node.config.getOrNull(SemanticsActions.SetText)!!.action!!.invoke(AnnotatedString(text))
        Screens.settle()
    }

    private fun root(activity: Activity): SemanticsNode =
        (find(activity.window.decorView) { it is ViewRootForTest } as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode

    private fun clickables(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            if (node.config.getOrNull(SemanticsActions.OnClick) != null) out += node
            node.children.forEach { walk(it) }
        }
        walk(root(activity))
        return out
    }

    /** Texts and descriptions of a node and what it holds. */
    private fun labels(node: SemanticsNode): List<String> =
        (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) +
            node.children.flatMap { labels(it) }

    /** Clicks the clickable tile that shows [text] (a hero or header showing it too is not clickable). */
    private fun clickTile(activity: Activity, text: String) {
        val tile = clickables(activity).first { node -> labels(node).contains(text) }
        tile.config[SemanticsActions.OnClick].action!!.invoke()
        Screens.settle()
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }
}
