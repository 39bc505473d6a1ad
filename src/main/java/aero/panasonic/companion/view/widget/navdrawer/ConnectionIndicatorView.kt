/*
 * Shows the navigation drawer's connection icon in one of four states. updateState picks a theme
 * style for the given state and rebuilds the same vector drawable against that theme, so the look
 * of each state comes only from that style's theme attributes.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.R
import aero.panasonic.companion.util.VectorDrawableUtils

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper

import androidx.appcompat.widget.AppCompatImageView

class ConnectionIndicatorView : AppCompatImageView {

    enum class ConnectionState {
        STATE_1_NO_WIFI_NO_SEAT_BACK,
        STATE_2_YES_WIFI_NO_SEAT_BACK,
        STATE_3_YES_WIFI_YES_SEAT_BACK,
        STATE_4_YES_WIFI_PAIRING_SEAT_BACK
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun updateState(connectionState: ConnectionState) {
        // The when covers every enum value and has no else branch, so adding a state to
        // ConnectionState will not compile until it is mapped to a style here.
        val themedContext = when (connectionState) {
            ConnectionState.STATE_1_NO_WIFI_NO_SEAT_BACK -> ContextThemeWrapper(context, R.style.pacm_NavConnectionInd_State1)
            ConnectionState.STATE_2_YES_WIFI_NO_SEAT_BACK -> ContextThemeWrapper(context, R.style.pacm_NavConnectionInd_State2)
            ConnectionState.STATE_3_YES_WIFI_YES_SEAT_BACK -> ContextThemeWrapper(context, R.style.pacm_NavConnectionInd_State3)
            ConnectionState.STATE_4_YES_WIFI_PAIRING_SEAT_BACK -> ContextThemeWrapper(context, R.style.pacm_NavConnectionInd_State4)
        }

        // The drawable resource is the same for every state, and each call replaces the previous
        // drawable. It is loaded with the view's own context but themed with themedContext.theme.
        setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, R.drawable.pacm_ic_nav_disconnected, themedContext.theme))
    }
}
