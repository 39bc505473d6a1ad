/*
 * Forwards each logging call unchanged to android.util.Log under the caller's tag. The methods are
 * open, so subclasses can override them, and the Singleton scope gives the injected graph one
 * shared instance.
 */
package au.com.calretec.qstreaming.common.log

import android.util.Log
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's one logger: writes to Logcat under the caller's tag.
 */
@Singleton
open class Logger @Inject constructor() {

    open fun d(tag: String, message: String) { Log.d(tag, message) }

    open fun d(tag: String, message: String, t: Throwable?) { Log.d(tag, message, t) }

    open fun i(tag: String, message: String) { Log.i(tag, message) }

    open fun w(tag: String, message: String, t: Throwable?) { Log.w(tag, message, t) }

    open fun e(tag: String, message: String) { Log.e(tag, message) }

    open fun e(tag: String, message: String, t: Throwable?) { Log.e(tag, message, t) }

    open fun wtf(tag: String, message: String, t: Throwable?) { Log.wtf(tag, message, t) }

    /**
     * Formats a throwable's stack trace as text, for embedding in a message.
     */
    open fun getStackTraceString(t: Throwable?): String = Log.getStackTraceString(t)
}
