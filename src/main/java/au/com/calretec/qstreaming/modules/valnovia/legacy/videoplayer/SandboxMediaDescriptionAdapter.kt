/*
 * Supplies the player notification with the title, text, tap intent and large icon for one
 * playback. Each method uses the video item when its uid is non-empty and the audio item
 * otherwise. The large icon loads asynchronously through Picasso: a call before the load finishes
 * returns null, and the finished bitmap reaches the notification manager through its callback.
 * That bitmap is then cached in loadedBitmap and returned directly on later calls. Tapping the
 * notification reopens the player activity with the same playback and time position.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.valnovia.android.entertainment.onboard.client.entity.AudioItem
import com.valnovia.android.entertainment.onboard.client.entity.Playback
import com.valnovia.android.entertainment.onboard.client.entity.VideoItem

internal class SandboxMediaDescriptionAdapter(
    private val context: Context,
    private val playback: Playback,
    private val videoItem: VideoItem,
    private val audioItem: AudioItem,
    private val timePos: Long,
) : PlayerNotificationManager.MediaDescriptionAdapter {

    /**
     * Set only by a successful load and never cleared, so the first image loaded is reused for the
     * adapter's lifetime.
     */
    private var loadedBitmap: Bitmap? = null

    override fun getCurrentContentTitle(player: Player): String {
        // Throws IllegalStateException when the chosen item's title is null.
        return checkNotNull(
            if (videoItem.uid().isNotEmpty()) {
                videoItem.title()
            } else {
                audioItem.title()
            }
        )
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        val activityIntent = if (videoItem.uid().isNotEmpty()) {
            // Only the chosen item is forwarded; the other slot receives its type's PLACEHOLDER.
            ValnoviaVideoPlayerActivity.createIntent(context, playback, videoItem, AudioItem.PLACEHOLDER, timePos)
        } else {
            ValnoviaVideoPlayerActivity.createIntent(context, playback, VideoItem.PLACEHOLDER, audioItem, timePos)
        }

        // With the fixed request code 1, FLAG_UPDATE_CURRENT makes a matching existing
        // PendingIntent take these newest extras, and FLAG_IMMUTABLE stops the notification side
        // from filling in the intent.
        return PendingIntent.getActivity(context, 1, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    override fun getCurrentContentText(player: Player): String? {
        return if (videoItem.uid().isNotEmpty()) {
            videoItem.subtitle()
        } else {
            audioItem.subtitle()
        }
    }

    override fun getCurrentLargeIcon(player: Player, callback: PlayerNotificationManager.BitmapCallback): Bitmap? {
        // Cached bitmap short-circuits the load, so no new Picasso request starts.
        loadedBitmap?.run { return this }

        val target = object : Target {

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                placeHolderDrawable?.let {
                    // No callback is made when Picasso supplies no placeholder drawable.
                    callback.onBitmap(placeHolderDrawable.toBitmap())
                }
            }

            override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                loadedBitmap = bitmap
                // Throws IllegalStateException if Picasso reports a null bitmap.
                callback.onBitmap(checkNotNull(bitmap))
            }

            override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
                errorDrawable?.let {
                    callback.onBitmap(errorDrawable.toBitmap())
                }
            }
        }

        Picasso.get()
            .load(
                if (videoItem.uid().isNotEmpty()) {
                    // URL of the first title image's original version, or null when the item has
                    // no title images.
                    videoItem.titleImages().firstOrNull()?.original()?.url()
                } else {
                    audioItem.titleImages().firstOrNull()?.original()?.url()
                }
            )
            .into(target)

        // Null means no icon yet; the Target above delivers it through callback when Picasso
        // finishes.
        return null
    }
}
