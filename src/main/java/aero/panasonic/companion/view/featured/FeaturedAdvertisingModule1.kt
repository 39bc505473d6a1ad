/*
 * Shows one advertising banner on the featured screen. The module builds a presenter from the zone
 * name, fallback image, advertising manager and network DAO, and builds views from the shared
 * Picasso and app configuration. The view inflates a card that stays hidden until an image URL
 * arrives, then loads that image with Picasso. When a destination URL is supplied, the whole view
 * becomes clickable and opens that URL.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.model.advertising.AdvertisingManager
import aero.panasonic.companion.model.network.NetworkDao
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

/**
 * Featured Advertising Module.
 */
class FeaturedAdvertisingModule1(zoneName: String, fallbackImageId: Int,
        advertisingManager: AdvertisingManager,
        private val picasso: Picasso,
        networkDao: NetworkDao,
        private val appConfiguration: AppConfiguration
) : FeaturedModule<FeaturedAdvertisingModulePresenter1, FeaturedAdvertisingModulePresenter1.AdvertisingView> {

    /**
     * Built once per module instance; the zone name, fallback image, manager and DAO are used only
     * by the presenter.
     */
    override val presenter = FeaturedAdvertisingModulePresenter1(zoneName, fallbackImageId, advertisingManager, networkDao)

    /**
     * Each call creates a fresh view that shares this module's Picasso instance and configuration.
     */
    override fun createView(context: Context) = AdvertisingView(context, picasso, appConfiguration)

    class AdvertisingView(context: Context, private val picasso: Picasso, private val appConfiguration: AppConfiguration) : FrameLayout(context),
            FeaturedAdvertisingModulePresenter1.AdvertisingView {

        override val adWidth: Int

        override val adHeight: Int

        private val advertisingImage: ImageView

        private val advView: CardView

        init {
            // Banner size comes from integer resources; the presenter passes these values as the
            // requested ad size.
            adWidth = getResources().getInteger(R.integer.pacm_home_banner_width)
            adHeight = getResources().getInteger(R.integer.pacm_home_banner_height)
        }

        init {
            // Passing true for attachToRoot adds the inflated children directly to this
            // FrameLayout, so the findViewById calls below can find them.
            LayoutInflater.from(context).inflate(R.layout.pacm_featured_advertising_container, this, true)
            advertisingImage = findViewById<ImageView>(R.id.advertisingImage)!!
            advView = findViewById<CardView>(R.id.advholder)!!
            // The card starts hidden. Only setImageUrl shows it; setDefaultImage changes the image
            // but leaves visibility as it is.
            advView!!.visibility = View.GONE
        }

        override fun setDefaultImage(imageId: Int) {
            advertisingImage.setImageResource(imageId)
        }

        override fun setImageUrl(imageUrl: String) {
            // The card is shown before Picasso's asynchronous load starts, and the image fills in
            // when the load completes.
            advView!!.visibility = View.VISIBLE
            picasso.load(imageUrl).into(advertisingImage)
        }

        override fun setDestinationUrl(destinationUrl: String) {

            val intent: Intent
            // If the configuration asks for it, the URL opens in the in-app WebActivity with
            // JavaScript on and an empty title; otherwise a system ACTION_VIEW intent is used.
            if (appConfiguration.loadAdsInWebview()) {
                val definition = WebScreenIntentDefinition.Builder()
                        .urlSource(SimpleStringSource(destinationUrl))
                        .titleSource(SimpleStringSource(""))
                        .enableJavascript(true)
                        .build()
                intent = WebActivity.createIntent(context, definition)
            } else {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(destinationUrl))
            }

            // The intent is built once here and reused on every click; calling this method again
            // replaces the listener.
            setOnClickListener { _ ->
                getContext().startActivity(intent)
            }
        }
    }


}
