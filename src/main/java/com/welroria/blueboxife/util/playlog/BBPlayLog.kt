/*
 * Posts one XML body to the given url with basic authentication from BBOptions and 5-second
 * timeouts, logs the HTTP status, and rethrows the request's failure.
 */
package com.welroria.blueboxife.util.playlog

import android.util.Log
import com.welroria.blueboxife.util.BBOptions
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.authentication

/**
 * Sends one play-log XML document to the Bluebox play-log API (util.writeToLog).
 */
class BBPlayLog {

    fun playLogPostRequest(url: String, xml: String) {
        // Blocks the calling thread until the response arrives or a timeout expires.
        val (_, response, result) = Fuel.post(url)
            .authentication()
            .basic(BBOptions.blueboxUsername, BBOptions.blueboxPassword)
            .header("Content-Type", "application/xml")
            .body(xml)
            .timeout(5000)
            .timeoutRead(5000)
            .responseString()
        Log.d("BB-PLAYLOG", "POST $url -> ${response.statusCode}")
        // The status is logged first. component2 is the error, which is null on success.
        result.component2()?.let { throw it }
    }
}
