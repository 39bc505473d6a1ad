/*
 * Wraps Base64 text and decodes it to a bitmap on the IO dispatcher.
 */
package ui.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@JvmInline
value class Base64EncodedString(val value: String) {
    suspend fun decodeToBitmap(): Bitmap? = withContext(Dispatchers.IO) {
        // Base64.decode throws IllegalArgumentException on malformed input, while bytes that are
        // not a readable image make decodeByteArray return null, so both cases give null.
        try {
            val byteArray = Base64.decode(value, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
