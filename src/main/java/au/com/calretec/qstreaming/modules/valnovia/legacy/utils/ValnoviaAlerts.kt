/*
 * Keeps a queue of pending player alerts ordered by priority and turns any one of them into an
 * AlertDialog. The create methods add a fixed alert object to a TreeSet and return whichever alert
 * now sorts first, which may not be the one just added. The dismiss methods remove an alert by
 * priority. AlertData.create builds the dialog for each subtype and, on dismissal, reports whether
 * playback should resume. Permission rationales are built but never queued, so they never compete
 * with the queued alerts.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import au.com.calretec.qstreaming.modules.valnovia.ValnoviaResources
import java.util.TreeSet

class ValnoviaAlerts {
    // Ordered by priority; the lowest value is the alert shown first
    val activeAlerts = TreeSet<AlertData>()

    fun createGenericErrorAlert(): AlertData {
        activeAlerts.add(AlertData.AlertGeneric)
        // With a network alert (0) already queued, adding the generic alert (99) still returns the
        // network alert.
        return getHighestPriorityAlert()
    }

    /**
     * The default action removes this same alert from the queue, so pressing the button both
     * closes the dialog and drops the entry.
     */
    fun createHeadsetRequiredAlert(
        @StringRes messageRes: Int = ValnoviaResources.string.headset_for_audio_webview_alert_body,
        action: (DialogInterface) -> Unit = { dismissHeadsetRequiredAlert() },
    ): AlertData {
        // The TreeSet compares by priority alone, so it holds at most one alert per priority; a
        // second headset alert with a different message is not added and the first one stays.
        activeAlerts.add(AlertData.AlertHeadset(messageRes, action))
        return getHighestPriorityAlert()
    }

    fun createNetworkIssueAlert(
        action: (DialogInterface) -> Unit = { dismissNetworkIssueAlert() },
    ): AlertData {
        activeAlerts.add(AlertData.AlertNetwork(action))
        return getHighestPriorityAlert()
    }

    fun createPAAlert(): AlertData {
        activeAlerts.add(AlertData.AlertPA)
        return getHighestPriorityAlert()
    }

    fun createPermissionRationale(
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes actionLabel: Int,
        onAccept: (DialogInterface) -> Unit = {},
        onDecline: (DialogInterface) -> Unit = {},
    ): AlertData = AlertData.AlertPermission(
        titleRes = title,
        messageRes = message,
        onAccept = onAccept,
        onDecline = onDecline,
        actionLabel = actionLabel,
    )

    /**
     * The default negative PRIORITY_EMPTY takes the clear-all branch, so this always returns
     * EMPTY.
     */
    fun dismissAllAlerts(): AlertData =
        dismissAlert()

    fun dismissHeadsetRequiredAlert(): AlertData =
        dismissAlert(PRIORITY_HEADSET_ALERT)

    fun dismissNetworkIssueAlert(): AlertData =
        dismissAlert(PRIORITY_NETWORK_ALERT)

    fun dismissPAAlert(): AlertData =
        dismissAlert(PRIORITY_PA_ALERT)

    /**
     * Returns the removed alert, not the alert now at the front; a caller wanting the next alert
     * to show must then call getHighestPriorityAlert.
     */
    private fun dismissAlert(priority: Int = PRIORITY_EMPTY): AlertData {
        if (priority < 0) {
            activeAlerts.clear()
            return AlertData.EMPTY
        }
        // Because priorities are unique in the set, this linear scan matches at most one alert; an
        // absent priority yields EMPTY.
        return activeAlerts
            .firstOrNull { it.priority == priority }
            ?.also { activeAlerts.remove(it) }
            ?: AlertData.EMPTY
    }

    fun filter(predicate: (AlertData) -> Boolean): List<AlertData> =
        activeAlerts.filter(predicate)

    fun getHighestPriorityAlert(): AlertData =
        if (activeAlerts.isNotEmpty()) {
            // The emptiness check is needed because TreeSet.first() throws NoSuchElementException
            // on an empty set.
            activeAlerts.first()
        } else {
            AlertData.EMPTY
        }

    fun isEmpty(): Boolean =
        activeAlerts.isEmpty()

    sealed class AlertData(
        val priority: Int,
        @StringRes val title: Int? = null,
        @StringRes val message: Int,
        val hasAction: Boolean = false,
        val hasNegativeAction: Boolean = false,
        val playerShouldResumeOnDismiss: Boolean = true,
    ) : Comparable<AlertData> {
        // Priorities range from -1 to 99, so the subtraction cannot overflow; for example, network
        // (0) against headset (2) gives -2, and the network alert sorts first.
        override fun compareTo(other: AlertData): Int = priority - other.priority

        // Builds the dialog without showing it; onDismiss receives playerShouldResumeOnDismiss,
        // which only AlertNetwork sets to false.
        fun create(context: Context, onDismiss: (Boolean) -> Unit = {}): AlertDialog {
            return AlertDialog.Builder(context)
                .apply {
                    when (this@AlertData) {
                        // The PA dialog has no buttons and cannot be cancelled by the user, so it
                        // stays until code dismisses it.
                        AlertPA -> {
                            setMessage(message)
                            setCancelable(false)
                        }

                        is AlertHeadset -> {
                            title?.let(::setTitle)
                            setMessage(message)

                            // The headset and network constructors fix hasAction to true, so their
                            // button is always added.
                            if (hasAction) {
                                setPositiveButton(actionLabel) { dialogInterface, _ ->
                                    action(dialogInterface)
                                }
                            }
                        }

                        is AlertNetwork -> {
                            title?.let(::setTitle)
                            setMessage(message)

                            if (hasAction) {
                                setPositiveButton(actionLabel) { dialogInterface, _ ->
                                    action(dialogInterface)
                                }
                            }
                        }

                        is AlertPermission -> {
                            title?.let(::setTitle)
                            setMessage(message)

                            if (hasAction) {
                                setPositiveButton(actionLabel) { dialogInterface, _ ->
                                    onAccept(dialogInterface)
                                }
                            }

                            // hasNegativeAction is fixed true for permissions, so both buttons
                            // always appear.
                            if (hasNegativeAction) {
                                setNegativeButton(negativeActionLabel) { dialogInterface, _ ->
                                    onDecline(dialogInterface)
                                }
                            }
                        }

                        EMPTY -> {
                            // no-op
                        }

                        // AlertDialog closes itself on any button click, so the empty OK handler
                        // still dismisses the dialog.
                        AlertGeneric -> {
                            setTitle(ValnoviaResources.string.error_generic_title)
                            setMessage(ValnoviaResources.string.error_generic_message)
                            setPositiveButton(ValnoviaResources.string.ok) { _, _ -> }
                        }
                    }

                    // This runs for button presses and programmatic dismissal alike.
                    setOnDismissListener {
                        onDismiss(playerShouldResumeOnDismiss)
                    }
                }
                .create()
                .apply {
                    // Set on the built Dialog after create() rather than on the builder.
                    setCanceledOnTouchOutside(false)
                }
        }

        fun show(context: Context) {
            // No onDismiss is passed here, so the resume flag is discarded.
            create(context).show()
        }

        internal data class AlertHeadset(
            @StringRes val messageRes: Int = ValnoviaResources.string.headset_for_audio_webview_alert_body,
            val action: (DialogInterface) -> Unit = { _ -> },
            @StringRes val actionLabel: Int = ValnoviaResources.string.ok,
        ) : AlertData(
            priority = PRIORITY_HEADSET_ALERT,
            title = ValnoviaResources.string.headset_for_audio_webview_alert_title,
            message = messageRes,
            hasAction = true,
        )

        // playerShouldResumeOnDismiss is false, so closing this dialog tells the caller to keep
        // the player paused.
        internal data class AlertNetwork(
            val action: (DialogInterface) -> Unit = { _ -> },
            @StringRes val actionLabel: Int = ValnoviaResources.string.ok,
        ) : AlertData(
            priority = PRIORITY_NETWORK_ALERT,
            title = ValnoviaResources.string.error_no_connection_title,
            message = ValnoviaResources.string.error_no_connection_message,
            hasAction = true,
            playerShouldResumeOnDismiss = false,
        )

        internal data object AlertPA : AlertData(
            priority = PRIORITY_PA_ALERT,
            message = ValnoviaResources.string.message_box_pa,
        )

        internal data class AlertPermission(
            @StringRes val titleRes: Int? = null,
            @StringRes val messageRes: Int,
            val onAccept: (DialogInterface) -> Unit = { _ -> },
            val onDecline: (DialogInterface) -> Unit = { _ -> },
            @StringRes val actionLabel: Int = ValnoviaResources.string.ok,
            @StringRes val negativeActionLabel: Int = ValnoviaResources.string.cancel,
        ) : AlertData(
            priority = PRIORITY_PERMISSION_ALERT,
            title = titleRes,
            message = messageRes,
            hasAction = true,
            hasNegativeAction = true,
        )

        // create() never reads the -1 message, so the dialog built for EMPTY has no content.
        internal data object EMPTY : AlertData(
            priority = PRIORITY_EMPTY,
            message = -1,
        )

        internal data object AlertGeneric : AlertData(
            priority = PRIORITY_GENERIC_ALERT,
            title = ValnoviaResources.string.error_generic_title,
            message = ValnoviaResources.string.error_generic_message,
        )
    }

    companion object {
        /**
         * A negative value makes dismissAlert treat it as clear-all.
         */
        const val PRIORITY_EMPTY = -1

        /**
         * A lower number sorts first, so the network alert outranks every other alert and the
         * generic alert at 99 comes last.
         */
        const val PRIORITY_NETWORK_ALERT = 0
        const val PRIORITY_PA_ALERT = 1
        const val PRIORITY_HEADSET_ALERT = 2
        const val PRIORITY_PERMISSION_ALERT = 3
        const val PRIORITY_GENERIC_ALERT = 99
    }
}
