/*
 * Supplies a service registry, a map from service name to its endpoints, either from a local cache
 * or from the API registry service. Both paths end in the same parsing step, which turns the
 * cached JSON content into the map.
 */
package au.com.calretec.qstreaming.common.data

import android.content.Context
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.data.caches.ServicesCache
import au.com.calretec.qstreaming.common.data.model.APIRegistryResponse
import au.com.calretec.qstreaming.common.data.model.StringCacheData
import au.com.calretec.qstreaming.common.network.SerializerUtil
import au.com.calretec.qstreaming.common.network.services.APIRegistryService
import au.com.calretec.qstreaming.common.network.services.Endpoint
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable

@Singleton
open class ServicesDataLayer @Inject constructor(
    val cache: ServicesCache,
    val service: APIRegistryService,
    val context: Context,
    val serializerUtil: SerializerUtil
) {

    open fun getCachedServices(baseUrl: String): Observable<Map<String, List<Endpoint>>> {
        return cache.find(createKey(baseUrl))
            .map { createServiceRegistry(it) }
    }

    /**
     * Fetches the registry, stores the raw response in the cache before parsing, then maps it;
     * baseUrl only shapes the cache key here.
     */
    open fun getFreshServices(baseUrl: String): Observable<Map<String, List<Endpoint>>> {
        return service.getServices(context.resources.getString(R.string.services_useragent))
            .flatMap { cache.save(createKey(baseUrl), it) }
            .map { createServiceRegistry(it) }
    }

    private fun createServiceRegistry(cacheObject: StringCacheData) : Map<String, List<Endpoint>> {

        var apiRegistryResponse = serializerUtil.fromJson(cacheObject.content, APIRegistryResponse::class.java)
        var serviceRegistry = apiRegistryResponse.services

       // Services with no endpoints are dropped, and if two services share a name, associate keeps
       // the later one.
       return serviceRegistry.filter { it.endpoints.isNotEmpty()}.associate { it.name to it.endpoints }
    }

    /**
     * For example, baseUrl "x" gives the key "services/x".
     */
    private fun createKey(baseUrl: String) = "services/$baseUrl"
}
