package au.com.calretec.qstreaming.base.common.utils

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CancellableContinuation

fun <T> Continuation<T>.safeResume(value: T, onException: () -> Unit) {
    if (this is CancellableContinuation) {
        // Resumes only when isActive is true; otherwise the value is dropped and onException runs.
        if (this.isActive) {
            resumeWith(Result.success(value))
        } else {
            onException()
        }
    } else {
        // Any continuation that is not a CancellableContinuation is rejected.
        throw Exception("Must use suspendCancellableCoroutine instead of suspendCoroutine")
    }
}
