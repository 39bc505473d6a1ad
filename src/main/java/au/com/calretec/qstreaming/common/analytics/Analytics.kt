/*
 * Sends page views, component views and actions with prefixed names and context data to a
 * replaceable NativeAnalytics backend. A page stack, shared across calls on this singleton,
 * records the navigation path. trackPageView crops the stack back to an earlier visit of the same
 * page before pushing, and the untrack methods pop or crop it. When no breadcrumbs are passed, the
 * first three stack entries fill the section, subsection and subsubsection keys. Visitor and
 * config methods delegate straight to Adobe Config, Visitor and Target.
 */
package au.com.calretec.qstreaming.common.analytics

import android.content.Context
import au.com.calretec.qstreaming.BuildConfig
import au.com.calretec.qstreaming.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.common.log.Logger
import com.adobe.mobile.Config
import com.adobe.mobile.Target
import com.adobe.mobile.Visitor
import com.adobe.mobile.VisitorID
import java.io.InputStream
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class Analytics @Inject constructor(val logger: Logger, val environmentConfig: EnvironmentConfig) {

    /**
     * Index 0 is the top-level section. cropPageStack replaces the whole list rather than mutating
     * it.
     */
    private var pageStack = mutableListOf<String>()
    /**
     * Every track call uses whatever this holds at the moment of the call.
     */
    var nativeAnalytics: NativeAnalytics = AdobeAnalytics

    /**
     * The page is pushed before the context data is built, so stack-derived crumbs include it.
     * Example: with stack [home, movies], trackPageView("movies") crops to [home], pushes to give
     * [home, movies], and sends "qe:movies".
     */
    open fun trackPageView(pageName: String, contextData: BaseAnalyticsContextData?, breadCrumbs: BreadCrumbs?) {
        registerPage(pageName)
        val prefixedPageName = VALUE_PREFIX + ":" + pageName
        // Explicit breadCrumbs take precedence over the page stack.
        val prefixedContextData = addPageContextData(contextData?.toMap(), breadCrumbs)
        logger.d(TAG, "PAGE: $pageName")
        logger.d(TAG, "PAGE With Prefix: $prefixedPageName")
        logContextData(prefixedContextData)
        nativeAnalytics.trackState(prefixedPageName, prefixedContextData)
    }

    open fun trackComponentView(componentName: String, contextData: BaseAnalyticsContextData?) {
        // Crumbs come only from the page stack, and the component is never pushed onto it.
        val prefixedContextData = addPageContextData(contextData?.toMap())
        // Needs explicit crumbs or a non-empty page stack. Otherwise the key is absent and the
        // prefix before the separator is empty.
        val prefixedPageName = "${(prefixedContextData[KEY_SUB_SUB_SECTIONS] as? String).orEmpty()}|$componentName"
        logger.d(TAG, "Component: $prefixedPageName")
        logContextData(prefixedContextData)
        nativeAnalytics.trackState(prefixedPageName, prefixedContextData)
    }

    /**
     * Removes the page and every entry after it. An unknown page leaves the stack unchanged.
     */
    open fun untrackPageView(pageName: String) {
        cropPageStack(pageName)
    }

    open fun clearPageStack() {
        pageStack.clear()
    }

    open fun untrackCurrentPageView() {
        if (pageStack.isNotEmpty()) {
            pageStack.removeAt(pageStack.size - 1)
        }
    }

    /**
     * Unlike trackPageView, this leaves the page stack untouched.
     */
    open fun trackAction(actionName: String, contextData: BaseAnalyticsContextData?, breadCrumbs: BreadCrumbs? = null) {
        val prefixedActionName = VALUE_PREFIX + ":" + actionName
        val prefixedContextData = addPageContextData(contextData?.toMap(), breadCrumbs)
        logger.d(TAG, "ACTION: $prefixedActionName")
        logContextData(prefixedContextData)
        nativeAnalytics.trackAction(prefixedActionName, prefixedContextData)
    }

    open fun setConfigContext(context: Context) {
        Config.setContext(context)
    }

    open fun overrideConfigStream(inputStream: InputStream) {
        Config.overrideConfigStream(inputStream)
    }

    open fun syncIdentifiers(id: String) {
        // The same id is sent under three keys as an authenticated identity and is also set as the
        // Target third-party id.
        Visitor.syncIdentifiers(mapOf("qantascdds" to id,"qantasff" to id, "AdobeCampaignID" to id), VisitorID.VisitorIDAuthenticationState.VISITOR_ID_AUTHENTICATION_STATE_AUTHENTICATED)
        Target.setThirdPartyID(id)
    }

    /**
     * Checks in order: the mock flag, the Config user identifier, then the marketing cloud id when
     * that identifier is null or empty. Returns an empty string if both are missing.
     */
    open fun retrieveVisitorIdentification(): String {
        if (environmentConfig.isMockVisitorId) {
            return MOCK_VISITOR_ID
        }
        var id = Config.getUserIdentifier()
        if (id == null || id.isEmpty()) {
            id = Visitor.getMarketingCloudId()
        }
        return id ?: ""
    }

    open fun appendVisitorIdParam(url: String): String {
        return Visitor.appendToURL(url)
    }

    private fun logContextData(contextData: Map<String, Any>?) {
        // Logs only in builds whose BLD is "emulator". Keys are sorted so the output order is
        // stable.
        if (BuildConfig.BLD == "emulator" && contextData != null) {
            logger.d(TAG, "CONTEXT DATA:-")
            contextData.keys.sorted().forEach {
                logger.d(TAG, "$it -> ${contextData[it]}")
            }
        }
    }

    private fun addPageContextData(contextData: Map<String, Any>? = null, breadCrumbs: BreadCrumbs? = null): MutableMap<String, Any> {
        // Copies into a new map, so the caller's map is not modified.
        val pageContextData = contextData?.toMutableMap() ?: mutableMapOf()
        // There is no else branch: with no crumbs and an empty stack, no section keys are added.
        when {
            breadCrumbs != null -> {
                pageContextData[KEY_SECTIONS] = breadCrumbs.section
                // A missing level falls back to the one above it. Example: crumbs with section
                // "ent" and no lower levels set all three keys to "ent".
                pageContextData[KEY_SUB_SECTIONS] = breadCrumbs.subSection ?: breadCrumbs.section
                pageContextData[KEY_SUB_SUB_SECTIONS] = breadCrumbs.subsubSection ?: "${pageContextData[KEY_SUB_SECTIONS]}"
            }
            pageStack.isNotEmpty() -> addBreadcrumbs(pageContextData)
        }

        return pageContextData
    }

    // Levels deeper than the page stack repeat the last known crumb
    private fun addBreadcrumbs(data: MutableMap<String, Any>) {
        // Keys become qe.dim.sections, qe.dim.subsections and qe.dim.subsubsections. Example:
        // stack [home, movies] gives home, movies, movies. A stack of five uses only its first
        // three entries.
        var crumb = ""
        for (i in 0..2 step 1) {
            crumb = when {
                i < pageStack.size -> pageStack[i]
                else -> crumb
            }
            val sub = "sub".repeat(i)
            data["$KEY_PREFIX.${sub}sections"] = crumb

        }

    }

    /**
     * Cropping first keeps each page in the stack at most once, since this is the only place pages
     * are added.
     */
    private fun registerPage(pageName: String) {
        cropPageStack(pageName)
        pageStack.add(pageName)
    }

    private fun cropPageStack(pageName: String) {
        // take(index) keeps only the entries strictly before the first match.
        val index = pageStack.indexOf(pageName)
        if (index > -1) {
            pageStack = pageStack.take(index).toMutableList()
        }
    }

    companion object {
        private const val VALUE_PREFIX = "qe"
        private const val KEY_PREFIX = "qe.dim"
        private const val EVENT_PREFIX = "qe.event"
        private const val KEY_SECTIONS = "$KEY_PREFIX.sections"
        private const val KEY_SUB_SECTIONS = "$KEY_PREFIX.subsections"
        private const val KEY_SUB_SUB_SECTIONS = "$KEY_PREFIX.subsubsections"

        const val ENT_CAROUSEL_TYPE_WHATSON = "whats_on"

        const val ENT_INTERACTION_TYPE_ENT_LAUNCH_MODULE = "$EVENT_PREFIX.inFlightEntertainment"

        /**
         * Triggered when showing a modal reader
         */
        const val ENT_INTERACTION_TYPE_ENT_READ = "$EVENT_PREFIX.read"

        const val ENT_INTERACTION_TYPE_ENT_DOWNLOAD = "$EVENT_PREFIX.download"

        const val ENT_INTERACTION_TYPE_ENT_SWIPE = "$EVENT_PREFIX.swipe"

        /**
         * Triggered by tapping on a single and playlist tile.
         */
        const val ENT_INTERACTION_TYPE_ENT_TILE_INTERACTION = "$EVENT_PREFIX.entertainmentTileInteraction"

        /**
         * Triggered by interacting with an external application.
         */
        const val ENT_INTERACTION_TYPE_ENT_EXTERNAL_OPEN = "$EVENT_PREFIX.externalOpen"

        /**
         * Triggered by downloading an external application.
         */
        const val ENT_INTERACTION_TYPE_ENT_EXTERNAL_DOWNLOAD = "$EVENT_PREFIX.externalDownload"

        /**
         * Triggered by updating an external application.
         */
        const val ENT_INTERACTION_TYPE_ENT_EXTERNAL_UPDATE = "$EVENT_PREFIX.externalUpdate"

        private val TAG = Analytics::class.java.simpleName

        private const val MOCK_VISITOR_ID = "MOCK-VISITOR-ID"
    }


}
