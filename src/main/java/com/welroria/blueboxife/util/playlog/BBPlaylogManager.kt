package com.welroria.blueboxife.util.playlog

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.welroria.blueboxife.R
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.writeToLog
import java.util.concurrent.Executors

/**
 * Writes the play-log records of BBVideoActivity to the Bluebox play-log API. Each record becomes
 * one XML document naming the file, its portal nav path, the device and the app and SDK versions,
 * posted on a single background thread in the order the events came.
 *
 * The server's play-log settings (BBOptions, read from the info API by BBWebActivity) decide which
 * records are sent: error records unless show_errors is "N", and in the sandbox mode at most
 * number_of_items records.
 */
class BBPlaylogManager(private val context: Context) {

    private val url = BBOptions.blueboxFullURL + context.getString(R.string.bb_main_api) + PLAYLOG_RESOURCE

    fun addEvent(report: BBReport.BaseReport, currentFilename: String) {
        if (report.type == BBReportTypes.ERROR && BBOptions.showErrorPlaylogRecords == "N") {
            return
        }
        if (BBOptions.isDemoPlaylog) {
            if (sentDemoRecords >= BBOptions.demoPlaylogCount) {
                return
            }
            sentDemoRecords++
        }
        val xml = toXml(report, currentFilename)
        executor.execute {
            Log.d("BB-PLAYLOG", xml)
            writeToLog(url, xml)
        }
    }

    private fun toXml(report: BBReport.BaseReport, currentFilename: String): String {
        fun esc(s: String?) = TextUtils.htmlEncode(s ?: "")
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" +
                "<playlog>" +
                "<event type=\"${report.type.name}\">" +
                "<start>${esc(report.startTime)}</start>" +
                "<end>${esc(report.endTime)}</end>" +
                "<detail>${esc(report.detail)}</detail>" +
                "</event>" +
                "<file>${esc(currentFilename)}</file>" +
                "<navpath>${esc(BBOptions.PlaylogDetails.currentNavpath)}</navpath>" +
                "<device>${esc(BBOptions.deviceAddress)}</device>" +
                "<app>${esc(BBOptions.appVersion)}</app>" +
                "<sdk>${esc(BBOptions.getVersion(context))}</sdk>" +
                "</playlog>"
    }

    companion object {
        private const val PLAYLOG_RESOURCE = "playlog"
        private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "bb-playlog").apply { isDaemon = true } }
        private var sentDemoRecords = 0
    }
}
