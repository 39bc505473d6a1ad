/*
 * Pushes a catalog's title, and the catalog itself for its image, into a CatalogView; it holds no
 * state.
 */
package aero.panasonic.companion.view.shopping

import aero.panasonic.companion.model.shopping.Catalog

class CatalogPresenter {

    fun present(view: CatalogView, catalog: Catalog) {
        view.setTitle(catalog.title)
        view.setImage(catalog)
    }

    interface CatalogView {
        fun setTitle(title: String)
        fun setImage(catalog: Catalog)
    }
}
