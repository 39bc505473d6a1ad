package au.com.calretec.qstreaming.common.presentation

import au.com.calretec.qstreaming.common.uiframework.Component

/**
 * Field [tabSelectedEvent] can be used as trigger in case of some events that must be handled when selecting a tab.
 */
data class TabbedElement internal constructor(
  val tabTitle: String,
  val element: Component,
  val tabSelectedEvent: Any? = null //Used as trigger to send event
)
