package au.com.calretec.qstreaming.modules.valnovia.runway

import stubs.valnovia.OnboardServer
import java.io.File

/**
 * One onboard-server stand-in per test JVM for the native Valnovia screens, serving
 * stubs/data/runway-design/catalogue.json (the valnovia catalogue with title images and a premiere).
 */
object RunwayStandIn {
    val server: OnboardServer by lazy {
        OnboardServer(File(System.getProperty("runway.data", "stubs/data/runway-design"), "catalogue.json")).also { it.start() }
    }

    /** The base URL the app's environment points at (Retrofit wants it to end in "/"). */
    val url: String get() = server.baseUrl() + "/"
}
