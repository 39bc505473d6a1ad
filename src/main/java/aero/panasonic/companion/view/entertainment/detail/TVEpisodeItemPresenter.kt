package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.model.playlist.VideoPlaylistManager
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Presents one episode row of a TV season's detail: title, duration, watch progress, whether it is
 * in the video playlist, and its favourite state (when episodes are favorited one by one).
 */
class TVEpisodeItemPresenter(
        private val appConfiguration: AppConfiguration,
        private val videoPlaylistManager: VideoPlaylistManager,
        private val pairingManager: PairingManager,
        private val playbackManager: PlaybackManager,
        private val isFavorite: IsFavorite,
        private val addFavorite: AddFavorite,
        private val removeFavorite: RemoveFavorite) {

    interface TVEpisodeItemView {
        fun setTitle(title: String?)
        fun setDuration(duration: String?)
        fun setProgress(progress: Int)
        fun setInPlaylist(visible: Boolean, inPlaylist: Boolean)
    }

    fun present(view: TVEpisodeItemView, episode: TVEpisode) {
        view.setTitle(episode.title)
        view.setDuration(episode.duration)
        view.setProgress(if (playbackManager.isInProgress(episode)) playbackManager.getProgress(episode) else 0)
        view.setInPlaylist(appConfiguration.supportsVideoPlaylist(), videoPlaylistManager.contains(episode))
    }

    /** Episodes are favorites of their own only when the configuration favorites them inline. */
    fun isFavorite(episode: TVEpisode): Observable<Boolean> =
            if (appConfiguration.favoriteTVEpisodeInline()) isFavorite.invoke(episode) else Observable.just(false)

    fun toggleFavorite(episode: TVEpisode, favorite: Boolean): Completable =
            if (favorite) removeFavorite(episode) else addFavorite(episode)
}
