package au.com.calretec.qstreaming.common.presentation

/** Mode options for a tab layout. */
enum class TabLayoutMode {
    /**
     * Declared first, so MODE_AUTO has ordinal 0 and is first in values().
     */
    MODE_AUTO,
    MODE_FIXED,
    MODE_SCROLLABLE
}
