/*
 * Carries the tab names as an ordered list in one event.
 */
package au.com.calretec.qstreaming.common.presentation

data class TabsUpdatedEvent(val tabNames: List<String>)
