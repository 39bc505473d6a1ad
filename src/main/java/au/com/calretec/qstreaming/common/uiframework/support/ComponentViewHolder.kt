package au.com.calretec.qstreaming.common.uiframework.support

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the view of one component of a [ComponentListAdapter]; type is the adapter's view type.
 */
open class ComponentViewHolder(itemView: View, val type: Int, val adapter: ComponentListAdapter) : RecyclerView.ViewHolder(itemView)
