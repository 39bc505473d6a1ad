/*
 * Finds the content host URL inside a bundled JavaScript config asset. getContentURL reads the
 * whole asset, named by a string resource, and passes its text to getURL. getURL pulls out the
 * first quoted http value assigned to appHost. Both methods log an error and return an empty
 * string when they fail.
 */
package au.com.calretec.qstreaming.common.config

import android.content.Context
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.log.Logger
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class ValnoViaConfigParser @Inject constructor(){

    @set:Inject protected lateinit var context: Context
    @set:Inject protected lateinit var logger: Logger
    private val TAG = "QEntertainmentApp"

    fun getContentURL(): String {
        val defaultConfigFilename = context.resources.getString(R.string.valnovia_config_js_file)

        try {
            val input = context.assets.open(defaultConfigFilename)
            val buffer = BufferedReader(InputStreamReader(input, "UTF-8"), 8192)
            return getURL(buffer.readText())
        } catch (e: Exception) {
            logger.e(TAG, "error for getting valnovia url", e)
            return ""
        }
    }

    fun getURL(Content: String): String {
        // Group 4 is the text from http up to the first closing single quote, because the
        // quantifier is lazy. Matching ignores case, and spaces around the colon are allowed.
        val pattern = Pattern.compile("(appHost\\s*?)(:)(\\s*?')(http.*?)(')",Pattern.CASE_INSENSITIVE or Pattern.DOTALL)
        val matcher = pattern.matcher(Content)

        if(matcher.find()) {
            return matcher.group(4).toString()
        } else {
            logger.e(TAG, "no match found")
        }

        return ""
    }
}
