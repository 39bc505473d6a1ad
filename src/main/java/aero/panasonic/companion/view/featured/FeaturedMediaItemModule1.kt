/*
 * Featured-screen module that pairs a FeaturedMediaItemPresenter1 with an inflated MediaItemView1.
 * The constructor forwards every dependency to the presenter, which reads and toggles favorite
 * state and handles launching. createView only builds the view and styles its overflow icon, so
 * binding media to it is left to the presenter once it is attached.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.entertainment.MediaItemView1
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaViewPresenter
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import java.util.concurrent.Executor

class FeaturedMediaItemModule1(
    media: Media,
    categoryId: String,
    appConfiguration: AppConfiguration,
    favoritesConfiguration: FavoritesConfiguration,
    playbackManager: PlaybackManager,
    backgroundExecutor: Executor,
    uiExecutor: UiExecutor,
    mediaLauncher: MediaLauncher,
    isFavorite: IsFavorite,
    addFavorite: AddFavorite,
    removeFavorite: RemoveFavorite
) : FeaturedModule<FeaturedMediaItemPresenter1, MediaViewPresenter.MediaView> {
    /**
     * Built once per module with the given media and categoryId, so each module instance shows
     * exactly one media item.
     */
    override val presenter = FeaturedMediaItemPresenter1(
        media,
        categoryId,
        appConfiguration,
        favoritesConfiguration,
        playbackManager,
        backgroundExecutor,
        uiExecutor,
        mediaLauncher,
        isFavorite,
        addFavorite,
        removeFavorite
    )


    /**
     * Each call inflates a new view, and none of them is stored here.
     */
    override fun createView(context: Context): MediaViewPresenter.MediaView {
        // Inflating with a null parent ignores the layout root's layout_ attributes. The cast
        // throws ClassCastException if pacm_featured_media_item_1 has a root that is not a
        // MediaItemView1.
        val view =
            LayoutInflater.from(context).inflate(R.layout.pacm_featured_media_item_1, null) as MediaItemView1
        // The !! throws if the layout has no R.id.overflow view. The drawable is built from
        // pacm_ic_overflow with the pacm_black_54 color resource.
        view.findViewById<ImageView>(R.id.overflow)!!.setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_overflow, R.color.pacm_black_54))
        return view
    }

    override fun toString(): String {
        return "HomeMediaItemModule1{}"
    }
}
