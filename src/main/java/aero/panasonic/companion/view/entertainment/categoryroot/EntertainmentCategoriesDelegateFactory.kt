/*
 * Shows the configured navigation-menu entries that lead to a media screen as a tappable list, and
 * starts the target screen of the entry that is tapped. The factory holds the shared dependencies.
 * create returns a delegate bound to one activity, and all the work happens in that delegate's
 * createView. createView reads the configuration once, so the list does not change while the
 * delegate lives; refreshView and onDestroy do nothing.
 */
package aero.panasonic.companion.view.entertainment.categoryroot

import aero.panasonic.companion.R
import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.model.media.dao.MediaDao
import aero.panasonic.companion.view.entertainment.MediaActivity
import aero.panasonic.companion.view.stringresolver.StringResolver
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.Executor

/**
 * Makes the content of the entertainment root: the configured entertainment categories (the menu
 * entries that open a category), a tap opens the category.
 */
class EntertainmentCategoriesDelegateFactory(
        private val executor: Executor,
        private val uiExecutor: UiExecutor,
        private val mediaDao: MediaDao,
        private val appConfiguration: AppConfiguration,
        private val targetScreenIntentInflator: TargetScreenIntentInflator) {

    /**
     * Each call builds a new delegate that captures the given activity. The layout must contain
     * every id that createView looks up, since each lookup uses !! and throws when the view is
     * missing.
     */
    fun create(activity: Activity): MediaActivity.MediaDelegate = object : MediaActivity.MediaDelegate {
        override fun createView() {
            // The loading view is hidden before the empty check, so both outcomes leave it hidden.
            activity.findViewById<View>(R.id.loading)!!.visibility = View.GONE
            val resolver = StringResolver(activity.resources)
            // Only entries whose target is a MediaScreenIntentDefinition are kept, and they stay
            // in configuration order. For example, five menu entries of which the first and fourth
            // open media screens give a two-row list, with the first entry at position 0.
            val categories = appConfiguration.navigationMenuItemDefinitions
                    .filter { it.targetScreenIntentDefinition is MediaScreenIntentDefinition }
            // With no matching entry the placeholder is shown, and the recycler gets neither a
            // layout manager nor an adapter.
            if (categories.isEmpty()) {
                activity.findViewById<View>(R.id.emptyCategoryContainer)!!.visibility = View.VISIBLE
                return
            }
            val recycler = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
            recycler.layoutManager = LinearLayoutManager(activity)
            recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = categories.size
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.pacm_channel_item, parent, false)) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    val definition = categories[position]
                    holder.itemView.findViewById<TextView>(R.id.title)!!.text = resolver.resolve(definition.labelSource)
                    // The listener is set on every bind and replaces the one a recycled row
                    // already had, so a tap always opens the definition at that row's current
                    // position.
                    holder.itemView.setOnClickListener {
                        activity.startActivity(targetScreenIntentInflator.inflate(definition.targetScreenIntentDefinition, activity))
                    }
                }
            }
        }

        override fun refreshView() {}
        override fun onDestroy() {}
    }
}
