/*
 * Shows a screen titled with a destination's city and, instead of a list, the empty-state panel
 * with a no-attractions message. It reads the Destination that newIntent stores in the intent, and
 * DestinationDetailActivity starts it that way.
 */
package aero.panasonic.companion.view.destinations

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.destination.Destination
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import javax.inject.Inject

/** The attractions of a destination; the guide data holds none yet, so it says so. */
class AttractionsActivity : BaseActivity() {

    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection comes after super.onCreateInternal and before the factories below are used,
        // because the lateinit fields stay unset until this call.
        ContainerManager.getInstance().component.inject(this)
        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    // The views looked up by id below must exist once this layout is in place;
                    // each `!!` throws if one is not found.
                    contentLayoutId = R.layout.pacm_activity_media
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                    enableBackNavigationArrow = true
                },
                announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this))
        // The cast is nullable, so a missing extra does not throw: the title string is formatted
        // with "" in place of a city such as "Lisbon".
        val destination = intent.getSerializableExtra(EXTRA_DESTINATION) as Destination?
        title = getString(R.string.pacm_attractions_in, destination?.city ?: "")
        // Nothing is fetched, so the loading indicator is hidden at once and only the empty panel
        // is shown.
        findViewById<View>(R.id.loading)!!.visibility = View.GONE
        findViewById<View>(R.id.emptyCategoryContainer)!!.visibility = View.VISIBLE
        findViewById<TextView>(R.id.entertainmentEmptyTitle)!!.setText(R.string.pacm_no_attractions)
    }

    companion object {
        private const val EXTRA_DESTINATION = "extra:destination"

        @JvmStatic
        fun newIntent(context: Context, destination: Destination): Intent =
                Intent(context, AttractionsActivity::class.java).putExtra(EXTRA_DESTINATION, destination)
    }
}
