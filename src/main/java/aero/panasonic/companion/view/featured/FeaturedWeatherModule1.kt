/*
 * Supplies the weather card for the featured screen. The module owns one
 * FeaturedWeatherPresenter1, reports when the card should be shown and inflates its view. The
 * nested WeatherView then renders whatever the presenter pushes to it. The view looks up its
 * children once inflation finishes, shows either the content container or the error container, and
 * opens the full weather screen when the card is tapped. getTempValue treats incoming temperatures
 * as Celsius and converts them only when Fahrenheit is selected.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.WeatherScreenIntentDefinition
import aero.panasonic.companion.model.flight.CityNameProvider
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.weather.Weather
import aero.panasonic.companion.model.weather.WeatherImageProvider
import aero.panasonic.companion.model.weather.WeatherProvider
import aero.panasonic.companion.userdata.UserDataStore
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.weather.WeatherActivity
import aero.panasonic.companion.view.weather.WeatherPresenter

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import io.reactivex.Observable

class FeaturedWeatherModule1(
        weatherProvider: WeatherProvider,
        cityNameProvider: CityNameProvider,
        flightInfoProvider: FlightInfoProvider,
        userDataStore: UserDataStore,
        appConfiguration: AppConfiguration
) : FeaturedModule<FeaturedWeatherPresenter1, FeaturedWeatherPresenter1.WeatherView> {

    /**
     * Built once from the injected providers, so the same presenter instance is returned for any
     * view this module creates.
     */
    override val presenter = FeaturedWeatherPresenter1(weatherProvider, cityNameProvider, flightInfoProvider, userDataStore, appConfiguration)

    /**
     * Emits a single value, so the card is displayed exactly when the display params report a
     * connection to the plane.
     */
    override fun shouldDisplay(params: FeaturedDisplayParams) = Observable.just(params.connectedToPlane)

    /**
     * Inflates without a parent and then casts the root. This only works if the layout's root
     * element is this WeatherView class; otherwise the cast throws ClassCastException.
     */
    override fun createView(context: Context): aero.panasonic.companion.view.featured.FeaturedWeatherPresenter1.WeatherView
            = LayoutInflater.from(context).inflate(R.layout.pacm_featured_weather_1, null) as WeatherView

    /**
     * Created by inflation, so the lateinit view fields below stay unset until onFinishInflate
     * runs. Calling showWeather or showError earlier throws UninitializedPropertyAccessException.
     */
    class WeatherView(context: Context, attrs: AttributeSet, private val weatherImageProvider: WeatherImageProvider) :
            FrameLayout(context, attrs), aero.panasonic.companion.view.featured.FeaturedWeatherPresenter1.WeatherView {

        private lateinit var card: CardView
        private lateinit var city: TextView
        private lateinit var condition: TextView
        private lateinit var contentContainer: View
        private lateinit var currentTemp: TextView
        private lateinit var errorContainer: View
        private lateinit var errorTitle: TextView
        private lateinit var image: ImageView
        private lateinit var tempHigh: TextView
        private lateinit var tempLow: TextView

        override fun onFinishInflate() {
            super.onFinishInflate()

            // Each lookup is forced non-null, so a layout missing any of these ids fails here with
            // a NullPointerException rather than later during rendering.
            city = findViewById<TextView>(R.id.city)!!
            currentTemp = findViewById<TextView>(R.id.currentTemp)!!
            condition = findViewById<TextView>(R.id.condition)!!
            tempHigh = findViewById<TextView>(R.id.temperature_high)!!
            tempLow = findViewById<TextView>(R.id.temperature_low)!!
            image = findViewById<ImageView>(R.id.image)!!

            contentContainer = findViewById<View>(R.id.content_container)!!
            errorContainer = findViewById<View>(R.id.error_container)!!
            errorTitle = findViewById<TextView>(R.id.error_msg_title)!!

            card = findViewById<CardView>(R.id.card)!!
            // Tapping opens WeatherActivity with a default intent definition built from an empty
            // builder, whatever weather the card currently shows.
            card.setOnClickListener {
                val intentDefinition = WeatherScreenIntentDefinition.Builder().build()
                context.startActivity(WeatherActivity.createIntent(context, intentDefinition))
            }
        }

        override fun showWeather(weather: Weather, tempUnit: WeatherPresenter.TempUnit) {
            // Swapping both containers here, and the reverse in showError, keeps exactly one of
            // the content and error states visible.
            errorContainer.visibility = View.GONE
            contentContainer.visibility = View.VISIBLE

            city.text = weather.city
            condition.text = weather.condition

            // The unit letter is appended after the formatted degrees string. For example, a
            // Fahrenheit high stored as 20 becomes the degrees string for 68 followed by F.
            val tempUnitSymbol = when (tempUnit) {
                WeatherPresenter.TempUnit.CELSIUS -> "C"
                WeatherPresenter.TempUnit.FAHRENHEIT -> "F"
            }

            val highValue = "${resources.getString(R.string.pacm_degrees, getTempValue(weather.highTemp, tempUnit))}$tempUnitSymbol"
            val lowValue = "${resources.getString(R.string.pacm_degrees, getTempValue(weather.lowTemp, tempUnit))}$tempUnitSymbol"
            tempHigh.text = highValue
            tempLow.text = lowValue

            val currentTempValue = "${resources.getString(R.string.pacm_degrees, getTempValue(weather.currentTemp, tempUnit))}$tempUnitSymbol"
            currentTemp.text = currentTempValue

            // An id of 0 means no image for this condition code. In that case the previous
            // drawable is left in place rather than cleared.
            if (weatherImageProvider.getImageId(weather.conditionCode) != 0) {
                image.setImageDrawable(VectorDrawableUtils.createVectorDrawable(context, weatherImageProvider.getImageId(weather.conditionCode)))
            }
        }

        override fun showError(cityName: String) {
            errorContainer.visibility = View.VISIBLE
            contentContainer.visibility = View.GONE

            // An empty city name selects the no-city message. The name is passed as a format
            // argument either way.
            errorTitle.text = resources.getString(
                    if (TextUtils.isEmpty(cityName)) R.string.pacm_weather_unavailable_no_city else R.string.pacm_weather_unavailable, cityName
                )
        }

        /**
         * Converts Celsius to Fahrenheit and truncates toward zero. For example, 20 gives 36 + 32
         * = 68, and -3 gives -5.4 + 32 = 26.6, shown as 26.
         */
        private fun getTempValue(temperature: Int, tempUnit: WeatherPresenter.TempUnit)
                = if (tempUnit == WeatherPresenter.TempUnit.CELSIUS) temperature else ((temperature * 1.8f) + 32).toInt()

    }
}
