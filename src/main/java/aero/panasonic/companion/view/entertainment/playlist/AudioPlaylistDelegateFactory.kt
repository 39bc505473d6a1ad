/*
 * Builds AudioPlaylistDelegate instances: the injected presenter, configuration, playlist,
 * launcher, player-provider, audio, network and item-removal collaborators are held once and
 * shared by every delegate it creates, while the activity and toolbar delegate are supplied per
 * call.
 */
package aero.panasonic.companion.view.entertainment.playlist

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.model.playlist.AudioPlaylistManager
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

class AudioPlaylistDelegateFactory @Inject constructor(
        private val presenter: AudioPlaylistPresenter,
        private val appConfiguration: AppConfiguration,
        private val audioPlaylistManager: AudioPlaylistManager,
        private val mediaLauncherFactory: MediaLauncherFactory,
        private val mediaPlayerProviderFactory: MediaPlayerProviderFactory,
        private val audioManager: AudioManager,
        private val networkDao: NetworkDao,
        private val removeItemFromPlayer: RemoveItemFromPlayer) {

    /**
     * Each call returns a new delegate, but all delegates receive the same injected presenter and
     * manager instances, not fresh ones.
     */
    fun create(activity: AppCompatActivity, toolbarDelegate: ToolbarDelegate): AudioPlaylistDelegate {
        return AudioPlaylistDelegate(
                activity,
                presenter,
                appConfiguration,
                audioPlaylistManager,
                mediaLauncherFactory,
                mediaPlayerProviderFactory,
                toolbarDelegate,
                audioManager,
                networkDao,
                removeItemFromPlayer)
    }
}
