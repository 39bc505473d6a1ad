package aero.panasonic.companion

import aero.panasonic.companion.CompanionScreens.app
import aero.panasonic.companion.CompanionScreens.click
import aero.panasonic.companion.CompanionScreens.find
import aero.panasonic.companion.CompanionScreens.next
import aero.panasonic.companion.CompanionScreens.start
import aero.panasonic.companion.CompanionScreens.textsOf
import aero.panasonic.companion.configuration.ConfigDefaults
import aero.panasonic.companion.view.appinfo.AppInfoActivity
import aero.panasonic.companion.view.stringresolver.ResourceStringSource
import aero.panasonic.companion.view.weather.CityItemView1
import aero.panasonic.companion.view.weather.WeatherActivity
import aero.panasonic.inflight.services.service.IfeDataService
import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import au.com.calretec.qstreaming.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog

/** Opens the module's drawer (on its settings screen) and there the entry titled [entry]; returns the screen it starts. */
internal fun openFromDrawer(entry: String): Activity {
    val home = start(AppInfoActivity.newIntent(app, ConfigDefaults.DEFAULT_APP_INFO_CONFIG, ResourceStringSource(R.string.pacm_settings)))
    find(home.window.decorView, DrawerLayout::class.java)!!.openDrawer(GravityCompat.START, false)
    Screens.settle()
    click(home, entry)
    return next(home)
}

/** Waits (up to a minute, the machine may be loaded) until [a] shows all [texts] (whole texts, trimmed). */
internal fun shows(a: Activity, vararg texts: String) {
    val end = System.currentTimeMillis() + 60_000
    fun showing() = texts.all { t -> Screens.texts(a).any { it.trim() == t } }
    while (!showing() && System.currentTimeMillis() < end) { Screens.settle(); Thread.sleep(20) }
    assertTrue("${texts.toList()} in ${Screens.texts(a)}", showing())
}

/** Weather from the IFE stand-in: the flight's destination with its forecast, °C/°F, the city list. */
@RunWith(RobolectricTestRunner::class)
class WeatherTest {
    private lateinit var ife: ServiceController<IfeDataService>

    @Before fun aircraft() { ife = ModuleUnderTest.start(app) }
    @After fun landed() { ife.destroy() }

    /** Today at the destination (the flight's, Singapore): now, today's high/low, then the days after. */
    @Test
    fun drawerOpensTheDestinationsWeather() {
        val weather = openFromDrawer("Weather")
        assertTrue(weather is WeatherActivity)
        shows(weather, "Singapore", "Thunderstorms", "30°C", "31°C", "25°C", "1-day forecast", "Dec 16", "31°", "25°")
        // each forecast day's cell is wide enough for its texts
        val days = weather.findViewById<android.widget.LinearLayout>(R.id.forecast_container)!!
        assertTrue(days.childCount > 0)
        for (cell in (0 until days.childCount).map(days::getChildAt)) {
            for (text in listOf(R.id.day, R.id.date, R.id.temperature_high, R.id.temperature_low).map { cell.findViewById<android.widget.TextView>(it)!! }) {
                assertTrue("'${text.text}' fits", text.width > 0 && text.width >= text.paint.measureText(text.text.toString()))
            }
        }
    }

    /** °F converts every temperature shown and stays chosen for the next visit. */
    @Test
    fun fahrenheitConvertsAndIsKept() {
        val weather = openFromDrawer("Weather")
        shows(weather, "30°C")
        click(weather, "°F")
        shows(weather, "86°F", "87°F", "77°F", "87°", "77°")
        assertTrue(Screens.texts(weather).none { it.matches(Regex("\\d+°C")) })
        val again = start(weather.intent)
        shows(again, "86°F")
    }

    /** The city list has the destination first, marked, then the others by name; a city shows its own weather. */
    @Test
    fun cityListDestinationFirstThenByName() {
        val weather = openFromDrawer("Weather")
        shows(weather, "Singapore")
        shadowOf(weather).clickMenuItem(R.id.locations)
        val rows = cityRows()
        assertEquals(listOf("Singapore", "Auckland", "Melbourne", "Sydney"), rows.map { textsOf(it)[0] })
        assertEquals(listOf(true, false, false, false), rows.map { it.findViewById<View>(R.id.currentDestination)!!.visibility == View.VISIBLE })
        rows[3].performClick()
        shows(weather, "Sydney", "26°C", "24°C", "18°C")
        assertTrue("the list closes", shownRows().isEmpty())
    }

    /** A city the server has current weather but no forecast for: the screen says its weather is unavailable. */
    @Test
    fun cityWithoutForecastIsUnavailable() {
        val weather = openFromDrawer("Weather")
        shows(weather, "Singapore")
        shadowOf(weather).clickMenuItem(R.id.locations)
        cityRows().first { textsOf(it)[0] == "Melbourne" }.performClick()
        shows(weather, "Weather for Melbourne is unavailable")
    }

    private fun shownRows() = ShadowDialog.getShownDialogs().filter(Dialog::isShowing).flatMap { d ->
            val all = mutableListOf<CityItemView1>()
            fun walk(v: View) { if (v is CityItemView1) all += v else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { walk(v.getChildAt(it)) } }
            walk(d.window!!.decorView); all }

    private fun cityRows(): List<CityItemView1> {
        CompanionScreens.waitFor { Screens.settle(); shownRows().size == 4 }
        return shownRows()
    }
}
