package au.com.calretec.qstreaming.common.network

import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.OkUrlFactory
import java.net.HttpURLConnection
import java.net.URL

/**
 * An HttpStack based on [MyHurlStack] that opens its connections through OkHttp's [OkUrlFactory].
 */
class OkHttpStack(okHttpClient: OkHttpClient) : MyHurlStack() {

    private val factory: OkUrlFactory

    init {
        this.factory = OkUrlFactory(okHttpClient)
    }

    /**
     * Every connection goes through the OkHttp client given to the constructor, so that client's
     * settings apply to all requests.
     */
    protected override fun createConnection(url: URL): HttpURLConnection {
        return factory.open(url)
    }
}
