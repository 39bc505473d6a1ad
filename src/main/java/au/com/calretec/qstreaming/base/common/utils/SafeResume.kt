package au.com.calretec.qstreaming.base.common.utils

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CancellableContinuation as l_2

fun <T> Continuation<T>.safeResume(value: T, onException: () -> Unit) {
    if (this is l_2) {
        // Resumes only when b() returns true; otherwise the value is dropped and onException runs.
        if (this.isActive) {
            resumeWith(Result.success(value))
        } else {
            onException()
        }
    } else {
        // Any continuation that is not an l_2 is rejected.
        throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
    }
}
