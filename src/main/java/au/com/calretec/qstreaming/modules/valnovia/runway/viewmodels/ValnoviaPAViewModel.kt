/*
 * Keeps a boolean PA flag, initially false, in step with messages from a STOMP service.
 * subscribeToPa starts a session, subscribes, and copies each message's value into paValue.
 * onCleared ends the session, and failures of these service calls are logged rather than rethrown.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.viewmodels

import logging.DebugLog
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaStompService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ValnoviaPAViewModel(
    private val valnoviaStompService: ValnoviaStompService,
) : ViewModel() {
    private val _paValue = MutableStateFlow(false)
    val paValue: StateFlow<Boolean> = _paValue

    override fun onCleared() {
        // Without a started session endStompSession throws; that is only logged, as in subscribeToPa.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching { valnoviaStompService.endStompSession() }.onFailure { DebugLog.logError(it) }
        }
    }

    fun subscribeToPa() {
        // Each call launches another coroutine that starts a session and collects, and nothing
        // cancels an earlier one.
        viewModelScope.launch {
            // collect in the same coroutine
            runCatching {
                valnoviaStompService.startStompSession()
                valnoviaStompService.subscribeToPAMessages()
            }
                .onFailure { DebugLog.logError(it) }
                .getOrNull()
                ?.collect {
                    // A StateFlow ignores a value equal to the current one, so observers see only
                    // changes.
                    _paValue.emit(it.value)
                }
        }
    }
}
