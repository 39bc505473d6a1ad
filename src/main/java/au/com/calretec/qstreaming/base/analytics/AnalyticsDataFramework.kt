/*
 * Builds the string maps attached to analytics events, keyed by names under a shared "qa.dim"
 * prefix. A caller makes a screen-state or screen-action event from a non-empty name, plus
 * optional context data and breadcrumbs. `toMap` then writes the non-empty breadcrumb levels into
 * the event's mutable context map and returns a copy of it. `state` gives the name to report,
 * prefixed as "qa:<name>".
 */
package au.com.calretec.qstreaming.base.analytics

import kotlinx.serialization.Serializable

class AnalyticsDataFramework {

    companion object {
        const val NO_VALUE = ""
        private const val KEY_APP_PREFIX = "qa"
        /**
         * Keys nest by string templates: for example, KEY_PAGE_NAME resolves to "qa.dim.pagename".
         */
        private const val KEY_DIMENSION_PREFIX = "$KEY_APP_PREFIX.dim"
        private const val KEY_PAGE_NAME = "$KEY_DIMENSION_PREFIX.pagename"
        private const val KEY_SECTIONS = "$KEY_DIMENSION_PREFIX.sections"
        private const val KEY_SUB_SECTIONS = "$KEY_DIMENSION_PREFIX.subsections"
        private const val KEY_SUB_SUB_SECTIONS = "$KEY_DIMENSION_PREFIX.subsubsections"
        private const val KEY_IFE_SERVER = "$KEY_DIMENSION_PREFIX.ifeServer"
        private const val KEY_IFE_SERVER_STATUS = "$KEY_DIMENSION_PREFIX.ifeServerStatus"
        private const val KEY_COMPONENT_NAME = "$KEY_DIMENSION_PREFIX.componentName"
        private const val KEY_COMPONENT_TYPE = "$KEY_DIMENSION_PREFIX.componentType"
        private const val KEY_FLIGHT_NAME = "$KEY_DIMENSION_PREFIX.flightName"
    }

    @Serializable
    sealed class AnalyticsType(val type: String) {
        @Serializable
        data object State : AnalyticsType("state")

        @Serializable
        data object Action : AnalyticsType("action")
    }

    @Serializable
    data class AnalyticsBreadCrumbs(
        val section: String = NO_VALUE,
        val subSection: String = NO_VALUE,
        val subSubSection: String = NO_VALUE,
    ) {
        fun areEmpty() = section.isEmpty() && subSection.isEmpty() && subSubSection.isEmpty()
        /**
         * True when at least one of the three levels has text, so it is always the negation of
         * areEmpty.
         */
        fun areNotEmpty() = section.isNotEmpty() || subSection.isNotEmpty() || subSubSection.isNotEmpty()
    }

    @Serializable
    class AnalyticsContextData(
        private val pageName: String = NO_VALUE,
        private val contextData: MutableMap<String, String> = mutableMapOf(),
    ) {
        /**
         * With pageName "home", the map gets "qa.dim.pagename" -> "qa:home". An empty page name
         * adds no entry.
         */
        init {
            if (pageName.isNotEmpty()) contextData[KEY_PAGE_NAME] =
                "$KEY_APP_PREFIX:$pageName"
        }

        /**
         * Unlike the setters below, this returns Unit and cannot be chained. Each non-empty level
         * overwrites its key, and an empty level leaves any earlier value in place.
         */
        fun setBreadcrumbs(
            breadCrumbs: AnalyticsBreadCrumbs,
        ) {
            if (breadCrumbs.section.isNotEmpty()) contextData[KEY_SECTIONS] = breadCrumbs.section
            if (breadCrumbs.subSection.isNotEmpty()) contextData[KEY_SUB_SECTIONS] =
                breadCrumbs.subSection
            if (breadCrumbs.subSubSection.isNotEmpty()) contextData[KEY_SUB_SUB_SECTIONS] =
                breadCrumbs.subSubSection
        }

        /**
         * Each setter returns this object, so calls can be chained. An empty argument changes
         * nothing, so a setter cannot remove an existing entry.
         */
        fun setComponentName(componentName: String) = apply {
            if (componentName.isNotEmpty()) contextData[KEY_COMPONENT_NAME] = componentName
        }

        fun setComponentType(componentType: String) = apply {
            if (componentType.isNotEmpty()) contextData[KEY_COMPONENT_TYPE] = componentType
        }

        fun setFlightName(flightName: String) = apply {
            if (flightName.isNotEmpty()) contextData[KEY_FLIGHT_NAME] = flightName
        }

        fun setIfeServer(ifeServer: String) = apply {
            if (ifeServer.isNotEmpty()) contextData[KEY_IFE_SERVER] = ifeServer
        }

        fun setIfeServerStatus(ifeServerStatus: String) = apply {
            if (ifeServerStatus.isNotEmpty()) contextData[KEY_IFE_SERVER_STATUS] = ifeServerStatus
        }

        /**
         * Returns a read-only copy, so later setter calls do not change maps that were already
         * returned.
         */
        fun toMap(): Map<String, String> = contextData.toMap()
    }

    @Serializable
    sealed class AnalyticsEvent(
        val analyticsType: AnalyticsType,
    ) {
        /**
         * This object is changed by toMap, which writes the breadcrumbs into it. A context passed
         * to several events keeps the breadcrumbs written by earlier ones.
         */
        abstract val contextData: AnalyticsContextData
        abstract val breadCrumbs: AnalyticsBreadCrumbs

        private fun addBreadcrumbsToContextData() {
            if (breadCrumbs.areNotEmpty()) contextData.setBreadcrumbs(breadCrumbs)
        }

        val state: String
            get() = when (this) {
                is AnalyticsScreenState -> prefixedPageName
                is AnalyticsScreenAction -> prefixedActionName
            }

        fun toMap(): Map<String, String> {
            // Runs on every call. Repeated calls rewrite the same keys with the same values.
            addBreadcrumbsToContextData()
            return contextData.toMap()
        }

        @Serializable
        data class AnalyticsScreenState(
            private val pageName: String,
            override val contextData: AnalyticsContextData = AnalyticsContextData(pageName),
            override val breadCrumbs: AnalyticsBreadCrumbs = AnalyticsBreadCrumbs(),
        ) : AnalyticsEvent(
            AnalyticsType.State
        ) {
            init {
                // The default arguments are evaluated before this check, but an empty name still
                // makes construction fail.
                if (pageName.isEmpty()) throw IllegalArgumentException("Page name cannot be empty")
            }

            val prefixedPageName = "$KEY_APP_PREFIX:$pageName"
        }

        @Serializable
        data class AnalyticsScreenAction(
            private val actionName: String,
            override val contextData: AnalyticsContextData = AnalyticsContextData(),
            override val breadCrumbs: AnalyticsBreadCrumbs = AnalyticsBreadCrumbs(),
        ) : AnalyticsEvent(
            AnalyticsType.Action
        ) {
            init {
                if (actionName.isEmpty()) throw IllegalArgumentException("Action name cannot be empty")
            }

            val prefixedActionName = "$KEY_APP_PREFIX:$actionName"
        }
    }
}
