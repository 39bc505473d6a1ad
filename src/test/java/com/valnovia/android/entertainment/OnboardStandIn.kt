package com.valnovia.android.entertainment

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.valnovia.android.entertainment.onboard.client.NullableOnboardCallback
import com.valnovia.android.entertainment.onboard.client.OnboardCallback
import org.robolectric.Shadows.shadowOf
import stubs.valnovia.OnboardServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/**
 * One onboard-server stand-in per test JVM, left running: the SDK's STOMP client reconnects without
 * pause whenever its socket closes, so the server stays up for the clients the tests made.
 */
object OnboardStandIn {
    val server: OnboardServer by lazy { OnboardServer().also { it.start() } }

    val url: String get() = server.baseUrl()

    /** Creates the client the way the app's ValnoviaSDKModule does (log level, debug=false). */
    fun client(): ValnoviaEntertainmentClient {
        server.setOrigin("onboard")
        return ValnoviaEntertainmentClientFactory.create(ApplicationProvider.getApplicationContext(), url, 7, false)
    }

    /** Runs an async SDK call and waits for its result; an error is thrown. */
    fun <T> await(call: (OnboardCallback<T>) -> Unit): T {
        val future = CompletableFuture<T>()
        call(object : OnboardCallback<T> {
            override fun onSuccess(response: T) { future.complete(response) }
            override fun onError(error: Throwable) { future.completeExceptionally(error) }
        })
        return future.get(10, TimeUnit.SECONDS)
    }

    fun awaitPost(call: (NullableOnboardCallback<Void>) -> Unit) {
        val future = CompletableFuture<Unit>()
        call(object : NullableOnboardCallback<Void> {
            override fun onSuccess(response: Void?) { future.complete(Unit) }
            override fun onError(error: Throwable) { future.completeExceptionally(error) }
        })
        future.get(10, TimeUnit.SECONDS)
    }

    fun idleMain(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms))
}
