/*
 * Shows a featured card for the user's flight: the module builds one presenter and inflates a
 * layout whose root must be FlightView. The presenter then calls the FlightModuleView methods.
 * showFlight or showUpcomingFlight fill the route section, showNoFlight shows the add-flight
 * prompt instead, and showDuration, showETA and showConnectivity each reveal one optional row.
 * FlightView keeps no state of its own; each method only switches section visibility and sets text
 * on views looked up by id. The add and change buttons both open AddFlightActivity.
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

import androidx.core.content.ContextCompat


import org.joda.time.DateTime
import org.joda.time.Duration
import org.joda.time.format.PeriodFormatterBuilder

class FeaturedFlightModule3(satelliteConnectivityProvider: SatelliteConnectivityProvider,
                            appConfiguration: AppConfiguration,
                            flightInfoProvider: FlightInfoProvider,
                            networkDao: NetworkDao) : FeaturedModule<FeaturedFlightModulePresenter3, FeaturedFlightModulePresenter3.FlightModuleView>{

    /**
     * The presenter is built once per module from all four constructor arguments, and the module
     * keeps no other reference to them.
     */
    override val presenter = FeaturedFlightModulePresenter3(satelliteConnectivityProvider, appConfiguration, flightInfoProvider, networkDao)

    override fun createView(context: Context): FeaturedFlightModulePresenter3.FlightModuleView {
        // With a null parent the inflater does not apply the root's XML layout_ attributes against
        // a parent. The cast below throws ClassCastException unless the layout's root element is
        // FlightView.
        val view = LayoutInflater.from(context).inflate(R.layout.pacm_featured_flights_3, null)
        return view as FlightView
    }

    class FlightView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), FeaturedFlightModulePresenter3.FlightModuleView, FeaturedTemplateRecyclerView2.TwoSpanModule {
        /**
         * Each of these getters calls findViewById on every access instead of caching the view.
         * The !! throws NullPointerException if the inflated layout lacks that id.
         */
        private val addFlightButton: android.view.View
            get() = findViewById<android.view.View>(R.id.addFlightButton)!!
        private val addFlights: android.view.View
            get() = findViewById<android.view.View>(R.id.addFlights)!!
        private val arrivalAirportCode: android.widget.TextView
            get() = findViewById<android.widget.TextView>(R.id.arrivalAirportCode)!!
        private val changeFlight: android.view.View
            get() = findViewById<android.view.View>(R.id.changeFlight)!!
        private val connectivityAvailability: android.widget.TextView
            get() = findViewById<android.widget.TextView>(R.id.connectivityAvailability)!!
        private val connectivityHolder: android.view.View
            get() = findViewById<android.view.View>(R.id.connectivityHolder)!!
        private val currentlyViewing: android.widget.TextView
            get() = findViewById<android.widget.TextView>(R.id.currentlyViewing)!!
        private val dateHolder: android.view.View
            get() = findViewById<android.view.View>(R.id.dateHolder)!!
        private val departureAirportCode: android.widget.TextView
            get() = findViewById<android.widget.TextView>(R.id.departureAirportCode)!!
        private val departureDate: android.widget.TextView
            get() = findViewById<android.widget.TextView>(R.id.departureDate)!!
        private val displayFlights: android.view.View
            get() = findViewById<android.view.View>(R.id.displayFlights)!!
        private val enterFlightDetails: android.view.View
            get() = findViewById<android.view.View>(R.id.enterFlightDetails)!!
        private val estimatedArrival: android.widget.TextView
            get() = findViewById<android.widget.TextView>(R.id.estimatedArrival)!!
        private val etaHolder: android.view.View
            get() = findViewById<android.view.View>(R.id.etaHolder)!!
        private val flightDuration: android.widget.TextView
            get() = findViewById<android.widget.TextView>(R.id.flightDuration)!!
        private val flightNumber: android.widget.TextView
            get() = findViewById<android.widget.TextView>(R.id.flightNumber)!!


        /**
         * The departure and arrival codes are upper-cased before display, so "lax" is shown as
         * "LAX".
         */
        override fun showFlight(flight: Flight, hideFlightNumber: Boolean) {
            displayFlights.visibility = View.VISIBLE
            addFlights.visibility = View.GONE
            // Unlike showUpcomingFlight, this hides the date row and the change button, leaving
            // only the route codes and the optional flight number.
            dateHolder.visibility = View.GONE
            changeFlight.visibility = View.GONE
            if(hideFlightNumber){
                flightNumber.visibility = View.GONE
            }else{
                flightNumber.text = flight.flightNumber
            }
            departureAirportCode.text = flight.departureIata.uppercase()
            arrivalAirportCode.text = flight.arrivalIata.uppercase()
        }

        override fun showNoFlight(date: String, onPlane: Boolean) {
            displayFlights.visibility = View.GONE
            // The date string is passed as the format argument of the currently-viewing resource
            // and is not parsed here.
            currentlyViewing.text = resources.getString(R.string.pacm_currently_viewing_entertainment, date)
            addFlights.visibility = View.VISIBLE

            // On the plane both add controls are hidden, so this card then offers no way to open
            // AddFlightActivity.
            if(onPlane){
                addFlightButton.visibility = View.GONE
                enterFlightDetails.visibility = View.GONE
            }else{
                addFlightButton.visibility = View.VISIBLE
                // setOnClickListener replaces any earlier listener, so repeated calls do not stack
                // handlers.
                addFlightButton.setOnClickListener(object : OnClickListener {
                    override fun onClick(view: View) {
                        context.startActivity(Intent(context, AddFlightActivity::class.java))
                    }
                })
                enterFlightDetails.visibility = View.VISIBLE
            }
        }

        override fun showDuration(minutes: Int) {
            // The formatted hours-and-minutes text is inserted as the argument of the
            // pacm_duration format string.
            val duration = resources.getString(R.string.pacm_duration, getFormattedDuration(minutes))
            flightDuration.text = duration
            // The row is made visible here because showUpcomingFlight hides it.
            flightDuration.visibility = View.VISIBLE
        }

        override fun showConnectivity(available:Boolean) {
            connectivityHolder.visibility =View.VISIBLE
            // Each branch sets a text and color pair: the success color for available and the
            // error color for unavailable.
            if(available){
                connectivityAvailability.setText(R.string.pacm_available)
                connectivityAvailability.setTextColor(ContextCompat.getColor(context, R.color.pacm_success_color))
            }else{
                connectivityAvailability.setText(R.string.pacm_service_unavailable)
                connectivityAvailability.setTextColor(ContextCompat.getColor(context, R.color.pacm_err_color))
            }
        }

        /**
         * Hours are not rolled into days, and a zero field is skipped unless all fields are zero.
         * Writing H and M for the two suffixes: 135 gives "2H 15M", 1500 gives "25H ", 45 gives
         * "45M", and 0 gives "0M".
         */
        private fun getFormattedDuration(minutes: Int):String{
            // The formatter is built on each call because its suffixes come from the context's
            // string resources. The hours suffix carries a trailing space to separate it from the
            // minutes.
            val formatter = PeriodFormatterBuilder().appendHours()
                    .appendSuffix(context.getString(R.string.pacm_h) + " ")
                    .appendMinutes()
                    .appendSuffix(context.getString(R.string.pacm_m)).toFormatter()
            // toPeriod splits the duration into standard fields of 60-minute hours, so 135 minutes
            // becomes 2 hours and 15 minutes. Seconds and millis are zero and the formatter does
            // not print them.
            return Duration.standardMinutes(minutes.toLong()).toPeriod().toString(formatter)
        }

        /**
         * arrivalTime is shown exactly as given, with no formatting here. The ETA row is revealed
         * because showUpcomingFlight hides it.
         */
        override fun showETA(arrivalTime: String) {
            etaHolder.visibility =  View.VISIBLE
            estimatedArrival.text = arrivalTime
        }

        /**
         * Duration, ETA and connectivity rows are hidden so values from an earlier showFlight do
         * not stay on screen. showDuration, showETA and showConnectivity make their rows visible again.
         */
        override fun showUpcomingFlight(upcomingFlight: UpcomingFlight, hideFlightNumber: Boolean) {
            displayFlights.visibility = View.VISIBLE
            dateHolder.visibility = View.VISIBLE
            changeFlight.visibility = View.VISIBLE
            flightDuration.visibility = View.GONE
            addFlights.visibility = View.GONE
            etaHolder.visibility = View.GONE
            connectivityHolder.visibility = View.GONE
            departureAirportCode.text = upcomingFlight.departureIata.uppercase()
            arrivalAirportCode.text = upcomingFlight.arrivalIata.uppercase()
            if(hideFlightNumber){
                flightNumber.visibility = View.GONE
            }else{
                // The flight number is made visible explicitly because an earlier call with
                // hideFlightNumber set may have hidden it.
                flightNumber.visibility = View.VISIBLE
                flightNumber.text = upcomingFlight.flightNumber.uppercase()
            }
            // Joda's DateTime constructor converts the value through its registered converters and
            // throws IllegalArgumentException for an unsupported type. The result is in the
            // default time zone.
            val time = DateTime(upcomingFlight.date)
            // The pattern prints a two-digit day, the full month name in the default locale and a
            // four-digit year.
            departureDate.text = time.toString("dd MMMM yyyy")
            // This opens the same AddFlightActivity as the add button, so changing a flight means
            // entering it again. The listener is replaced on each call.
            changeFlight.setOnClickListener(object: OnClickListener{
                override fun onClick(v: View?) {
                    context.startActivity(Intent(context, AddFlightActivity::class.java))
                }
            })
        }

    }
}
