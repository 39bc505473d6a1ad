/*
 * Decides when the mini player view is shown or hidden, from playback state events, seat pairing
 * status and flight info. attach stores the view and registers this presenter with the media
 * player controller and the pairing manager. detach clears subscriptions, detaches both child
 * presenters, unregisters the listeners and puts NULL_VIEW back in place. present hands the
 * collapsed and expanded presenters to the view and watches flight info. The visible flag records
 * the last change made through show or hide, so elapsed-time ticks trigger show only while the
 * player is hidden.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.NullObject
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import javax.inject.Inject

class MiniPlayerPresenter @Inject constructor(
    private val collapsedPresenter: CollapsedMiniPlayerPresenter,
    private val expandedPresenter: ExpandedMiniPlayerPresenter,
    private val mediaPlayerController: MediaPlayerController,
    private val pairingManager: PairingManager,
    private val networkDao: NetworkDao,
    private val appConfiguration: AppConfiguration,
    private val flightInfoProvider: FlightInfoProvider) : MediaPlayerController.PlaybackStateChangeListener, PairingManager.PairStatusChangeListener {

    private var visible = false
    /**
     * NULL_VIEW fills this field before attach and after detach, so callbacks that arrive then go
     * to that object rather than to a real view.
     */
    private var view: MiniPlayerView = NULL_VIEW
    private val disposable = CompositeDisposable()

    interface MiniPlayerView {

        fun presentCollapsed(presenter: CollapsedMiniPlayerPresenter)

        fun presentExpanded(presenter: ExpandedMiniPlayerPresenter, screenMediaUri: String, type: MediaDetailPresenter.Type)

        fun hide()

        fun show()
    }

    companion object {

        private val NULL_VIEW = NullObject.create(MiniPlayerView::class.java)
    }

    internal fun isSeatbackPaired() = pairingManager.isPaired()

    internal fun attach(view: MiniPlayerView) {

        this.view = view

        mediaPlayerController.registerListener(this)
        pairingManager.registerStatusChangeListener(this)
    }

    internal fun detach() {

        disposable.clear()

        collapsedPresenter.detach()
        expandedPresenter.detach()

        mediaPlayerController.unregisterListener(this)
        pairingManager.unregisterStatusChangeListener(this)
        view = NULL_VIEW
    }

    fun present(screenMediaUri: String, type: MediaDetailPresenter.Type) {

        view.presentCollapsed(collapsedPresenter)
        view.presentExpanded(expandedPresenter, screenMediaUri, type)

        // Each present call adds one more subscription, and all of them stay active until detach
        // clears the composite. A non-Current value calls view.hide directly rather than hide, so
        // visible keeps its old value.
        disposable.add(

            flightInfoProvider
                .flightInfo()
                .subscribeBy(

                    onNext = {

                        // Hide the mini player when there is no current flight
                        if (it !is FlightInfo.Current) {
                            view.hide()
                        }
                    }
                )
        )
    }

    override fun onDurationChange(duration: Int) {
        // No-op
    }

    /**
     * Ticks act as a second trigger for show, with no ping. If visible is false and shouldShow
     * passes, the player appears on the next elapsed-time change.
     */
    override fun onElapsedTimeChanged(elapsedTime: Int) {

        if (!visible && shouldShow()) {
            show()
        }
    }

    override fun onMediaChange(mediaUri: String) {
        // No-op
    }

    /**
     * PLAYING or PAUSED shows the player only after the ping reports connected and shouldShow
     * passes. STOPPED hides it at once, and any other state leaves visibility as it is.
     */
    override fun onPlaybackStateChange(playbackState: MediaPlayerController.PlaybackState) {

        when (playbackState) {

            MediaPlayerController.PlaybackState.PLAYING,
            MediaPlayerController.PlaybackState.PAUSED -> {

                // Only show the mini player once a connection is confirmed
                networkDao.ping(object : NetworkDao.PingListener {
                    override fun onConnectionReceived(connected: Boolean) {
                        if (connected && shouldShow()) {
                            show()
                        }
                    }
                })
            }

            MediaPlayerController.PlaybackState.STOPPED -> {

                hide()
            }

            else -> {
                // No-op
            }
        }
    }

    override fun onVolumeChanged(volume: Int) {
        // No-op
    }

    /**
     * Only NOT_PAIRED causes a change here. A move to PAIRED does not show the player; that is
     * left to the playback and elapsed-time events.
     */
    override fun onPairStatusChanged(status: SeatPairingV1.PairStatus) {
        if (status == SeatPairingV1.PairStatus.NOT_PAIRED) {
            hide()
        }
    }

    /**
     * For example, with REMOTE_ONLY and a pair status other than PAIRED this returns false, so
     * neither a ping result nor an elapsed tick shows the player. Every other mode returns true.
     */
    private fun shouldShow(): Boolean = when (appConfiguration.playbackMode) {
        AppConfiguration.PlaybackMode.REMOTE_ONLY -> pairingManager.pairing.pairStatus == SeatPairingV1.PairStatus.PAIRED
        else -> true
    }

    private fun hide() {
        view.hide()
        visible = false
    }


    private fun show() {
        view.show()
        visible = true
    }

    internal fun increaseVolume() {
        mediaPlayerController.increaseVolume()
    }

    internal fun decreaseVolume() {
        mediaPlayerController.decreaseVolume()
    }

    fun isVideo() = expandedPresenter.isVideo()
}
