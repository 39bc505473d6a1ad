/*
 * Shows shopping content at one of three levels: a grid of catalogs, a masonry of categories, or a
 * grid of items whose first cell is a wide featured item. onCreateInternal injects dependencies,
 * builds the screen delegates, reads an optional catalog or category from the intent and asks
 * ShoppingPresenter to present it. The presenter calls back through the ShoppingView methods. Each
 * show method swaps in a new layout manager and adapter on the same recycler and nulls the
 * adapters kept for the other modes. Tapping a catalog or category starts another ShoppingActivity
 * through createIntent, and tapping an item opens ShoppingDetailActivity. Later state changes
 * arrive through refreshItem and become a payload-only rebind of one item cell.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.ShoppingScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.shopping.Catalog
import aero.panasonic.companion.model.shopping.CatalogCategory
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegate
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.featured.template2.MasonryLayoutManager
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.RestorePositionRecyclerView
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegate
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.ToolBarSpinnerAdapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import javax.inject.Inject

class ShoppingActivity : BaseActivity(), ShoppingPresenter.ShoppingView {

    companion object {
        /**
         * createIntent writes these extra keys and onCreateInternal reads them back, so both sides
         * must use the same constants.
         */
        private const val EXTRA_CATALOG = "extra:catalog"
        private const val EXTRA_CATEGORY = "extra:category"
        private const val EXTRA_TOP_LEVEL = "extra:top_level"
        /**
         * updateItem passes this marker to notifyItemChanged, and the payload overload of
         * onBindViewHolder checks for it to choose a state refresh over a full bind.
         */
        private const val REFRESH_STATE_PAYLOAD = "refresh_state"

        /**
         * Copies the definition's fields into extras; onCreateInternal reads category and catalog
         * back with getSerializableExtra and casts them to the model types.
         */
        fun createIntent(context: Context, ssid: ShoppingScreenIntentDefinition): Intent {
            val intent = Intent(context, ShoppingActivity::class.java)
            intent.putExtra(Intent.EXTRA_TITLE, ssid.title)
            intent.putExtra(EXTRA_CATEGORY, ssid.category)
            intent.putExtra(EXTRA_CATALOG, ssid.catalog)
            intent.putExtra(EXTRA_TOP_LEVEL, ssid.isTopLevel)
            // The analytics name goes under a literal key rather than a constant, and nothing in
            // this class reads it back.
            intent.putExtra("extra:analytics_name", ssid.analyticsName)

            return intent
        }
    }

    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var featuredItemPresenter: CatalogFeaturedItemPresenter
    @Inject lateinit var itemPresenter: CatalogItemPresenter
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory
    @Inject lateinit var presenter: ShoppingPresenter
    @Inject lateinit var shoppingBagMenuDelegateFactory: ShoppingBagMenuDelegateFactory

    /**
     * Each show method nulls the fields for the other two modes; refreshItem reads only
     * itemAdapter, so item refreshes reach the screen only while items are shown.
     */
    private var catalogsAdapter: CatalogsAdapter? = null
    private var categoriesAdapter: CategoriesAdapter? = null
    private var itemAdapter: ItemAdapter? = null
    /**
     * Both are assigned in onCreateInternal; showSiblingCategories uses navToolbarDelegate, so it
     * has to be called after creation.
     */
    private lateinit var navToolbarDelegate: NavToolbarDelegate
    private lateinit var menuDelegate: ShoppingBagMenuDelegate

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection has to happen before any of the @Inject factories or presenters below are
        // used.
        ContainerManager.getInstance().component.inject(this)

        // When the screen is top level the back arrow is hidden, and the inverse of this flag is
        // also passed to present(catalog, ...).
        val hideBackBtn = intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)
        val chromeDelegate = chromeDelegateFactory.create(this)
        // The layout and toolbar delegate are set on the chrome delegate before setDelegates; the
        // recycler looked up below is found by id after that call.
        chromeDelegate.contentLayoutId = R.layout.pacm_activity_catalog_list
        navToolbarDelegate = navToolbarDelegateFactory.create(chromeDelegate)
        chromeDelegate.toolbarDelegate = navToolbarDelegate
        chromeDelegate.enableBackNavigationArrow = !hideBackBtn
        val announcementDelegate = announcementDelegateFactory.create(this)
        val connectivityDelegate: ConnectivityDelegate = connectivityDelegateFactory.create(this)
        menuDelegate = shoppingBagMenuDelegateFactory.create(this)

        setDelegates(chromeDelegate,
            announcementDelegate,
            connectivityDelegate,
            menuDelegate
        )

        // The linear layout manager is only an initial value; every show callback replaces both
        // the layout manager and the adapter.
        val recyclerView = findViewById<RestorePositionRecyclerView>(R.id.recycler)!!
        recyclerView.layoutManager = LinearLayoutManager(this)

        // Both casts are nullable, so a missing extra gives null rather than an exception.
        val category = intent.getSerializableExtra(EXTRA_CATEGORY) as CatalogCategory?
        val catalog = intent.getSerializableExtra(EXTRA_CATALOG) as Catalog?

        presenter.attach(this)

        // Category wins when both extras are set. Both null presents the root level. The else
        // branch is reached only when category is null and catalog is not.
        when {
            catalog == null && category == null -> presenter.present()
            category != null -> presenter.present(category)
            else -> presenter.present(catalog!!, !hideBackBtn)
        }
    }

    /**
     * Lays catalogs out in a grid where every cell takes one span, so each row holds spanCount
     * catalogs of equal width.
     */
    override fun showCatalogs(catalogs: List<Catalog>) {
        val spanCount = resources.getInteger(R.integer.pacm_entertainment_item_cell_count)
        val layoutManager = GridLayoutManager(this, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = 1
        }

        findViewById<RestorePositionRecyclerView>(R.id.recycler)!!.layoutManager = layoutManager

        // The new CatalogsAdapter goes only to the recycler; the catalogsAdapter field is not
        // assigned here.
        findViewById<RestorePositionRecyclerView>(R.id.recycler)!!.adapter =
            CatalogsAdapter(catalogs, getCellWidth(spanCount))

        itemAdapter = null
        categoriesAdapter = null
    }

    /**
     * Uses the masonry manager so that a featured first category can take two columns (see
     * FeaturedCategoryViewHolder).
     */
    override fun showCategories(categories: List<CatalogCategory>, showFeatured: Boolean) {
        val spanCount = resources.getInteger(R.integer.pacm_home_columns_2)
        val layoutManager = MasonryLayoutManager(spanCount)
        findViewById<RestorePositionRecyclerView>(R.id.recycler)!!.layoutManager = layoutManager

        categoriesAdapter = CategoriesAdapter(categories, getCellWidth(spanCount), showFeatured)
        findViewById<RestorePositionRecyclerView>(R.id.recycler)!!.adapter = categoriesAdapter

        itemAdapter = null
        catalogsAdapter = null
    }

    /**
     * The first item is the featured cell and spans three columns regardless of spanCount. With a
     * spanCount of 3 it fills the whole first row and regular items start on row two.
     */
    override fun showItems(items: List<CatalogItem>) {
        val spanCount = resources.getInteger(R.integer.pacm_entertainment_item_cell_count)
        val layoutManager = GridLayoutManager(this, spanCount)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // the featured cell spans three columns
                return if (position == 0) 3 else 1
            }
        }

        findViewById<RestorePositionRecyclerView>(R.id.recycler)!!.layoutManager = layoutManager

        // FeaturedItemViewHolder multiplies this same width by three for its own layout params.
        val cellWidth = getCellWidth(spanCount)
        itemAdapter = ItemAdapter(items, cellWidth, itemPresenter, featuredItemPresenter)
        findViewById<RestorePositionRecyclerView>(R.id.recycler)!!.adapter = itemAdapter

        categoriesAdapter = null
        catalogsAdapter = null
    }

    /**
     * Divides the screen width, less the recycler's horizontal padding, evenly by spanCount.
     * Example: 1080 px wide, padding 24 + 24, spanCount 3 gives (1080 - 48) / 3 = 344. Integer
     * division drops any remainder.
     */
    private fun getCellWidth(spanCount: Int): Int {
        val screenWidth = resources.displayMetrics.widthPixels
        val paddings = with(findViewById<RestorePositionRecyclerView>(R.id.recycler)!!) {
            paddingLeft + paddingRight
        }

        return (screenWidth - paddings) / spanCount
    }

    override fun showTitle(title: String) {
        setTitle(title)
    }

    /**
     * Fills the toolbar spinner with sibling category names. A selection reports its position to
     * the presenter's listener, then records it on the adapter as the selected position.
     */
    override fun showSiblingCategories(
        categoryNames: List<String>,
        currentIndex: Int,
        listener: (Int) -> Unit
    ) {
        val spinnerAdapter = ToolBarSpinnerAdapter(this, categoryNames)
        with(navToolbarDelegate) {
            setSectionSpinnerAdapter(spinnerAdapter)
            setSectionSpinnerOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    listener(position)
                    spinnerAdapter.selectedPosition = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Do nothing
                }
            })

            // The selection listener is registered before the starting index is applied.
            setSpinnerIndex(currentIndex)
        }
    }

    /**
     * Outside item mode itemAdapter is null and this call does nothing.
     */
    override fun refreshItem(item: CatalogItem) {
        itemAdapter?.updateItem(item)
    }

    override fun showError() {
    }

    /**
     * All rows share one CategoryPresenter. Only the first row can be featured, and only when
     * showFeatured is true.
     */
    private class CategoriesAdapter(
        private val categories: List<CatalogCategory>,
        private val cellWidth: Int,
        private val showFeatured: Boolean
    ) : RecyclerView.Adapter<CategoriesViewHolder>() {

        companion object {
            private const val TYPE_FEATURED = 1
        }

        private val categoryPresenter = CategoryPresenter()

        /**
         * Both view types inflate the same layout; only the holder class differs, and it decides
         * the cell's width and column span.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.pacm_category_view_1, parent, false) as CategoryView1

            return if (viewType == TYPE_FEATURED) {
                FeaturedCategoryViewHolder(itemView, cellWidth)
            } else {
                CategoriesViewHolder(itemView, cellWidth)
            }
        }

        override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {
            holder.bind(categoryPresenter, categories[position])
        }

        override fun getItemCount(): Int = categories.size

        /**
         * Example: with showFeatured true, position 0 returns TYPE_FEATURED and every other
         * position returns 0. With showFeatured false, all positions return 0.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0 && showFeatured) TYPE_FEATURED else 0
        }
    }

    /**
     * Fixes the cell to one column width at construction, so recycled holders keep their size and
     * only their content and click target change on bind.
     */
    private open class CategoriesViewHolder(
        private val categoryItemView: CategoryView1,
        cellWidth: Int
    ) : RecyclerView.ViewHolder(categoryItemView) {

        init {
            categoryItemView.layoutParams = MasonryLayoutManager.LayoutParams(cellWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        fun bind(presenter: CategoryPresenter, category: CatalogCategory) {
            presenter.present(categoryItemView, category)
            // The listener is set again on every bind so that it captures the category currently
            // bound after recycling. It opens a new ShoppingActivity for that category.
            itemView.setOnClickListener {
                val catalogIntent = ShoppingScreenIntentDefinition.Builder()
                    .category(category)
                    .build()
                it.context.startActivity(createIntent(it.context, catalogIntent))
            }
        }
    }

    /**
     * The subclass init runs after the base init, so these double-width params with columnSpan 2
     * replace the single-column ones. Example: cellWidth 500 gives a 1000 px wide cell.
     */
    private class FeaturedCategoryViewHolder(
        itemView: CategoryView1, cellWidth: Int
    ) : CategoriesViewHolder(itemView, cellWidth) {

        init {
            itemView.layoutParams = MasonryLayoutManager.LayoutParams(
                    cellWidth * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { columnSpan = 2 }
        }
    }

    /**
     * Has a single view type; every catalog cell is sized to cellWidth and presented by one shared
     * CatalogPresenter.
     */
    private class CatalogsAdapter(
        private val catalogs: List<Catalog>,
        private val cellWidth: Int
    ) : RecyclerView.Adapter<CatalogsViewHolder>() {

        private val presenter = CatalogPresenter()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogsViewHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.pacm_catalog_1, parent, false) as CatalogView1

            return CatalogsViewHolder(itemView, cellWidth)
        }

        override fun onBindViewHolder(holder: CatalogsViewHolder, position: Int) {
            holder.bind(presenter, catalogs[position])
        }

        override fun getItemCount(): Int = catalogs.size
    }

    internal class CatalogsViewHolder(
        private val catalogsItemView: CatalogView1,
        cellWidth: Int
    ) : RecyclerView.ViewHolder(catalogsItemView) {
        init {
            catalogsItemView.layoutParams = MasonryLayoutManager.LayoutParams(cellWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * Each bind re-sets the click listener to open a new ShoppingActivity scoped to the bound
         * catalog.
         */
        fun bind(presenter: CatalogPresenter, catalog: Catalog) {
            presenter.present(catalogsItemView, catalog)
            catalogsItemView.setOnClickListener {
                val catalogIntent = ShoppingScreenIntentDefinition.Builder()
                    .catalog(catalog)
                    .build()
                it.context.startActivity(createIntent(it.context, catalogIntent))
            }
        }
    }

    /**
     * Position 0 is always the featured view type. Regular and featured cells use different
     * presenters, which both full binds and refreshes dispatch between.
     */
    private class ItemAdapter(
        private val items: List<CatalogItem>,
        private val cellWidth: Int,
        private val presenter: CatalogItemPresenter,
        private val featuredPresenter: CatalogFeaturedItemPresenter
    ) : RecyclerView.Adapter<ViewHolder>() {

        companion object {
            private const val TYPE_ITEM = 0
            private const val TYPE_FEATURED = 1
        }

        override fun getItemCount(): Int = items.size

        /**
         * The overflow icon is a vector drawable tinted at creation, so binds don't rebuild it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            if (viewType == TYPE_FEATURED) {
                val featuredItemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.pacm_shopping_featured_item_1, parent, false)
                    as CatalogFeaturedItemView1

                featuredItemView.findViewById<AppCompatImageView>(R.id.overflow)!!
                    .setImageDrawable(VectorDrawableUtils.createVectorDrawable(parent.context,
                        R.drawable.pacm_ic_overflow, R.color.pacm_black_54))

                // The holder takes items[0] because only position 0 gets the featured view type;
                // it uses that item to measure its height.
                return FeaturedItemViewHolder(featuredItemView, items[0], cellWidth, presenter)
            }

            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.pacm_shopping_item_view_1, parent, false) as CatalogItemView1

            itemView.findViewById<AppCompatImageView>(R.id.overflow)!!
                .setImageDrawable(VectorDrawableUtils.createVectorDrawable(parent.context,
                    R.drawable.pacm_ic_overflow, R.color.pacm_black_54))

            return ItemViewHolder(itemView, cellWidth)
        }

        /**
         * A full bind presents the whole item and resets the click target.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (holder) {
                is ItemViewHolder -> holder.bind(presenter, items[position])
                is FeaturedItemViewHolder -> holder.bind(featuredPresenter, items[position])
            }
        }

        /**
         * Only a first payload equal to REFRESH_STATE_PAYLOAD takes the lighter refresh path.
         * Other calls go to super, which in RecyclerView.Adapter forwards to the two-argument full
         * bind.
         */
        override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
            val hasRefreshPayload = payloads.isNotEmpty()
                    && payloads[0] is String
                    && payloads[0] == REFRESH_STATE_PAYLOAD

            if (!hasRefreshPayload) {
                super.onBindViewHolder(holder, position, payloads)
                return
            }

            when (holder) {
                is ItemViewHolder -> holder.refresh(presenter, items[position])
                is FeaturedItemViewHolder -> holder.refresh(featuredPresenter, items[position])
            }
        }

        /**
         * indexOf returns the first position whose element equals the item, so which cell
         * refreshes depends on CatalogItem's equals.
         */
        fun updateItem(item: CatalogItem) {
            notifyItemChanged(items.indexOf(item), REFRESH_STATE_PAYLOAD)
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == 0) TYPE_FEATURED else TYPE_ITEM
        }
    }

    /**
     * Gives the item adapter one holder type for both regular and featured cells, which the when
     * blocks tell apart with is checks.
     */
    private abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class ItemViewHolder(
        private val catalogItemView: CatalogItemView1,
        cellWidth: Int
    ) : ViewHolder(catalogItemView) {

        init {
            catalogItemView.layoutParams = MasonryLayoutManager.LayoutParams(cellWidth,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * The click listener is re-set on each bind so that it opens the detail screen for the
         * currently bound item.
         */
        fun bind(presenter: CatalogItemPresenter, item: CatalogItem) {
            presenter.present(catalogItemView, item)
            catalogItemView.setOnClickListener {
                it.context.startActivity(ShoppingDetailActivity.newIntent(it.context, item))
            }
        }

        /**
         * Updates only the item's state through refreshState; the click listener set by bind stays
         * as it was.
         */
        fun refresh(presenter: CatalogItemPresenter, item: CatalogItem) {
            presenter.refreshState(catalogItemView, item)
        }
    }

    /**
     * Sizes the featured cell to three regular cells wide and to the measured height of a regular
     * cell for the same item.
     */
    private class FeaturedItemViewHolder(
        private val featuredItemView: CatalogFeaturedItemView1,
        item: CatalogItem,
        cellWidth: Int,
        itemPresenter: CatalogItemPresenter
    ) : ViewHolder(featuredItemView) {

        /**
         * Inflates a regular item view without attaching it and presents the item into it. It then
         * measures the view at exactly cellWidth with unconstrained height. Example: cellWidth 344
         * and a measured stub height of 500 give a 1032 x 500 cell.
         */
        init {
            val itemStubView = LayoutInflater.from(featuredItemView.context)
                .inflate(R.layout.pacm_shopping_item_view_1, featuredItemView, false)
                as CatalogItemView1

            // itemView here is the featured view itself, so this sets the featured view's overflow
            // icon, not the stub's.
            itemView.findViewById<AppCompatImageView>(R.id.overflow)!!
                .setImageDrawable(VectorDrawableUtils.createVectorDrawable(itemStubView.context,
                    R.drawable.pacm_ic_overflow, R.color.pacm_black_54))

            itemPresenter.present(itemStubView, item)
            itemStubView.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

            // Uses plain RecyclerView.LayoutParams with a fixed height, so later content changes
            // do not resize the featured cell.
            itemView.layoutParams = RecyclerView.LayoutParams(cellWidth * 3, itemStubView.measuredHeight)
        }

        /**
         * Presents with the featured presenter, and each bind re-sets the click listener to open
         * the detail screen for the bound item.
         */
        fun bind(presenter: CatalogFeaturedItemPresenter, item: CatalogItem) {
            presenter.present(featuredItemView, item)
            itemView.setOnClickListener {
                it.context.startActivity(ShoppingDetailActivity.newIntent(it.context, item))
            }
        }

        /**
         * Like ItemViewHolder.refresh, this updates only state and leaves the size fixed at
         * construction untouched.
         */
        fun refresh(presenter: CatalogFeaturedItemPresenter, item: CatalogItem) {
            presenter.refreshState(featuredItemView, item)
        }
    }
}
