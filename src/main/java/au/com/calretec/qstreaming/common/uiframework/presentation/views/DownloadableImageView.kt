/*
 * Loads an image from a URL into the view. An empty path shows the error image at once, and a
 * cached bitmap is shown synchronously; otherwise a two-thread pool downloads and decodes it and
 * posts the result to the main thread. The cache, pool and handler are shared by all instances.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * An ImageView that downloads its image from a URL. The placeholder shows while loading, the
 * error image when the download fails; the decoded images of earlier downloads are kept in
 * memory unless a refresh is forced.
 */
open class DownloadableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        AppCompatImageView(context, attrs, defStyle) {

    private var currentPath: String? = null

    fun setCustomImagePath(path: String?,
                           onSuccess: (() -> Unit)? = null,
                           placeholder: Int? = null,
                           errorImage: Int? = null,
                           onError: (() -> Unit)? = null,
                           forceRefresh: Boolean = false) {
        currentPath = path
        placeholder?.let { setImageResource(it) }
        if (path.isNullOrEmpty()) {
            errorImage?.let { setImageResource(it) }
            onError?.invoke()
            return
        }
        // forceRefresh skips only the lookup; a successful download still replaces the cached
        // bitmap.
        val cached = if (forceRefresh) null else CACHE[path]
        if (cached != null) {
            setImageBitmap(cached)
            onSuccess?.invoke()
            return
        }
        EXECUTOR.execute {
            val bitmap = try {
                val connection = URL(path).openConnection() as HttpURLConnection
                connection.connectTimeout = TIMEOUT_MILLIS
                connection.readTimeout = TIMEOUT_MILLIS
                // decodeStream returns null for undecodable data, which takes the same error
                // branch as a network exception.
                connection.inputStream.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            MAIN.post {
                // Late results are dropped, e.g. path A and then path B set before A finishes: A's
                // bitmap arrives while currentPath is B, so it is neither shown nor cached.
                if (currentPath != path) return@post
                if (bitmap != null) {
                    CACHE[path] = bitmap
                    setImageBitmap(bitmap)
                    onSuccess?.invoke()
                } else {
                    errorImage?.let { setImageResource(it) }
                    onError?.invoke()
                }
            }
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 10000
        private val EXECUTOR = Executors.newFixedThreadPool(2)
        private val MAIN = Handler(Looper.getMainLooper())
        private val CACHE = mutableMapOf<String, android.graphics.Bitmap>()
    }
}
