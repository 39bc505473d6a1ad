/*
 * An open Error for a cache lookup that found nothing. A null query appears as "null" in the
 * message.
 */
package au.com.calretec.qstreaming.common.data

open class CacheMissError(clazz: Class<*>, query: String? = null) : Error("Object Not Found In Cache for class: $clazz with query: $query")
