package au.com.calretec.qstreaming.common.network.services

import com.android.volley.Request
import javax.inject.Inject
import rx.Observable

/**
 * Reads the API registry (the services and their endpoints) from the environment's base URL.
 */
open class APIRegistryService @Inject constructor() : BaseService(SERVICE_TAG) {

    /**
     * Emits the registry's JSON as it arrives.
     */
    open fun getServices(userAgent: String): Observable<String> {
        return networkService.stringRequest(
                url = environmentConfig.getBaseUrl(),
                serviceTag = serviceTag,
                method = Request.Method.GET,
                headers = mapOf(NetworkService.HEADER_USER_AGENT to userAgent),
                body = null)
    }

    companion object {
        const val SERVICE_TAG = "api_registry_service"
    }
}
