package com.calretec

import android.view.View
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewsStandTest {
    @get:Rule val stand = NewsStandRule()

    @Test
    fun titlesFeedFillsTheListAndTheTabsSwitch() {
        val activity = stand.startNewsActivity()
        assertTrue(ShadowLog.getLogsForTag("NewsStand").any { it.msg.startsWith("news stand opened") })

        stand.waitFor("titles") { activity.mTitleAdapter.itemCount == 2 }
        assertEquals("Herald Sun", activity.img_title_bar.text.toString())
        val cached = activity.getSharedPreferences("Calretec_Titles", 0).getString("all_titles", "")!!
        assertTrue(cached.contains("NCHRSTV_20261213_1"))

        val library = activity.findViewById<View>(R.id.library_layout)!!
        activity.findViewById<View>(R.id.library_btn)!!.performClick()
        assertEquals(View.VISIBLE, library.visibility)
        activity.findViewById<View>(R.id.newsstand_btn)!!.performClick()
        assertEquals(View.GONE, library.visibility)
    }

    @Test
    fun downloadUnzipsTheEditionIntoTheArchive() {
        val activity = stand.startNewsActivity()
        val download = activity.findViewById<View>(R.id.download)!!
        stand.waitFor("newsstand issue") { stand.service?.getFeedObjList()?.size == 2 && download.isShown }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) // the view ignores taps within a second of the last
        download.performClick()

        val edition = stand.service!!.getNewsOrMagazine("NCHRS_20261215_1")
        stand.waitFor("download") { edition.newsFeedState == NewsFeedObj.NewsFeedState.goodToRead }
        assertEquals("NCHRS_20261215_1", edition.fileKey)
        assertTrue(File(FileManager.getArchiveDir() + "NCHRS_20261215_1/NCHRS_20261215_1.pdf").isFile)
        assertFalse(File(FileManager.getDownloadDir() + "NCHRS_20261215_1.zip").exists())
        stand.waitFor("download report") {
            ShadowLog.getLogsForTag("NewsStand").any { it.msg.startsWith("download completed: NCHRS_20261215") }
        }
    }

    @Test
    fun readerOpensTheEditionAndItsPageLinks() {
        val activity = stand.startNewsActivity()
        stand.download(activity, "NCHRS_20261215_1")
        val read = activity.findViewById<View>(R.id.read)!!
        stand.waitFor("read button") { read.isShown }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        read.performClick()
        val reader = stand.startedActivity(SmediaReader::class.java)

        assertEquals("1 / 4", reader.findViewById<TextView>(R.id.tv_page_range)!!.text.toString())
        assertTrue(ShadowLog.getLogsForTag("NewsStand").any { it.msg.startsWith("reading started: NCHRS_20261215") })

        // the article box on page 1 opens the article dialog
        stand.tapPage(reader, 300, 200)
        val dialog = reader.supportFragmentManager.fragments.filterIsInstance<ContentDialog>().single()
        assertEquals("Harbour bridge reopens", dialog.view!!.findViewById<TextView>(R.id.headline1)!!.text.toString())
        dialog.dismiss()
        ShadowLooper.idleMainLooper()

        // its continuation box jumps to page 3, where the article goes on
        stand.tapPage(reader, 480, 730)
        assertEquals(2, reader.mDocView.displayedViewIndex)
        assertEquals("3 / 4", reader.findViewById<TextView>(R.id.tv_page_range)!!.text.toString())

        // page 2's link box opens the web page in the link box
        reader.mDocView.setDisplayedViewIndex(1)
        ShadowLooper.idleMainLooper()
        stand.tapPage(reader, 300, 650)
        val web = shadowOf(reader).nextStartedActivity
        assertEquals(LinkBoxActivity::class.java.name, web.component!!.className)
        assertEquals("http://edition-one.example/web/weather.html", web.getStringExtra("extra_url"))
    }
}
