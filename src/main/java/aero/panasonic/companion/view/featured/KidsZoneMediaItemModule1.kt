/*
 * Wraps one media item as a featured module. The constructor arguments go straight into a single
 * KidsZoneMediaItemPresenter1, and createView inflates the item layout and sets its overflow icon.
 * The presenter is created once per module, while each createView call returns a new view.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.entertainment.MediaItemView1
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaViewPresenter

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView

import java.util.concurrent.Executor

class KidsZoneMediaItemModule1(media: Media,
                               categoryId: String,
                               playbackManager: PlaybackManager,
                               backgroundExecutor: Executor,
                               uiExecutor: UiExecutor,
                               appConfiguration: AppConfiguration,
                               mediaLauncher: MediaLauncher,
                               isFavorite: IsFavorite) : FeaturedModule<KidsZoneMediaItemPresenter1, MediaViewPresenter.MediaView> {
    /**
     * Built when the module is constructed, so the media and category id are fixed for the
     * module's lifetime.
     */
    override val presenter = KidsZoneMediaItemPresenter1(media,
            categoryId,
            playbackManager,
            backgroundExecutor,
            uiExecutor,
            appConfiguration,
            mediaLauncher,
            isFavorite)

    override fun createView(context: Context): MediaViewPresenter.MediaView {
        // Inflated without a parent; the cast needs the layout root to be a MediaItemView1, and
        // the assertion below needs an overflow ImageView inside it.
        val mediaItemView = LayoutInflater.from(context).inflate(
                R.layout.pacm_media_item_1, null
        ) as MediaItemView1
        val overflow = mediaItemView.findViewById<ImageView>(R.id.overflow)!!
        // The overflow icon is set in code from a vector drawable and a colour resource.
        overflow.setImageDrawable(VectorDrawableUtils.createVectorDrawable(
                context,
                R.drawable.pacm_ic_overflow,
                R.color.pacm_black_54
        ))

        return mediaItemView
    }

    override fun toString(): String {
        return "KidsZoneMediaItemModule1{}"
    }
}
