package aero.panasonic.companion.model.shopping

import aero.panasonic.companion.userdata.UserDataStore
import org.slf4j.LoggerFactory
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Holds the bag in memory and persists item ids in the background. Listeners are called on the
 * thread that changed the bag.
 */
class ShoppingBagManagerV1 @Inject
constructor(
    private val mUserDataStore: UserDataStore,
    private val mCatalogProvider: CatalogProvider,
    private val mBackgroundExecutor: Executor
) : ShoppingBagManager {

    /**
     * This list represents the state of the shopping bag; it is the single source of truth and the
     * [UserDataStore] is only used to populate and persist this list.
     */
    private val mItems = ArrayList<CatalogItem>()
    private val mListeners = ArrayList<ShoppingBagManager.ShoppingBagListener>()

    init {
        populateFromDataStore()
    }

    override fun addItem(item: CatalogItem) {
        synchronized(mItems) { mItems.add(item) }
        notifyItemAdded(item)
        // Listeners see the change before the ids are written, since the write runs later on the
        // background executor.
        updatePersistentIds()
    }

    override fun removeItem(item: CatalogItem) {
        // The index is taken before removal so listeners get the position the item held. It is -1
        // when the item is absent, and listeners are still notified.
        val index = mItems.indexOf(item)
        synchronized(mItems) { mItems.remove(item) }
        notifyItemRemoved(item, index)
        updatePersistentIds()
    }

    override fun getItems(): List<CatalogItem> {
        return mItems
    }

    override fun contains(item: CatalogItem): Boolean {
        return mItems.contains(item)
    }

    override fun registerListener(listener: ShoppingBagManager.ShoppingBagListener) {
        mListeners.add(listener)
    }

    override fun unregisterListener(listener: ShoppingBagManager.ShoppingBagListener) {
        mListeners.remove(listener)
    }

    private fun notifyItemAdded(item: CatalogItem) {
        mListeners.forEach {
            it.onItemAdded(item)
        }
    }

    private fun notifyItemRemoved(item: CatalogItem, index: Int) {
        mListeners.forEach {
            it.onItemRemoved(item, index)
        }
    }

    private fun updatePersistentIds() {
        mBackgroundExecutor.execute {
            // LinkedHashSet keeps bag order but stores duplicate ids once, so an item added twice
            // is restored once. The lock keeps the bag still while it is read and written, so the
            // last write holds the latest bag.
            synchronized(mItems) {
                val ids = LinkedHashSet<String>()
                for (item in mItems) {
                    ids.add(item.id)
                }
                mUserDataStore.setShoppingBagItemIds(ids)
            }
        }
    }

    private fun populateFromDataStore() {
        val ids = mUserDataStore.getShoppingBagItemIds()
        val idsList = ArrayList(ids)
        // The restored bag is ordered by id, not by the order items were added.
        idsList.sort()
        // If this callback runs before any listener registers, no onItemAdded reaches the UI for
        // restored items.
        mCatalogProvider.requestItems(idsList, {
            synchronized(mItems) { mItems.addAll(it) }
            it.forEach { item ->
                notifyItemAdded(item)
            }
        }, {
            // On failure the bag stays empty and nothing is retried.
            LOG.error("error populating shopping bag")
        })
    }

    companion object {

        private val LOG = LoggerFactory.getLogger(ShoppingBagManagerV1::class.java)
    }
}
