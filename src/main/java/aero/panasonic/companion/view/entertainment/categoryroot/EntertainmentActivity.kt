/*
 * Hosts the entertainment root. After injection it installs the same chrome, announcement,
 * parental indicator and connectivity delegates as MediaActivity, with the same content layout,
 * then sets a fixed title and fills the content with a delegate from
 * EntertainmentCategoriesDelegateFactory. It reads no intent extras, and because it overrides no
 * resume hook, this class never calls its delegate's refreshView.
 */
package aero.panasonic.companion.view.entertainment.categoryroot

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.entertainment.MediaActivity
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.os.Bundle
import javax.inject.Inject

/** The entertainment root screen: the entertainment categories. */
class EntertainmentActivity : BaseActivity() {

    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var categoriesDelegateFactory: EntertainmentCategoriesDelegateFactory
    @Inject lateinit var parentalIndicatorDelegateFactory: ParentalIndicatorDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    /**
     * Assigned in onCreateInternal and read in onDestroyInternal, which depends on creation having
     * run.
     */
    private lateinit var delegate: MediaActivity.MediaDelegate

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Must precede the factory calls below, which read injected lateinit fields.
        ContainerManager.getInstance().component.inject(this)
        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    contentLayoutId = R.layout.pacm_activity_media
                    // The back arrow setting keeps the chrome delegate's default, whereas
                    // MediaActivity derives it from the top-level extra.
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                },
                announcementDelegateFactory.create(this),
                parentalIndicatorDelegateFactory.create(this),
                connectivityDelegateFactory.create(this))
        // The title comes from a string resource, not from the intent.
        setTitle(R.string.pacm_entertainment)
        delegate = categoriesDelegateFactory.create(this)
        delegate.createView()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        delegate.onDestroy()
    }
}
