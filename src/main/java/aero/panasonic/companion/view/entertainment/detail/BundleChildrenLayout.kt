/*
 * Shows a vertical list of bundle children with nested scrolling turned off. Each row is a
 * BundleChildLayout bound by one shared BundleChildPresenter. Calling setMedia replaces the whole
 * adapter, so a new list rebinds every row rather than updating changed ones.
 */
package aero.panasonic.companion.view.entertainment.detail

import aero.panasonic.companion.R
import aero.panasonic.companion.model.media.Media

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class BundleChildrenLayout constructor(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The layout manager is only set once inflation finishes; a RecyclerView lays out no rows
        // until it has one.
        layoutManager = LinearLayoutManager(context)
        // With nested scrolling disabled, the list does not take part in its parent's nested
        // scrolling and moves with the rest of the screen.
        setNestedScrollingEnabled(false)
    }

    fun setMedia(media: List<Media>, categoryId: String?) {
        adapter = Adapter(media, categoryId)
    }

    private class Adapter(
        private val items: List<Media>,
        private val categoryId: String?
    ) : RecyclerView.Adapter<ViewHolder>() {

        private val presenter = BundleChildPresenter()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The cast requires the root of pacm_bundle_child_layout to be a BundleChildLayout;
            // any other root throws a ClassCastException.
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.pacm_bundle_child_layout, parent, false)
                    as BundleChildLayout
            return ViewHolder(view)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            presenter.present(holder.view, items[position], categoryId)
        }
    }

    private class ViewHolder(val view: BundleChildLayout) : RecyclerView.ViewHolder(view)

}
