/*
 * Drives a shopping screen through catalogs, categories and items, asking the catalog provider for
 * each level and passing results or errors to an attached view. Callers attach a view, call a
 * present overload, and detach when done. Attaching also registers with the shopping bag manager,
 * so added or removed items are redrawn. Every callback goes through the nullable view, so results
 * that arrive after detach are dropped.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.Catalog
import aero.panasonic.companion.model.shopping.CatalogCategory
import aero.panasonic.companion.model.shopping.CatalogItem
import aero.panasonic.companion.model.shopping.CatalogProvider
import aero.panasonic.companion.model.shopping.ShoppingBagManager
import javax.inject.Inject

class ShoppingPresenter @Inject constructor(
        private val catalogProvider: CatalogProvider,
        private val shoppingBagManager: ShoppingBagManager
) : ShoppingBagManager.ShoppingBagListener {

    interface ShoppingView {
        fun showCatalogs(catalogs: List<Catalog>)
        fun showCategories(categories: List<CatalogCategory>, showFeatured: Boolean)
        fun showItems(items: List<CatalogItem>)
        fun showError()
        fun refreshItem(item: CatalogItem)
        fun showTitle(title: String)
        fun showSiblingCategories(categoryNames: List<String>, currentIndex: Int, listener: (Int) -> Unit)
    }

    private var view: ShoppingView? = null

    fun attach(view: ShoppingView) {
        this.view = view
        shoppingBagManager.registerListener(this)
    }

    fun detach() {
        view = null
        shoppingBagManager.unregisterListener(this)
    }

    /**
     * With exactly one catalog, the list is skipped and its categories are shown directly, without
     * that catalog's title. Zero or several catalogs go to showCatalogs.
     */
    fun present() {
        catalogProvider.requestCatalogs({ catalogs ->
            if (catalogs.size == 1) {
                present(catalogs[0], useCatalogTitle = false)
            } else {
                view?.showCatalogs(catalogs)
            }
        }, {
            view?.showError()
        })
    }

    /**
     * JvmOverloads gives Java callers a one-argument form in which useCatalogTitle defaults to
     * true.
     */
    @JvmOverloads
    fun present(catalog: Catalog?, useCatalogTitle: Boolean = true) {
        if (catalog == null) {
            view?.showError()
        } else {
            if (useCatalogTitle) {
                view?.showTitle(catalog.title)
            }
            catalogProvider.requestCategories(catalog.id, { categories ->
                view?.showCategories(categories, showFeatured = true)
            }, {
                view?.showError()
            })
        }
    }

    fun present(category: CatalogCategory?) {
        if (category == null) {
            view?.showError()
        } else {
            category.parentCategory?.let {
                // A parent with fewer than two subcategories gets no sibling switcher: the
                // category's own title is shown and its content loaded. A category without a
                // parent shows nothing.
                if (it.subCategories.size < 2) {
                    view?.showTitle(category.title)
                    showCategoryContent(category, showFeatured = false)
                } else {
                    showSiblingCategories(category)
                }
            }
        }
    }

    /**
     * Example: a parent holding A, B and C, with category B, gives titles [A, B, C] and index 1,
     * and picking position 2 shows C's content. If no sibling equals the category, the index stays
     * 0.
     */
    private fun showSiblingCategories(category: CatalogCategory) {
        val all = ArrayList<String>()
        val allCat = ArrayList<CatalogCategory>()
        var currentIndex = 0
        category.parentCategory?.let { parent ->
            var counter = 0
            allCat.addAll(parent.subCategories)
            for (subCat in allCat) {
                if (subCat == category) {
                    currentIndex = counter
                }
                all.add(subCat.title)
                counter++
            }
        }
        view?.showSiblingCategories(all, currentIndex, { position ->
            showCategoryContent(allCat[position], showFeatured = false)
        })
    }

    private fun showCategoryContent(category: CatalogCategory, showFeatured: Boolean) {
        // A leaf category loads its items from the provider; otherwise its subcategories are
        // listed.
        if (category.subCategories.isEmpty()) {
            loadItems(category.id)
        } else {
            view?.showCategories(category.subCategories, showFeatured)
        }
    }

    private fun loadItems(categoryId: String) {
        catalogProvider.requestItems(categoryId, { items ->
            view?.showItems(items)
        }, {
            view?.showError()
        })
    }

    override fun onItemAdded(item: CatalogItem) {
        view?.refreshItem(item)
    }

    /**
     * The index is not used; only the removed item is redrawn.
     */
    override fun onItemRemoved(item: CatalogItem, index: Int) {
        view?.refreshItem(item)
    }
}
