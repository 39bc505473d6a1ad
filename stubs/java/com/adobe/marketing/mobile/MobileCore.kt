// Stand-in for the Adobe Experience Platform mobile core client, com.adobe.marketing.mobile.MobileCore
// (com.adobe.marketing.mobile:core, which the registry here does not serve), with the members the app
// calls: setApplication, registerExtensions, configureWithAppID, trackAction, trackState, lifecycleStart
// and lifecyclePause. ModuleB/Composer/ModuleN/ModuleW/ModuleX/ModuleY are the extensions it registers,
// under names that cannot be matched to published extension artifacts. The real client would contact
// Adobe's servers. This stand-in keeps what the app hands it: the bound application, the registered
// extensions, the app id, every tracked action and state, in order, and the lifecycle session state.
package com.adobe.marketing.mobile

import android.app.Application

object MobileCore {
    data class Hit(val kind: String, val name: String, val contextData: Map<String, String>)

    @Volatile var application: Application? = null
        private set
    @Volatile var appId: String? = null
        private set
    val extensions: MutableList<Any> = mutableListOf()
    val hits: MutableList<Hit> = java.util.Collections.synchronizedList(mutableListOf())

    /** True between lifecycleStart() and lifecyclePause(). */
    @Volatile
    var isLifecycleRunning: Boolean = false
        private set

    /** Additional context data passed with the last lifecycleStart(). */
    @Volatile
    var lastLifecycleContextData: Map<String, String>? = null
        private set

    fun setApplication(application: Application) {
        this.application = application
    }

    /** Registers the extensions, then calls back once registration is done. */
    fun registerExtensions(extensions: List<Any>, callback: (Any?) -> Unit) {
        this.extensions.clear()
        this.extensions.addAll(extensions)
        callback(null)
    }

    fun configureWithAppID(appId: String) {
        this.appId = appId
    }

    fun trackAction(action: String, contextData: Map<String, String>) {
        hits.add(Hit("action", action, contextData))
    }

    fun trackState(state: String, contextData: Map<String, String>) {
        hits.add(Hit("state", state, contextData))
    }

    fun lifecycleStart(additionalContextData: Map<String, String>?) {
        lastLifecycleContextData = additionalContextData
        isLifecycleRunning = true
    }

    fun lifecyclePause() {
        isLifecycleRunning = false
    }
}

object ModuleB { val EXTENSION: Any = this }
object Composer { val EXTENSION: Any = this }
object ModuleN { val EXTENSION: Any = this }
object ModuleW { val EXTENSION: Any = this }
object ModuleX { val EXTENSION: Any = this }
object ModuleY { val EXTENSION: Any = this }
