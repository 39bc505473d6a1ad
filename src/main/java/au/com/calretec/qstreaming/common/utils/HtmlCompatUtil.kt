/*
 * Parses an HTML string into a Spanned, choosing the Html.fromHtml overload by the running API
 * level.
 */
package au.com.calretec.qstreaming.common.utils

import android.os.Build
import android.text.Html
import android.text.Spanned

class HtmlCompatUtil {
    companion object {
        @Suppress("DEPRECATION") // Html.fromHtml(String) is deprecated from API VERSION 24
        fun fromHtml(source: String): Spanned {
            // The newer overload takes flags, and legacy mode matches the older overload's output.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(source)
            }
        }
    }
}
