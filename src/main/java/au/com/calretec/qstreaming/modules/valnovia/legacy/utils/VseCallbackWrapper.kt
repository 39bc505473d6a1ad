/*
 * Adapts two lambdas to OnboardCallback, so callers pass handlers rather than implementing the
 * interface; each result or error goes to the matching lambda.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.utils

import logging.DebugLog
import com.valnovia.android.entertainment.onboard.client.OnboardCallback

class VseCallbackWrapper<T>(
        val onError: (Throwable) -> Unit = {},
        val onSuccess: (T) -> Unit
) : OnboardCallback<T> {

    override fun onError(error: Throwable) {
        // Logged first, so errors are recorded even when the caller keeps the default no-op
        // onError.
        DebugLog.logError(error)
        onError.invoke(error)
    }

    override fun onSuccess(result: T) {
        onSuccess.invoke(result)
    }
}
