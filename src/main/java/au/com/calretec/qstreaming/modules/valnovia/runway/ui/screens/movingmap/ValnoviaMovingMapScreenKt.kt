/*
 * Shows a web page inside a Compose screen by hosting an Android WebView in a Box. The Box applies
 * only the top and bottom content padding and fills the width. The factory builds the WebView once
 * with JavaScript turned on. The update block then loads movingMapUrl into that WebView after
 * creation and whenever Compose runs it again.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.ui.screens.movingmap

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.webkit.WebView

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

import app.theme.runway.RunwayTheme


@SuppressLint("SetJavaScriptEnabled")
@Composable
fun ValnoviaMovingMapScreen(
    contentPadding: PaddingValues,
    movingMapUrl: String,
    modifier: Modifier = Modifier
) {
    // Start and end padding from contentPadding are ignored, so the map spans the full width.
    Box(
        modifier = modifier
            .padding(
                top = contentPadding.calculateTopPadding(),
                bottom = contentPadding.calculateBottomPadding()
            )
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // MATCH_PARENT on both axes makes the WebView fill whatever space AndroidView
                    // gives it.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // @SuppressLint on the function silences the lint warning this setting raises.
                    settings.javaScriptEnabled = true
                }
            },
            modifier = Modifier.fillMaxWidth(),
            update = { webView ->
                webView.loadUrl(movingMapUrl)
            }
        )
    }
}
