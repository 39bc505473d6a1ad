package au.com.calretec.qstreaming.common.data

import au.com.calretec.qstreaming.common.log.Logger
import rx.Observable
import rx.subjects.BehaviorSubject

abstract class StreamDataProvider<IN, OUT>(val logger: Logger) {

    protected abstract fun getKeyForObject(obj: IN): String
    protected abstract fun shouldRefresh(obj: OUT): Boolean
    protected abstract fun getCached(obj: IN): Observable<OUT>
    protected abstract fun getFresh(obj: IN): Observable<OUT>

    companion object {
        /**
         * Initial capacity of the behaviours map
         */
        private const val MAX_SIZE = 10

    }

    private val TAG_NAME get() = javaClass.simpleName

    /**
     * Use this method for getting refreshed data, as fast as possible. Note it will **bypass** the "refresh"
     * check done in [shouldRefresh], so use it carefully
     */
    open fun getRefreshed(obj: IN): Observable<State<OUT>> {
       return getStream(obj, true, true)
    }

    /**
     * Returns the latest data the provider has, could be empty, cached or refreshed data. It will return
     * data as soon it is available either from cache or from the refreshed data.
     */
    open fun get(obj: IN, refreshAfterGetting: Boolean = true): Observable<State<OUT>> {
        return getStream(obj, refreshAfterGetting, false)
    }

    private fun getStream(obj: IN, refreshAfterGetting: Boolean, forceRefresh: Boolean): Observable<State<OUT>> {
        // returns whether the stream was newly created, together with the stream
        fun getStream(obj: IN): Pair<Boolean, BehaviorSubject<State<OUT>>> {
            val key = getKeyForObject(obj)
            // Lookup and insert share one lock, so concurrent callers for a key get the same
            // subject and only one sees isNew as true.
            synchronized(behaviours) {
                var behaviourSubject = behaviours[key]
                val isNew = behaviourSubject == null
                if (behaviourSubject == null) {
                    // Seeded with Loading so subscribers get a value at once; refresh() ignores
                    // Loading until the cached value replaces it.
                    behaviourSubject = BehaviorSubject.create(State.Loading())
                    behaviours[key] = behaviourSubject
                }
                return Pair(isNew, behaviourSubject)
            }
        }

        val (isNew, stream) = getStream(obj)

        getCached(obj)
            .map<State<OUT>?> { t -> State.Loaded(t, false, false) }
            .onErrorReturn { throwable -> State.Error(e = throwable, isRefreshed = false) }
            .subscribe(
                { cachedObj ->
                    if (isNew || cachedObj is State.Error && stream.value is State.Loaded || stream.value is State.Error) {
                        // && binds tighter than ||, so the cached value is emitted when the stream
                        // is new, when the cache failed while the stream holds loaded data, or
                        // when the stream is in error.
                        stream.onNext(cachedObj)
                        // emit the loaded value, then trigger a refresh as well
                        if (refreshAfterGetting) {
                            refresh(obj, forceRefresh)
                        }
                    } else if (forceRefresh) {
                        // An existing, non-error stream only refetches here, bypassing
                        // shouldRefresh.
                        refresh(obj, true)
                    }
                }, { error -> logger.wtf(TAG_NAME, "unexpected error get cached", error) })

        return stream
    }

    open fun refresh(obj: IN, forceRefresh: Boolean = false) {
        synchronized(behaviours) {
            // refresh() acts only on keys that get() or getRefreshed() already created.
            val behaviour = behaviours[getKeyForObject(obj)] ?: return

            val currentValue = behaviour.value
            logger.d(TAG_NAME, "triggered refresh, currentValue=$currentValue")
            when (currentValue) {
                null -> return
                is State.Loading -> return // do nothing
                is State.Error -> {
                    // error, set it to loading while keeping the previous data
                    behaviour.onNext(State.Loading(currentValue.data))
                    getFresh(obj)
                        .map<State<OUT>?> { State.Loaded(it, false, true) }
                        .onErrorReturn { error ->
                            logger.wtf(TAG_NAME, "error loading", error)
                            State.Error(error, currentValue.data, true)
                        }
                        .subscribe({ behaviour.onNext(it) }, { logger.wtf(TAG_NAME, "unexpected error loading", it) })
                }
                is State.Loaded -> if (!currentValue.isRefreshing && (forceRefresh || shouldRefresh(currentValue.data))) {
                    // triggers the loading
                    behaviour.onNext(State.Loaded(currentValue.data, true, false))
                    // cached data exists
                    val freshData = getFresh(obj)
                        .map<State<OUT>?> { State.Loaded(it, false, true) }
                        .onErrorReturn { error ->
                            logger.wtf(TAG_NAME, "error refreshing", error)
                            // A failed refresh keeps the data loaded before it inside the Error
                            // state.
                            State.Error(error, currentValue.data, true)
                        }
                    freshData.subscribe(
                        { behaviour.onNext(it) },
                        { logger.wtf(TAG_NAME, "unexpected error refreshing", it) })
                }
            }
        }
    }

    /**
     * Updates whatever was in the cache, but only if a stream already exists for it
     */
    open fun refreshCache(obj: IN): Observable<State<OUT>> {
        // Without a stream for the key, the cache is not read.
        val behaviour = behaviours[getKeyForObject(obj)] ?: return Observable.empty()
        getCached(obj)
            .map { t -> behaviour.onNext(State.Loaded(t, false, false)) }
            .subscribe({ }, { error -> logger.wtf(TAG_NAME, "unexpected error refresh cache", error) })

        return behaviour
    }

    open fun clear() {
        // Existing subscribers keep their old subjects; later get() calls create new ones.
        behaviours.clear()
    }

    open val behaviours = LinkedHashMap<String, BehaviorSubject<State<OUT>>>(MAX_SIZE)
}
