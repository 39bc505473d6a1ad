package aero.panasonic.companion.view.widget.toolbar

import android.content.Context
import android.widget.ArrayAdapter

/** The entries of the toolbar's section spinner (news providers, shopping catalogues). */
class ToolBarSpinnerAdapter(context: Context, items: List<String>) :
        ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }
}
