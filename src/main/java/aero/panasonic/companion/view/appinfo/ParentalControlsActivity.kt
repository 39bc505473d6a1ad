/*
 * Shows one radio button per injected FilterOption and a passcode box. Picking a button writes
 * that option's code to ParentalControlsManager. Saving writes the typed passcode to the same
 * manager and then refreshes the on or off label from its isEnabled. Injection runs in
 * onCreateInternal right after the superclass call, before any factory or manager is used. The
 * companion's passcode dialog is separate from the screen: it compares an entry against the
 * manager's passcode and the configured crew passcodes and reports the outcome through
 * OnPasscodeDialogListener.
 */
package aero.panasonic.companion.view.appinfo

import aero.panasonic.companion.model.playlist.AudioPlaylistDao
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.player.MediaPlayerProviderFactory
import aero.panasonic.companion.view.player.miniplayer.MediaPlayerController
import aero.panasonic.companion.model.advertising.ZoneNameProvider
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.model.audio.AudioManager
import aero.panasonic.companion.model.media.filter.FilterManager
import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.filter.FilterOption
import aero.panasonic.companion.model.system.ParentalControlsManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import javax.inject.Inject

/**
 * Parental controls: choose the highest rating that may be shown and set the passcode that locks
 * the setting (an empty passcode turns the controls off).
 */
class ParentalControlsActivity : BaseActivity() {

    /**
     * showPasscodeKeyboard makes exactly one of these calls each time OK is pressed. Cancel makes
     * none of them.
     */
    interface OnPasscodeDialogListener {
        fun onSuccess()
        fun onError()
        fun onReset()
    }

    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    /**
     * The radio buttons read and write this object's code, and the save button reads and writes
     * its passcode.
     */
    @Inject lateinit var parentalControlsManager: ParentalControlsManager
    @Inject lateinit var options: List<@JvmSuppressWildcards FilterOption>
    @Inject lateinit var appConfiguration: AppConfiguration
    @Inject lateinit var filterManager: FilterManager
    @Inject lateinit var audioManager: AudioManager
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var zoneNameProvider: ZoneNameProvider
    @Inject lateinit var mediaPlayerController: MediaPlayerController
    @Inject lateinit var mediaPlayerProviderFactory: MediaPlayerProviderFactory
    @Inject lateinit var mediaDao: MediaDao
    @Inject lateinit var audioPlaylistDao: AudioPlaylistDao

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Must run before the delegate factories below are touched, since they are lateinit and
        // unset until now.
        ContainerManager.getInstance().component.inject(this)
        // The chrome delegate is handed the content layout, and the findViewById calls below need
        // that layout's views to be in place by then. Each !! throws if a view is absent.
        setDelegates(
                chromeDelegateFactory.create(this).apply {
                    contentLayoutId = R.layout.pacm_activity_parental_controls
                    toolbarDelegate = navToolbarDelegateFactory.create(this)
                    enableBackNavigationArrow = true
                },
                announcementDelegateFactory.create(this))
        setTitle(R.string.pacm_parental_controls)

        val levels = findViewById<RadioGroup>(R.id.parental_levels)!!
        options.forEach { option ->
            levels.addView(RadioButton(this).apply {
                // The id is the option's code plus one, so code 0 becomes id 1. The listener below
                // subtracts one to recover the code, so the two offsets must change together.
                // Distinct codes are needed for distinct ids.
                id = option.code + 1
                text = option.title
                // Marks the option whose code matches the manager's current code.
                isChecked = parentalControlsManager.code == option.code
            })
        }
        // Attached only after every button is added, so the initial isChecked values above do not
        // write back to the manager. Example: checking the button with id 3 stores code 2.
        levels.setOnCheckedChangeListener { _, checkedId -> parentalControlsManager.code = checkedId - 1 }

        val passcode = findViewById<EditText>(R.id.parental_passcode)!!
        val status = findViewById<TextView>(R.id.parental_status)!!
        // A local function so that the initial display and the save handler apply the same rule.
        fun showStatus() = status.setText(if (parentalControlsManager.isEnabled) R.string.pacm_parental_controls_on else R.string.pacm_parental_controls_off)
        showStatus()
        findViewById<Button>(R.id.parental_save)!!.setOnClickListener {
            parentalControlsManager.passcode = passcode.text.toString()
            // Clears the box after saving so the passcode no longer appears on screen.
            passcode.setText("")
            // The label is recomputed from isEnabled after the new passcode is stored, so it shows
            // what the manager reports now.
            showStatus()
        }
    }

    companion object {
        /**
         * Asks for the passcode. The user's passcode opens the screen; a crew passcode of the
         * configuration resets it.
         */
        @JvmStatic
        fun showPasscodeKeyboard(activity: Activity, parentalControlsManager: ParentalControlsManager,
                                 appConfiguration: AppConfiguration, listener: OnPasscodeDialogListener) {
            val entry = EditText(activity).apply {
                // Opens a numeric keyboard and masks the digits as they are typed.
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            }
            AlertDialog.Builder(activity)
                    .setTitle(R.string.pacm_enter_passcode)
                    .setView(entry)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        val entered = entry.text.toString()
                        // The order of the checks matters: an entry equal to the user's passcode
                        // gives onSuccess even if it is also a crew passcode. When crewPasscodes
                        // is null the safe call yields null, which is not true, so that case falls
                        // through to onError.
                        when {
                            entered == parentalControlsManager.passcode -> listener.onSuccess()
                            appConfiguration.crewPasscodes?.contains(entered) == true -> listener.onReset()
                            else -> listener.onError()
                        }
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
        }
    }
}
