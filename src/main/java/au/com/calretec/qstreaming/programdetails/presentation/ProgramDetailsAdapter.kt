/*
 * Builds view holders for the program details list and keeps each row's shimmer placeholder
 * animating only while it can be seen. onCreateViewHolder turns a view type into a view, either by
 * inflating a layout or by building the view class with a Context. It wraps that view in a
 * ProgramDetailsViewHolder and stores the row's shimmer view once. Binding and attaching resume a
 * visible, stopped shimmer, and detaching pauses a running one. The casts in those callbacks rely
 * on every holder coming from onCreateViewHolder here.
 */
package au.com.calretec.qstreaming.programdetails.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.presentation.ShimmerView
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.support.ComponentListAdapter
import au.com.calretec.qstreaming.common.uiframework.support.ComponentViewHolder
import com.squareup.otto.Bus

class ProgramDetailsAdapter(bus: Bus, animateOnFirstLoad: Boolean) : ComponentListAdapter(bus, animateOnFirstLoad) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComponentViewHolder {

        // viewType is used as a position in componentTypes, so it must be an index into that
        // collection as the base adapter holds it.
        val componentType = componentTypes.elementAt(viewType)

        // Inflate from the layout resource if one is set, otherwise construct the view class directly
        val view = if (componentType.layout != Component.NO_LAYOUT_RES) {
            (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(componentType.layout, parent, false)
        } else {
            // With no layout, viewClass must be non-null, or the !! throws. Its first constructor
            // must also accept just a Context.
            componentType.viewClass!!.constructors.first().call(parent.context) as View
        }

        val viewHolder = ProgramDetailsViewHolder(view, viewType, this)
        // findViewById gives null when the row has no shimmer_episode child. That null is what the
        // checks below skip over.
        viewHolder.shimmer = view.findViewById(R.id.shimmer_episode)
        return viewHolder
    }

    override fun onBindViewHolder(holder: ComponentViewHolder, position: Int) {
        // The base class binds first, so any state it sets on the view is in place before the
        // shimmer check.
        super.onBindViewHolder(holder, position)

        val shimmer = (holder as ProgramDetailsViewHolder).shimmer
        if (shimmer != null &&
                shimmer.visibility == View.VISIBLE &&
                !shimmer.isAnimating()) {
            // A recycled row whose shimmer is still visible gets its animation back here.
            shimmer.resumeAnimation()
        }
    }

    override fun onViewAttachedToWindow(holder: ComponentViewHolder) {
        super.onViewAttachedToWindow(holder)

        val shimmer = (holder as ProgramDetailsViewHolder).shimmer
        if (shimmer != null &&
                shimmer.visibility == View.VISIBLE &&
                !shimmer.isAnimating()) {
            // A row scrolled back into view restarts its visible placeholder.
            shimmer.resumeAnimation()
        }
    }

    override fun onViewDetachedFromWindow(holder: ComponentViewHolder) {
        super.onViewDetachedFromWindow(holder)

        val shimmer = (holder as ProgramDetailsViewHolder).shimmer
        if (shimmer != null &&
                shimmer.visibility == View.VISIBLE &&
                shimmer.isAnimating()) {
            // Pausing on detach stops off-screen rows from animating; onViewAttachedToWindow
            // resumes them.
            shimmer.pauseAnimation()
        }
    }

    class ProgramDetailsViewHolder(itemView: View, type: Int, adapterLevel: ComponentListAdapter) : ComponentViewHolder(itemView, type, adapterLevel) {

        /**
         * This stays null for rows without a shimmer, so every use must be null-checked.
         */
        var shimmer: ShimmerView? = null

    }
}
