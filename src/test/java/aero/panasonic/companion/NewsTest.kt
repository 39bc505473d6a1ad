package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.click
import aero.panasonic.companion.CompanionScreens.find
import aero.panasonic.companion.CompanionScreens.next
import aero.panasonic.companion.view.news.ArticleViewActivity
import aero.panasonic.companion.view.news.NewsActivity
import aero.panasonic.companion.view.widget.RemoteImageView
import aero.panasonic.inflight.services.service.IfeDataService
import android.widget.Spinner
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** News from the IFE stand-in: the provider of the phone's language, its categories, articles and their text. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private lateinit var ife: ServiceController<IfeDataService>

    @Before fun aircraft() { ife = ModuleUnderTest.start(app) }
    @After fun landed() { ife.destroy() }

    /** The first category's articles are listed; an article opens with its image and its text, fetched from the addresses the IFE gave. */
    @Test
    fun drawerOpensNewsThenAnArticle() {
        val news = openFromDrawer("News")
        assertTrue(news is NewsActivity)
        shows(news, "World", "Harbour bridge reopens")
        click(news, "Harbour bridge reopens")
        val article = next(news)
        assertTrue(article is ArticleViewActivity)
        shows(article, "Harbour bridge reopens", "The bridge reopened this morning after six weeks of repairs.")
        CompanionScreens.waitFor { article.findViewById<RemoteImageView>(R.id.article_image)!!.drawable != null }
    }

    /** Choosing another category lists its articles, one an article whose text the server lacks, listed without it, and with no image, having none. */
    @Test
    fun categoryChoiceListsItsArticles() {
        val news = openFromDrawer("News")
        shows(news, "World")
        val categories = find(news.window.decorView, Spinner::class.java)!!
        assertEquals(listOf("World", "Sport"), (0 until categories.adapter.count).map { categories.adapter.getItem(it).toString() })
        categories.setSelection(1)
        shows(news, "Sailing crew sets record", "Crew change at the marina")
        click(news, "Crew change at the marina")
        val article = next(news)
        shows(article, "Crew change at the marina")
        assertEquals("", article.findViewById<android.widget.TextView>(R.id.article_text)!!.text.toString())
        assertEquals(android.view.View.GONE, article.findViewById<RemoteImageView>(R.id.article_image)!!.visibility)
    }

    /** A French phone gets the French provider; its category without articles lists none. */
    @Test
    @Config(qualifiers = "fr")
    fun providerOfThePhonesLanguage() {
        val news = openFromDrawer("News")
        shows(news, "Monde")
        Thread.sleep(200); Screens.settle()
        assertTrue(Screens.texts(news).none { it == "Harbour bridge reopens" })
    }

    /** A language no provider has falls back to the English one. */
    @Test
    @Config(qualifiers = "de")
    fun otherLanguagesGetTheEnglishProvider() {
        shows(openFromDrawer("News"), "World", "Harbour bridge reopens")
    }
}
