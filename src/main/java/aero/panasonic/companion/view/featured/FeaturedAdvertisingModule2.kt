/*
 * Decides whether an ad zone should be shown, and supplies the banner view. When the plane is
 * connected, shouldDisplay requests an advertisement and blocks on a ShouldDisplayFuture until the
 * manager's success or failure callback completes it. The result is true on success and false on
 * failure or interruption. When the plane is not connected it answers true without any request.
 * The view inflates a hidden card, reveals and loads the image on setImageUrl, and makes itself
 * clickable once setDestinationUrl is called.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.stringresolver.SimpleStringSource

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.cardview.widget.CardView

import com.squareup.picasso.Picasso

import io.reactivex.Observable

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * Featured Advertising Module.
 */
class FeaturedAdvertisingModule2(private val zoneName: String,
        private val advertisingManager: AdvertisingManager,
        private val picasso: Picasso,
        private val context: Context,
        private val appConfiguration: AppConfiguration
) : FeaturedModule<FeaturedAdvertisingModulePresenter2, FeaturedAdvertisingModulePresenter2.AdvertisingView> {

    /**
     * Observable.just takes an already computed value. So the blocking shouldDisplay() call runs
     * when this method is invoked, not when the Observable is subscribed.
     */
    override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> {

        return if (params.connectedToPlane) {
            Observable.just(shouldDisplay())
        } else {
            // Off the plane no ad request is made, and the module is reported as displayable.
            Observable.just(true)
        }
    }

    override fun createView(context: Context) = AdvertisingView(context, picasso, appConfiguration)

    override val presenter: FeaturedAdvertisingModulePresenter2

    init {
        // The presenter gets only the zone name and manager; the Picasso instance, context and
        // configuration stay with the module.
        presenter = FeaturedAdvertisingModulePresenter2(zoneName, advertisingManager)
    }

    /**
     * Returns true if the advertisement should be displayed.
     */
    private fun shouldDisplay(): Boolean {
        // This future turns the callback-based request into a blocking boolean answer.
        val future = ShouldDisplayFuture()
        // These are the same resources the view uses for adWidth and adHeight, so the probe asks
        // for the size the banner will show.
        val width = context.resources.getInteger(R.integer.pacm_home_banner_width)
        val height = context.resources.getInteger(R.integer.pacm_home_banner_height)
        // Only the outcome matters here; the success lambda ignores the banner it receives.
        advertisingManager.requestAdvertisement(zoneName, width, height, {
            /* Show ad only if it's successful */
            future.onResult(true)
        }, {
            /* Hide ad if failed */
            future.onResult(false)
        })

        // get() has no timeout, so this thread waits until a callback fires. If the wait is
        // interrupted, the answer is false.
        return try {
            future.get() ?: false
        } catch (exception: InterruptedException) {
            false
        }
    }

    class AdvertisingView(context: Context, private val picasso: Picasso, private val appConfiguration: AppConfiguration) : FrameLayout(context),
            FeaturedAdvertisingModulePresenter2.AdvertisingView {

        override val adWidth: Int

        override val adHeight: Int

        private val advertisingImage: ImageView

        private val advView: CardView

        init {
            // Banner dimensions are read from resources, so they match the size used by the
            // module's shouldDisplay probe.
            adWidth = getResources().getInteger(R.integer.pacm_home_banner_width)
            adHeight = getResources().getInteger(R.integer.pacm_home_banner_height)
        }

        init {
            LayoutInflater.from(context).inflate(R.layout.pacm_featured_advertising_container, this, true)
            advertisingImage = findViewById<ImageView>(R.id.advertisingImage)!!
            advView = findViewById<CardView>(R.id.advholder)!!
            // The card stays hidden until setImageUrl is called.
            advView!!.visibility = View.GONE
        }

        override fun setImageUrl(imageUrl: String) {
            advView!!.visibility = View.VISIBLE
            picasso.load(imageUrl).into(advertisingImage)
        }

        override fun setDestinationUrl(destinationUrl: String) {

            // The open mode is chosen from the configuration: the in-app web screen with
            // JavaScript enabled, or a system ACTION_VIEW.
            val intent = if (appConfiguration.loadAdsInWebview()) {
                val intentDefinition = WebScreenIntentDefinition.Builder()
                        .urlSource(SimpleStringSource(destinationUrl))
                        .enableJavascript(true)
                        .titleSource(SimpleStringSource(""))
                        .build()

                WebActivity.createIntent(context, intentDefinition)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(destinationUrl))
            }

            // The view's own context starts the prepared intent on each click; a later call
            // replaces this listener.
            this.setOnClickListener { _ ->
                context.startActivity(intent)
            }
        }
    }

    /**
     * A simple [Future] implementation that blocks on [get] until [onResult] is called.
     */
    internal class ShouldDisplayFuture : Future<Boolean> {

        /**
         * Volatile keeps the flag visible across threads, since cancel and isCancelled may run on
         * different threads.
         */
        @Volatile
        private var cancelled = false
        /**
         * Written by the callback thread and read by the thread blocked in get.
         */
        @Volatile
        private var result: Boolean = false

        /**
         * The count of one means the first countDown, from onResult or cancel, releases all
         * waiters; later countDowns have no effect.
         */
        private val countDownLatch = CountDownLatch(1)

        override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
            // A future that is already completed cannot be cancelled.
            if (isDone()) {
                return false
            } else {
                // Counting down releases any thread in get, which then returns the current result.
                // That result is false unless onResult has already set it.
                countDownLatch.countDown()
                cancelled = true
                return !isDone()
            }
        }

        override fun isCancelled(): Boolean {
            return cancelled
        }

        override fun isDone(): Boolean {
            // The future is done once the latch reaches zero, whether that came from onResult or
            // from cancel.
            return countDownLatch.count == 0L
        }

        @Throws(InterruptedException::class)
        override fun get(): Boolean {
            countDownLatch.await()
            return result
        }

        @Throws(InterruptedException::class)
        override operator fun get(timeout: Long, unit: TimeUnit): Boolean {
            // The boolean from the timed await is ignored. If the timeout expires first, the
            // default false is returned.
            countDownLatch.await(timeout, unit)
            return result
        }

        fun onResult(result: Boolean) {
            // The result is stored before the latch opens, so a released waiter reads the new
            // value.
            this.result = result
            countDownLatch.countDown()
        }
    }
}
