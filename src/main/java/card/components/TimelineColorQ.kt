/*
 * Declares a bodyless singleton object that only implements ComponentMarker.
 */
package card.components

internal object TimelineColorQ : ComponentMarker
