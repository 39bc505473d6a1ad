/*
 * Picks a named service endpoint for the configured base URL. It reads the cached service registry
 * first, fetches a fresh registry if the cache fails, and logs each failure. Each service name
 * maps to a list of endpoint entries. An entry is chosen by version, or else the first one is
 * taken. A separate call starts a fresh fetch whose result is not passed on.
 */
package au.com.calretec.qstreaming.common.network.services

import au.com.calretec.qstreaming.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.common.data.ServicesDataLayer
import au.com.calretec.qstreaming.common.log.Logger

import javax.inject.Inject
import javax.inject.Singleton

import rx.Observable

@Singleton
open class ServiceManager @Inject constructor(
    val servicesDataLayer: ServicesDataLayer,
    val environmentConfig: EnvironmentConfig,
    val logger: Logger
) {

    companion object {
        val TAG = ServiceManager::class.java.simpleName
        val KEY_ENTERTAINMENT_METADATA_SERVICE_URL = "entertainment_metadata"
    }

    open fun getStreamingContentEndpoint(): Observable<Endpoint> =
        getEndpoint(KEY_ENTERTAINMENT_METADATA_SERVICE_URL)

    open fun getEndpoint(
        endpointName: String
    ): Observable<Endpoint> = getEndpoint(endpointName = endpointName, version = null)

    open fun getEndpoint(
        endpointName: String,
        version: String?
    ): Observable<Endpoint> {
        return servicesDataLayer
            .getCachedServices(environmentConfig.getBaseUrl())
            .onErrorResumeNext { e ->
                logger.e(TAG, "error fetching cached services", ServiceRegistryException(logger, e, endpointName))
                servicesDataLayer.getFreshServices(environmentConfig.getBaseUrl())
                    .doOnError { error ->
                        logger.e(TAG, "error fetching fresh services after mediaContentCache failed", ServiceRegistryException(logger, error, endpointName))
                    }
            }
            .map { services ->
                val endpoints = services[endpointName]
                    ?: throw IllegalArgumentException("unknown service, service_name=$endpointName")

                // If a version is given and no entry matches it, find yields null and the first
                // entry is used. A version mismatch therefore never fails. An empty list makes
                // first() throw.
                version?.let {
                    endpoints.find { it.version == version }
                } ?: endpoints.first()
            }
    }

    open fun ensureServicesAvailableAndRefresh(): Observable<Unit> {
        return Observable.just(Unit)
            .doOnNext {
                // This fetch is subscribed inside doOnNext and is not part of the returned
                // Observable. That Observable emits Unit whatever happens, and fetch errors are
                // only logged.
                servicesDataLayer.getFreshServices(environmentConfig.getBaseUrl())
                    .subscribe({}, { logger.e(TAG, "error fetching fresh services from startup", ServiceRegistryException(logger, it)) })
            }
    }
}
