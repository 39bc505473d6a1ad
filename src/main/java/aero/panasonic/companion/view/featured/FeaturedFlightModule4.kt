/*
 * Provides a featured module for detailed flight information. The module builds one
 * FeaturedFlightModulePresenter4 from the four injected providers and inflates
 * pacm_featured_flights_4, whose root must be a FlightView. FlightView implements the presenter's
 * view interface and switches sections of that layout between VISIBLE and GONE: the flight block,
 * the add-flight prompt, the date and change-flight row, duration, ETA and connectivity. Each show
 * method touches only its own sections, so what ends up on screen depends on the order of the
 * calls. showUpcomingFlight hides duration, ETA and connectivity, and showDuration, showETA and
 * showConnectivity reveal them again.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.model.flight.Flight
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.flight.SatelliteConnectivityProvider
import aero.panasonic.companion.model.flight.UpcomingFlight
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.featured.template2.FeaturedTemplateRecyclerView2
import aero.panasonic.companion.view.flights.AddFlightActivity

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

/**
 * <p>Flight Module: Detailed Flight Information</p>
 *
 */
class FeaturedFlightModule4(
        satelliteConnectivityProvider: SatelliteConnectivityProvider,
        appConfiguration: AppConfiguration,
        flightInfoProvider: FlightInfoProvider,
        networkDao: NetworkDao
) : FeaturedModule<FeaturedFlightModulePresenter4, FeaturedFlightModulePresenter4.FlightModuleView> {
    /**
     * Built once per module instance, so every view returned by createView is driven by this same
     * presenter.
     */
    override val presenter: FeaturedFlightModulePresenter4 =
            FeaturedFlightModulePresenter4(satelliteConnectivityProvider, appConfiguration, flightInfoProvider, networkDao)

    /**
     * With a null parent, the layout parameters declared on the XML root are not applied here. The
     * cast throws ClassCastException if the layout root is not a FlightView.
     */
    override fun createView(context: Context): FeaturedFlightModulePresenter4.FlightModuleView =
            LayoutInflater.from(context).inflate(R.layout.pacm_featured_flights_4, null) as FlightView

    /**
     * Default constructor.
     *
     * @param context the context the view runs in
     * @param attrs the attributes from the layout
     */
    class FlightView(
            context: Context,
            attrs: AttributeSet
    ) : FrameLayout(context, attrs), FeaturedFlightModulePresenter4.FlightModuleView, FeaturedTemplateRecyclerView2.TwoSpanModule {

        /**
         * Switches to the flight block for a current flight. It hides the add-flight prompt, the
         * date row and the change-flight link, then fills the flight number and both airport codes
         * in upper case.
         */
        override fun showFlight(flight: Flight, hideFlightNumber: Boolean) {

            this.findViewById<View>(R.id.displayFlights)!!.visibility = View.VISIBLE
            this.findViewById<View>(R.id.addFlights)!!.visibility = View.GONE
            this.findViewById<RelativeLayout>(R.id.dateHolder)!!.visibility = View.GONE
            this.findViewById<TextView>(R.id.changeFlight)!!.visibility = View.GONE

            if (hideFlightNumber) {

                findViewById<TextView>(R.id.flightNumber)!!
                        .visibility = View.GONE
            } else {

                findViewById<TextView>(R.id.flightNumber)!!
                        .text = flight.flightNumber.uppercase()
            }
            findViewById<TextView>(R.id.departureAirportCode)!!
                    .text = flight.departureIata.uppercase()
            findViewById<TextView>(R.id.arrivalAirportCode)!!
                    .text = flight.arrivalIata.uppercase()

        }

        /**
         * Replaces the flight block with the add-flight prompt and puts date into the
         * pacm_currently_viewing_entertainment message. When onPlane is true, the add button and
         * the enter-details text are both hidden.
         */
        override fun showNoFlight(date: String, onPlane: Boolean) {

            this.findViewById<View>(R.id.displayFlights)!!.visibility = View.GONE
            findViewById<TextView>(R.id.currentlyViewing)!!.text = this.resources.getString(R.string.pacm_currently_viewing_entertainment, date)
            this.findViewById<View>(R.id.addFlights)!!.visibility = View.VISIBLE

            if (onPlane) {
                findViewById<TextView>(R.id.addFlightButton)!!
                        .visibility = View.GONE
                findViewById<TextView>(R.id.enterFlightDetails)!!
                        .visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.addFlightButton)!!
                        .visibility = View.VISIBLE

                // setOnClickListener replaces any earlier listener, so repeated calls leave
                // exactly one handler. That handler opens AddFlightActivity from this view's
                // context.
                findViewById<TextView>(R.id.addFlightButton)!!
                        .setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View) {
                                context
                                        .startActivity(Intent(context, AddFlightActivity::class.java))
                            }

                        })

                findViewById<TextView>(R.id.enterFlightDetails)!!
                        .visibility = View.VISIBLE
            }

        }

        /**
         * Puts the text from getFormattedDuration into the pacm_duration string. It also makes the
         * field visible again, because showUpcomingFlight hides it.
         */
        override fun showDuration(minutes: Int) {
            val pacm_duration = resources.getString(R.string.pacm_duration, getFormattedDuration(minutes))
            findViewById<TextView>(R.id.flightDuration)!!
                    .text = pacm_duration
            findViewById<TextView>(R.id.flightDuration)!!.visibility = View.VISIBLE
        }

        override fun showConnectivity(available: Boolean) {

            // Reveals the connectivity row that showUpcomingFlight hides. The label and its colour
            // then follow available: pacm_available in the success colour, or
            // pacm_service_unavailable in the error colour.
            findViewById<RelativeLayout>(R.id.connectivityHolder)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.connectivityAvailability)!!
                    .visibility = View.VISIBLE
            if (available) {
                findViewById<TextView>(R.id.connectivityAvailability)!!
                        .setText(R.string.pacm_available)
                findViewById<TextView>(R.id.connectivityAvailability)!!
                        .setTextColor(ContextCompat.getColor(context, R.color.pacm_success_color))
            } else {
                findViewById<TextView>(R.id.connectivityAvailability)!!
                        .setText(R.string.pacm_service_unavailable)
                findViewById<TextView>(R.id.connectivityAvailability)!!
                        .setTextColor(ContextCompat.getColor(context, R.color.pacm_err_color))
            }

        }

        /**
         * Duration.toPeriod keeps only precise fields, so hours are not rolled into days. For
         * example, 1500 minutes becomes 25 hours 0 minutes, and 135 minutes prints as 2, the
         * pacm_h text, a space, 15 and the pacm_m text. By the builder's default zero rule, a zero
         * hours field is left out together with its suffix, so 45 minutes prints only 45 and
         * pacm_m. If every field is zero, the last one is printed, so 0 minutes gives 0 with
         * pacm_m.
         */
        private fun getFormattedDuration(minutes: Int): String {
            val periodFormatter = PeriodFormatterBuilder()
                    .appendHours()
                    .appendSuffix("${context.getString(R.string.pacm_h)} ")
                    .appendMinutes()
                    .appendSuffix(context.getString(R.string.pacm_m))
                    .toFormatter()
            return Duration.standardMinutes(minutes.toLong()).toPeriod().toString(periodFormatter)
        }

        /**
         * Reveals the ETA row hidden by showUpcomingFlight and shows arrivalTime exactly as passed
         * in, with no formatting here.
         */
        override fun showETA(arrivalTime: String) {
            this.findViewById<RelativeLayout>(R.id.etaHolder)!!
                    .visibility = View.VISIBLE

            this.findViewById<TextView>(R.id.estimatedArrival)!!
                    .text = arrivalTime

        }

        /**
         * Shows a flight that has not started yet. It reveals the date row and the change-flight
         * link, and hides duration, ETA, connectivity and the add-flight prompt, since those
         * belong to the other states.
         */
        override fun showUpcomingFlight(upcomingFlight: UpcomingFlight, hideFlightNumber: Boolean) {
            findViewById<View>(R.id.displayFlights)!!.visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.dateHolder)!!.visibility = View.VISIBLE
            this.findViewById<TextView>(R.id.changeFlight)!!.visibility = View.VISIBLE

            findViewById<TextView>(R.id.flightDuration)!!.visibility = View.GONE
            findViewById<View>(R.id.addFlights)!!.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.etaHolder)!!.visibility = View.GONE
            findViewById<RelativeLayout>(R.id.connectivityHolder)!!.visibility = View.GONE


            findViewById<TextView>(R.id.departureAirportCode)!!
                    .text = upcomingFlight.departureIata.uppercase()
            findViewById<TextView>(R.id.arrivalAirportCode)!!
                    .text = upcomingFlight.arrivalIata.uppercase()

            if (hideFlightNumber) {

                findViewById<TextView>(R.id.flightNumber)!!
                        .visibility = View.GONE

            } else {

                // Unlike showFlight, this branch restores visibility, so a number hidden by an
                // earlier call shows again.
                findViewById<TextView>(R.id.flightNumber)!!
                        .visibility = View.VISIBLE


                findViewById<TextView>(R.id.flightNumber)!!
                        .text = upcomingFlight.flightNumber.uppercase()
            }
            // Joda's DateTime(Object) constructor converts the value and throws
            // IllegalArgumentException for a type it cannot handle. The pattern below prints in
            // the default zone and locale as a two-digit day, the full month name and a four-digit
            // year.
            val date = DateTime(upcomingFlight.date)

            findViewById<TextView>(R.id.departureDate)!!
                    .text = date.toString("dd MMMM yyyy")
            // The change-flight link opens the same AddFlightActivity as the add button in
            // showNoFlight.
            findViewById<TextView>(R.id.changeFlight)!!
                    .setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            context
                                    .startActivity(Intent(context, AddFlightActivity::class.java))
                        }

                    })
        }


    }

}
