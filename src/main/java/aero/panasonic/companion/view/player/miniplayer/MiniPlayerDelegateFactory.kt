/*
 * Builds a MiniPlayerDelegate for one activity by pairing injected collaborators with parts made
 * for that activity at call time. The presenter, media player provider factory, advertising
 * manager and network DAO are passed through, so every delegate from one factory instance receives
 * the same instances of them.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.chrome.ChromeDelegate
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegateFactory
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory

import androidx.appcompat.app.AppCompatActivity

import javax.inject.Inject

class MiniPlayerDelegateFactory @Inject constructor(
    private val presenter: MiniPlayerPresenter,
    private val audioSelectorDelegateFactory: AudioSelectorDelegateFactory,
    private val mediaPlayerProviderFactory: MediaPlayerProviderFactory,
    private val advertisingManager: AdvertisingManager,
    private val networkDao: NetworkDao
) {

    fun create(activity: AppCompatActivity, miniPlayerViewGroup: MiniPlayerViewGroup, chromeDelegate: ChromeDelegate): MiniPlayerDelegate {

        // A new audio selector delegate and PlaybackLocationDelegate are made on every call,
        // because both are bound to the given activity.
        return MiniPlayerDelegate(
            activity,
            miniPlayerViewGroup,
            presenter,
            audioSelectorDelegateFactory.create(activity),
            PlaybackLocationDelegate(activity),
            mediaPlayerProviderFactory,
            chromeDelegate,
            advertisingManager,
            networkDao
        )
    }
}
