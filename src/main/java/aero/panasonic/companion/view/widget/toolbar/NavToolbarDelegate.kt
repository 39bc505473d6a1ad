package aero.panasonic.companion.view.widget.toolbar

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.view.chrome.ChromeDelegate
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.Toolbar

/**
 * The standard toolbar: the screen's title, the drawer or back button, and an optional section
 * spinner (news providers, shopping catalogues).
 */
class NavToolbarDelegate(val chromeDelegate: ChromeDelegate, private val appConfiguration: AppConfiguration) :
        ToolbarDelegate(chromeDelegate.activity) {

    private var sectionSpinner: Spinner? = null

    override fun onCreateToolbar(parent: ViewGroup): Toolbar {
        val toolbar = Toolbar(activity)
        val spinner = Spinner(activity)
        spinner.visibility = View.GONE
        toolbar.addView(spinner)
        sectionSpinner = spinner
        return toolbar
    }

    fun setSectionSpinnerAdapter(adapter: SpinnerAdapter) {
        sectionSpinner?.let {
            it.adapter = adapter
            it.visibility = View.VISIBLE
            // The spinner stands in for the title.
            activity.supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    /** Shows the entry at [index] as chosen, without waiting for a tap. */
    fun setSpinnerIndex(index: Int) {
        sectionSpinner?.setSelection(index)
    }

    fun setSectionSpinnerOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener) {
        sectionSpinner?.onItemSelectedListener = listener
    }
}
