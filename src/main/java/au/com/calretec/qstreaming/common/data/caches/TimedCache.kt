/*
 * Serves cached Realm records only while they are fresh. find reads records through findStale,
 * then ensureFreshness compares each record's retrieval time plus lifetime with the clock, passing
 * fresh records on and emitting CacheExpirationError otherwise.
 */
package au.com.calretec.qstreaming.common.data.caches

import android.content.Context
import au.com.calretec.qstreaming.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.common.data.CacheExpirationError
import au.com.calretec.qstreaming.common.data.model.Timed
import io.realm.RealmObject
import java.util.Date
import javax.inject.Inject
import kotlin.properties.Delegates
import rx.Observable

abstract class TimedCache<T: RealmObject>(clazz: Class<T>) : BaseCache<T>(clazz) where T: Timed {
    /**
     * Replaceable time source; ensureFreshness reads it once per record.
     */
    protected var clock: Clock = Clock()

    open class Clock {
        open val time: Long
            get() = Date().time
    }

    @set:Inject
    protected var context: Context by Delegates.notNull()
    @set:Inject
    protected var environmentConfig: EnvironmentConfig by Delegates.notNull()

    abstract val lifetime: Long
        get

    open fun findStale(): Observable<T> {
        return super.find()
    }

    override fun find(): Observable<T> {
        return ensureFreshness(findStale())
    }

    open fun ensureFreshness(stale: Observable<T>): Observable<T> {
        return stale.flatMap { obj ->
            val now = clock.time
            // Checked first because adding Long.MAX_VALUE to a retrieval time would overflow
            // negative and mark every record expired.
            if (lifetime == TimedCache.Companion.LIFETIME_FOREVER) {
                Observable.just(obj)
            } else if ((obj.retrievalTime?.time ?: 0) + lifetime < now) {
                Observable.error<T>(CacheExpirationError())
            } else {
                Observable.just(obj)
            }
        }
    }

    companion object {
        const val LIFETIME_FOREVER: Long = 9223372036854775807L
    }
}
