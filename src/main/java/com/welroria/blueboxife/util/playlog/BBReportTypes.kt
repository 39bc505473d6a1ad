package com.welroria.blueboxife.util.playlog

/**
 * Kind of a play-log record, one per BBReport class.
 */
enum class BBReportTypes {
    PLAY,
    PAUSE,
    PA_PAUSE,
    ENTERED_BACKGROUND,
    RETURNED_FROM_BACKGROUND,
    SEEKING,
    LANGUAGE_CHANGED,
    ERROR,
    ENDED
}
