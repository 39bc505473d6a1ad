/*
 * Builds the pairing help screen by composing delegates instead of inflating a layout itself. The
 * chrome delegate is given the help layout, a back arrow and a nav toolbar. It is then registered
 * together with announcement and connectivity delegates through setDelegates.
 */
package aero.panasonic.companion.view.pairing

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.os.Bundle
import javax.inject.Inject

class PairingHelpActivity : BaseActivity() {

    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection must run before any factory below is used, because the lateinit fields throw
        // if read while still uninitialized.
        ContainerManager.getInstance().component.inject(this)

        val announcementDelegate = announcementDelegateFactory.create(this)
        val chromeDelegate = chromeDelegateFactory.create(this)
        // The layout id and back-arrow flag are set on the chrome delegate before it is passed to
        // setDelegates.
        chromeDelegate.contentLayoutId = R.layout.pacm_activity_pairing_help
        chromeDelegate.enableBackNavigationArrow = true
        // The toolbar delegate is built from the chrome delegate it will belong to, so the chrome
        // delegate has to exist first.
        chromeDelegate.toolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate)
        val connectivityDelegate = connectivityDelegateFactory.create(this)
        setDelegates(chromeDelegate, announcementDelegate, connectivityDelegate)
    }
}
