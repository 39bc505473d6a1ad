/*
 * Tracks alert and playback state for the web view and decides whether a media request may run.
 * Connectivity, headset and announcement updates are copied into requirementsState. Each request
 * goes through performActionBasedOnRequirementsState, which either runs it or posts an AlertData
 * from valnoviaAlerts. Dialogs shown for posted alerts are registered by priority through
 * addActiveAlert, so later dismissals can find and close them.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts.AlertData

class ValnoviaWebViewViewModel(
    private val valnoviaModule: ValnoviaModule,
    private val valnoviaAlerts: ValnoviaAlerts
) : ViewModel() {

    /**
     * Starts by assuming a network and no headset. A request made before any headset update
     * therefore gets the headset-required alert instead of running.
     */
    var requirementsState =
        RequirementsState(hasNetwork = true, hasWiredHeadset = false, hasBluetoothHeadset = false, isAnnouncing = false)

    private val _playbackData = MutableLiveData(PlaybackData())
    val playbackData: LiveData<PlaybackData> = _playbackData

    /**
     * Holds one dialog per priority. Adding a dialog at a priority already present replaces the
     * stored reference without dismissing the earlier dialog.
     */
    private val activeAlert = mutableMapOf<Int, AlertDialog>()

    private val _alertData = MutableLiveData<AlertData>(AlertData.EMPTY)
    val alertData: LiveData<AlertData> = _alertData

    data class PlaybackData(
        val playbackReady: Boolean = false,
        val playbackAction: (() -> Unit)? = null
    )

    data class RequirementsState(
        val hasNetwork: Boolean,
        val hasWiredHeadset: Boolean,
        val hasBluetoothHeadset: Boolean,
        val isAnnouncing: Boolean,
    ) {
        val hasHeadset get() = hasBluetoothHeadset || hasWiredHeadset
        val canRequestMedia get() = hasNetwork && !isAnnouncing
    }

    /**
     * When the alert's callback runs, it closes the headset dialog, then runs the deferred action,
     * and ends by asking for the highest-priority alert still held.
     */
    private fun reportHeadsetIsRequired(action: () -> Unit){
        postAlert(valnoviaAlerts.createHeadsetRequiredAlert {
                dismissActiveAlert(valnoviaAlerts.dismissHeadsetRequiredAlert())
                action()
                valnoviaAlerts.getHighestPriorityAlert()
            })
    }

    private fun reportNetworkIssue(){
        postAlert(valnoviaAlerts.createNetworkIssueAlert {
                dismissActiveAlert(valnoviaAlerts.dismissNetworkIssueAlert())
                valnoviaAlerts.getHighestPriorityAlert()
            })
    }

    /**
     * An EMPTY result from the dismiss call means there is nothing to close. Otherwise the dialog
     * registered at that priority is dismissed and removed from the map.
     */
    private fun dismissActiveAlert(alertToDismiss: AlertData){
        if(alertToDismiss != AlertData.EMPTY) {
            if (isAlertAlreadyActive(alertToDismiss.priority)) {
                activeAlert[alertToDismiss.priority]?.dismiss()
                activeAlert.remove(alertToDismiss.priority)
            }
        }
    }

    /**
     * postValue delivers later on the main thread, so this check sees only the last delivered
     * alert, not one still pending.
     */
    private fun postAlert(alertData: AlertData){
        if(_alertData.value!=alertData) {
            _alertData.postValue(alertData)
        }
    }

    fun addActiveAlert(priority: Int, alertDialog: AlertDialog) {
        activeAlert[priority] = alertDialog
    }

    fun dismissAllAlerts(){
        valnoviaAlerts.dismissAllAlerts()
    }

    fun isAlertAlreadyActive(priority: Int): Boolean{
        return activeAlert.containsKey(priority)
    }

    fun setPlaybackData(playbackData: PlaybackData) {
        _playbackData.value = playbackData
    }

    fun setPlaybackReady(playbackReady: Boolean) {
        // Copying keeps the stored playbackAction. setValue, unlike postValue, must be called on
        // the main thread.
        _playbackData.value = _playbackData.value?.copy(playbackReady = playbackReady)
    }

    fun hasNoAlerts(): Boolean{
        return valnoviaAlerts.isEmpty()
    }

    /**
     * Example: with hasNetwork true and isAnnouncing true, canRequestMedia is false while
     * hasNetwork is true. No branch matches, so the action is dropped and no alert is posted.
     */
    fun performActionBasedOnRequirementsState(action: ()-> Unit) {
        if (requirementsState.canRequestMedia && requirementsState.hasHeadset) {
            action()
        } else if (requirementsState.canRequestMedia && !requirementsState.hasHeadset){
            reportHeadsetIsRequired(action)
        } else if (!requirementsState.hasNetwork) {
            reportNetworkIssue()
        }
    }

    fun reportGenericIssue(){
        postAlert(valnoviaAlerts.createGenericErrorAlert())
    }

    fun reportPassengerAnnouncement(isAnnouncingBool: Boolean) {
        // This is set before the alert work, so any later request sees canRequestMedia reflect the
        // announcement.
        requirementsState = requirementsState.copy(isAnnouncing = isAnnouncingBool)
        val alertMapToReturn = if (isAnnouncingBool){
            valnoviaAlerts.createPAAlert()
        } else {
            dismissActiveAlert(valnoviaAlerts.dismissPAAlert())
            valnoviaAlerts.getHighestPriorityAlert()
        }
        postAlert(alertMapToReturn)
    }

    private fun updateNetworkState(hasNetworkBool: Boolean){
        requirementsState = requirementsState.copy(hasNetwork = hasNetworkBool)
    }

    fun updateBluetoothHeadsetState(hasHeadsetBool: Boolean){
        requirementsState = requirementsState.copy(hasBluetoothHeadset = hasHeadsetBool)
    }

    fun updateWiredHeadsetState(hasHeadsetBool: Boolean){
        requirementsState = requirementsState.copy(hasWiredHeadset = hasHeadsetBool)
    }

    fun wifiDisconnected(){
        valnoviaModule.wifiDisconnected()
        updateNetworkState(false)
    }


    fun checkConnectivity() {
        updateNetworkState(valnoviaModule.isIFEConnected())
    }
}
