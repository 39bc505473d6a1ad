/*
 * A shopping bag screen that lists catalog items under a single header row. On creation the
 * activity injects its dependencies and builds the chrome, toolbar, announcement and connectivity
 * delegates. It then attaches itself to the bag presenter, which calls back through showItems and
 * onItemRemoved. The inner adapter puts the header at position 0 and shifts every item down by
 * one, so item index i sits at adapter position i + 1. That offset is why both binding and removal
 * notices add or subtract one.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

class ShoppingBagActivity : BaseActivity(), ShoppingBagPresenter.ShoppingBagView {

    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory

    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory

    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory

    @Inject
    lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory

    @Inject
    lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    @Inject
    lateinit var headerPresenter: ShoppingBagHeaderPresenter

    @Inject
    lateinit var itemPresenter: ShoppingBagItemPresenter

    @Inject
    lateinit var presenter: ShoppingBagPresenter

    /**
     * Stays null until showItems runs, so removal notices sent before then are ignored.
     */
    private var adapter: Adapter? = null

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)

        // Injection has to come first because every factory and presenter used below is a lateinit
        // field filled by this call.
        val containerManager = ContainerManager.getInstance()
        val component = containerManager.getComponent()
        component.inject(this)

        val chromeDelegate = chromeDelegateFactory.create(this)
        // The content layout is set on the chrome delegate, and that layout holds the recycler
        // view looked up in showItems.
        chromeDelegate.contentLayoutId = R.layout.pacm_activity_shopping_bag

        val navToolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate)
        chromeDelegate.toolbarDelegate = navToolbarDelegate
        chromeDelegate.enableBackNavigationArrow = true

        val announcementDelegate = announcementDelegateFactory.create(this)
        val connectivityDelegate = connectivityDelegateFactory.create(this)

        setDelegates(chromeDelegate, announcementDelegate, connectivityDelegate)

        // The view is attached before present so the presenter has a target for its callbacks, and
        // it is detached again in onDestroyInternal.
        presenter.attach(this)
        presenter.present()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter.detach()
    }

    override fun showItems(items: List<CatalogItem>) {
        // Each call builds a new adapter over the given list and replaces the previous one.
        adapter = Adapter(items, itemPresenter, headerPresenter)
        findViewById<RecyclerView>(R.id.recycler)!!.layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recycler)!!.adapter = adapter
    }

    override fun onItemRemoved(index: Int) {
        adapter?.apply {
            // Item indexes are offset by the header, so removing index 2 notifies adapter position
            // 3.
            notifyItemRemoved(index + 1)
            // Position 0 is rebound so the header's item count reflects the removal.
            notifyItemChanged(0)
        }
    }


    private class ViewHolder(private val shoppingItemView: ShoppingBagItemView1) :
        RecyclerView.ViewHolder(shoppingItemView as View) {

        fun bind(itemPresenter: ShoppingBagItemPresenter, item: CatalogItem) {
            itemPresenter.present(shoppingItemView, item)
        }
    }

    private class HeaderViewHolder(private val shoppingItemView: ShoppingBagHeaderView1) :
        RecyclerView.ViewHolder(shoppingItemView as View) {
        fun bind(itemPresenter: ShoppingBagHeaderPresenter) {
            itemPresenter.present(shoppingItemView)
        }
    }

    /**
     * Holds the item list and both presenters, and produces one header row followed by one row per
     * item.
     */
    private class Adapter(
        private val items: List<CatalogItem>,
        private val presenter: ShoppingBagItemPresenter,
        private val headerPresenter: ShoppingBagHeaderPresenter
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Only position 0 gets the header type, per getItemViewType, so it alone inflates the
            // header layout.
            return if (viewType == VIEW_TYPE_HEADER) {
                HeaderViewHolder(
                    inflater.inflate(
                        R.layout.pacm_shopping_bag_header,
                        parent,
                        false
                    ) as ShoppingBagHeaderView1
                )
            } else ViewHolder(
                inflater.inflate(
                    R.layout.pacm_shopping_bag_item_1,
                    parent,
                    false
                ) as ShoppingBagItemView1
            )
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is ViewHolder) {
                // Subtracting one undoes the header offset: adapter position 1 binds items[0], and
                // position 3 binds items[2].
                holder.bind(presenter, items[position - 1])
            } else if (holder is HeaderViewHolder) {
                holder.bind(headerPresenter)
            }
        }

        override fun getItemCount(): Int {
            // The extra row is the header, so an empty list still shows one row.
            return items.size + 1
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
        }

        companion object {
            private const val VIEW_TYPE_HEADER = 0
            private const val VIEW_TYPE_ITEM = 1
        }
    }

    companion object {
        /**
         * Builds an explicit intent that opens this screen.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ShoppingBagActivity::class.java)
        }
    }
}
