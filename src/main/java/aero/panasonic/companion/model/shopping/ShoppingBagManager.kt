package aero.panasonic.companion.model.shopping

interface ShoppingBagManager  {

    /**
     * Get all items in the shopping bag.
     */
    fun getItems() : List<CatalogItem>

    /**
     * Add item to shopping bag
     */
    fun addItem(item: CatalogItem)

    /**
     * Remove item from shopping bag
     */
    fun removeItem(item: CatalogItem)

    /**
     * Check to see if item is in bag.
     */
    fun contains(item: CatalogItem) : Boolean

    /**
     * Register listener to shopping bag state
     */
    fun registerListener(listener: ShoppingBagListener)

    /**
     * Unregister listener from shopping bag state
     */
    fun unregisterListener(listener: ShoppingBagListener)

    /**
     * Listen for changes to the shopping bag state.
     */
    interface ShoppingBagListener {
        // Receives only the added item, with no position.
        fun onItemAdded(item: CatalogItem)
        // Receives the index together with the removed item, since the item alone does not give
        // its position.
        fun onItemRemoved(item: CatalogItem, index: Int)
    }
}
