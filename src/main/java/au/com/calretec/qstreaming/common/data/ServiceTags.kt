/*
 * Holds three string constants, reached through the companion object without creating an instance.
 */
package au.com.calretec.qstreaming.common.data

class ServiceTags {
    companion object {
        val MEDIA_CONTENT_SERVICE = "media_content_service"
        val ENTERTAINMENT_USERAPPDATA =  "entertainment_userappdata"
        val ENTERTAINMENT_FLIGHTS =  "entertainment_flights"
    }
}
