/*
 * Shows one banner ad image and decides what a tap on it does. Only the constructor that receives
 * Picasso and AppConfiguration is usable; the others throw. Views are bound in onFinishInflate, so
 * load must be called after inflation, or the lateinit fields are still unset. load fetches the
 * image and installs a click listener that reads the banner's destination type to open a web page,
 * an external browser or the media player, or to show an error toast.
 */
package aero.panasonic.companion.view.advertising

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.model.advertising.Banner
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.player.MediaPlayerActivity
import aero.panasonic.companion.view.stringresolver.SimpleStringSource
import aero.panasonic.inflight.services.advertising.DestinationType
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

/**
 * The view is responsible for displaying the actual banner ad image.
 */
class BannerAdView : RelativeLayout {

    private lateinit var bannerAdFrame: View
    private lateinit var bannerAdImage: ImageView
    private lateinit var picasso: Picasso
    private lateinit var appConfiguration: AppConfiguration

    /**
     * Sets only the dependencies; the child views are bound later in onFinishInflate.
     */
    constructor(context: Context, attrs: AttributeSet?, picasso: Picasso, appConfiguration: AppConfiguration) : super(context, attrs) {
        this.picasso = picasso
        this.appConfiguration = appConfiguration
    }

    @Deprecated("Must pass in dependencies. This ctor just exists to satisfy the framework")
    constructor(context: Context) : super(context) {
        throw RuntimeException("Must pass in dependencies. This ctor just exists to satisfy the framework")
    }

    @Deprecated("Must pass in dependencies. This ctor just exists to satisfy the framework")
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // This is the constructor LayoutInflater uses for XML, so inflating this class directly
        // from a layout fails here.
        throw RuntimeException("Must pass in dependencies. This ctor just exists to satisfy the framework")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The !! throws if the inflated layout lacks these ids.
        bannerAdFrame = findViewById<View>(R.id.bannerAd)!!
        bannerAdImage = findViewById<ImageView>(R.id.bannerAdImage)!!
    }

    /**
     *
     * Responsible for loading the image and associate the click handler.
     *
     * @param banner Data for the banner ad consisting of an image, destination and destination type.
     */
    fun load(banner: Banner) {
        // Both policies skip reading and writing the caches, so each load fetches the image again
        // and nothing is kept after it is shown.
        picasso.load(banner.imageUrl)
            .networkPolicy(NetworkPolicy.NO_CACHE, NetworkPolicy.NO_STORE)
            .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
            .into(bannerAdImage)

        // Each call replaces the previous listener, so taps always act on the most recently loaded
        // banner.
        bannerAdFrame.setOnClickListener {
            when (banner.destinationType) {
                DestinationType.Url -> {
                    launchBrowser(banner)
                }
                DestinationType.Media_url -> {
                    launchMediaPlayer(banner)
                }
                DestinationType.None -> {
                    // Don't react at all.
                }
                else -> {
                    showError()
                }
            }
        }
    }

    /**
     * Launches browser with URL destination.
     */
    private fun launchBrowser(banner: Banner) {
        // With the flag set, the destination opens in WebActivity with an empty title and
        // JavaScript on. Otherwise it goes to ACTION_VIEW, and FLAG_ACTIVITY_NEW_TASK lets that
        // start succeed even when the context is not an Activity.
        if (appConfiguration.loadAdsInWebview())
            context.startActivity(
                WebActivity.createIntent(context, WebScreenIntentDefinition.Builder()
                    .titleSource(SimpleStringSource(""))
                    .urlSource(SimpleStringSource(banner.destination))
                    .enableJavascript(true)
                    .build()))
        else
            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(banner.destination)).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Launches the media player.
     * TODO: abstract this away from the implementation?
     */
    private fun launchMediaPlayer(banner: Banner) {
        val intent = MediaPlayerActivity.newIntent(context, banner.destination, null, false)
        context.startActivity(intent)
    }

    /**
     * Displays an error.
     */
    private fun showError() =
        Toast.makeText(context, R.string.pacm_error, Toast.LENGTH_SHORT).apply {
            show()
        }
}
