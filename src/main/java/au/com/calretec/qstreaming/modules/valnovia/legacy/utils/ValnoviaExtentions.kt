/*
 * Turns the client's callback-based getInfo into a suspend function. The coroutine waits until the
 * wrapper's onSuccess resumes it with the Info or onError makes it throw the error.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient
import com.valnovia.android.entertainment.onboard.client.entity.Info
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Inside the body, getInfo with a wrapper argument resolves to the client's own member, so this
 * extension does not call itself.
 */
suspend fun ValnoviaEntertainmentClient.getInfo() = suspendCoroutine { continuation: Continuation<Info> ->
    this.getInfo(VseCallbackWrapper(
            onError = { continuation.resumeWithException(it) },
            onSuccess = { continuation.resume(it) }
    ))
}
