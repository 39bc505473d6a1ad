package logging

import timber.log.Timber

/**
 * The app's debug log, written through Timber: a leveled logger plus the short forms the modules use.
 */
object DebugLog {
    object logger {
        fun debug(message: String) = Timber.d(message)
        fun info(message: String) = Timber.i(message)
        fun error(throwable: Throwable?, message: String) = Timber.e(throwable, message)
    }

    object Log2 {
        fun log(message: String) = Timber.d(message)
        fun error(message: String) = Timber.e(message)
    }

    @JvmStatic fun log(message: String) = Timber.d(message)

    @JvmStatic fun warn(message: String) = Timber.w(message)

    @JvmStatic fun logError(throwable: Throwable?) = Timber.e(throwable)
}
