/*
 * Reads, replaces and deletes stored objects of one Realm class in the default Realm. Each
 * operation opens its own Realm instance and closes it before finishing, so results are copied out
 * with copyFromRealm and stay usable afterwards. The lookups and saveOrReplaceWithProperty run
 * only when subscribed, while findAllExisting and the delete methods act at once on the calling
 * thread.
 */
package au.com.calretec.qstreaming.common.data.caches

import au.com.calretec.qstreaming.common.data.CacheMissError
import au.com.calretec.qstreaming.common.log.Logger
import io.realm.Realm
import io.realm.RealmObject
import javax.inject.Inject
import kotlin.properties.Delegates
import rx.Observable

/**
 * Stores objects of one Realm class in the default Realm. Lookups emit the object found or fail
 * with CacheMissError.
 */
abstract class BaseCache<T : RealmObject>(val clazz: Class<T>) {

    /**
     * Delegates.notNull makes reading the logger before injection throw IllegalStateException
     * rather than return null.
     */
    @set:Inject
    var logger: Logger by Delegates.notNull()

    open fun find(): Observable<T> {
        return Observable.defer {
            val realm = Realm.getDefaultInstance()
            // The copy must be taken before close, because a managed Realm object cannot be read
            // after its Realm is closed.
            val found = realm.where(clazz).findFirst()?.let { realm.copyFromRealm(it) }
            realm.close()
            if (found != null) Observable.just(found) else Observable.error<T>(CacheMissError(clazz))
        }
    }

    open fun findForProperty(key: String, value: String): Observable<T> {
        return Observable.defer {
            val realm = Realm.getDefaultInstance()
            val found = realm.where(clazz).equalTo(key, value).findFirst()?.let { realm.copyFromRealm(it) }
            realm.close()
            if (found != null) Observable.just(found) else Observable.error<T>(CacheMissError(clazz, "$key=$value"))
        }
    }

    open fun findAllExisting(): List<T> {
        val realm = Realm.getDefaultInstance()
        val all = realm.copyFromRealm(realm.where(clazz).findAll()).toList()
        realm.close()
        return all
    }

    /**
     * Deletes the objects whose property has the value, then stores the new one.
     */
    open fun saveOrReplaceWithProperty(obj: T, key: String, value: String): Observable<T> {
        return Observable.fromCallable {
            val realm = Realm.getDefaultInstance()
            realm.beginTransaction()
            // Deleting and inserting in one transaction makes the replacement atomic, and every
            // old match is removed, not just the first.
            realm.where(clazz).equalTo(key, value).findAll().deleteAllFromRealm()
            val saved = realm.copyFromRealm(realm.copyToRealmOrUpdate(obj))
            realm.commitTransaction()
            realm.close()
            saved
        }
    }

    open fun deleteAnyExistingWithProperty(key: String, value: String) {
        deleteAnyExistingWithProperties(key, listOf(value))
    }

    open fun deleteAnyExistingWithProperties(key: String, values: List<String>) {
        // An empty list returns early without opening a Realm or starting a transaction.
        if (values.isEmpty()) return
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.where(clazz).`in`(key, values.toTypedArray()).findAll().deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }

    open fun deleteAnyExisting() {
        val realm = Realm.getDefaultInstance()
        realm.beginTransaction()
        realm.where(clazz).findAll().deleteAllFromRealm()
        realm.commitTransaction()
        realm.close()
    }
}
