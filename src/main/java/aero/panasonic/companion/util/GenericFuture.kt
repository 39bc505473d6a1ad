/*
 * A one-shot future that onResult or cancel completes by counting down a single latch, which
 * releases any blocked get calls.
 */
package aero.panasonic.companion.util

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class GenericFuture<T> : Future<T> {
    private val countDownLatch = CountDownLatch(1)
    private var result: T? = null
    private var cancelled = false

    override fun isDone(): Boolean {
        return countDownLatch.count == 0L
    }

    @Throws(InterruptedException::class)
    override fun get(): T? {
        countDownLatch.await()
        return result
    }

    @Throws(InterruptedException::class)
    override fun get(timeout: Long, unit: TimeUnit): T? {
        // The await result is ignored, so after a timeout this returns the current result, null if
        // onResult has not run.
        countDownLatch.await(timeout, unit)
        return result
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        // After onResult or an earlier cancel, this returns false and changes nothing.
        if (!isDone) {
            countDownLatch.countDown()
            cancelled = true
            return true
        }

        return false
    }

    override fun isCancelled(): Boolean {
        return cancelled
    }

    fun onResult(result: T) {
        this.result = result
        countDownLatch.countDown()
    }
}
