/*
 * Carries which tab, by layout id and index, became selected.
 */
package au.com.calretec.qstreaming.common.presentation

data class TabSelectionChangedEvent(val tabLayoutId: String, val tabIndex: Int)
