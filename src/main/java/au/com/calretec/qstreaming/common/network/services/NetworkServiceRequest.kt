/*
 * Subclasses Volley's string request so that a parsed response or error leaves its status code,
 * network time and headers readable on the request object. Body parsing is still done by the
 * superclass.
 */
package au.com.calretec.qstreaming.common.network.services

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest

open class NetworkServiceRequest(method: Int, url: String?, listener: Response.Listener<String>?, errorListener: Response.ErrorListener?) : StringRequest(method, url, listener, errorListener) {
    var statusCode: Int? = null
    var responseTime: Long? = null
    var responseHeaders: Map<String, String>? = null

    override fun parseNetworkResponse(response: NetworkResponse?): Response<String> {
        statusCode = response?.statusCode
        responseTime = response?.networkTimeMs
        responseHeaders = response?.headers
        return super.parseNetworkResponse(response)
    }

    /**
     * If the error has no network response, all three fields are set to null, replacing any values
     * an earlier parse stored.
     */
    override fun parseNetworkError(volleyError: VolleyError?): VolleyError? {
        statusCode = volleyError?.networkResponse?.statusCode ?: null
        responseTime = volleyError?.networkResponse?.networkTimeMs
        responseHeaders = volleyError?.networkResponse?.headers
        return super.parseNetworkError(volleyError)
    }
}
