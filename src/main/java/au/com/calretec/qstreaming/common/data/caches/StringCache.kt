/*
 * Stores string entries keyed by a caller key joined to the cache prefix with a hyphen, using the
 * inherited property operations on the "key" property. Lookups and the expiry sweep pass results
 * through ensureFreshness, and filtering stored keys by prefix drives bulk deletion.
 */
package au.com.calretec.qstreaming.common.data.caches

import au.com.calretec.qstreaming.common.data.CacheExpirationError
import au.com.calretec.qstreaming.common.data.model.StringCacheData
import java.util.Date
import rx.Observable

abstract class StringCache(val prefix: String) : TimedCache<StringCacheData>(StringCacheData::class.java) {

    companion object {
        const val KEY = "key"
    }

    /**
     * For example, prefix "services" and key "home" give "services-home".
     */
    fun getDatabaseKey(key: String) = "$prefix-$key"

    open fun find(key: String): Observable<StringCacheData> {
        return ensureFreshness(findForProperty(KEY, getDatabaseKey(key)))
    }

    open fun save(key: String, content: String): Observable<StringCacheData> {
        val data = StringCacheData().apply {
            this.key = getDatabaseKey(key)
            this.content = content
            retrievalTime = Date()
        }

        return saveOrReplaceWithProperty(data, KEY, getDatabaseKey(key))
    }

    open fun deleteAnyExpired() {
        // findAllKeys() already returns full database keys
        findAllKeys().forEach { key ->
            ensureFreshness(findForProperty(KEY, key)).onErrorResumeNext {
                // Only an expiry error deletes the entry, but every error is swallowed, because
                // the resume always returns an empty stream.
                if (it is CacheExpirationError) {
                    deleteAnyExistingWithProperty(KEY, key)
                }
                Observable.empty<StringCacheData>()
            }.subscribe { }
        }
    }

    fun deleteAnyExistingWithKey(key: String) {
        deleteAnyExistingWithProperty(KEY, getDatabaseKey(key))
    }

    override fun deleteAnyExisting() {
        deleteAnyExistingWithProperties(KEY, findAllKeys())
    }

    fun deleteAnyExistingKeysNotInList(keys: List<String>) {
        val existingKeys = findAllKeys()
        val newKeys = keys.map { getDatabaseKey(it) }
        // Stored entries whose full key is not the prefixed form of any given key are deleted, so
        // an empty list deletes every entry under the prefix.
        val keysToBeDeleted = existingKeys - newKeys

        deleteAnyExistingWithProperties(KEY, keysToBeDeleted)
    }

    // Returns the full database keys of the entries stored under this cache's prefix.
    protected fun findAllKeys(): List<String> {
        return findAllExisting().filter { it.key.startsWith(prefix) }.map { it.key }
    }
}
