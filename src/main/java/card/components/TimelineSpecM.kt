/*
 * Declares a bodyless singleton object that only implements ComponentContent.
 */
package card.components

internal object TimelineSpecM : ComponentContent
