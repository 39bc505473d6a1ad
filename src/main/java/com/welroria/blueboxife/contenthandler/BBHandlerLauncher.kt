package com.welroria.blueboxife.contenthandler

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.UrlQuerySanitizer
import android.util.Log
import android.util.Xml
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.welroria.blueboxife.util.BBOptions
import com.welroria.blueboxife.util.BBPdfViewerActivity
import com.welroria.blueboxife.util.getTrackingInSeconds
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.extensions.authentication
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.json.responseJson
import com.github.kittinunf.result.Result
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class BBHandlerLauncher {
    /**
     * Nothing in this class adds to this list. It is sent as the Adverts extra when no parsed
     * adverts came back, so the video activity gets a list in both branches.
     */
    private val arrayOfAds = ArrayList<Map<String, Any>>()

    /**
     * Handle the supplied URL string in the context provided. Loads the playlist for a bb:// URL
     * and starts the video playback; reports the outcome through the callback.
     */
    @JvmOverloads
    fun launchActivity(context: Context, param: String, callback: ((Boolean) -> Unit)? = null) {
        if(param.indexOf("bb://") == 0) {

            // The lambda runs later, after launchActivity has returned, so callers learn the
            // outcome only through callback.
            getPlaylist(context, parseUrl(param)) { playlistJson, adsMap ->
                if(playlistJson != null) {

                    // parseUrl is run again on the same string here, so it yields the same
                    // referrer as the parse passed to getPlaylist.
                    val referrer = parseUrl(param).referrer
                    BBOptions.PlaylogDetails.apply {
                        // Only the first playlist file is played. For a URL ending in
                        // ".../media/clip.mp4", currentFilename becomes "clip.mp4".
                        currentFilename = playlistJson.files[0].url.substringAfterLast("/")
                        currentNavpath = playlistJson.files[0].navPath
                    }

                    val intent = Intent(context, BBVideoActivity::class.java)
                    intent.putExtra("VideoURL", playlistJson.files[0].url)
                    intent.putExtra("VideoTitle", playlistJson.files[0].title)
                    intent.putExtra("LicenseURL", playlistJson.license)
                    intent.putExtra("Lang", context.resources.configuration.locale)
                    intent.putExtra("Referrer", referrer)

                    if(adsMap != null) {
                        // AdReferrer is the video URL's directory: ".../media/clip.mp4" gives
                        // ".../media".
                        intent.putExtra("AdReferrer", playlistJson.files[0].url.substringBeforeLast("/"))
                        intent.putExtra("Adverts", adsMap)
                        // The policy is taken from the first parsed advert. Every advert from one
                        // playlist carries the same advertsPolicy, because
                        // getAdXmlUrlsFromPlaylist reads it once per playlist. If the key is
                        // absent, the template yields the text "null".
                        intent.putExtra("AdvertsPolicy", if (adsMap.isNotEmpty()) "${adsMap[0]["AdvertsPolicy"]}" else "")
                    } else {
                        intent.putExtra("Adverts", arrayOfAds)
                        intent.putExtra("AdvertsPolicy", "")
                    }

                    // NEW_TASK lets the activity start from a context that is not an Activity,
                    // such as an application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ContextCompat.startActivity(context, intent, null)

                    // When launched from outside the app, the launching activity is closed after
                    // the video starts, so back navigation does not return to it.
                    if (BBOptions.launchedExternally) {
                        if (context is Activity) {
                            try {
                                context.finish()
                            } catch (e: Exception) {
                                Log.e("CastFinish", "Unable to finish Activity context.")
                            }
                        } else {
                            Log.e("CastFinish", "Context is not from an Activity. Unable to call finish.")
                        }
                    }

                    // true means only that the video activity was started, not that playback
                    // succeeded.
                    callback?.invoke(true)
                } else {
                    callback?.invoke(false)
                }
            }
        }

        else if(param == "initialize") {
            // Both the initialize command and any other non-bb string report false without doing
            // any work.
            callback?.invoke(false)
        } else {
            callback?.invoke(false)
        }
    }

    /**
     * Despite its name, url holds the playlist JSON body. Each entry in its Adverts array becomes
     * an AdXmlURLSchedule with the entry's xmlurl and schedule, plus the playlist-wide
     * enableLocalStorage and advertsPolicy. It runs synchronously and calls callback exactly once.
     * If Adverts is missing, or an entry lacks a key, the JSONException ends the loop and the
     * callback gets whatever was added before it, possibly nothing.
     */
    fun getAdXmlUrlsFromPlaylist(url: String, callback: (ArrayList<AdXmlURLSchedule>) -> Unit) {
        val adVastUrls = ArrayList<AdXmlURLSchedule>()

        try {
            val jsonObject = JSONObject(url)
            val jsonArray = jsonObject.getJSONArray("Adverts")

            // Each optional flag is read in its own try, so a missing key keeps the default (false
            // or "") and does not abort reading the advert list.
            var enableLocalStorage = false
            try {
                enableLocalStorage = jsonObject.getBoolean("enableLocalStorage")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            var advertsPolicy = ""
            try {
                advertsPolicy = jsonObject.getString("advertsPolicy")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            for (i in 0 until jsonArray.length()) {
                val jsonDict = jsonArray.getJSONObject(i)
                val xmlUrl = jsonDict.getString("xmlurl")
                val schedule = jsonDict.getString("schedule")

                adVastUrls.add(AdXmlURLSchedule(xmlUrl, schedule, enableLocalStorage, advertsPolicy))
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        callback(adVastUrls)
    }

    private fun getPlaylist(context: Context, parsedUrl: ParsedBBUrl, callback: (PlaylistJson?, ArrayList<Map<String, Any>>?) -> Unit) {
        var playlistJson: PlaylistJson? = null
        var adArrayMap: ArrayList<Map<String, Any>>? = null
        val urlString = "${BBOptions.blueboxFullURL}/${parsedUrl.culture}/"
        val backupUrlString = "${BBOptions.blueboxFullURL}/index.php"
        val parameters = listOf(
            "option" to "com_api", "app" to "playlists", "resource" to "playlist", "format" to "json",
            "isApp" to "true", "id" to parsedUrl.id,
            "culture" to parsedUrl.culture, "platform" to parsedUrl.platform,
            "referrer" to parsedUrl.referrer)
        // Keeps a reference to this launcher so the nested response lambdas can call its advert
        // methods.
        val handler = this

        // All network work runs on a new thread, so launchActivity returns at once.
        Thread {
            try {
                Fuel.get(urlString, parameters).authentication()
                    .basic(BBOptions.blueboxUsername, BBOptions.blueboxPassword)
                    .responseJson { _, _, result ->
                        when (result) {
                            is Result.Success -> {
                                Log.d("qdp success", result.value.content)

                                try {
                                    val klaxon = Klaxon()
                                    val parser = klaxon.parser(PlaylistJson::class)
                                    // Klaxon first parses the raw text into a JsonObject and then
                                    // maps it onto PlaylistJson. Any exception on the way reports
                                    // a null playlist and skips the advert steps.
                                    val jsonObject = parser.parse(StringReader(result.value.content)) as JsonObject
                                    playlistJson = klaxon.fromJsonObject(jsonObject, PlaylistJson::class.java, PlaylistJson::class) as PlaylistJson?
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    callback(playlistJson, adArrayMap)
                                    return@responseJson
                                }
                                // The same body is read again with org.json to find the advert
                                // list. The adverts are handed on only when at least one parsed;
                                // otherwise null is passed.
                                handler.getAdXmlUrlsFromPlaylist(result.value.content) { adArray ->
                                    if(adArray != null && adArray.isNotEmpty()){
                                        handler.getRawXMLData(adArray, context) { adsMap ->
                                            if(adsMap.isNotEmpty()) {
                                                callback(playlistJson, adsMap)
                                            } else {
                                                callback(playlistJson, adArrayMap)
                                            }
                                        }
                                    } else {
                                        callback(playlistJson, adArrayMap)
                                    }
                                }
                            }
                            is Result.Failure -> {
                                val error = result.error
                                Log.e("qdp error", error.toString())

                                // Only a 401 leads to the backup index.php endpoint. Every other
                                // failure shows the toast and reports a null playlist.
                                if(error.response.statusCode == 401) {
                                    println("Unauthorized. Attempting backup URL")
                                    // Retry once against the backup endpoint
                                    Fuel.get(backupUrlString, parameters).authentication()
                                        .basic(BBOptions.blueboxUsername, BBOptions.blueboxPassword)
                                        .responseJson { _, _, backupResult ->
                                            when (backupResult) {
                                                is Result.Success -> {
                                                    Log.d("qdp success", backupResult.value.content)

                                                    // Same parsing and advert steps as the primary
                                                    // response. There is no further retry after this
                                                    // request.
                                                    try {
                                                        val klaxon = Klaxon()
                                                        val parser = klaxon.parser(PlaylistJson::class)
                                                        val jsonObject = parser.parse(StringReader(backupResult.value.content)) as JsonObject
                                                        playlistJson = klaxon.fromJsonObject(jsonObject, PlaylistJson::class.java, PlaylistJson::class) as PlaylistJson?
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                        callback(playlistJson, adArrayMap)
                                                        return@responseJson
                                                    }
                                                    handler.getAdXmlUrlsFromPlaylist(backupResult.value.content) { adArray ->
                                                        if(adArray != null && adArray.isNotEmpty()){
                                                            handler.getRawXMLData(adArray, context) { adsMap ->
                                                                if(adsMap.isNotEmpty()) {
                                                                    callback(playlistJson, adsMap)
                                                                } else {
                                                                    callback(playlistJson, adArrayMap)
                                                                }
                                                            }
                                                        } else {
                                                            callback(playlistJson, adArrayMap)
                                                        }
                                                    }
                                                }
                                                is Result.Failure -> {
                                                    // A failed backup request reports a null playlist,
                                                    // so launchActivity reports false.
                                                    Log.e("qdp error", backupResult.error.toString())
                                                    callback(playlistJson, adArrayMap)
                                                }
                                            }
                                        }
                                } else {
                                    // This text is shown for every failure except 401, not only
                                    // for a missing connection.
                                    Toast.makeText(context, "No connection. Cannot load video", Toast.LENGTH_SHORT).show()
                                    callback(playlistJson, adArrayMap)
                                }
                            }
                        }
                    }
            } catch (e: Exception) {
                // Exceptions thrown while building or sending the request are reported as a null
                // playlist.
                e.printStackTrace()
                callback(playlistJson, adArrayMap)
            }
        }.start()
    }

    /**
     * Fetches each advert XML in list order. join() waits for each request before the next one
     * starts, so adverts keep their list order. A fetch or parse that fails is left out, so with
     * three URLs where the second fails, onComplete gets two maps. getPlaylist passes only
     * non-empty lists; with an empty list the loop body never runs and onComplete is not called.
     */
    fun getRawXMLData(arrayOfUrls: ArrayList<AdXmlURLSchedule>, context: Context, onComplete: (ArrayList<Map<String,Any>>) -> Unit) {
        var adsMap = ArrayList<Map<String,Any>>()

        try {
            arrayOfUrls.forEachIndexed { i, vastURLWithSchedule ->
                val xmlUrl = vastURLWithSchedule.xmlurl
                val schedule = vastURLWithSchedule.schedule
                val enableLocalStorage = vastURLWithSchedule.enableLocalStorage
                val advertsPolicy = vastURLWithSchedule.advertsPolicy
                xmlUrl.httpGet().responseString { _, _, result ->
                    when (result) {
                        is Result.Success -> try {
                            // Each parsed advert map is tagged with its own schedule and with the
                            // playlist-wide local storage flag and policy.
                            adsMap.add(parseRequiredXmlVastValues(result.value, schedule, enableLocalStorage, advertsPolicy, context))
                        } catch (e: XmlPullParserException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        is Result.Failure -> result.error.printStackTrace()
                    }
                    // All ads are reported once the last request has finished
                    if (i == arrayOfUrls.size - 1) {
                        // Runs only in the handler for the last index, so earlier responses must
                        // already have been added; the join per request ensures that order.
                        onComplete(adsMap)
                    }
                }.join()
            }

        } catch (e: JSONException) {
            e.printStackTrace()
            onComplete(adsMap)
        }
    }

    /**
     * Walks a VAST document and collects the Ad id as Title, the Linear skip offset and the
     * progress offset in seconds, the ClickThrough id and text, the MediaFile text as URL, and the
     * text of each Tracking element. Single keys are overwritten by later elements, so with two
     * MediaFile elements the last URL wins.
     */
    fun parseRequiredXmlVastValues(xmlVastData: String, schedule: String, enableLocalStorage: Boolean, advertsPolicy: String, context: Context): Map<String, Any> {
        var valueMap = mutableMapOf<String, Any>()
        // toByteArray encodes as UTF-8. The null encoding passed to setInput lets the parser
        // detect the encoding itself.
        val inputStream: InputStream = ByteArrayInputStream(xmlVastData.toByteArray())
        val parser: XmlPullParser = Xml.newPullParser()
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
        parser.setInput(inputStream, null)
        // nextTag skips the prolog and whitespace to the root start tag. require sits outside the
        // try, so a root other than VAST throws XmlPullParserException to the caller, which
        // getRawXMLData catches.
        parser.nextTag()

        parser.require(XmlPullParser.START_TAG, null, "VAST")
        try {
            var eventType = parser.eventType
            var name: String? = null
            // text keeps the most recent TEXT event, and the END_TAG branch reads it. For
            // <MediaFile>a.mp4</MediaFile>, "a.mp4" is stored as URL at the closing tag.
            var text: String = ""

            val quartileList: MutableList<String> = mutableListOf()
            while (eventType != XmlPullParser.END_DOCUMENT) {
                name = parser.name
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        // Start tags are matched case-sensitively here, while the END_TAG branch
                        // below ignores case.
                        if (name.equals("Ad", ignoreCase = false)) {
                            val adId = parser.getAttributeValue(null, "id")
                            valueMap["Title"] = adId
                        } else if (name.equals("Linear", ignoreCase = false)) {
                            // A Linear without skipoffset passes "-1" to getTrackingInSeconds.
                            val skipOffset = parser.getAttributeValue(null, "skipoffset") ?: "-1"
                            val skipoffsetInSeconds = getTrackingInSeconds(skipOffset)
                            valueMap["SkipOffset"] = skipoffsetInSeconds
                        } else if (name.equals("ClickThrough", ignoreCase = false)) {
                            val ID = parser.getAttributeValue(null, "id") ?: "-1"
                            valueMap["ClickThroughID"] = ID
                        } else if (name.equals("Tracking", ignoreCase = false)) {
                            val event = parser.getAttributeValue(null, "event")
                            val offset = parser.getAttributeValue(null, "offset")
                            // Only a progress event that has an offset sets ProgressTracking; with
                            // several, the last one wins.
                            if (offset != null && event == "progress") {
                                val progressTrackingInSeconds = getTrackingInSeconds(offset)
                                valueMap["ProgressTracking"] = progressTrackingInSeconds
                            }
                        }
                    }
                    XmlPullParser.TEXT -> {
                        text = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (name.equals("Tracking", ignoreCase = true)) {
                            // The text of every Tracking element is collected in document order,
                            // whatever its event, so progress URLs appear here as well.
                            quartileList.add(text)
                        } else if (name.equals("ClickThrough", ignoreCase = true)) {
                            valueMap["ClickThroughURL"] = text
                        } else if (name.equals("MediaFile", ignoreCase = true)) {
                            valueMap["URL"] = text
                        }
                    }
                }
                eventType = parser.next()
            }
            // These four keys are set only when the loop reaches END_DOCUMENT. A parse error
            // midway returns the map collected so far without them.
            valueMap["TrackingQuartiles"] = quartileList
            valueMap["Schedule"] = schedule
            valueMap["EnableLocalStorage"] = enableLocalStorage
            valueMap["AdvertsPolicy"] = advertsPolicy
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: XmlPullParserException) {
            e.printStackTrace()
        }
        // toMap returns a read-only copy, so callers cannot change the parser's working map.
        return valueMap.toMap()
    }

    private fun parseUrl(url: String): ParsedBBUrl {
        val output = ParsedBBUrl()
        val sanitizer = UrlQuerySanitizer(url)
        output.id = sanitizer.getValue("id")
        output.culture = sanitizer.getValue("culture")
        output.platform = sanitizer.getValue("platform")

        try {
            Log.i("BBparseUrl", "about to parse referrer")
            output.referrer = sanitizer.getValue("referrer")
        } catch (e: Exception) {
            Log.i("BBparseUrl", "Referrer was empty, using home URL as fallback")
            output.referrer = BBOptions.blueboxFullURL
        }

        return output
    }

    /**
     * Opens BBPdfViewerActivity with no extras. NEW_TASK lets a context that is not an Activity
     * start it.
     */
    fun launchPDF(context: Context) {
        val intent = Intent(context, BBPdfViewerActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextCompat.startActivity(context, intent, null)
    }
}
