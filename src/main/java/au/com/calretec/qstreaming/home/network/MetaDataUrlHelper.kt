/*
 * Builds request URLs from a base URL with Android's Uri builder: one for a content listing with a
 * light flag and an optional route, and one for a single item's detail keyed by mid.
 */
package au.com.calretec.qstreaming.home.network

import android.net.Uri

open class MetaDataUrlHelper {

    companion object {
        val PATH_PARAM_LIGHT = "light"
        val PATH_PARAM_ROUTE = "route"
        val PATH_PARAM_MID = "mid"

        /**
         * With subPath "movies", isLight false and route "r1", the base gains the path segment
         * movies and the query light=false&route=r1.
         */
        fun getMediaContentUrl(baseUrl : String, subPath: String = "", isLight: Boolean = true, route: String = ""): String {
            val builder = Uri.parse(baseUrl).buildUpon()
            if (subPath.isNotEmpty()) {
                builder.appendPath(subPath)
            }
            // The light parameter is always added, with true as the default.
            builder.appendQueryParameter(PATH_PARAM_LIGHT, isLight.toString())
            if (route.isNotEmpty()) {
                builder.appendQueryParameter(PATH_PARAM_ROUTE, route)
            }
            return builder.build().toString()
        }

        fun getMediaDetailUrl(baseUrl : String, mid: String = ""): String {
            val builder = Uri.parse(baseUrl).buildUpon()
            // An empty mid returns the base with no query added.
            if (mid.isNotEmpty()) {
                builder.appendQueryParameter(PATH_PARAM_MID, mid)
            }
            return builder.build().toString()
        }
    }
}
