/*
 * Builds MediaDetailPresenter instances by combining per-screen arguments with injected
 * collaborators. All dependencies the presenter needs except media, categoryId and type are
 * injected here once. Each create call then supplies only the values that vary per screen and
 * forwards the rest unchanged.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.domain.favorites.AddFavorite
import aero.panasonic.companion.domain.favorites.CanFavorite
import aero.panasonic.companion.domain.favorites.IsFavorite
import aero.panasonic.companion.domain.favorites.RemoveFavorite
import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.payperview.PayPerViewProvider
import aero.panasonic.companion.model.playback.PlaybackManager
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.model.playlist.VideoPlaylistManager
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Each constructor parameter is stored only to be passed on. Adding a dependency to
 * MediaDetailPresenter therefore means adding it both here and in the argument list of create.
 */
class MediaDetailPresenterFactory @Inject constructor(
    private val mediaDao: MediaDao,
    private val uiExecutor: UiExecutor,
    private val executor: Executor,
    private val pairingManager: PairingManager,
    private val audioManager: AudioManager,
    private val playbackManager: PlaybackManager,
    private val audioPlaylistManager: AudioPlaylistManager,
    private val videoPlaylistManager: VideoPlaylistManager,
    private val favoritesConfiguration: FavoritesConfiguration,
    private val appConfiguration: AppConfiguration,
    private val payPerViewProvider: PayPerViewProvider,
    private val flightInfoProvider: FlightInfoProvider,
    private val networkDao: NetworkDao,
    private val isFavorite: IsFavorite,
    private val canFavorite: CanFavorite,
    private val addFavorite: AddFavorite,
    private val removeFavorite: RemoveFavorite,
    private val mediaPlayerController: MediaPlayerController
) {
    /**
     * Returns a new presenter on every call, giving it media, categoryId and type followed by the
     * stored collaborators. Arguments are positional, so their order must follow the
     * MediaDetailPresenter constructor. Parameters of the same type would still compile if
     * swapped, so keep the order in step with that constructor.
     */
    fun create(media: Media, categoryId: String?, type: MediaDetailPresenter.Type): MediaDetailPresenter {
        return MediaDetailPresenter(
            media,
            categoryId,
            type,
            mediaDao,
            uiExecutor,
            executor,
            pairingManager,
            audioManager,
            playbackManager,
            audioPlaylistManager,
            videoPlaylistManager,
            favoritesConfiguration,
            appConfiguration,
            payPerViewProvider,
            flightInfoProvider,
            networkDao,
            isFavorite,
            canFavorite,
            addFavorite,
            removeFavorite,
            mediaPlayerController
        )
    }
}
