package com.welroria.blueboxife.util.playlog

/**
 * The play-log records BBVideoActivity writes. Each has its start time, an end time (set again
 * when the event ends, see BBVideoActivity.endEvent) and a detail: the reason, language, message
 * or value that goes with it.
 */
class BBReport {

    abstract class BaseReport(val startTime: String, var endTime: String, val type: BBReportTypes, val detail: String)

    class PlayReport(startTime: String, endTime: String, value: String) :
        BaseReport(startTime, endTime, BBReportTypes.PLAY, value)

    class PauseReport(startTime: String, endTime: String, reason: String) :
        BaseReport(startTime, endTime, BBReportTypes.PAUSE, reason)

    class PaPauseReport(startTime: String, endTime: String, reason: String) :
        BaseReport(startTime, endTime, BBReportTypes.PA_PAUSE, reason)

    class EnteredBackgroundReport(startTime: String, endTime: String, reason: String) :
        BaseReport(startTime, endTime, BBReportTypes.ENTERED_BACKGROUND, reason)

    class ReturnedFromBackgroundReport(startTime: String, endTime: String) :
        BaseReport(startTime, endTime, BBReportTypes.RETURNED_FROM_BACKGROUND, "")

    class SeekingReport(startTime: String, endTime: String) :
        BaseReport(startTime, endTime, BBReportTypes.SEEKING, "")

    class LanguageChangedReport(startTime: String, endTime: String, language: String) :
        BaseReport(startTime, endTime, BBReportTypes.LANGUAGE_CHANGED, language)

    class ErrorReport(startTime: String, message: String) :
        BaseReport(startTime, startTime, BBReportTypes.ERROR, message)

    class EndedReport(startTime: String, reason: String) :
        BaseReport(startTime, startTime, BBReportTypes.ENDED, reason)
}
