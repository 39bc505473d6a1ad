package au.com.calretec.qstreaming.common.utils

import android.app.Activity
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Binds Rx subscriptions to an activity's visible lifetime: the owner clears them (on pause), so
 * no result arrives at a screen that is gone.
 */
class RxBinderUtil(private val target: Activity) {

    private val subscriptions = CompositeSubscription()

    fun <T> bindProperty(observable: Observable<T>, setter: (T) -> Unit): Subscription {
        val subscription = observable.observeOn(AndroidSchedulers.mainThread()).subscribe({ setter(it) }, { })
        subscriptions.add(subscription)
        return subscription
    }

    fun add(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    fun clear() {
        subscriptions.clear()
    }
}
