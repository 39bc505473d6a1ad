/*
 * Turns network, headset and public-announcement state into LiveData that tells the player whether
 * to play or mute and which alert to show. The state setters post a value only when it differs
 * from the current one, and MediatorLiveData chains derive hasHeadset, playerShouldMute,
 * playerShouldPlay and alertData from those inputs. The view registers shown dialogs through
 * addActiveAlert, keyed by priority, and they are dismissed here when their condition clears. An
 * Rx interval posts a timer tick every few seconds until onCleared clears the subscription.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.videoplayer

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.calretec.qstreaming.base.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.modules.valnovia.legacy.ValnoviaModule
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.SingleLiveEvent
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts
import com.google.android.exoplayer2.C
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import rx.Observable
import rx.subscriptions.CompositeSubscription
import java.util.concurrent.TimeUnit

class ValnoviaVideoPlayerViewModel(
    private val valnoviaAlerts: ValnoviaAlerts,
    private val valnoviaModule: ValnoviaModule,
    private val environmentConfig: EnvironmentConfig
) : ViewModel() {
    private val compositeSubscription = CompositeSubscription()
    private val hasNetwork = MutableLiveData(true)
    private val hasWiredHeadset = MutableLiveData(true)
    private val hasBluetoothHeadset = MutableLiveData(true)
    private val isAnnouncing = MutableLiveData(false)

    /**
     * Keyed by alert priority, so each priority holds at most one dialog, and adding another at
     * the same priority replaces the entry.
     */
    private val activeAlert = mutableMapOf<Int, AlertDialog>()
    private val _alertAction = SingleLiveEvent<Void>()
    val alertAction: LiveData<Void> = _alertAction
    val hasHeadset = MediatorLiveData<Boolean>().apply {
        addSource(hasWiredHeadset) {
            // True when either headset is present, e.g. wired false and bluetooth true gives true;
            // both inputs start true, so the headset counts as present until told otherwise.
            value = it || hasBluetoothHeadset.value == true
        }
        addSource(hasBluetoothHeadset) {
            value = hasWiredHeadset.value == true || it
        }
    }
    val volumeChanged = SingleLiveEvent<Void>()

    // Player
    private val _playerShouldMute = MediatorLiveData<Boolean>().apply {
        addSource(hasHeadset) {
            value = !it
        }
        addSource(volumeChanged) {
            // After a volume change the mute state is posted again, 50 ms later on an IO
            // coroutine, hence postValue; a null hasHeadset compares unequal to false and so
            // yields no mute.
            CoroutineScope(Dispatchers.IO).launch {
                // Sync mute instruction
                delay(MUTE_INSTRUCTION_DELAY)
                postValue(hasHeadset.value == false)
            }
        }
    }
    val playerShouldMute: LiveData<Boolean> = _playerShouldMute

    private val _alertData = MediatorLiveData<ValnoviaAlerts.AlertData>().apply {
        addSource(hasNetwork) {
            val alertData = when {
                // Losing network raises the network alert, whose action fires alertAction;
                // regaining it dismisses that alert's dialog and falls back to the
                // highest-priority alert still pending.
                !it -> valnoviaAlerts.createNetworkIssueAlert { _alertAction.call() }
                else -> dismissActiveAlert(valnoviaAlerts.dismissNetworkIssueAlert()).run { valnoviaAlerts.getHighestPriorityAlert() }
            }
            postAlert(alertData)
        }
        addSource(isAnnouncing) {
            val alertData = when {
                // An announcement raises the PA alert; when it ends, its dialog is dismissed and
                // the highest remaining alert is shown instead.
                it -> valnoviaAlerts.createPAAlert()
                else -> dismissActiveAlert(valnoviaAlerts.dismissPAAlert()).run { valnoviaAlerts.getHighestPriorityAlert() }
            }
            postAlert(alertData)
        }
    }
    val alertData: LiveData<ValnoviaAlerts.AlertData> = _alertData
    private val _playerShouldPlay = MediatorLiveData<Boolean>().apply {
        addSource(hasNetwork) {
            // Plays only with network and no announcement, e.g. network true and announcing true
            // gives false.
            value = it && isAnnouncing.value == false
        }
        addSource(isAnnouncing) {
            value = hasNetwork.value == true && !it
        }
    }
    val playerShouldPlay: LiveData<Boolean> = _playerShouldPlay
    private val _timerTick = SingleLiveEvent<Unit>()
    val timerTick: LiveData<Unit> = _timerTick
    // Marks the position as unset
    var timePos = C.TIME_UNSET

    init {
        // The Rx interval emits off the main thread, so the tick uses postValue.
        compositeSubscription.add(Observable.interval(TICK_DURATION, TimeUnit.SECONDS).subscribe {
            _timerTick.postValue(Unit)
        })
    }

    private fun postAlert(alertData: ValnoviaAlerts.AlertData) {
        // Skips posting when the alert equals the one already held.
        if (_alertData.value != alertData) _alertData.postValue(alertData)
    }

    private fun setNetworkState(hasNetworkBool: Boolean) {
        if (hasNetwork.value != hasNetworkBool) hasNetwork.postValue(hasNetworkBool)
    }

    private fun checkEntertainmentConnectivity() {
        setNetworkState(valnoviaModule.isIFEConnected())
    }

    private fun dismissActiveAlert(alertToDismiss: ValnoviaAlerts.AlertData) {
        // Does nothing for the EMPTY alert or when no dialog is registered at that priority.
        if (alertToDismiss == ValnoviaAlerts.AlertData.EMPTY || !isAlertAlreadyActive(alertToDismiss.priority)) return
        activeAlert[alertToDismiss.priority]?.dismiss()
        activeAlert.remove(alertToDismiss.priority)
    }

    fun addActiveAlert(priority: Int, alertDialog: AlertDialog) {
        activeAlert[priority] = alertDialog
    }

    fun checkConnectivity() = when {
        // When connected, checkEntertainmentConnectivity queries isIFEConnected a second time and
        // posts that result.
        valnoviaModule.isIFEConnected() -> checkEntertainmentConnectivity()
        else -> setNetworkState(false)
    }

    fun dismissAllAlerts() {
        valnoviaAlerts.dismissAllAlerts()
        activeAlert.values.forEach { it.dismiss() }
        activeAlert.clear()
        postAlert(ValnoviaAlerts.AlertData.EMPTY)
    }

    fun dismissOtherAlerts(currentAlert: ValnoviaAlerts.AlertData) {
        // Removes and dismisses the registered dialog for the priority of every alert other than
        // currentAlert.
        valnoviaAlerts.filter { it != currentAlert }.forEach { activeAlert.remove(it.priority)?.dismiss() }
    }

    fun getEnableAdSkipping(): Boolean = environmentConfig.getEnableAdSkippingInValnovia()

    fun isAlertAlreadyActive(priority: Int): Boolean = activeAlert.containsKey(priority)

    override fun onCleared() {
        // Resets the playback position and stops the tick subscription before the ViewModel goes
        // away.
        timePos = C.TIME_UNSET
        compositeSubscription.clear()
        super.onCleared()
    }

    fun reportGenericIssue() {
        // Sets the value directly, so it must run on the main thread, and it bypasses postAlert's
        // equality check.
        _alertData.value = valnoviaAlerts.createGenericErrorAlert()
    }

    fun setBluetoothHeadsetState(hasBluetoothHeadsetBool: Boolean) {
        // Posts only real changes, so hasHeadset and the mute state are not recomputed for
        // repeats.
        if (hasBluetoothHeadset.value != hasBluetoothHeadsetBool) hasBluetoothHeadset.postValue(hasBluetoothHeadsetBool)
    }

    fun setPAState(isAnnouncingBool: Boolean) {
        if (isAnnouncing.value != isAnnouncingBool) isAnnouncing.postValue(isAnnouncingBool)
    }

    fun setWiredHeadsetState(hasWiredHeadsetBool: Boolean) {
        if (hasWiredHeadset.value != hasWiredHeadsetBool) hasWiredHeadset.postValue(hasWiredHeadsetBool)
    }

    fun showGenericError() {
        _alertData.value = valnoviaAlerts.createGenericErrorAlert()
    }

    fun wifiDisconnected() {
        // Notifies the module and then marks the network as lost, which raises the network alert
        // and stops playback through the mediators.
        valnoviaModule.wifiDisconnected()
        setNetworkState(false)
    }

    companion object {
        /**
         * In milliseconds, as taken by delay; TICK_DURATION is in seconds, per the interval's
         * TimeUnit.
         */
        private const val MUTE_INSTRUCTION_DELAY = 50L
        private const val TICK_DURATION = 3L
    }
}
