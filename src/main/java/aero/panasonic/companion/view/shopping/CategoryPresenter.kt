/*
 * An injectable presenter that copies a category's title onto its view and hands the category
 * itself over for image loading.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogCategory
import javax.inject.Inject

class CategoryPresenter @Inject constructor() {

    fun present(view: CategoryView, category: CatalogCategory) {
        view.setTitle(category.title)
        view.setImage(category)
    }


    interface CategoryView {

        fun setTitle(title: String)

        fun setImage(category: CatalogCategory)
    }
}
