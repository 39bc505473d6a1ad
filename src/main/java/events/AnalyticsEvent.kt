package events

/** A named event a screen's store reports, with the data it carries (none by default). */
open class AnalyticsEvent(val name: String, val data: Any? = null)
