/*
 * A linear layout that finds its count text view after inflation and shows the bag size as a
 * pluralised string.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

class ShoppingBagHeaderView1 : LinearLayout, ShoppingBagHeaderPresenter.ShoppingBagHeaderView {

    private lateinit var itemCount: TextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        itemCount = findViewById<TextView>(R.id.itemCount)!!
    }

    override fun setItemCount(count: Int) {
        // The count both selects the plural form and fills the format argument, so a count of 1
        // picks the singular resource entry.
        itemCount.text = resources.getQuantityString(R.plurals.pacm_items, count, count)
    }
}
