package au.com.calretec.qstreaming.common.network

import com.android.volley.toolbox.HurlStack
import java.net.HttpURLConnection
import java.net.URL

/**
 * Volley's HttpURLConnection stack, with the connection factory open to subclasses.
 */
open class MyHurlStack : HurlStack() {

    override fun createConnection(url: URL): HttpURLConnection = super.createConnection(url)
}
