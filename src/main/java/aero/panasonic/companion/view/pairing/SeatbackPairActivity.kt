/*
 * Runs pairing as a two-step swap inside pairing_container. SeatSelectionFragment reports a seat,
 * initPair asks the seat to start pairing, and completion replaces the view with
 * PairingKeypadFragment, whose passcode goes to pairWithSeatback. Pairing callbacks are posted
 * through uiExecutor before they touch fragments or toasts. On success, the activity toasts the
 * seat, optionally runs a favourites sync held in the CompositeDisposable, and finishes. On
 * failure, it toasts an error and has the keypad clear its field.
 */
package aero.panasonic.companion.view.pairing

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsManager
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.connectivity.PairingModeManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.domain.favorites.ShouldSyncFavorites
import aero.panasonic.companion.domain.favorites.SyncFavorites
import aero.panasonic.companion.model.favorites.FavoritesManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory

import aero.panasonic.inflight.services.seatpairing.SeatPairingV1
import android.os.Bundle
import android.widget.Toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Pairs the phone with a seat: the seat number sends a pairing request to the seat, which shows a
 * passcode; the passcode entered here completes the pairing. Favourites are then synced with the
 * seat when the appConfiguration asks for it.
 */
class SeatbackPairActivity : BaseActivity(), SeatSelectionFragment.Listener, PairingKeypadFragment.Listener {

    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var pairingManager: PairingManager
    @Inject lateinit var appConfiguration: AppConfiguration
    @Inject lateinit var favoritesManager: FavoritesManager
    @Inject lateinit var backgroundExecutor: Executor
    @Inject lateinit var uiExecutor: UiExecutor
    @Inject lateinit var pairingModeManager: PairingModeManager
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var analyticsManager: AnalyticsManager
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject lateinit var shouldSyncFavorites: ShouldSyncFavorites
    @Inject lateinit var syncFavorites: SyncFavorites

    /**
     * Holds the favourites sync subscription. onDestroyInternal clears it, which disposes the sync
     * so it cannot call finish on a destroyed activity.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection comes after super.onCreateInternal and must come before the factory calls
        // below, because those read lateinit fields.
        ContainerManager.getInstance().component.inject(this)
        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    contentLayoutId = R.layout.pacm_activity_seatback_pair
                    // Inside apply, this refers to the chrome delegate, so the toolbar delegate is
                    // created from that delegate, not from the activity.
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                    enableBackNavigationArrow = true
                },
                announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this))
        setTitle(R.string.pacm_pair_with_seatback_title)
        // Runs only on first creation. After recreation, the fragment manager restores the current
        // step and any shown dialog, so adding them again would duplicate them.
        if (savedInstanceState == null) {
            // An existing pairing does not block the flow. The dialog sits over the seat step and
            // offers to unpair.
            if (pairingManager.isPaired()) {
                PairingDialogFragment().show(supportFragmentManager, "paired")
            }
            supportFragmentManager.beginTransaction()
                    .replace(R.id.pairing_container, SeatSelectionFragment())
                    .commit()
        }
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        disposable.clear()
    }

    override fun onSeatSelected(seatNumber: String) {
        // Both completion overloads lead to the keypad with the same seat number, and the
        // pairing-mode list passed to the first one is ignored.
        pairingManager.initPair(seatNumber, object : SeatPairingV1.SeatInitiatePairingCompleteListener {
            override fun onSeatInitiatePairingComplete(seatmodeArrayList: List<SeatPairingV1.PairingMode>?) = showKeypad(seatNumber)
            override fun onSeatInitiatePairingComplete() = showKeypad(seatNumber)
            override fun onSeatPairingError(error: SeatPairingV1.Error?) = showError()
        })
    }

    private fun showKeypad(seatNumber: String) = uiExecutor.execute {
        // Skipped once the activity is finishing, since the callback can arrive after the user has
        // left the screen.
        if (!isFinishing) {
            // commitAllowingStateLoss lets the swap happen even if the callback lands after the
            // state was saved, where commit would throw. The cost is that this step may be missing
            // after a restore.
            supportFragmentManager.beginTransaction()
                    .replace(R.id.pairing_container, PairingKeypadFragment.newInstance(seatNumber), KEYPAD)
                    .commitAllowingStateLoss()
        }
    }

    override fun onPasscodeEntered(passcode: String) {
        pairingManager.pairWithSeatback(passcode, object : SeatPairingV1.SeatPairingCompleteListener {
            override fun onSeatPairingComplete() = uiExecutor.execute { onPaired() }
            // Finds the keypad by the tag that showKeypad gave it. If the keypad is absent, only
            // the error toast appears.
            override fun onSeatPairingError(error: SeatPairingV1.Error?) = uiExecutor.execute {
                (supportFragmentManager.findFragmentByTag(KEYPAD) as? PairingKeypadFragment)?.showWrongPasscode()
                showError()
            }
        })
    }

    private fun onPaired() {
        Toast.makeText(this, getString(R.string.pacm_paired_with_seat, pairingManager.seatNumber ?: ""), Toast.LENGTH_SHORT).show()
        // When this returns false, the activity finishes right after the toast, with no sync.
        if (appConfiguration.syncFavoritesOnPair()) {
            // shouldSyncFavorites decides at run time, and false completes at once. The work runs
            // on the io scheduler, and finish runs on the main thread whether the sync succeeds or
            // fails, so a sync error never keeps the activity open.
            disposable.add(shouldSyncFavorites()
                    .flatMapCompletable { if (it) syncFavorites() else io.reactivex.Completable.complete() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ finish() }, { finish() }))
        } else {
            finish()
        }
    }

    /**
     * Posted through uiExecutor because the initPair error callback calls it directly rather than
     * from the UI path.
     */
    private fun showError() = uiExecutor.execute {
        Toast.makeText(this, R.string.pacm_pairing_failed, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * The tag shared by showKeypad and the passcode error path to find the keypad fragment.
         */
        private const val KEYPAD = "keypad"
    }
}
