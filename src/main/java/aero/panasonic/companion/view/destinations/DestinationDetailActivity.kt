/*
 * Shows one Destination's city as the screen title and in a text view. When the attractions button
 * is tapped, it opens AttractionsActivity for that same Destination. The Destination must arrive
 * under this class's extra key, which newIntent sets, and DestinationsActivity starts it that way.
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
import android.widget.Button
import android.widget.TextView
import javax.inject.Inject

/** One destination of the guide, with the way to its attractions. */
class DestinationDetailActivity : BaseActivity() {

    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection must come before any use of the lateinit factories below.
        ContainerManager.getInstance().component.inject(this)
        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    // The destination_city and destination_attractions views looked up below must
                    // exist once this layout is set; each `!!` throws otherwise.
                    contentLayoutId = R.layout.pacm_activity_destination_detail
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                    enableBackNavigationArrow = true
                },
                announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this))
        // Non-null cast: starting this activity without the extra throws here, so start it only
        // through newIntent.
        val destination = intent.getSerializableExtra(EXTRA_DESTINATION) as Destination
        title = destination.city
        findViewById<TextView>(R.id.destination_city)!!.text = destination.city
        // The listener captures this same Destination object and passes it on, so the attractions
        // screen's title uses the city shown here.
        findViewById<Button>(R.id.destination_attractions)!!.setOnClickListener {
            startActivity(AttractionsActivity.newIntent(this, destination))
        }
    }

    companion object {
        private const val EXTRA_DESTINATION = "extra:destination"

        /**
         * The key and the value put here match what onCreateInternal reads back with
         * getSerializableExtra.
         */
        @JvmStatic
        fun newIntent(context: Context, destination: Destination): Intent =
                Intent(context, DestinationDetailActivity::class.java).putExtra(EXTRA_DESTINATION, destination)
    }
}
