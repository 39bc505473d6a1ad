/*
 * Row view driven by CityItemPresenter: after inflation it looks up its three child views, then
 * shows or hides the destination label and check mark and swaps text styles according to the two
 * selection flags.
 */
package aero.panasonic.companion.view.weather

import aero.panasonic.companion.R

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.TextViewCompat

class CityItemView1

@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet), CityItemPresenter.CityItemView {

    private var currentDestination: TextView? = null
    private var cityName: TextView? = null
    private var check: ImageView? = null

    // Setters must run after this; before it, the ?. calls are skipped and the !! style calls
    // throw.
    override fun onFinishInflate() {
        super.onFinishInflate()
        currentDestination = findViewById<TextView>(R.id.currentDestination)
        cityName = findViewById<TextView>(R.id.cityName)
        check = findViewById<ImageView>(R.id.check)
    }

    override fun setName(name: String) {
        cityName?.text = name
    }

    // The first flag controls only the destination label's visibility; the second picks the
    // secondary text styles and shows the check mark.
    override fun setCurrentSelection(currentDestination: Boolean, currentSelection: Boolean) {
        this.currentDestination?.visibility = if (currentDestination) View.VISIBLE else View.GONE
        TextViewCompat.setTextAppearance(this.currentDestination!!,
            if (currentSelection) R.style.pacm_ALERT_SUBHEAD_SECONDARY
            else R.style.pacm_ALERT_SUBHEAD)
        TextViewCompat.setTextAppearance(this.cityName!!,
            if (currentSelection) R.style.pacm_alert_copy_secondary else R.style.pacm_alert_copy)
        check?.visibility = if (currentSelection) View.VISIBLE else View.GONE
    }

    override fun setClickListener(clickListener: () -> Unit) {
        // Wraps the presenter's lambda in one view-level listener, replacing any listener set
        // earlier.
        setOnClickListener { clickListener() }
    }
}
