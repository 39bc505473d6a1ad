/*
 * Fills a live TV category screen. create gives each activity its own delegate, with a launcher
 * made for that activity. The delegate's createView asks the metadata provider for the channel
 * list. The list callback and the failure callback both hop to the UI executor, and they act only
 * while the delegate is alive. A non-empty list becomes a recycler adapter whose rows show a title
 * and an image. An empty list and a failed request both show the empty-category message.
 */
package aero.panasonic.companion.view.entertainment.livetv

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.media.livetv.ExtvMetadataProvider
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.MediaActivity
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.widget.RemoteImageView
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executor

/** Makes the content of a live TV category: the channels, a tap tunes in. */
class LiveTVDelegateFactory(
        private val extvMetadataProvider: ExtvMetadataProvider,
        private val uiExecutor: UiExecutor,
        private val executor: Executor,
        private val subtitleFormatter: DefaultMediaSubtitleFormatter,
        private val appConfiguration: AppConfiguration,
        private val favoritesConfiguration: FavoritesConfiguration,
        private val playbackManager: PlaybackManager,
        private val mediaLauncherFactory: MediaLauncherFactory,
        private val addFavorite: AddFavorite,
        private val removeFavorite: RemoveFavorite,
        private val isFavorite: IsFavorite) {

    /**
     * A new delegate and launcher on each call, so no screen state is shared between activities.
     */
    fun create(activity: Activity): MediaActivity.MediaDelegate = LiveTVDelegate(activity, mediaLauncherFactory.create(activity))

    private inner class LiveTVDelegate(private val activity: Activity, private val mediaLauncher: MediaLauncher) : MediaActivity.MediaDelegate {
        // Cleared by onDestroy; both channel callbacks check it, so an answer arriving after the
        // screen is gone touches no views.
        private var alive = true

        override fun createView() {
            // The category title from the intent becomes the screen title, which tune later passes
            // on to the launcher; without the extra the title is left unchanged.
            activity.intent.getStringExtra(MediaActivity.EXTRA_CATEGORY_TITLE)?.let { activity.title = it }
            val recycler = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
            recycler.layoutManager = LinearLayoutManager(activity)
            // The first lambda gets the channels, the second runs when the request fails.
            extvMetadataProvider.requestChannelList({ channels ->
                uiExecutor.execute { if (alive) show(recycler, channels) }
            }, {
                uiExecutor.execute { if (alive) showEmpty() }
            })
        }

        private fun show(recycler: RecyclerView, channels: List<LiveTVChannel>) {
            // The loading indicator is hidden in every outcome, and an empty list ends on the same
            // screen as a failed request.
            activity.findViewById<View>(R.id.loading)!!.visibility = View.GONE
            if (channels.isEmpty()) return showEmpty()
            recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = channels.size
                // Rows keep no holder fields: each bind looks its views up by id again.
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.pacm_channel_item, parent, false)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val channel = channels[position]
                    holder.itemView.findViewById<TextView>(R.id.title)!!.text = channel.title
                    holder.itemView.findViewById<RemoteImageView>(R.id.image)!!.setImageRequest(channel)
                    // The listener is replaced on every bind, so a recycled row tunes the channel
                    // it now shows.
                    holder.itemView.setOnClickListener { tune(channel) }
                }
            }
        }

        private fun tune(channel: LiveTVChannel) {
            // Launch outcomes map to the screen: an error is a short toast, success needs nothing,
            // the device chooser is skipped by launching on the device at once, and the launcher
            // shows both dialogs itself.
            mediaLauncher.launchTvChannel(channel, activity.title?.toString(), object : MediaLauncher.LaunchMediaCallback {
                override fun launchError() = Toast.makeText(activity, R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show()
                override fun onSuccess() {}
                override fun launchDeviceChooser(callback: MediaLauncher.DeviceChooserCallback) = callback.launchOnDevice()
                override fun showSeatbackPairingRequiredDialog() = mediaLauncher.showSeatbackPairingRequiredDialog(activity, false)
                // Requires the activity to be an AppCompatActivity; any other activity makes this
                // cast throw.
                override fun showConnectionToPlaneRequiredDialog() = mediaLauncher.showConnectionToPlaneRequiredDialog(activity as AppCompatActivity)
            })
        }

        private fun showEmpty() {
            activity.findViewById<View>(R.id.loading)!!.visibility = View.GONE
            activity.findViewById<View>(R.id.emptyCategoryContainer)!!.visibility = View.VISIBLE
            activity.findViewById<TextView>(R.id.entertainmentEmptyTitle)!!.setText(R.string.pacm_media_not_available)
        }

        // Nothing to redo: the channel list is requested once, in createView.
        override fun refreshView() {}

        override fun onDestroy() {
            alive = false
        }
    }
}
