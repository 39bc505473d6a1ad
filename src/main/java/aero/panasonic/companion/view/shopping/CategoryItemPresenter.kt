/*
 * Declares an injectable presenter for catalog items and the view contract those item views
 * implement.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.CatalogItem
import javax.inject.Inject

class CategoryItemPresenter @Inject constructor() {

    fun present(view: CategoryItemView, item: CatalogItem) {

    }


    interface CategoryItemView {

        fun setTitle(title: String)
    }
}
