/*
 * Shows the current weather and a multi-day forecast for a city, and lets the user pick another
 * city and switch between Celsius and Fahrenheit. onCreateInternal injects dependencies, builds
 * the chrome, announcement and connectivity delegates, then attaches the presenter, which calls
 * back into the view methods here. Each temperature TextView that gets drawn is recorded with its
 * unconverted value in a set, so setTempUnit can redraw all of them without new data. The city
 * selector dialog is built on first use and reused afterwards. The presenter is detached in
 * onDestroyInternal.
 */
package aero.panasonic.companion.view.weather

import aero.panasonic.companion.R
import aero.panasonic.companion.analytics.AnalyticsVisitor
import aero.panasonic.companion.configuration.WeatherScreenIntentDefinition
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.weather.City
import aero.panasonic.companion.model.weather.Weather
import aero.panasonic.companion.model.weather.WeatherImageProvider
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.ToolbarDelegate

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashSet
import java.util.Locale

import javax.inject.Inject

/**
 * Every view callback looks up its views with !!, so each one expects the weather content layout
 * set in onCreateInternal to be in place.
 */
class WeatherActivity : BaseActivity(), WeatherPresenter.WeatherView   {

    /**
     * Double dispatch for analytics: the visitor's overload for this activity picks the string
     * that is returned.
     */
    override fun accept(visitor: AnalyticsVisitor): String {
        return visitor.visit(this)
    }

    /**
     * Injected at the start of onCreateInternal; lateinit, so touching it before injection throws.
     */
    @Inject lateinit var presenter: WeatherPresenter

    /**
     * Maps condition codes to drawable ids; a result of 0 means no image, and callers then leave
     * the icon unchanged.
     */
    @Inject lateinit var weatherImageProvider: WeatherImageProvider

    /**
     * The four factories are used only in onCreateInternal, to build the delegates passed to
     * setDelegates.
     */
    @Inject lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var navToolbarDelegateFactory: NavToolbarDelegateFactory

    /**
     * Keyed by TextView identity (see TemperatureViewWrapper.equals), each entry holds the
     * unconverted value a view shows. HashSet.add keeps an existing equal entry, so replacing a
     * view's value needs a remove first.
     */
    private val temperatureViewWrappers = HashSet<TemperatureViewWrapper>()
    /**
     * Kept after the first inflation so later showCitySelector calls can refresh the list in
     * place.
     */
    private var cityList: CityListViewGroup? = null

    /**
     * Null until the first showCitySelector call; afterwards the same dialog is shown again.
     */
    private var citySelectorDialog: Dialog? = null

    /**
     * One instance shared by every setCities call.
     */
    private val cityItemPresenter = CityItemPresenter()

    /**
     * Injection has to come first because the factories and the presenter are lateinit; the
     * presenter is attached and started only after the delegates are set.
     */
    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)

        val containerManager = ContainerManager.getInstance()
        containerManager.component.inject(this)

        // Both extras are written by createIntent; a missing top-level flag counts as false, so
        // the back arrow is shown.
        val isTopLevel = this.intent.getBooleanExtra(EXTRA_TOP_LEVEL, false)
        val zonePath = this.intent.getStringExtra(EXTRA_ZONE_PATH)

        val chromeDelegate = this.chromeDelegateFactory.create(this)
        chromeDelegate.contentLayoutId = R.layout.pacm_activity_weather
        chromeDelegate.toolbarDelegate = 
                this.navToolbarDelegateFactory.create(chromeDelegate) as ToolbarDelegate
        // The back arrow is shown only when this screen is not opened as a top-level destination.
        chromeDelegate.enableBackNavigationArrow = !isTopLevel

        // The advertising zone is set only when the intent carries one.
        if (zonePath != null) {
            chromeDelegate.setAdvertisingZoneName(zonePath)
        }

        val announcementDelegate =
                this.announcementDelegateFactory.create(this)
        val connectionLossDelegate =
                this.connectivityDelegateFactory.create(this@WeatherActivity)
        setDelegates(chromeDelegate, announcementDelegate, connectionLossDelegate)

        // attach must come before present; detach in onDestroyInternal is its counterpart.
        presenter.attach(this)
        presenter.present()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()

        presenter.detach()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.pacm_actionbar_weather, menu)

        // The menu may be null, in which case the icon tint is skipped; the icon is tinted with
        // the top-bar icon colour.
        menu?.findItem(R.id.locations)?.setIcon(VectorDrawableUtils.createVectorDrawable(
                this, R.drawable.pacm_ic_menu_world, R.color.pacm_top_bar_icons))

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items, and this one too, still reach the base class through the super call below.
        if (item?.itemId == R.id.locations) {
            presenter.onLocationsClicked()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * One sixth of the screen width, clamped to the min and max dimensions and recomputed on each
     * read. Example: a 1080 px wide screen gives 180; with a 200 px minimum the result is 200. The
     * minimum is checked first, so it wins if it is larger than the maximum.
     */
    private val cellWidth: Int
        get() {
            var cellWidth = resources.displayMetrics.widthPixels / 6
            val minWidth = resources.getDimensionPixelSize(R.dimen.pacm_weather_cell_min_width)
            val maxWidth = resources.getDimensionPixelSize(R.dimen.pacm_weather_cell_max_width)
            if (cellWidth < minWidth) {
                cellWidth = minWidth
            } else if (cellWidth > maxWidth) {
                cellWidth = maxWidth
            }

            return cellWidth
        }

    /**
     * Input is treated as Celsius: Fahrenheit is C × 1.8 + 32, truncated toward zero by toInt.
     * Example: 21 gives 69.8, which becomes 69; -18 gives -0.4, which becomes 0.
     */
    private fun getTempValue(temperature: Int, tempUnit: WeatherPresenter.TempUnit): Int {
        return when(tempUnit) {
            WeatherPresenter.TempUnit.FAHRENHEIT -> ((temperature * 1.8f) + 32).toInt()
            else -> temperature
        }
    }

    /**
     * A date that falls on today's calendar day shows the localized "today" string; any other date
     * shows its abbreviated weekday name in the default locale.
     */
    private fun getFormattedDay(date: Date): String {
        return if (isToday(date)) {
            getString(R.string.pacm_today)
        } else {
            SimpleDateFormat("EEE", Locale.getDefault()).format(date)
        }
    }

    /**
     * Abbreviated month name followed by the day of the month, in the default locale.
     */
    private fun getFormattedDate(date: Date): String {
        return SimpleDateFormat("MMM d", Locale.getDefault()).format(date)
    }

    /**
     * Compares era, year and day of year in the default time zone; the time of day is ignored.
     */
    private fun isToday(day: Date): Boolean {
        val today = Calendar.getInstance()
        val current = Calendar.getInstance()
        current.time = day

        return today.get(Calendar.ERA) == current.get(Calendar.ERA)
                && today.get(Calendar.YEAR) == current.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == current.get(Calendar.DAY_OF_YEAR)
    }

    /**
     * Clears the forecast row, then inflates one fixed-width cell per day. An empty list leaves
     * the row empty, and the length text is formatted with 0.
     */
    override fun showForecast(weathers: List<Weather>, tempUnit: WeatherPresenter.TempUnit) {
        hideError()
        findViewById<LinearLayout>(R.id.forecast_container)!!.removeAllViews()

        val forecastLengthText = findViewById<TextView>(R.id.forecast_length_text)!!
        // The forecast length string is formatted with the number of days received.
        forecastLengthText.text = resources.getString(R.string.pacm_forecast_length, weathers.size)

        for (day in weathers) {
            val forecastView = LayoutInflater.from(this)
                    .inflate(R.layout.pacm_weather_forecast_cell,
                            findViewById<LinearLayout>(R.id.forecast_container)!!, false)
            val layoutParams = forecastView.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = cellWidth
            forecastView.layoutParams = layoutParams

            val dayLabel = forecastView.findViewById<TextView>(R.id.day)!!
            val date = forecastView.findViewById<TextView>(R.id.date)!!
            val icon = forecastView.findViewById<ImageView>(R.id.icon)!!
            val temperatureHigh = forecastView.findViewById<TextView>(R.id.temperature_high)!!
            val temperatureLow = forecastView.findViewById<TextView>(R.id.temperature_low)!!

            // A day with no date gets empty day and date labels.
            dayLabel.text = day.date?.let { getFormattedDay(it) } ?: ""
            date.text = day.date?.let { getFormattedDate(it) } ?: ""

            // With no image id for the condition, the cell keeps its layout's default icon.
            if (weatherImageProvider.getImageId(day.conditionCode) != 0) {
                icon.setImageDrawable(VectorDrawableUtils.createVectorDrawable(this,
                        weatherImageProvider.getImageId(day.conditionCode)))
            }

            temperatureHigh.text = resources.getString(R.string.pacm_degrees,
                    getTempValue(day.highTemp, tempUnit))
            temperatureLow.text = resources.getString(R.string.pacm_degrees,
                    getTempValue(day.lowTemp, tempUnit))

            // Cache these views for later
            val highTempWrapper =
                    TemperatureViewWrapper(temperatureHigh, day.highTemp)
            val lowTempWrapper =
                    TemperatureViewWrapper(temperatureLow, day.lowTemp)
            // These views are not in setTempUnit's lettered set, so they are redrawn without a
            // unit letter.
            temperatureViewWrappers.add(highTempWrapper)
            temperatureViewWrappers.add(lowTempWrapper)

            findViewById<LinearLayout>(R.id.forecast_container)!!.addView(forecastView)
        }
    }

    /**
     * Fills in the city name, condition icon and text, and the current, high and low temperatures,
     * each followed by a unit letter.
     */
    override fun showCurrentWeather(weather: Weather, tempUnit: WeatherPresenter.TempUnit) {
        hideError()

        val city = findViewById<TextView>(R.id.weather_city)!!
        city.text = weather.city

        // The content description is set only when an icon is actually shown.
        if (weatherImageProvider.getImageId(weather.conditionCode) != 0) {
            findViewById<ImageView>(R.id.weather_today_icon)!!.contentDescription = weather.condition
            findViewById<ImageView>(R.id.weather_today_icon)!!
                    .setImageDrawable(VectorDrawableUtils.createVectorDrawable(this,
                            weatherImageProvider.getImageId(weather.conditionCode)))
        }

        // There is no else branch, so this when must cover every TempUnit value.
        val unit = when(tempUnit) {
            WeatherPresenter.TempUnit.FAHRENHEIT -> "F"
            WeatherPresenter.TempUnit.CELSIUS -> "C"
        }

        val todayTemperatureString = resources.getString(R.string.pacm_degrees,
                getTempValue(weather.currentTemp, tempUnit)) + unit
        findViewById<TextView>(R.id.weather_today_temperature)!!.text = todayTemperatureString
        val todayTemperatureWrapper =
                TemperatureViewWrapper(findViewById<TextView>(R.id.weather_today_temperature)!!, weather.currentTemp)
        // Remove, then add: add alone would keep the old wrapper with its earlier temperature, and
        // a later unit switch would redraw a stale value.
        temperatureViewWrappers.remove(todayTemperatureWrapper)
        temperatureViewWrappers.add(todayTemperatureWrapper)

        findViewById<TextView>(R.id.weather_today_status)!!.text = weather.condition

        val highTemperature = resources.getString(R.string.pacm_degrees,
                getTempValue(weather.highTemp, tempUnit)) + unit
        val lowTemperature = resources.getString(R.string.pacm_degrees,
                getTempValue(weather.lowTemp, tempUnit)) + unit
        findViewById<TextView>(R.id.weather_today_high)!!.text = highTemperature
        findViewById<TextView>(R.id.weather_today_low)!!.text = lowTemperature
        val todayHighWrapper =
                TemperatureViewWrapper(findViewById<TextView>(R.id.weather_today_high)!!, weather.highTemp)
        val todayLowWrapper =
                TemperatureViewWrapper(findViewById<TextView>(R.id.weather_today_low)!!, weather.lowTemp)
        // Same remove-then-add replacement for the high and low views.
        temperatureViewWrappers.remove(todayHighWrapper)
        temperatureViewWrappers.add(todayHighWrapper)
        temperatureViewWrappers.remove(todayLowWrapper)
        temperatureViewWrappers.add(todayLowWrapper)
    }

    /**
     * The spinner and the content are shown one at a time.
     */
    override fun showLoading() {
        findViewById<ProgressBar>(R.id.loading)!!.visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.content_container)!!.visibility = View.GONE
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.loading)!!.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.content_container)!!.visibility = View.VISIBLE
    }

    /**
     * Hides both the spinner and the content, and shows the error block with a grey weather icon.
     */
    override fun showError() {
        findViewById<ProgressBar>(R.id.loading)!!.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.content_container)!!.visibility = View.GONE
        findViewById<LinearLayout>(R.id.error_container)!!.visibility = View.VISIBLE

        val errorIcon = findViewById<AppCompatImageView>(R.id.error_icon)!!
        errorIcon.setImageDrawable(VectorDrawableUtils.createVectorDrawable(this,
                R.drawable.pacm_ic_nav_weather_lg, R.color.pacm_black_12))
    }

    /**
     * Only hides the error block; the show methods call this before drawing new data.
     */
    override fun hideError() {
        findViewById<LinearLayout>(R.id.error_container)!!.visibility = View.GONE
    }

    /**
     * Hides the spinner, the content and the error body text, then puts the city name into the
     * error title.
     */
    override fun showErrorInFlight(cityName: String) {
        findViewById<ProgressBar>(R.id.loading)!!.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.content_container)!!.visibility = View.GONE
        findViewById<TextView>(R.id.errorCopy)!!.visibility = View.GONE
        findViewById<TextView>(R.id.errorTitle)!!.text =
                getString(R.string.pacm_weather_unavailable, cityName)
        findViewById<LinearLayout>(R.id.error_container)!!.visibility = View.VISIBLE
    }

    /**
     * The first call builds the dialog and its list. Later calls load the new cities and listener
     * into the same list and show the dialog again.
     */
    override fun showCitySelector(
        cities: List<City>,
        currentCity: City?,
        currentFlightCity: City?,
        selectedListener: (City) -> Unit
    ) {

        if (citySelectorDialog == null) {
            citySelectorDialog = Dialog(this)
            // Android requires window features to be requested before content is set, so this must
            // stay ahead of setContentView.
            citySelectorDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

            // The content container is passed only to resolve layout params; with attachToRoot
            // false, the list is not added to the screen.
            cityList =
                    LayoutInflater.from(this).inflate(
                        R.layout.pacm_city_list,
                        findViewById<RelativeLayout>(R.id.content_container)!!,
                        false
                    ) as CityListViewGroup?

            cityList?.setCities(
                cityItemPresenter,
                cities,
                currentCity,
                currentFlightCity,
                selectedListener
            )

            citySelectorDialog?.setContentView(cityList!!)
            citySelectorDialog?.show()

            windowManager.defaultDisplay.getMetrics(DisplayMetrics())
            // After show, the dialog window gets the dialog max-width dimension and wraps its
            // content in height; the attributes are assigned back so the change takes effect.
            val params = citySelectorDialog?.window?.attributes
            params?.width =
                    resources.getDimensionPixelSize(R.dimen.pacm_dialog_max_width)
            params?.height = WindowManager.LayoutParams.WRAP_CONTENT
            citySelectorDialog?.window?.attributes = params
        } else {
            cityList?.setCities(
                    cityItemPresenter, cities, currentCity, currentFlightCity, selectedListener)

            citySelectorDialog?.show()
        }
    }

    override fun hideCitySelector() {
        // Does nothing if the dialog was never built or is already hidden.
        if (citySelectorDialog != null && citySelectorDialog!!.isShowing) {
            citySelectorDialog?.dismiss()
        }
    }

    /**
     * Highlights the chosen unit's button and clears the other's background, then redraws every
     * recorded temperature from its unconverted value. Example: a stored 20 with FAHRENHEIT
     * becomes 68, plus "F" on the current-weather views.
     */
    override fun setTempUnit(unit: WeatherPresenter.TempUnit) {
        if (unit === WeatherPresenter.TempUnit.FAHRENHEIT) {
            findViewById<FrameLayout>(R.id.fahrenheit)!!.setBackgroundResource(R.drawable.pacm_bg_temp_unit)
            ViewCompat.setBackground(findViewById<FrameLayout>(R.id.celsius)!!, null)
        } else {
            findViewById<FrameLayout>(R.id.celsius)!!.setBackgroundResource(R.drawable.pacm_bg_temp_unit)
            ViewCompat.setBackground(findViewById<FrameLayout>(R.id.fahrenheit)!!, null)
        }

        val unitLetter = if (unit === WeatherPresenter.TempUnit.FAHRENHEIT) "F" else "C"
        // Only these three current-weather views carry a unit letter, matching showCurrentWeather;
        // forecast cells show the number alone.
        val letteredIds = setOf(R.id.weather_today_temperature, R.id.weather_today_high,
                R.id.weather_today_low)
        for (wrapper in temperatureViewWrappers) {
            val updatedTemperature = getTempValue(wrapper.temperature, unit)
            wrapper.textView.text = resources.getString(R.string.pacm_degrees, updatedTemperature) +
                    if (wrapper.textView.id in letteredIds) unitLetter else ""
        }

    }

    /**
     * Clicks only report the chosen unit to the listener; the highlight and the text change only
     * when setTempUnit is called.
     */
    override fun setTempUnitSelectionListener(selectionListener: (tempUnit: WeatherPresenter.TempUnit) -> Unit)
    {
        findViewById<FrameLayout>(R.id.celsius)!!.setOnClickListener {
            selectionListener(WeatherPresenter.TempUnit.CELSIUS)
        }

        findViewById<FrameLayout>(R.id.fahrenheit)!!.setOnClickListener {
            selectionListener(WeatherPresenter.TempUnit.FAHRENHEIT)
        }
    }

    private data class CurrentTempViewWrapper(
        val textView: TextView, val temperature: Int)

    /**
     * Pairs a temperature view with the unconverted value it displays; equality and hashing depend
     * on the view alone, so the set holds at most one entry per view.
     */
    private class TemperatureViewWrapper(
        internal val textView: TextView, val temperature: Int) {

        /**
         * Two wrappers count as equal when they hold the same view, whatever temperature they
         * carry.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            // An exact class match is required, not just an instanceof check.
            if (other == null || javaClass != other.javaClass) {
                return false
            }

            val that = other as TemperatureViewWrapper?

            return this.textView === that!!.textView
        }

        /**
         * Built from the view only, so this stays consistent with equals.
         */
        override fun hashCode(): Int {
            return this.textView.hashCode()
        }
    }

    companion object {

        /**
         * These keys are read back in onCreateInternal.
         */
        private const val EXTRA_TOP_LEVEL = "extra:top_level"
        private const val EXTRA_ZONE_PATH = "extra:zone_path"

        /**
         * Builds the launch intent from the screen definition; the title and analytics-name extras
         * use literal keys that this class never reads.
         */
        @JvmStatic
        fun createIntent(context: Context, wsid: WeatherScreenIntentDefinition): Intent {
            val intent = Intent(context, WeatherActivity::class.java)

            intent.putExtra(EXTRA_TOP_LEVEL, wsid.isTopLevel)
            intent.putExtra(EXTRA_ZONE_PATH, wsid.zonePath)
            intent.putExtra("extra:title", wsid.title)
            intent.putExtra("extra:analytics_name", wsid.analyticsName)

            return intent
        }
    }
}
