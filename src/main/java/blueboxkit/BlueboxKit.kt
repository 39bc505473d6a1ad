package blueboxkit

import au.com.calretec.qstreaming.R
import com.welroria.blueboxife.BlueboxLauncher
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The host's glue to the Bluebox SDK (modules/bluebox): whether the Bluebox IFE is reachable, and
 * the layout and style of the runway flow's BlueboxLauncherActivity.
 */

/**
 * Suspends until the launcher's connection check (BlueboxLauncher.tryConnection) has answered,
 * and returns its answer.
 */
suspend fun isIfeAvailable(launcher: BlueboxLauncher): Boolean = suspendCoroutine { continuation ->
    launcher.tryConnection { available -> continuation.resume(available) }
}

object BlueboxLayoutRes {
    val launcherLayout: Int = R.layout.activity_bluebox_launcher
}

object BlueboxStyleRes {
    val launcherTheme: Int = R.style.BlueboxLauncherTheme
}
