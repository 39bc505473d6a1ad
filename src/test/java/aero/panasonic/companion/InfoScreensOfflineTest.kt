/*
 * Drives the companion's screens on a phone setup with no IFE data service started. Screens are
 * opened by intent, rows are clicked by their text, and the next screen is read from the activity
 * a click started. Assertions read each screen's texts or widgets found by hint or id, plus
 * several Robolectric shadows: recorded started intents, the latest shown dialog, and what a
 * WebView was asked to load.
 */
package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.click
import aero.panasonic.companion.CompanionScreens.find
import aero.panasonic.companion.CompanionScreens.next
import aero.panasonic.companion.CompanionScreens.start
import aero.panasonic.companion.configuration.ConfigDefaults
import aero.panasonic.companion.view.LoginActivity
import aero.panasonic.companion.view.appinfo.AppInfoActivity
import aero.panasonic.companion.view.appinfo.ActivityLinkInfoItem
import aero.panasonic.companion.view.appinfo.AppInfoConfiguration
import aero.panasonic.companion.view.appinfo.BrowserLaunchInfoItem
import aero.panasonic.companion.view.appinfo.ClassificationActivity
import aero.panasonic.companion.view.appinfo.VersionNumberInfoItem
import aero.panasonic.companion.view.infoscreen.HtmlLinkInfoItem
import aero.panasonic.companion.view.infoscreen.WebViewLinkInfoItem
import aero.panasonic.companion.view.stringresolver.SimpleStringSource
import android.webkit.WebView
import aero.panasonic.companion.view.concierge.ConciergeActivity
import aero.panasonic.companion.model.destination.Destination
import aero.panasonic.companion.view.destinations.DestinationsActivity
import aero.panasonic.companion.view.destinations.DestinationsPickerDialog
import aero.panasonic.companion.view.stringresolver.ResourceStringSource
import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import au.com.calretec.qstreaming.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The companion's screens that work without the IFE: login, settings (account, parental controls, links), concierge, destinations. */
@RunWith(RobolectricTestRunner::class)
class InfoScreensOfflineTest {

    @Before
    fun phone() = CompanionScreens.phone()

    /**
     * The first EditText whose hint equals the given text gets the value; the !! fails the test
     * when no field carries that exact hint.
     */
    private fun type(a: android.app.Activity, hint: String, value: String) =
        find(a.window.decorView, EditText::class.java) { it.hint?.toString() == hint }!!.setText(value)

    /** The login form's privacy policy link opens the policy's address; the form checks the e-mail and the consent, then stores the user and opens the start screen. */
    @Test
    fun loginChecksTheFormThenStoresTheUser() {
        val login = start(Intent(app, LoginActivity::class.java))
        val link = login.findViewById<android.widget.TextView>(R.id.agree_to_pp)!!
        (link.text as android.text.Spanned).getSpans(0, link.text.length, android.text.style.ClickableSpan::class.java).single().onClick(link)
        val browser = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "https://companion.example/privacy-policy", browser.action to browser.dataString)
        type(login, "First name", "Ada")
        type(login, "Last name", "Lovelace")
        // An incomplete address must be refused: nothing is started and the e-mail field gets an
        // error.
        type(login, "E-mail", "ada@")
        click(login, "Get started")
        // nextStartedActivity pops the recorded intent, and the browser intent was already taken
        // above, so null here covers only this click.
        assertNull(shadowOf(login).nextStartedActivity)
        assertTrue(find(login.window.decorView, EditText::class.java) { it.hint == "E-mail" }!!.error != null)

        type(login, "E-mail", "ada@example.com")
        click(login, "Get started")
        // The e-mail is now valid but consent is still unticked, so the form must still start
        // nothing; the check image ticks consent next.
        assertNull("no consent yet", shadowOf(login).nextStartedActivity)
        find(login.window.decorView, android.widget.ImageView::class.java) { it.id == R.id.check }!!.performClick()
        click(login, "Get started")
        // A new store reads the app's preferences, so this sees what the login form saved.
        val store = aero.panasonic.companion.userdata.SharedPreferenceUserDataStore(app)
        assertEquals("ada@example.com", store.getEmail(null))
        assertEquals("aero.panasonic.companion.view.FeaturedActivity", Screens.current(login).javaClass.name)
    }

    /** Settings: the account's name is edited in its dialog; parental controls get a passcode and show as enabled. */
    @Test
    fun settingsEditAccountAndEnableParentalControls() {
        val settings = start(AppInfoActivity.newIntent(app, ConfigDefaults.DEFAULT_APP_INFO_CONFIG, ResourceStringSource(R.string.pacm_settings)))
        click(settings, "Name")
        // BUTTON_POSITIVE is DialogInterface's constant, so the framework class's name also works
        // for this appcompat dialog.
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        find(dialog.window!!.decorView, EditText::class.java) { it.hint == "First name" }!!.setText("Grace")
        find(dialog.window!!.decorView, EditText::class.java) { it.hint == "Last name" }!!.setText("Hopper")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Screens.settle()
        // Any shown text containing the new first name passes; an exact match is not required.
        assertTrue(Screens.texts(settings).toString(), Screens.texts(settings).any { it.contains("Grace") })

        // Before a passcode is set the row reads Disabled; the separate settings screen started
        // below must read Enabled, so the state outlives the first screen.
        assertTrue(Screens.texts(settings).contains("Disabled"))
        click(settings, "Parental controls")
        val parental = next(settings)
        // The first EditText on the parental controls screen takes the passcode.
        find(parental.window.decorView, EditText::class.java)!!.setText("2468")
        click(parental, "Save")
        assertTrue(Screens.texts(parental).toString(), Screens.texts(parental).contains(parental.getString(R.string.pacm_parental_controls_on)))
        val again = start(AppInfoActivity.newIntent(app, ConfigDefaults.DEFAULT_APP_INFO_CONFIG, ResourceStringSource(R.string.pacm_settings)))
        assertTrue(Screens.texts(again).contains("Enabled"))
    }

    /** Concierge: a sent message shows in the chat with the concierge's answer below it. */
    @Test
    fun conciergeChat() {
        val chat = start(Intent(app, ConciergeActivity::class.java))
        find(chat.window.decorView, EditText::class.java)!!.setText("A blanket, please")
        find(chat.window.decorView, android.widget.ImageView::class.java) { it.id == R.id.send }!!.performClick()
        Screens.settle()
        val texts = Screens.texts(chat)
        assertTrue(texts.toString(), texts.contains("A blanket, please") && texts.contains("I'm just a dumb bot instantly responding."))
        // Exactly two items are expected: the sent message and a single answer.
        assertEquals(2, find(chat.window.decorView, RecyclerView::class.java)!!.adapter!!.itemCount)
    }

    /** Destinations: the guide lists the flight's destination first; a destination opens its page and its attractions. */
    @Test
    fun destinationsDetailAndAttractions() {
        val guide = start(Intent(app, DestinationsActivity::class.java))
        val texts = Screens.texts(guide)
        // indexOf gives -1 for a missing text, so both names must be present with Sydney first;
        // Sydney at 2 and London at 5 gives 2 in 0..4, which passes.
        assertTrue(texts.toString(), texts.indexOf("Sydney") in 0 until texts.indexOf("London"))
        click(guide, "Singapore")
        val detail = next(guide)
        assertTrue(Screens.texts(detail).contains("Singapore"))
        // The attractions entry is found by its string resource; Singapore has none, so the
        // empty-state text shows.
        click(detail, detail.getString(R.string.pacm_attractions))
        val attractions = next(detail)
        assertTrue(Screens.texts(attractions).contains(attractions.getString(R.string.pacm_no_attractions)))
    }
    /** The destination picker, re-created by a rotation, lists its destinations again and hands the choice to the guide. */
    @Test
    fun destinationPickerSurvivesRotation() {
        // setup() takes the activity through create, start and resume so it can host the dialog
        // fragment.
        val controller = Robolectric.buildActivity(DestinationsActivity::class.java, Intent(app, DestinationsActivity::class.java)).setup()
        DestinationsPickerDialog.newInstance(controller.get(), listOf(Destination("Singapore", false))).show(controller.get().supportFragmentManager, "picker")
        Screens.settle()
        // recreate() destroys and rebuilds the activity as a configuration change does; the picker
        // is then looked up again by its tag in the new activity.
        val guide = controller.recreate().get()
        Screens.settle()
        val picker = guide.supportFragmentManager.findFragmentByTag("picker") as DestinationsPickerDialog
        var row: android.view.View = find(picker.dialog!!.window!!.decorView, android.widget.TextView::class.java) { it.text.toString() == "Singapore" }!!
        // The click is handled by a row around the text, so the loop climbs to the nearest
        // ancestor with a click listener.
        while (!row.hasOnClickListeners()) row = row.parent as android.view.View
        row.performClick()
        assertTrue(Screens.texts(next(guide)).contains("Singapore"))
    }

    /**
     * Settings as an airline configures them: a notice shows its HTML in the module, a web page loads in the module's
     * web screen, a browser link opens the browser, an activity link opens its screen (classification); the version row.
     */
    @Test
    fun settingsLinksOpenNoticesWebPagesTheBrowserAndClassification() {
        // The configuration holds one item of each link kind plus a version row, under the title
        // About.
        val config = AppInfoConfiguration(listOf(
            HtmlLinkInfoItem(SimpleStringSource("Terms of service"), SimpleStringSource("<h1>Terms</h1><p>Be kind.</p>"), "terms_of_service"),
            WebViewLinkInfoItem(SimpleStringSource("Help"), SimpleStringSource("http://127.0.0.1:9/help")),
            BrowserLaunchInfoItem(SimpleStringSource("Privacy policy"), SimpleStringSource("http://127.0.0.1:9/privacy")),
            ActivityLinkInfoItem(SimpleStringSource("Classification"), ClassificationActivity::class.java),
            VersionNumberInfoItem(ResourceStringSource(R.string.pacm_version))), SimpleStringSource("About"))
        val about = start(AppInfoActivity.newIntent(app, config, SimpleStringSource("About")))
        assertEquals("About", about.title.toString())
        // The version row is matched by the ending of its text, not by the whole text.
        assertTrue(Screens.texts(about).toString(), Screens.texts(about).any { it.endsWith("(core 3.21.27.1)") })

        click(about, "Terms of service")
        val notice = next(about)
        assertEquals("Terms of service", notice.title.toString())
        // The notice's HTML is loaded as data rather than fetched, and must equal the configured
        // string exactly.
        assertEquals("<h1>Terms</h1><p>Be kind.</p>", shadowOf(find(notice.window.decorView, WebView::class.java)!!).lastLoadDataWithBaseURL.data)

        click(about, "Help")
        val help = next(about)
        assertEquals("Help", help.title.toString())
        // The shadow records the URL handed to the WebView; nothing is fetched.
        assertEquals("http://127.0.0.1:9/help", shadowOf(find(help.window.decorView, WebView::class.java)!!).lastLoadedUrl)

        click(about, "Privacy policy")
        // A browser link opens no module screen; it starts an ACTION_VIEW intent carrying the
        // configured address.
        val browser = shadowOf(about).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "http://127.0.0.1:9/privacy", browser.action to browser.dataString)

        click(about, "Classification")
        // An activity link starts the configured class, whose title and info text are then
        // checked.
        val classification = next(about)
        assertEquals("Classification settings", classification.title.toString())
        assertTrue(Screens.texts(classification).contains(app.getString(R.string.pacm_classification_info)))
    }
}
