// Stand-in for the lifecycle calls of Adobe Experience Platform's mobile core (MobileCore.lifecycleStart /
// lifecyclePause), which the code imports under the renamed package `tracking`. It records the session state
// the app reports; nothing is sent anywhere.
package tracking

object LifecycleTracker {
    /** True between resume() and pause(). */
    @Volatile
    var isRunning: Boolean = false
        private set

    /** Additional context data passed with the last resume(). */
    @Volatile
    var lastContextData: Map<String, String>? = null
        private set

    fun resume(additionalContextData: Map<String, String>?) {
        lastContextData = additionalContextData
        isRunning = true
    }

    fun pause() {
        isRunning = false
    }
}
