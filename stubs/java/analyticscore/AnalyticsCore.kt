// Stand-in for the Adobe Experience Platform mobile core client, which the code imports under the renamed
// package `analyticscore` (ButtonSize2 = the core client, ModuleB/Composer/ModuleN/ModuleW/ModuleX/ModuleY =
// the extensions it registers). The renamed extension set cannot be matched to published extension artifacts,
// and the real client would contact Adobe's servers. This stand-in keeps what the app hands it: the bound
// application, the registered extensions, the app id, and every tracked action and state, in order.
package analyticscore

import android.app.Application

object ButtonSize2 {
    data class Hit(val kind: String, val name: String, val contextData: Map<String, String>)

    @Volatile var application: Application? = null
        private set
    @Volatile var appId: String? = null
        private set
    val extensions: MutableList<Any> = mutableListOf()
    val hits: MutableList<Hit> = java.util.Collections.synchronizedList(mutableListOf())

    fun setup(application: Application) {
        this.application = application
    }

    /** Registers the extensions, then calls back once registration is done. */
    fun registerListeners(modules: List<Any>, callback: (Any?) -> Unit) {
        extensions.clear()
        extensions.addAll(modules)
        callback(null)
    }

    fun setAppId(appId: String) {
        this.appId = appId
    }

    fun logAction(action: String, contextData: Map<String, String>) {
        hits.add(Hit("action", action, contextData))
    }

    fun logState(state: String, contextData: Map<String, String>) {
        hits.add(Hit("state", state, contextData))
    }
}

object ModuleB { val EXTENSION: Any = this }
object Composer { val EXTENSION: Any = this }
object ModuleN { val EXTENSION: Any = this }
object ModuleW { val EXTENSION: Any = this }
object ModuleX { val EXTENSION: Any = this }
object ModuleY { val EXTENSION: Any = this }
