package aero.panasonic.companion.model.shopping

/**
 * This interface is a single place to request catalog data.
 */
interface CatalogProvider {

    /**
     * This method retrieves all of the catalogs.
     * @param successListener Called with the retrieved catalogs.
     * @param errorListener Called when the request fails.
     */
    fun requestCatalogs(successListener: ((catalogs: List<Catalog>) -> Unit),
                        errorListener: (() -> Unit))

    /**
     * This method retrieves all of the categories within the parameter catalog.
     * @param catalogId The id of the catalog.
     * @param successListener Called with the retrieved categories.
     * @param errorListener Called when the request fails.
     */
    fun requestCategories(catalogId: String,
                          successListener: ((categories: List<CatalogCategory>) -> Unit),
                          errorListener: (() -> Unit))

    /**
     * This method retrieves all of the items within a category.
     * @param categoryId The id of the category.
     * @param successListener Called with the retrieved items.
     * @param errorListener Called when the request fails.
     */
    fun requestItems(categoryId: String,
                     successListener: ((items: List<CatalogItem>) -> Unit),
                     errorListener: (() -> Unit))

    /**
     * This method retrieves the items with the given ids.
     * @param itemIds A list of item ids.
     * @param successListener Called with the retrieved items.
     * @param errorListener Called when the request fails.
     */
    fun requestItems(itemIds: List<String>,
                     successListener: ((items: List<CatalogItem>) -> Unit),
                     errorListener: (() -> Unit))

}
