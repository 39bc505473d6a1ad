/*
 * Reads the bundled configuration.json asset into a UTF-8 string, returning null when reading its
 * bytes fails.
 */
package au.com.calretec.qstreaming.common.config

import android.content.Context
import java.io.IOException

class DefaultConfigHelper {

    companion object {

        val filename = "configuration.json"

        fun readStringFromRaw(context: Context): String? {
            // The asset is opened outside the try, so an IOException from a missing asset reaches
            // the caller instead of producing null.
            val inputStream = context.assets.open(filename)

            try {
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                return String(buffer, Charsets.UTF_8)
            } catch (ex: IOException) {
                ex.printStackTrace()
                return null
            }

        }
    }
}
