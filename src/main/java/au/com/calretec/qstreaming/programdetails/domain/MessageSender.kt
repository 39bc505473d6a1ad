package au.com.calretec.qstreaming.programdetails.domain

import com.squareup.otto.Bus
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

/**
 * Class that provides a decoupled way of delivering events.
 * This also satisfies needing to call the bus methods on the main thread.
 */
open class MessageSender(
    val bus: Bus
) {

    open fun sendMessage(message: Any) {
        // observeOn hands delivery to the main looper, so bus.post runs later and never on the
        // caller's stack.
        Observable.just(message)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                bus.post(it)
            }
    }
}
