/*
 * An Error, not an Exception, that reports that a cached object has expired.
 */
package au.com.calretec.qstreaming.common.data

class CacheExpirationError : Error("Cached Object has expired")
