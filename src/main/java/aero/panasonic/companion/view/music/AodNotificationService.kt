/*
 * Keeps a system notification in step with audio playback. On creation it registers with
 * AudioPlaybackStateManager and runs the current media through the same path a media-change event
 * takes. A media change loads the title and artist on the background executor, then stores them
 * and reposts the notification on the UI executor. Each state change either stops the service or
 * reposts the notification, and onDestroy unregisters and cancels it. The single action button
 * broadcasts to NotificationReceiver, asking it to pause while playing and to play otherwise.
 */
package aero.panasonic.companion.view.music

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager
import aero.panasonic.companion.model.media.ImageHelper
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.inflight.services.InFlightIntentExtras
import aero.panasonic.inflight.services.mediaplayer.BackgroundAodIntentExtras
import aero.panasonic.inflight.services.mediaplayer.NotificationReceiver
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.squareup.picasso.Picasso
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Shows the notification of audio playing on the phone (title, artist, play/pause) while the
 * audio-on-demand player plays, on the channel aero.panasonic.companion_media_notification.
 */
class AodNotificationService : Service(), AudioPlaybackStateManager.OnStateUpdatedListener {

    @Inject lateinit var audioStatePlaybackManager: AudioPlaybackStateManager
    @Inject lateinit var picasso: Picasso
    @Inject lateinit var backgroundExecutor: Executor
    @Inject lateinit var uiExecutor: UiExecutor
    @Inject lateinit var mediaDao: MediaDao
    @Inject lateinit var imageHelper: ImageHelper

    /**
     * title and artist hold the last loaded details; they stay null until the first lookup
     * finishes, and show then posts empty text.
     */
    private var title: String? = null
    private var artist: String? = null

    override fun onCreate() {
        super.onCreate()
        // Injection has to come first: the lateinit fields used on the next two lines throw if
        // read before assignment.
        ContainerManager.getInstance().component.inject(this)
        audioStatePlaybackManager.registerListener(this)
        // Posts the notification for media already playing without waiting for a change event; a
        // null uri returns early in onMediaChanged.
        onMediaChanged(audioStatePlaybackManager.currentMediaUri())
    }

    override fun onDestroy() {
        audioStatePlaybackManager.unregisterListener(this)
        // Uses the same id as show, so the notification goes away with the service.
        getSystemService(NotificationManager::class.java)?.cancel(NOTIFICATION_ID)
        super.onDestroy()
    }

    /**
     * The service is only started, never bound, so binding yields no interface.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStateChanged(state: AudioPlaybackStateManager.State?, mediaUri: String?) {
        when (state) {
            // Stopped and PlaylistEnd end the service and trigger onDestroy's cancel; any other
            // state, null included, reposts so the button label and ongoing flag follow isPlaying.
            AudioPlaybackStateManager.State.Stopped, AudioPlaybackStateManager.State.PlaylistEnd -> stopSelf()
            else -> show()
        }
    }

    override fun onMediaChanged(mediaUri: String?) {
        val uri = mediaUri ?: return
        backgroundExecutor.execute {
            // Any exception from the lookup becomes null, so title and artist both become null and
            // the notification shows empty text.
            val media = try { mediaDao.getMediaDetail(uri) } catch (e: Exception) { null }
            // The fields are written and the notification posted on the UI executor, after the
            // background lookup.
            uiExecutor.execute {
                title = media?.title
                // Only a MusicSong carries an artist; other media leave it null.
                artist = (media as? MusicSong)?.artist
                show()
            }
        }
    }

    private fun show() {
        val playing = audioStatePlaybackManager.isPlaying()
        // Playing gives REQUEST_PAUSE, not playing gives REQUEST_PLAY; the enum name goes into the
        // event-name extra.
        val action = if (playing) BackgroundAodIntentExtras.REQUEST_PAUSE else BackgroundAodIntentExtras.REQUEST_PLAY
        val intent = Intent(this, NotificationReceiver::class.java)
                .putExtra(InFlightIntentExtras.EVENT_NAME.keyName, action.name)
        // The request code is the action's ordinal, so play and pause get separate PendingIntent
        // slots; FLAG_UPDATE_CURRENT refreshes the extras of an existing slot, and FLAG_IMMUTABLE
        // stops the receiving side from altering the intent.
        val pending = PendingIntent.getBroadcast(this, action.ordinal, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        // setOngoing(playing) means the user cannot swipe the notification away while audio plays,
        // but can once it is paused.
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.pacm_ic_playnow)
                .setContentTitle(title ?: "")
                .setContentText(artist ?: "")
                .setOngoing(playing)
                .addAction(0, getString(if (playing) R.string.pacm_pause else R.string.pacm_play), pending)
                .build()
        // Reusing one id replaces the earlier notification instead of adding another.
        getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        /**
         * The channel must already exist when show posts, since from Android 8 the platform does
         * not display notifications on an unregistered channel.
         */
        const val CHANNEL_ID = "aero.panasonic.companion_media_notification"
        private const val NOTIFICATION_ID = 4201
    }
}
