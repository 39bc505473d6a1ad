/*
 * Drives the news stand and the reader on the JVM through NewsStandRule: the title feed and tabs,
 * downloading and unpacking an edition, the reader's page links, article dialog, clippings, menus
 * and thumbnails, library search and deletion, and the cached titles used when the feed cannot be
 * reached. Each test either starts NewsActivity through the rule, or opens the reader with
 * openReader, which downloads the edition first. Robolectric starts no activity on its own, so
 * every activity the app asks for is read from the shadow's started intents and built by hand.
 * Main-looper work is pumped with idleMainLooper or the rule's waitFor.
 */
package com.calretec

import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.EditText
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import com.melviza.zhao.activity.SearchActivity
import com.dorvinor.util.cropimage.CropImage
import com.melviza.zhao.db.SmediaCropDatabaseHelper
import android.widget.TextView
import com.dorvinor.library.SmediaReader
import com.dorvinor.library.activity.LinkBoxActivity
import com.dorvinor.library.view.ContentDialog
import org.robolectric.Shadows.shadowOf
import com.calretec.ui.NewsActivity
import com.dorvinor.library.R
import com.dorvinor.library.model.NewsFeedObj
import com.dorvinor.library.util.FileManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The class-level qualifiers give a phone-sized xhdpi screen, so the phone layouts
 * (sections_phone, thumbnails_phone) are inflated; the tablet test overrides them with its own
 * qualifiers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewsStandTest {
    /**
     * A fresh rule instance per test: before() points CONFIG.FEED_URL and the HTTP proxy
     * properties at the shared local server, and after() tears down every activity the rule built.
     */
    @get:Rule val stand = NewsStandRule()

    @Test
    fun titlesFeedFillsTheListAndTheTabsSwitch() {
        // startNewsActivity holds the feed's io-thread answer until setup() has returned, so the
        // news stand fragment is already listening when the titles arrive.
        val activity = stand.startNewsActivity()
        assertTrue(ShadowLog.getLogsForTag("NewsStand").any { it.msg.startsWith("news stand opened") })

        // The served feed lists two titles; they arrive off the main thread, so the count is
        // polled with waitFor rather than asserted right away.
        stand.waitFor("titles") { activity.mTitleAdapter.itemCount == 2 }
        assertEquals("Herald Sun", activity.img_title_bar.text.toString())
        // The fetched feed is cached in the Calretec_Titles preferences under all_titles; the
        // unreachable-feed test below depends on this cache.
        val cached = activity.getSharedPreferences("Calretec_Titles", 0).getString("all_titles", "")!!
        assertTrue(cached.contains("NCHRSTV_20261213_1"))

        val library = activity.findViewById<View>(R.id.library_layout)!!
        // The library and newsstand buttons switch library_layout between VISIBLE and GONE.
        activity.findViewById<View>(R.id.library_btn)!!.performClick()
        assertEquals(View.VISIBLE, library.visibility)
        activity.findViewById<View>(R.id.newsstand_btn)!!.performClick()
        assertEquals(View.GONE, library.visibility)
    }

    @Test
    fun downloadUnzipsTheEditionIntoTheArchive() {
        val activity = stand.startNewsActivity()
        // download() taps again up to three times if a tap started nothing, and it returns only
        // once the edition is goodToRead.
        stand.download(activity, "NCHRS_20261215_1")

        val edition = stand.service!!.getNewsOrMagazine("NCHRS_20261215_1")
        assertEquals("NCHRS_20261215_1", edition.fileKey)
        // The archive gets a folder named after the edition, holding a PDF of the same name.
        assertTrue(File(FileManager.getArchiveDir() + "NCHRS_20261215_1/NCHRS_20261215_1.pdf").isFile)
        // Deleting the zip and logging the report may come after the state turns goodToRead, so
        // both are polled instead of asserted.
        stand.waitFor("zip removed") { !File(FileManager.getDownloadDir() + "NCHRS_20261215_1.zip").exists() }
        stand.waitFor("download report") {
            ShadowLog.getLogsForTag("NewsStand").any { it.msg.startsWith("download completed: NCHRS_20261215") }
        }
    }

    @Test
    fun readerOpensTheEditionAndItsPageLinks() {
        // openReader downloads the edition, taps Read, and builds SmediaReader from the intent the
        // app started.
        val reader = stand.openReader("NCHRS_20261215_1")

        // The reader opens on the first of the edition's four pages.
        assertEquals("1 / 4", reader.findViewById<TextView>(R.id.tv_page_range)!!.text.toString())
        assertTrue(ShadowLog.getLogsForTag("NewsStand").any { it.msg.startsWith("reading started: NCHRS_20261215") })

        // the article box on page 1 opens the article dialog
        stand.tapPage(reader, 300, 200)
        // tapPage maps 300, 200 on the 600 × 800 page onto the view, which hits the article box;
        // exactly one ContentDialog fragment must then be attached.
        val dialog = reader.supportFragmentManager.fragments.filterIsInstance<ContentDialog>().single()
        val headline = dialog.view!!.findViewById<TextView>(R.id.headline1)!!
        assertEquals("Harbour bridge reopens", headline.text.toString())
        val size = headline.textSize
        // fontincrease must enlarge the headline's text size compared with the size read just
        // before.
        dialog.view!!.findViewById<View>(R.id.fontincrease)!!.performClick()
        assertTrue(headline.textSize > size)
        dialog.view!!.findViewById<View>(R.id.toemail)!!.performClick()
        // toemail starts a chooser, and the share intent travels inside it as EXTRA_INTENT, so the
        // article text is read from that inner intent.
        val share = shadowOf(reader).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("harbour bridge reopened"))
        assertTrue(ShadowLog.getLogsForTag("NewsStand").any { it.msg.startsWith("article shared") })
        dialog.dismiss()
        // Idling after dismiss lets the fragment removal finish before the next tap reaches the
        // page.
        ShadowLooper.idleMainLooper()

        // its continuation box jumps to page 3, where the article goes on
        stand.tapPage(reader, 480, 730)
        // displayedViewIndex counts from zero, so index 2 is page 3, which the counter shows as 3
        // / 4.
        assertEquals(2, reader.mDocView.displayedViewIndex)
        assertEquals("3 / 4", reader.findViewById<TextView>(R.id.tv_page_range)!!.text.toString())

        // page 2's link box opens the web page in the link box
        reader.mDocView.setDisplayedViewIndex(1)
        // The jump to index 1 (page 2) is posted, so the looper is idled before tapPage reads the
        // displayed view's size.
        ShadowLooper.idleMainLooper()
        stand.tapPage(reader, 300, 650)
        val web = shadowOf(reader).nextStartedActivity
        assertEquals(LinkBoxActivity::class.java.name, web.component!!.className)
        // The link box is not started automatically; it is built from the captured intent, and the
        // WebView shadow records the last URL it was asked to load.
        val linkBox = Robolectric.buildActivity(LinkBoxActivity::class.java, web).setup().get()
        val page = linkBox.findViewById<android.webkit.WebView>(R.id.wv_linkbox)!!
        assertEquals("http://edition-one.example/web/weather.html", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun clippingIsCroppedStoredListedMailedAndDeleted() {
        val reader = stand.openReader("NCHRS_20261215_1")
        reader.findViewById<View>(R.id.page_clippings)!!.performClick()
        reader.findViewById<View>(R.id.clipping_add)!!.performClick()

        // Adding a clipping uses startActivityForResult; the shadow keeps the request so that its
        // result can be routed back below.
        val cropRequest = shadowOf(reader).nextStartedActivityForResult
        assertEquals(CropImage::class.java.name, cropRequest.intent.component!!.className)
        val crop = Robolectric.buildActivity(CropImage::class.java, cropRequest.intent).setup().get()
        // CropImage gets the page screenshot's path in the image-path extra; decoding it gives the
        // size used for the crop rectangle.
        val shot = android.graphics.BitmapFactory.decodeFile(cropRequest.intent.getStringExtra("image-path"))
        crop.setCropRect(Rect(0, 0, shot.width, shot.height / 2)) // the top half, over the first article
        // The Save button has no id to look up, so it is found by its text in the crop window's
        // views.
        val save = ArrayList<View>().also { crop.window.decorView.findViewsWithText(it, "Save", View.FIND_VIEWS_WITH_TEXT) }
        save.single().performClick()
        // receiveResult delivers the crop's result code and data to the reader's onActivityResult,
        // which stores the clipping.
        shadowOf(reader).receiveResult(cropRequest.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        // Clippings are stored by edition id; the single one must carry the headline of the
        // article under the cropped top half, and its image file must not be empty.
        val stored = SmediaCropDatabaseHelper.getInstance(reader).getAllClippintsForFeedId("NCHRS_20261215_1")
        assertEquals(listOf("Harbour bridge reopens"), stored.map { it.titleString })
        assertTrue(File(stored.single().uriPath).length() > 0)

        // Tapping page_clippings again brings up the list, which must now hold the one stored
        // clipping.
        reader.findViewById<View>(R.id.page_clippings)!!.performClick()
        val list = reader.findViewById<ListView>(R.id.clippings_tablet)!!
        assertEquals(1, list.adapter.count)

        // Mailing the clippings wraps an ACTION_SEND_MULTIPLE intent in a chooser, with one stream
        // URI per clipping: one here.
        reader.findViewById<View>(R.id.toemail)!!.performClick()
        val mail = shadowOf(reader).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.action)
        assertEquals(1, mail.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)

        // The long click switches the list into delete mode; the row is then built again through
        // getView so that its delete_area reflects that mode.
        list.onItemLongClickListener.onItemLongClick(list, null, 0, 0)
        val row = list.adapter.getView(0, null, list)
        row.findViewById<View>(R.id.delete_area)!!.performClick()
        assertTrue(SmediaCropDatabaseHelper.getInstance(reader).getAllClippintsForFeedId("NCHRS_20261215_1").isEmpty())
    }

    @Test
    fun librarySearchFindsTheArticleAndOpensItsPage() {
        val news = stand.startNewsActivity()
        stand.download(news, "NCHRS_20261215_1")
        news.findViewById<View>(R.id.library_btn)!!.performClick()

        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        search.findViewById<EditText>(R.id.search_edit_text)!!.setText("rain")
        // The search waits for a pause in typing measured on the wall clock, which idling the
        // looper does not advance, so real time passes first.
        Thread.sleep(600) // the typing pause is measured on the wall clock
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val results = search.findViewById<ListView>(R.id.search_result_listview)!!
        assertEquals(1, results.adapter.count)
        val row = results.adapter.getView(0, null, results)
        assertEquals("Rain expected all week", row.findViewById<TextView>(R.id.tv_search_result_title)!!.text.toString())

        // the news stand lists the same hit; choosing it opens the edition at the article's page
        val popupList = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow.contentView as ListView
        // The news stand shows the same hit in a popup window, which is not part of the activity's
        // view tree, so it is read from the application shadow.
        popupList.performItemClick(popupList.adapter.getView(0, null, popupList), 0, 0)
        // startedActivity checks that the app asked for SmediaReader and builds it from that
        // intent, so the rule tears it down after the test.
        val reader = stand.startedActivity(SmediaReader::class.java)
        // The hit's article sits on page 2, so the reader opens at 2 / 4.
        assertEquals("2 / 4", reader.findViewById<TextView>(R.id.tv_page_range)!!.text.toString())

        search.findViewById<View>(R.id.search_close_btn)!!.performClick()
        // Closing the search must empty the result list.
        assertEquals(0, results.adapter.count)
    }

    @Test
    fun readerMenusJumpToSectionsAndPages() {
        val reader = stand.openReader("NCHRS_20261215_1")
        reader.findViewById<View>(R.id.menu_btn)!!.performClick()
        val sections = reader.findViewById<ListView>(R.id.sections_phone)!!
        // The edition has two sections; position 1 is Sport, which begins on page 3.
        assertEquals(2, sections.adapter.count)
        sections.performItemClick(null, 1, 1) // "3 Sport"
        assertEquals("3 / 4", reader.findViewById<TextView>(R.id.tv_page_range)!!.text.toString())

        reader.findViewById<View>(R.id.page_thumbnails)!!.performClick()
        val thumbnails = reader.findViewById<android.widget.AbsListView>(R.id.thumbnails_phone)!!
        // The first four positions are the header row, so position 6 is item 2 after it, which the
        // assertion expects to open page 2.
        thumbnails.performItemClick(null, 4 + 2, 0) // the header takes the first row of four
        assertEquals("2 / 4", reader.findViewById<TextView>(R.id.tv_page_range)!!.text.toString())

        reader.findViewById<View>(R.id.goback)!!.performClick()
        // goback finishes the reader; close() then runs onPause, onStop and onDestroy so that the
        // reading-finished log is checked after the whole lifecycle.
        assertTrue(reader.isFinishing)
        stand.close(reader)
        assertTrue(ShadowLog.getLogsForTag("NewsStand").any { it.msg.startsWith("reading finished: NCHRS_20261215") })
    }

    @Test
    fun libraryEditDeletesADownloadedEdition() {
        val activity = stand.startNewsActivity()
        stand.download(activity, "NCHRS_20261215_1")
        activity.findViewById<View>(R.id.library_btn)!!.performClick()
        ShadowLooper.idleMainLooper()
        val grid = activity.findViewById<android.widget.GridView>(R.id.libraryissuelist)!!
        // The library grid lists one item: the edition just downloaded.
        assertEquals(1, grid.adapter.count)

        activity.findViewById<View>(R.id.edit_layout)!!.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        // In edit mode the grid may not have laid out its children yet, so the item view is built
        // from the adapter when getChildAt returns null.
        val item = grid.getChildAt(0) ?: grid.adapter.getView(0, null, grid)
        val delete = item.findViewById<View>(R.id.delete)!!
        assertEquals(View.VISIBLE, delete.visibility)
        delete.performClick()
        ShadowLooper.idleMainLooper()

        // Deleting from the library must put the edition back to available, remove its archive
        // folder and show the empty view.
        assertEquals(NewsFeedObj.NewsFeedState.available, stand.service!!.getNewsOrMagazine("NCHRS_20261215_1").newsFeedState)
        assertFalse(File(FileManager.getArchiveDir() + "NCHRS_20261215_1").exists())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty)!!.visibility)
    }

    @Test
    fun titlesComeFromTheCacheWhenTheFeedCannotBeReached() {
        val first = stand.startNewsActivity()
        stand.waitFor("titles") { first.mTitleAdapter.itemCount == 2 }
        // feedUnreachable repoints FEED_URL at a loopback port that has just been freed, so the
        // second activity can fill its titles only from the cache the first one wrote.
        stand.feedUnreachable()

        val controller = Robolectric.buildActivity(NewsActivity::class.java).setup()
        val again = controller.get()
        stand.waitFor("cached titles") { again.mTitleAdapter.itemCount == 2 }
        assertEquals("Herald Sun", again.img_title_bar.text.toString())
        // This activity was built outside the rule, which tears down only the activities it built,
        // so it is destroyed here.
        controller.pause().stop().destroy()
    }

    /**
     * The sw600dp qualifiers on the method override the class's phone setting, so the reader uses
     * its tablet layout, where sections, pages and clippings open in popups.
     */
    @Test
    @Config(qualifiers = "sw600dp-w800dp-h1280dp-port-mdpi")
    fun tabletReaderUsesPopupsForSectionsPagesAndClippings() {
        val reader = stand.openReader("NCHRS_20261215_1")
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()

        reader.findViewById<View>(R.id.sections_btn)!!.performClick()
        // Popup content is outside the reader's view tree, so each list is found in the
        // application shadow's latest popup window.
        val sections = shadowOf(app).latestPopupWindow.contentView.findViewById<ListView>(R.id.sections_tablet)!!
        sections.performItemClick(null, 1, 1) // "3 Sport"
        assertEquals("3 / 4", reader.findViewById<TextView>(R.id.tv_page_range)!!.text.toString())

        reader.findViewById<View>(R.id.thumbnails_btn)!!.performClick()
        val pages = shadowOf(app).latestPopupWindow.contentView.findViewById<android.widget.GridView>(R.id.thumbnail_list)!!
        // The tablet grid has no header row, so position 2 opens page 2 directly, unlike the phone
        // grid.
        pages.performItemClick(null, 2, 0) // t_002
        assertEquals("2 / 4", reader.findViewById<TextView>(R.id.tv_page_range)!!.text.toString())

        reader.findViewById<View>(R.id.clippings_btn)!!.performClick()
        // The clippings popup must show the add button.
        assertTrue(shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.clipping_add)!!.isShown)
    }
}
