package aero.panasonic.companion.util

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Enable the default schedulers for the Observable
 * Use from a background thread
 * Observe on the main thread
 */
fun <T> Observable<T>.defaultSchedulers(): Observable<T> {
    // Upstream work runs on the io pool, while emissions and terminal events are delivered on the
    // Android main thread, so subscribers can update views.
    return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Enable the default schedulers for the Single
 * Use from a background thread
 * Observe on the main thread
 */
fun <T> Single<T>.defaultSchedulers(): Single<T> {
    // The same split as the Observable version: work runs on io, and the value or error arrives on
    // the main thread.
    return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}

/**
 * Enable the default schedulers for the Completable
 * Use from a background thread
 * Observe on the main thread
 */
fun Completable.defaultSchedulers(): Completable {
    // Completion or error is delivered on the main thread.
    return this.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
