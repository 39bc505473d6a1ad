/*
 * Posts commands to the given Handler, now or after a delay; when the handler is null, each
 * command is dropped without running.
 */
package aero.panasonic.companion.concurrent

import android.os.Handler
import java.util.concurrent.Executor

open class UiExecutor(private val mainLooperHandler: Handler?) : Executor{
    override fun execute(command: Runnable) {
        mainLooperHandler?.post(command)
    }

    fun execute(command: Runnable, delayMillis: Long) {
        mainLooperHandler?.postDelayed(command, delayMillis)
    }
}
