package logging

import timber.log.Timber

/** The app-wide debug logger, written through Timber. */
class Logger private constructor() {
    fun log(message: String) = Timber.d(message)

    companion object {
        @JvmStatic
        val instance: Logger = Logger()
    }
}
