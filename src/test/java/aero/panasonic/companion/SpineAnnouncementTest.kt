/*
 * Starts the module's service and binds IfeServiceBinding before the test, then opens the featured
 * screen and polls until a showing dialog contains the pacm_pa_announcement text. Each pass
 * settles the main looper first, so the queued work that shows the dialog runs before the check.
 */
package aero.panasonic.companion

import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.inflight.services.ifeservice.IfeServiceBinding
import aero.panasonic.inflight.services.service.IfeDataService
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog

/** Announcements of the IFE over the module's screens. */
@RunWith(RobolectricTestRunner::class)
class SpineAnnouncementTest {
    private val app = CompanionScreens.app
    private lateinit var ife: ServiceController<IfeDataService>

    @Before
    fun setUp() {
        ife = ModuleUnderTest.start(app)
        IfeServiceBinding.bind(app)
    }

    @After
    fun tearDown() {
        ife.destroy()
    }

    /** A cabin announcement the IFE reports puts its blocking dialog over the screen. */
    @Test
    fun paAnnouncementShowsItsDialog() {
        CompanionScreens.start(FeaturedActivity.createIntent(app, FeaturedScreenIntentDefinition.Builder().title("Featured").showMenu(true).build()))
        val text = app.getString(R.string.pacm_pa_announcement)
        CompanionScreens.waitFor {
            Screens.settle()
            // Only dialogs still showing count, and one of their window's texts must equal the
            // announcement string exactly.
            ShadowDialog.getShownDialogs().any { it.isShowing && CompanionScreens.textsOf(it.window!!.decorView).contains(text) }
        }
    }
}
