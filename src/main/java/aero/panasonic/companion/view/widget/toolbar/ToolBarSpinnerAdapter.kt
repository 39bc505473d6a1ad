package aero.panasonic.companion.view.widget.toolbar

import android.content.Context
import android.widget.ArrayAdapter

/** The entries of the toolbar's section spinner (news providers, shopping catalogues). */
class ToolBarSpinnerAdapter(context: Context, items: List<String>) :
        ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {
    /** The entry currently chosen, shown checked in the drop-down. */
    var selectedPosition = 0
        private set

    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun getDropDownView(position: Int, convertView: android.view.View?, parent: android.view.ViewGroup): android.view.View {
        val view = super.getDropDownView(position, convertView, parent)
        view.isActivated = position == selectedPosition
        return view
    }
}
