/*
 * Shows a settings screen that lets the user choose between a touch-pad and a D-pad remote control
 * layout and sends brightness and volume keys to the paired seat. The chosen layout is kept as a
 * string in private SharedPreferences; tapping a header item writes it, and the registered
 * preference listener restyles the two items and closes the screen. Views are rebuilt from scratch
 * on every resume, so the header and body containers are cleared before new items are added. Key
 * presses go through one SeatRemoteControlV1 instance bound to the pairing session at creation,
 * and results come back only to a logging listener.
 */
package aero.panasonic.companion.view.remotecontrol

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.remotecontrol.RemoteControlConstants.PSS_ENUM_CODES
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1.HandsetKey
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import org.slf4j.LoggerFactory

class RemoteControlSettingsActivity : BaseActivity() {

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    /**
     * Its pairing session is read once in onCreateInternal to bind the remote-control client, so a
     * pairing that changes later is not picked up by this screen.
     */
    @Inject
    lateinit var pairingManager: PairingManager
    /**
     * Inflated anew by displayBrightnessItem on every resume; only the latest copy is kept.
     */
    private lateinit var brightnessView: ViewGroup
    private lateinit var dPad: ViewGroup
    /**
     * Created in onCreateInternal; every key press from performKeyAction goes through this single
     * instance.
     */
    private lateinit var mSeatRemoteControlV1: SeatRemoteControlV1
    private lateinit var seatRemoteControlListener: SeatRemoteControlListener

    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var touchPad: ViewGroup
    private lateinit var volumeView: ViewGroup

    /**
     * Each button listener only maps to a PSS code; performKeyAction turns it into a handset key.
     */
    private val brightnessMinusListener = View.OnClickListener { performKeyAction(PSS_ENUM_CODES.PSS_ENUM_CODES_BRIGHT_DOWN) }
    private val brightnessPlusListener = View.OnClickListener { performKeyAction(PSS_ENUM_CODES.PSS_ENUM_CODES_BRIGHT_UP) }

    // Applies the newly chosen remote control type and leaves the settings screen
    private val prefsChangeListener = object : SharedPreferences.OnSharedPreferenceChangeListener {
        // The activity's own preferences field is read rather than the sharedPreferences
        // parameter; a missing value falls back to the touch-pad type.
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {

            if (key == REMOTE_CONTROL_PREFS_KEY) {
                updateRemoteControlSettings(this@RemoteControlSettingsActivity.sharedPreferences.getString(REMOTE_CONTROL_PREFS_KEY, REMOTE_CONTROL_TOUCHPAD_TYPE))
                // The qualified super call is needed inside the anonymous object to reach the
                // activity's superclass back handling, which leaves the screen once the choice is
                // saved.
                super@RemoteControlSettingsActivity.onBackPressed()
            }
        }
    }

    private val switchReadingLightListener = View.OnClickListener { performKeyAction(PSS_ENUM_CODES.PSS_ENUM_CODES_READING_LIGHT) }
    private val volumeMinusListener = View.OnClickListener { performKeyAction(PSS_ENUM_CODES.PSS_ENUM_CODES_VOLUME_DOWN) }

    private val volumePlusListener = View.OnClickListener { performKeyAction(PSS_ENUM_CODES.PSS_ENUM_CODES_VOLUME_UP) }

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)

        // Injection must come before any factory use below, or the lateinit fields throw on first
        // access.
        ContainerManager.getInstance().getComponent().inject(this)

        val announcementDelegate = announcementDelegateFactory.create(this)
        val chromeDelegate = chromeDelegateFactory.create(this)
        chromeDelegate.contentLayoutId = R.layout.pacm_activity_remotecontrol_settings
        chromeDelegate.enableBackNavigationArrow = true
        chromeDelegate.toolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate)
        val connectivityDelegate = connectivityDelegateFactory.create(this)
        setDelegates(chromeDelegate, announcementDelegate, connectivityDelegate)

        sharedPreferences = getSharedPreferences(REMOTE_CONTROL_SETTINGS_PREFS, Context.MODE_PRIVATE)

        // SharedPreferences keeps registered listeners only weakly, so holding the listener in a
        // field keeps it alive; it is unregistered in onDestroyInternal.
        sharedPreferences.registerOnSharedPreferenceChangeListener(prefsChangeListener)

        mSeatRemoteControlV1 = SeatRemoteControlV1()
        mSeatRemoteControlV1.setSeatPairingSessionObject(pairingManager.pairing)
        // One listener object is shared by every sendHandsetKey call.
        seatRemoteControlListener = SeatRemoteControlListener()
    }

    override fun onResumeInternal() {
        super.onResumeInternal()

        displayTitle(getString(R.string.pacm_back))
        // Runs on every resume, so the whole screen is rebuilt each time the activity comes to the
        // front.
        displaySettingsScreen()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        sharedPreferences.unregisterOnSharedPreferenceChangeListener(prefsChangeListener)
    }

    override fun accept(visitor: AnalyticsVisitor): String {
        // Casting to BaseActivity makes the visitor use its BaseActivity overload for this screen.
        return visitor.visit(this as BaseActivity)
    }

    private fun displayTitle(title: String) {
        this.setTitle(title)
    }

    private fun displaySettingsScreen() {

        // Clearing first keeps repeated resumes from stacking duplicate header items.
        findViewById<LinearLayout>(R.id.contentHeaderContainer)!!.removeAllViews()

        // Each of the two header items gets half the screen width; on a 1080 px wide display each
        // is 540 px, so together they fill the row.
        val itemWidth = this.resources.displayMetrics.widthPixels / 2

        touchPad = layoutInflater.inflate(R.layout.pacm_activity_remotecontrol_settings_header_item, findViewById(R.id.contentHeaderContainer), false) as ViewGroup

        // Both items are inflated before either is displayed, because updateRemoteControlSettings,
        // called from displayTouchPadItem, already styles dPad.
        dPad = layoutInflater.inflate(R.layout.pacm_activity_remotecontrol_settings_header_item, findViewById(R.id.contentHeaderContainer), false) as ViewGroup

        // The saved type is read separately for each item; with nothing stored, both calls get the
        // touch-pad type.
        displayTouchPadItem(sharedPreferences.getString(REMOTE_CONTROL_PREFS_KEY, REMOTE_CONTROL_TOUCHPAD_TYPE), itemWidth)
        displayDPadItem(sharedPreferences.getString(REMOTE_CONTROL_PREFS_KEY, REMOTE_CONTROL_TOUCHPAD_TYPE), itemWidth)

        findViewById<LinearLayout>(R.id.contentBodyContainer)!!.removeAllViews()

        displayBrightnessItem()
        displayVolumeItem()

        findViewById<LinearLayout>(R.id.contentBodySwitchReadingLight)!!.setOnClickListener(switchReadingLightListener)
        // The reading light row gets its click listener but is then hidden, so it cannot be tapped
        // while gone.
        findViewById<LinearLayout>(R.id.contentBodySwitchReadingLight)!!.visibility = View.GONE
    }

    private fun displayTouchPadItem(enabledWidget: String?, itemWidth: Int) {

        touchPad.findViewById<TextView>(R.id.item_label)!!.text = getString(R.string.pacm_remote_control_touchpad_single_word)
        // The selected icon is set here as a start; updateRemoteControlSettings replaces it with
        // the unselected one when the D-pad is the saved type.
        touchPad.findViewById<AppCompatImageView>(R.id.item_icon)!!.setImageResource(R.drawable.pacm_ic_remote_control_touch_pad_hand_icon_selected)

        touchPad.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        touchPad.setOnClickListener {
            // Only saves the choice; restyling and closing happen in prefsChangeListener when the
            // preference change is reported.
            setRemoteControlSettings(REMOTE_CONTROL_TOUCHPAD_TYPE)
        }

        // Applies the saved selection to both items, even though dPad is still unlabelled at this
        // point.
        updateRemoteControlSettings(enabledWidget)

        findViewById<LinearLayout>(R.id.contentHeaderContainer)!!.addView(touchPad)
    }

    private fun displayDPadItem(enabledWidget: String?, itemWidth: Int) {

        dPad.findViewById<TextView>(R.id.item_label)!!.text = getString(R.string.pacm_remote_control_dpad)
        // Like the touch-pad icon, this selected icon is corrected by the following
        // updateRemoteControlSettings call.
        dPad.findViewById<AppCompatImageView>(R.id.item_icon)!!.setImageResource(R.drawable.pacm_ic_remote_control_dpad_icon_selected)

        dPad.layoutParams = LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        dPad.setOnClickListener {
            setRemoteControlSettings(REMOTE_CONTROL_DPAD_TYPE)
        }
        // Styling runs a second time here so the D-pad's freshly set icon matches the saved
        // selection.
        updateRemoteControlSettings(enabledWidget)

        findViewById<LinearLayout>(R.id.contentHeaderContainer)!!.addView(dPad)
    }

    private fun displayBrightnessItem() {

        // The minus and plus buttons come from the shared body item layout, which is also used for
        // volume.
        brightnessView = layoutInflater.inflate(R.layout.pacm_activity_remotecontrol_settings_body_item, findViewById(R.id.contentBodyContainer), false) as ViewGroup
        brightnessView.findViewById<TextView>(R.id.item_label)!!.text = getString(R.string.pacm_remote_control_settings_brightness)
        brightnessView.findViewById<AppCompatImageView>(R.id.item_icon)!!.setImageResource(R.drawable.pacm_ic_brightness)

        val buttonMinus = brightnessView.findViewById<ConstraintLayout>(R.id.minusButton)!!
        val buttonPlus = brightnessView.findViewById<ConstraintLayout>(R.id.plusButton)!!

        buttonMinus.setOnClickListener(brightnessMinusListener)
        buttonPlus.setOnClickListener(brightnessPlusListener)

        findViewById<LinearLayout>(R.id.contentBodyContainer)!!.addView(brightnessView)
    }

    private fun displayVolumeItem() {

        // Same body item layout as brightness; only the label, icon and listeners differ.
        volumeView = layoutInflater.inflate(R.layout.pacm_activity_remotecontrol_settings_body_item, findViewById(R.id.contentBodyContainer), false) as ViewGroup
        volumeView.findViewById<TextView>(R.id.item_label)!!.text = getString(R.string.pacm_volume)
        volumeView.findViewById<AppCompatImageView>(R.id.item_icon)!!.setImageResource(R.drawable.pacm_ic_volume)

        val buttonMinus = volumeView.findViewById<ConstraintLayout>(R.id.minusButton)!!
        val buttonPlus = volumeView.findViewById<ConstraintLayout>(R.id.plusButton)!!

        buttonMinus.setOnClickListener(volumeMinusListener)
        buttonPlus.setOnClickListener(volumePlusListener)

        findViewById<LinearLayout>(R.id.contentBodyContainer)!!.addView(volumeView)
    }

    /**
     * Styles exactly one item as selected: visible highlight, selected label alpha and selected
     * icon, with the other item dimmed and its highlight hidden. A null or unknown value matches
     * neither branch, and nothing is changed.
     */
    private fun updateRemoteControlSettings(enabledWidget: String?) {

        when (enabledWidget) {
            REMOTE_CONTROL_TOUCHPAD_TYPE -> {

                dPad.findViewById<View>(R.id.item_highlight)!!.visibility = View.INVISIBLE
                dPad.findViewById<TextView>(R.id.item_label)!!.alpha = RemoteControlConstants.REMOTE_CONTROL_LABEL_UNSELECTED_ALPHA_VALUE
                dPad.findViewById<AppCompatImageView>(R.id.item_icon)!!.setImageResource(R.drawable.pacm_ic_remote_control_dpad_icon_unselected)

                touchPad.findViewById<View>(R.id.item_highlight)!!.visibility = View.VISIBLE
                touchPad.findViewById<TextView>(R.id.item_label)!!.alpha = RemoteControlConstants.REMOTE_CONTROL_LABEL_SELECTED_ALPHA_VALUE
                touchPad.findViewById<AppCompatImageView>(R.id.item_icon)!!.setImageResource(R.drawable.pacm_ic_remote_control_touch_pad_hand_icon_selected)
            }
            REMOTE_CONTROL_DPAD_TYPE -> {

                touchPad.findViewById<View>(R.id.item_highlight)!!.visibility = View.INVISIBLE
                touchPad.findViewById<TextView>(R.id.item_label)!!.alpha = RemoteControlConstants.REMOTE_CONTROL_LABEL_UNSELECTED_ALPHA_VALUE
                touchPad.findViewById<AppCompatImageView>(R.id.item_icon)!!.setImageResource(R.drawable.pacm_ic_remote_control_touch_pad_hand_icon_unselected)

                dPad.findViewById<View>(R.id.item_highlight)!!.visibility = View.VISIBLE
                dPad.findViewById<TextView>(R.id.item_label)!!.alpha = RemoteControlConstants.REMOTE_CONTROL_LABEL_SELECTED_ALPHA_VALUE
                dPad.findViewById<AppCompatImageView>(R.id.item_icon)!!.setImageResource(R.drawable.pacm_ic_remote_control_dpad_icon_selected)
            }
        }
    }

    /**
     * apply() saves asynchronously, but the in-memory value changes at once, so the change
     * listener reads the new type.
     */
    private fun setRemoteControlSettings(settings: String) {
        val editor = sharedPreferences.edit()
        editor.putString(REMOTE_CONTROL_PREFS_KEY, settings)
        editor.apply()
    }

    /**
     * Turns a PSS code into a handset key and sends it over the paired seat session; for example
     * PSS_ENUM_CODES_VOLUME_UP becomes HandsetKey.VOLUME_UP. Any code with no branch is ignored
     * without sending anything.
     */
    private fun performKeyAction(action: PSS_ENUM_CODES) {
        LOG?.debug("performKeyAction::action:" + action)

        when (action) {
            PSS_ENUM_CODES.PSS_ENUM_CODES_BRIGHT_UP -> mSeatRemoteControlV1.sendHandsetKey(HandsetKey.BRIGHTNESS_UP, seatRemoteControlListener)
            PSS_ENUM_CODES.PSS_ENUM_CODES_BRIGHT_DOWN -> mSeatRemoteControlV1.sendHandsetKey(HandsetKey.BRIGHTNESS_DOWN, seatRemoteControlListener)
            PSS_ENUM_CODES.PSS_ENUM_CODES_VOLUME_UP -> mSeatRemoteControlV1.sendHandsetKey(HandsetKey.VOLUME_UP, seatRemoteControlListener)
            PSS_ENUM_CODES.PSS_ENUM_CODES_VOLUME_DOWN -> mSeatRemoteControlV1.sendHandsetKey(HandsetKey.VOLUME_DOWN, seatRemoteControlListener)
            PSS_ENUM_CODES.PSS_ENUM_CODES_READING_LIGHT -> mSeatRemoteControlV1.sendHandsetKey(HandsetKey.READING_LIGHT, seatRemoteControlListener)
            else -> {}
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(RemoteControlSettingsActivity::class.java)

        /**
         * The preferences file name and the key inside it are the same string.
         */
        private const val REMOTE_CONTROL_SETTINGS_PREFS = "remote_control_setttings"
        private const val REMOTE_CONTROL_PREFS_KEY = "remote_control_setttings"
        /**
         * Default type used whenever no selection has been stored yet.
         */
        private const val REMOTE_CONTROL_TOUCHPAD_TYPE = "remote_control_touchpad_screen"
        private const val REMOTE_CONTROL_DPAD_TYPE = "remote_control_dpad_screen"

        /**
         * Builds the launch intent with no extras; the screen reads its state from preferences
         * instead.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, RemoteControlSettingsActivity::class.java)
        }
    }

    /**
     * Inner class so it can share the activity's LOG; success and failure are only logged, and the
     * user sees no feedback.
     */
    inner class SeatRemoteControlListener : SeatRemoteControlV1.SeatRemoteControlListener {
        override fun onSeatRemoteControlCommandSendSuccess() {
            LOG?.debug("SeatRemoteControlListener::onSeatRemoteControlCommandSendSuccess")
        }

        override fun onSeatRemoteControlCommandSendError(error: SeatRemoteControlV1.Error?) {
            // The error may be null and is logged as it comes, with no retry.
            LOG?.debug("SeatRemoteControlListener::onSeatRemoteControlCommandSendError:" + error)
        }
    }
}
