/*
 * Persists string-keyed records as JSON objects in a private SharedPreferences file, one
 * preference entry per unique identifier. add serializes the data map plus a creation_time field
 * with Jackson. get, getForPrefix and onChange read entries back through parse, which drops any
 * entry lacking a positive creation time. onChange emits the current entity on subscription and
 * again each time that key's stored value changes, and it unregisters its listener when disposed.
 */
package aero.panasonic.companion.userdata

import aero.panasonic.companion.model.media.parsing.NodeUtils
import android.text.TextUtils

import android.content.Context
import android.content.SharedPreferences

import com.fasterxml.jackson.databind.ObjectMapper

import io.reactivex.Observable

import java.io.IOException
import java.util.LinkedHashMap

import javax.inject.Inject
import javax.inject.Singleton

import org.slf4j.LoggerFactory

@Singleton
class PersistentEntityManager @Inject constructor(private val objectMapper: ObjectMapper, context: Context) {
    private val sharedPreferences = context.getSharedPreferences(PersistentEntityManager::class.java.name,
            Context.MODE_PRIVATE)

    /**
     * A data key named creation_time would be overwritten by add and would never come back in data
     * from parse.
     */
    class PersistentEntity(val uniqueIdentifier: String, val data: Map<String, String>, val creationTime: Long)

    fun add(entity: PersistentEntity) {
        val node = objectMapper.createObjectNode()
        for (s in entity.data.keys) {
            node.put(s, entity.data[s])
        }
        node.put(FIELD_CREATION_TIME, entity.creationTime)
        // apply writes to disk asynchronously, but the in-memory preferences update at once, so a
        // following get sees the new value.
        sharedPreferences.edit().putString(entity.uniqueIdentifier, node.toString()).apply()
    }

    fun remove(uniqueIdentifier: String) {
        sharedPreferences.edit().remove(uniqueIdentifier).apply()
    }

    fun contains(uniqueIdentifier: String): Boolean {
        val json = sharedPreferences.getString(uniqueIdentifier, null)
        // This only checks for a non-empty stored string, so unlike get, an entry without a valid
        // creation time still counts as contained.
        return !TextUtils.isEmpty(json)
    }

    fun getForPrefix(prefix: String): List<PersistentEntity> {
        val result = ArrayList<PersistentEntity>()
        val allPrefs = sharedPreferences.all
        if (allPrefs != null) {
            for (key in allPrefs.keys) {
                if (!TextUtils.isEmpty(key)) {
                    // An empty prefix matches every non-empty key. The result order follows the
                    // map from getAll, not creation time.
                    if (key.startsWith(prefix)) {
                        val json = allPrefs[key] as String
                        val entity = parse(key, json)
                        if (entity != null) {
                            result.add(entity)
                        }
                    }
                }
            }
        }
        return result
    }

    operator fun get(uniqueIdentifier: String): PersistentEntity? {
        val json = sharedPreferences.getString(uniqueIdentifier, null)
        return parse(uniqueIdentifier, json)
    }

    fun onChange(expectedKey: String): Observable<PersistentEntity> {
        return Observable.create<PersistentEntity> { emitter ->
            // Emits the entity again whenever its stored value changes
            val prefsChangeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key == expectedKey) {
                    val changed = get(expectedKey)
                    // A removed entry, or one that fails to parse, yields null and is skipped, so
                    // removal produces no emission.
                    if (changed != null) {
                        emitter.onNext(changed)
                    }
                }
            }
            val entity = get(expectedKey)
            if (entity != null) {
                emitter.onNext(entity)
            }

            sharedPreferences.registerOnSharedPreferenceChangeListener(prefsChangeListener)
            // Disposing the subscription unregisters the listener. SharedPreferences holds
            // listeners weakly, and the cancellable closure keeps this local reference reachable.
            emitter.setCancellable { sharedPreferences.unregisterOnSharedPreferenceChangeListener(prefsChangeListener) }
        }
    }

    private fun parse(uniqueIdentifier: String, json: String?): PersistentEntity? {
        // creationTime starts at 0, so null, malformed or timestamp-less JSON returns null at the
        // end. For example, {"a":"1"} fills data with a=1 but leaves creationTime at 0, so the
        // result is null.
        var creationTime: Long = 0
        val data = LinkedHashMap<String, String>()
        try {
            if (json != null) {
                val node = objectMapper.readTree(json)
                if (node != null) {
                    val fieldNames = node.fieldNames()
                    while (fieldNames.hasNext()) {
                        val fieldName = fieldNames.next()
                        if (TextUtils.equals(fieldName, FIELD_CREATION_TIME)) {
                            creationTime = NodeUtils.nodeToLong(node.get(fieldName))
                        } else {
                            // Every other field becomes a string, and a field that NodeUtils
                            // renders as null is kept as an empty string.
                            data[fieldName] = NodeUtils.nodeToString(node.get(fieldName)) ?: ""
                        }
                    }
                }
            }
        } catch (e: IOException) {
            // Malformed JSON is logged rather than thrown, and because creationTime is still 0 the
            // method then returns null.
            LOG.error("Error parsing persistent entity", e)
        }

        return if (creationTime > 0) newEntity(uniqueIdentifier, data, creationTime) else null
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(PersistentEntityManager::class.java)
        const val FIELD_CREATION_TIME = "creation_time"

        /**
         * Stamps the entity with the current wall-clock time in milliseconds, which is positive
         * and so passes the check in parse.
         */
        fun newEntity(uniqueIdentifier: String, data: Map<String, String>): PersistentEntity {
            return newEntity(uniqueIdentifier, data, System.currentTimeMillis())
        }

        fun newEntity(uniqueIdentifier: String, data: Map<String, String>, creationTime: Long): PersistentEntity {
            return PersistentEntity(uniqueIdentifier, data, creationTime)
        }
    }
}
