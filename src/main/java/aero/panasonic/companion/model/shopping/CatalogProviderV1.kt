/*
 * Fetches shopping catalogs, their categories and their items from the in-flight CatalogDataV1
 * service and turns the JSON it returns into Catalog, CatalogCategory and CatalogItem lists. Each
 * public request first makes sure the service exists, running init when it is still null, then
 * sends one request. A JSON reply is parsed on backgroundExecutor, and the resulting list is
 * handed to the caller on uiExecutor. Categories come back as a flat array and are rebuilt into
 * parent/child trees before delivery.
 */
package aero.panasonic.companion.model.shopping

import aero.panasonic.companion.concurrent.UiExecutor
import aero.panasonic.companion.model.shopping.parsing.CatalogCategoryFactory
import aero.panasonic.companion.model.shopping.parsing.CatalogFactory
import aero.panasonic.companion.model.shopping.parsing.CatalogItemFactory
import aero.panasonic.inflight.services.IInFlightCallback
import aero.panasonic.inflight.services.InFlight
import aero.panasonic.inflight.services.catalog.CatalogDataV1

import android.content.Context

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper

import java.io.IOException
import java.util.Locale
import java.util.concurrent.Executor

import javax.inject.Inject

import org.json.JSONArray
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class CatalogProviderV1 @Inject constructor(
    private val context: Context,
    private val inFlight: InFlight,
    private val mapper: ObjectMapper,
    private val backgroundExecutor: Executor,
    private val uiExecutor: UiExecutor
) : CatalogProvider {

    /**
     * Stays null until init succeeds and is then reused by every later request. Each request
     * method checks it to decide whether to call init first.
     */
    private var catalogDataV1: CatalogDataV1? = null

    /**
     * Each factory turns one element of a parsed JSON array into one model object.
     */
    private val catalogFactory = CatalogFactory(context)
    private val categoryFactory = CatalogCategoryFactory(context)
    private val itemFactory = CatalogItemFactory(context)

    override fun requestCatalogs(
        successListener: (catalogs: List<Catalog>) -> Unit,
        errorListener: () -> Unit
        ) {
        // When the service is missing, the fetch only runs after init succeeds. If init fails,
        // only errorListener is called and no request is sent.
        if (catalogDataV1 == null) {
            init({
                getCatalogs(successListener, errorListener)
            }, {
                errorListener()
            })
        } else {
            getCatalogs(successListener, errorListener)
        }
    }

    private fun getCatalogs(
        successListener: (catalogs: List<Catalog>) -> Unit,
        errorListener: () -> Unit
    ) {
        // If catalogDataV1 is still null here, no request is sent and neither listener is called.
        catalogDataV1?.let { catalog ->
            val request = catalog.requestCatalogs("", "",
                object : CatalogDataV1.CatalogResponseListener {
                    override fun onCatalogReceived(jsonArray: JSONArray) {
                        LOG.debug("catalogs received")
                        LOG.debug(jsonArray.toString())
                        // Parse off the UI thread, then deliver the result on it
                        backgroundExecutor.execute {
                            val catalogs = parseCatalogs(jsonArray)
                            uiExecutor.execute { successListener(catalogs) }
                        }
                    }

                    // errorListener runs directly on the thread that delivers onError, without
                    // going through uiExecutor.
                    override fun onError(error: CatalogDataV1.Error) {
                        LOG.error("Error requesting catalogs={}", error.name)
                        errorListener()
                    }
                })
            // A null request means nothing is sent and neither listener fires.
            request?.executeAsync()
        }
    }

    override fun requestCategories(
        catalogId: String,
        successListener: (categories: List<CatalogCategory>) -> Unit,
        errorListener: () -> Unit
        ) {
        if (catalogDataV1 == null) {
            init({
                getCategories(catalogId, successListener, errorListener)
            }, {
                errorListener()
            })
        } else {
            getCategories(catalogId, successListener, errorListener)
        }
    }

    private fun getCategories(
        catalogId: String,
        successListener: (categories: List<CatalogCategory>) -> Unit,
        errorListener: () -> Unit
    ) {
        // Categories and items are requested with the default locale's three-letter ISO 639
        // language code, for example "eng" for an English locale.
        catalogDataV1?.let { catalog ->
            val request = catalog.requestCatalogCategories(catalogId,
                Locale.getDefault().isO3Language,
                object : CatalogDataV1.CategoryResponseListener {
                    override fun onCategoryReceived(jsonArray: JSONArray) {
                        LOG.debug("categories received")
                        LOG.debug(jsonArray.toString())
                        backgroundExecutor.execute {
                            val categories = parseCategories(jsonArray)
                            uiExecutor.execute { successListener(categories) }
                        }
                    }

                    override fun onError(error: CatalogDataV1.Error) {
                        LOG.error("Error requesting catalog categories={}", error.name)
                        errorListener()
                    }
                }
            )
            request?.executeAsync()
        }
    }

    override fun requestItems(
        categoryId: String,
        successListener: (items: List<CatalogItem>) -> Unit,
        errorListener: () -> Unit
        ) {
        if (catalogDataV1 == null) {
            init({
                getItems(categoryId, successListener, errorListener)
            }, {
                errorListener()
            })
        } else {
            getItems(categoryId, successListener, errorListener)
        }
    }

    /**
     * Same lazy-init path as the category overload, but it looks items up by their ids instead of
     * by category.
     */
    override fun requestItems(
        itemIds: List<String>,
        successListener: (items: List<CatalogItem>) -> Unit,
        errorListener: () -> Unit
    ) {
        if (catalogDataV1 == null) {
            init({
                getItems(itemIds, successListener, errorListener)
            }, {
                errorListener()
            })
        } else {
            getItems(itemIds, successListener, errorListener)
        }
    }

    /**
     * Public overload taking a list of item ids. Apart from that argument, it behaves the same as
     * the private category-id overload below.
     */
    fun getItems(
        itemIds: List<String>,
        successListener: (items: List<CatalogItem>) -> Unit,
        errorListener: () -> Unit
    ) {
        catalogDataV1?.let { catalog ->
            val request = catalog.requestCategoryItems(itemIds,
                Locale.getDefault().isO3Language,
                object : CatalogDataV1.CategoryItemResponseListener {
                    override fun onCategoryItemReceived(jsonArray: JSONArray) {
                        LOG.debug("items received")
                        LOG.debug(jsonArray.toString())
                        backgroundExecutor.execute {
                            val items = parseItems(jsonArray)
                            uiExecutor.execute { successListener(items) }
                        }
                    }

                    override fun onError(error: CatalogDataV1.Error) {
                        LOG.error("Error requesting catalog items={}", error.name)
                        errorListener()
                    }
                }
            )
            request?.executeAsync()
        }
    }

    private fun getItems(
        categoryId: String,
        successListener: (items: List<CatalogItem>) -> Unit,
        errorListener: () -> Unit
    ) {
        catalogDataV1?.let { catalog ->
            val request = catalog.requestCategoryItems(categoryId,
                Locale.getDefault().isO3Language,
                object : CatalogDataV1.CategoryItemResponseListener {
                    override fun onCategoryItemReceived(jsonArray: JSONArray) {
                        LOG.debug("items received")
                        LOG.debug(jsonArray.toString())
                        backgroundExecutor.execute {
                            val items = parseItems(jsonArray)
                            uiExecutor.execute { successListener(items) }
                        }
                    }

                    override fun onError(error: CatalogDataV1.Error) {
                        LOG.error("Error requesting catalog items={}", error.name)
                        errorListener()
                    }
                }
            )
            request?.executeAsync()
        }
    }

    /**
     * Asks CatalogDataV1 for the SHOPPING catalog service. The result arrives through exactly one
     * of the two callbacks.
     */
    private fun init(
        successListener: () -> Unit,
        errorListener: () -> Unit
    ) {
        CatalogDataV1.initService(context, CatalogDataV1.CatalogType.SHOPPING, object : IInFlightCallback {
            override fun onInitServiceComplete(service: Any?, serviceName: String) {
                // A completed init that returns no service is treated the same way as a failed
                // init.
                if (service == null) {
                    LOG.debug("Error initializing CatalogDataV1")
                    errorListener()
                } else {
                    // Storing the service here means later requests skip init.
                    catalogDataV1 = service as CatalogDataV1?
                    successListener()
                }
            }

            override fun onInitServiceFailed(serviceName: String, error: InFlight.Error) {
                LOG.error("Error initializing CatalogDataV1={}", error.name)
                errorListener()
            }
        }, inFlight)
    }

    /**
     * A null array gives an empty list. On an IOException, the list keeps the catalogs already
     * added before the failure.
     */
    internal fun parseCatalogs(jsonArray: JSONArray?): List<Catalog> {
        val catalogs = mutableListOf<Catalog>()
        jsonArray?.let {
            try {
                // The org.json array is converted to a string and read back as a Jackson tree, so
                // the factories can work on JsonNode values.
                val node = mapper.readTree(it.toString())
                for (i in 0 until node.size()) {
                    val value: JsonNode = node.get(i)
                    catalogs.add(catalogFactory.create(value))
                }
            } catch (e: IOException) {
                LOG.error("error parsing catalogs", e)
            }
        }
        return catalogs
    }

    /**
     * Returns only the top-level categories, each with its descendants attached. A category whose
     * parentCategoryId matches neither "-1" nor any parsed category's id is not reachable from any
     * tree, so it is left out of the result.
     */
    internal fun parseCategories(jsonArray: JSONArray?): List<CatalogCategory> {
        val categories = mutableListOf<CatalogCategory>()
        jsonArray?.let {
            try {
                val node = mapper.readTree(it.toString())
                for (i in 0 until node.size()) {
                    val value: JsonNode = node.get(i)
                    categories.add(categoryFactory.create(value))
                }
            } catch (e: IOException) {
                LOG.error("error parsing shopping category", e)
            }
        }
        // A parentCategoryId of "-1" marks a top-level category.
        val allCategoryTrees = mutableListOf<CatalogCategory>()
        categories.filter {
            it.parentCategoryId == "-1"
        }.forEach {
            allCategoryTrees.add(createCategoryTree(it, categories))
        }
        // This root exists only to act as the shared parentCategory of the top-level trees. It is
        // not part of the returned list.
        val root = CatalogCategory(
            id = "-1",
            subCategories = allCategoryTrees
        )
        allCategoryTrees.forEach {
            it.parentCategory = root
        }
        return allCategoryTrees
    }

    /**
     * Finds the children of a category by a linear scan, attaches them recursively, and sets each
     * child's parentCategory. The category is changed in place and returned. For example, with
     * A(parent "-1"), B(parent A) and C(parent B), the call on A gives A.subCategories=[B] and
     * B.subCategories=[C], with C.parentCategory=B and B.parentCategory=A.
     */
    private fun createCategoryTree(
        category: CatalogCategory,
        allCategories: MutableList<CatalogCategory>
    ) : CatalogCategory {
        val subCategoryTrees = mutableListOf<CatalogCategory>()
        allCategories.filter {
            category.id == it.parentCategoryId
        }.forEach {
            val subCategoryTree = createCategoryTree(it, allCategories)
            subCategoryTree.parentCategory = category
            subCategoryTrees.add(subCategoryTree)
        }
        // A category with no children gets an empty list rather than keeping whatever list it had
        // before.
        category.subCategories = subCategoryTrees
        return category
    }

    /**
     * Works the same way as parseCatalogs. Null input gives an empty list, and a parse failure
     * returns the items built before it.
     */
    internal fun parseItems(jsonArray: JSONArray?): List<CatalogItem> {
        val items = mutableListOf<CatalogItem>()
        jsonArray?.let {
            try {
                val node = mapper.readTree(jsonArray.toString())
                for (i in 0 until node.size()) {
                    val item: JsonNode = node.get(i)
                    items.add(itemFactory.create(item))
                }
            } catch (e: IOException) {
                LOG.error("error parsing shopping items", e)
            }

        }
        return items
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(CatalogProviderV1::class.java)
    }
}
