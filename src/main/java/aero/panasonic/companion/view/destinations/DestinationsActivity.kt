/*
 * Lists every Destination from DestinationDao as a tappable row showing its city, with those whose
 * isCurrent is true at the top. When there are none, it shows the empty-state message instead. A
 * tap goes through onSelected, the DestinationSelectedCallback method, which starts
 * DestinationDetailActivity for the tapped Destination; that screen leads on to
 * AttractionsActivity.
 */
package aero.panasonic.companion.view.destinations

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.destination.Destination
import aero.panasonic.companion.model.destination.DestinationDao
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/** The destination guide: the destinations, the flight's own first; a tap opens one. */
class DestinationsActivity : BaseActivity(), DestinationSelectedCallback {

    /**
     * Queried once, in onCreateInternal; the shown list is built from that single call.
     */
    @Inject lateinit var destinationDao: DestinationDao
    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        ContainerManager.getInstance().component.inject(this)
        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    contentLayoutId = R.layout.pacm_activity_media
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                },
                announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this))
        setTitle(R.string.pacm_destinations)
        findViewById<View>(R.id.loading)!!.visibility = View.GONE
        // Sorting descending on a Boolean puts true first, and the sort is stable, so the DAO's
        // order holds within each group. For example, [A false, B true, C false] becomes [B, A,
        // C].
        val destinations = destinationDao.getDestinations().sortedByDescending { it.isCurrent }
        // With an empty list, the no-destinations panel is shown and the method returns before the
        // RecyclerView gets a layout manager or an adapter.
        if (destinations.isEmpty()) {
            findViewById<View>(R.id.emptyCategoryContainer)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.entertainmentEmptyTitle)!!.setText(R.string.pacm_no_destinations)
            return
        }
        val recycler = findViewById<RecyclerView>(R.id.recyclerView)!!
        recycler.layoutManager = LinearLayoutManager(this)
        // The adapter reads the sorted list captured above. It has one view type and a fixed size.
        recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = destinations.size
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass wrapping the
            // inflated row.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.pacm_channel_item, parent, false)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val destination = destinations[position]
                holder.itemView.findViewById<TextView>(R.id.title)!!.text = destination.city
                // The listener is set on every bind, so a recycled row opens the destination it
                // now shows rather than the one it showed before.
                holder.itemView.setOnClickListener { onSelected(destination) }
            }
        }
    }

    override fun onSelected(destination: Destination) {
        startActivity(DestinationDetailActivity.newIntent(this, destination))
    }
}
