/*
 * Realm-stored string content under a key, stamped with the time it was retrieved so timed caches
 * can judge its age.
 */
package au.com.calretec.qstreaming.common.data.model

import io.realm.Realm
import io.realm.RealmObject
import java.util.Date

open class StringCacheData : Timed, RealmObject {
    constructor() {
        key = ""
        content = ""
    }
    constructor(key: String, content: String, retrievalTime: Date) : this() {
        this.key = key
        this.content = content
        this.retrievalTime = retrievalTime
    }
    private var _retrievalTime: Date? = null
    final override var retrievalTime: Date?
        get() = _retrievalTime
        set(value) {
            _retrievalTime = value
        }
    var key: String
    var content: String

    /**
     * Opens the default Realm, inserts or updates this object in one transaction, then closes the
     * instance.
     */
    override fun saveToDatabase() {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.copyToRealmOrUpdate(this)
        realm.commitTransaction()
        realm.close()
    }
}
