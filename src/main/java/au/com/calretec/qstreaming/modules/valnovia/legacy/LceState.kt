/*
 * Enumerates four load states: initial, loading, content and error.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy

enum class LceState {
    INITIAL,
    LOADING,
    CONTENT,
    ERROR,
}
