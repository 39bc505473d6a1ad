/*
 * Runs the add-flight or change-flight screen, where a user picks a departure date, flight number,
 * departure airport and arrival airport. After injection and delegate setup, the activity attaches
 * an AddFlightPresenter and calls present(). From then on the presenter drives the screen by
 * calling back into the AddFlightView methods: it installs focus and click listeners, fills
 * dropdowns, sets chosen values and reports validity. The validFlight flag ties setValidFlight,
 * the options menu and the done action together. Two nested ArrayAdapters render the suggestion
 * dropdowns and narrow them by the typed text.
 */
package aero.panasonic.companion.view.flights

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.flight.Airport
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegate
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import android.widget.Toast
import java.util.Locale
import javax.inject.Inject
import org.joda.time.DateTime

class AddFlightActivity : BaseActivity(), AddFlightView {
    /**
     * These view getters call findViewById on every access rather than caching the result. The !!
     * throws if the id is absent, so they must not be read before the layout containing these ids
     * has been inflated.
     */
    private val departureDate: android.widget.EditText
        get() = findViewById<android.widget.EditText>(R.id.departureDate)!!
    private val flightNumber: aero.panasonic.companion.view.widget.ClearableAutoCompleteTextView
        get() = findViewById<aero.panasonic.companion.view.widget.ClearableAutoCompleteTextView>(R.id.flightNumber)!!
    private val fromCity: aero.panasonic.companion.view.widget.ClearableAutoCompleteTextView
        get() = findViewById<aero.panasonic.companion.view.widget.ClearableAutoCompleteTextView>(R.id.fromCity)!!
    private val toCity: aero.panasonic.companion.view.widget.ClearableAutoCompleteTextView
        get() = findViewById<aero.panasonic.companion.view.widget.ClearableAutoCompleteTextView>(R.id.toCity)!!
    private val loading: android.view.View
        get() = findViewById<android.view.View>(R.id.loading)!!
    private val content: android.view.View
        get() = findViewById<android.view.View>(R.id.content)!!

    @Inject lateinit var appConfiguration: AppConfiguration
    @Inject lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject lateinit var announementDelegateFactory: AnnouncementDelegateFactory
    @Inject lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject lateinit var miniPlayerDelegateFactory: MiniPlayerDelegateFactory
    @Inject lateinit var presenter: AddFlightPresenter
    /**
     * Gates both the done action and the tint of the done icon. It starts false, so Done does
     * nothing until the presenter reports a valid flight.
     */
    private var validFlight = false

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection must run before any of the lateinit fields above are read, otherwise they
        // throw UninitializedPropertyAccessException.
        ContainerManager.getInstance().component.inject(this)

        val announcementDelegate = announementDelegateFactory.create(this)
        val chromeDelegate = chromeDelegateFactory.create(this).apply {
            contentLayoutId = R.layout.pacm_activity_add_flight
            enableBackNavigationArrow = true
            toolbarDelegate = NavToolbarDelegate(this, appConfiguration)
        }

        val connectivityDelegate = connectivityDelegateFactory.create(this)

        setDelegates(chromeDelegate, announcementDelegate, connectivityDelegate)

        // Attach comes before present so that the presenter already holds this view when it starts
        // calling the view methods.
        presenter.attach(this)
        presenter.present()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        // Detaching on destroy stops the presenter from calling into a finished activity.
        presenter.detach()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.pacm_actionbar_add_flight, menu)
        // The menu may be null; updateDoneIcon accepts a null item and then does nothing.
        updateDoneIcon(menu?.findItem(R.id.done_icon))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While the flight is invalid, a tap on done falls through to super instead of submitting.
        if (item?.itemId == R.id.done_icon && validFlight) {
            presenter.submitFlight()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun updateDoneIcon(item: MenuItem?) {
        // The same check icon is tinted full white when valid and with the 24 colour variant when
        // not, so its look signals whether Done is enabled.
        item?.icon = VectorDrawableUtils
                .createVectorDrawable(this, R.drawable.pacm_ic_check, if (validFlight) R.color.pacm_white else R.color.pacm_white_24)
    }

    override fun showLoading() {
        loading.visibility = View.VISIBLE
        content.visibility = View.GONE
    }

    override fun showContent() {
        content.visibility = View.VISIBLE
        loading.visibility = View.GONE
    }

    override fun showError() {
        Toast.makeText(this, R.string.pacm_add_flight_error, Toast.LENGTH_SHORT).show()
    }

    override fun setArrivalFocusListener(listener: () -> Unit) {
        // The presenter's listener fires only when the field gains focus, not when it loses it.
        toCity.setOnFocusChangeListener {view, hasFocus ->
            if (hasFocus) listener.invoke()
        }
    }

    override fun setDepartureFocusListener(listener: () -> Unit) {
        fromCity.setOnFocusChangeListener {view, hasFocus ->
            if (hasFocus) listener.invoke()
        }    }

    override fun setFlightNumberFocusListener(listener: () -> Unit) {
        flightNumber.setOnFocusChangeListener {view, hasFocus ->
            if (hasFocus) listener.invoke()
        }    }

    override fun showArrivalDropdown(airports: List<Airport>, listener: (Airport) -> Unit) {
        // A new adapter is created on each call, replacing the previous one together with its
        // filter state.
        toCity.setAdapter(AirportArrayAdapter(this, airports, listener))
        toCity.showDropDown()
    }

    override fun showDepartureDropdown(airports: List<Airport>, listener: (Airport) -> Unit) {
        fromCity.setAdapter(AirportArrayAdapter(this, airports, listener))
        fromCity.showDropDown()
    }

    override fun showFlightNumberDropdown(flightNumbers: List<String>, listener: (String) -> Unit) {
        flightNumber.setAdapter(FlightNumberArrayAdapter(this, flightNumbers, listener))
        flightNumber.showDropDown()
    }

    /**
     * The list passed to the ArrayAdapter super is a mutable copy, because publishResults calls
     * clear and addAll on it. originalAirortList keeps the full set so that every filter pass
     * starts from all airports.
     */
    internal class AirportArrayAdapter(context: Context, val airports: List<Airport>, val clickListener: (Airport) -> Unit) : ArrayAdapter<Airport>(context, R.layout.pacm_add_flight_dropdown_entry, airports.toMutableList()) {
        private val inflater: LayoutInflater by lazy { LayoutInflater.from(context)}
        private var originalAirortList: List<Airport>
        private var filteredAirportList: List<Airport>

        init {
            originalAirortList = airports.toList()
            filteredAirportList = airports.toList()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val airport = getItem(position)!!
            val holder: ViewHolder
            val view: View
            if (convertView == null) {
                holder = ViewHolder()
                view = inflater.inflate(R.layout.pacm_add_flight_dropdown_entry, parent, false)
                holder.airport = view.findViewById<TextView>(R.id.text)!!
                view.tag = holder
            } else {
                holder= convertView.tag as ViewHolder
                view = convertView
            }
            holder.airport.text = airport.toString()
            // The click listener is reset on every bind, so a recycled row reports the airport it
            // currently shows.
            view.setOnClickListener { clickListener.invoke(airport) }

            return view
        }

        override fun getFilter(): Filter {
            return object: Filter() {
                override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                    val results = FilterResults()
                    // Each pass restarts from the full list, so deleting characters can bring
                    // earlier matches back.
                    filteredAirportList = originalAirortList.toList()
                    // For empty or null text, results keep count 0 and null values, and
                    // publishResults then leaves the shown list unchanged.
                    if (!TextUtils.isEmpty(constraint)) {
                        // Does a case-insensitive substring match on either the name or the IATA
                        // code. For example, "lon" matches any airport whose name contains
                        // "London", and "lh" matches the code "LHR". Locale.ROOT keeps lowercasing
                        // independent of the device locale.
                        val filtered = filteredAirportList.filter { it.airportName.lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT))
                                || it.iata.lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT))}

                        results.values = filtered
                        results.count = filtered.count()
                    }
                    return results
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    // Only a result with at least one match replaces the adapter contents. When
                    // nothing matches, the previous list stays displayed.
                    if (results != null && results.count > 0) {
                        // The values are read back with a safe cast, so anything that is not a
                        // List is skipped rather than added.
                        clear()
                        (results.values as? List<Airport>)?.let { addAll(it) }
                        notifyDataSetChanged()
                    }
                }
            }
        }


        private class ViewHolder {
            lateinit var airport: TextView
        }
    }

    /**
     * Follows the same filtering pattern as AirportArrayAdapter, but over plain flight-number
     * strings.
     */
    internal class FlightNumberArrayAdapter(context: Context, val flightNumbers: List<String>, val clickListener: (String) -> Unit) : ArrayAdapter<String>(context, R.layout.pacm_add_flight_dropdown_entry, flightNumbers.toMutableList()) {
        private val inflater: LayoutInflater by lazy { LayoutInflater.from(context)}
        private var originalFlightNumbers: List<String> = flightNumbers.toList()
        private var filteredFlightNumbers: List<String> = flightNumbers.toList()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val flightNumber = getItem(position)!!
            val holder: ViewHolder
            val view: View
            if (convertView == null) {
                holder = ViewHolder()
                view = inflater.inflate(R.layout.pacm_add_flight_dropdown_entry, parent, false)
                holder.flightNumber = view.findViewById<TextView>(R.id.text)!!
                view.tag = holder
            } else {
                holder= convertView.tag as ViewHolder
                view = convertView
            }
            // Only the displayed text is uppercased. The click callback receives the string
            // exactly as it was supplied.
            holder.flightNumber.text = flightNumber.uppercase(Locale.ROOT)
            view.setOnClickListener { clickListener.invoke(flightNumber) }

            return view
        }

        override fun getFilter(): Filter {
            return object: Filter() {
                override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
                    filteredFlightNumbers = originalFlightNumbers.toList()
                    val results = FilterResults()
                    if (!TextUtils.isEmpty(constraint)) {
                        // Case-insensitive substring match, so "12" matches both "ab123" and
                        // "XY912".
                        val filtered = filteredFlightNumbers.filter { it.lowercase(Locale.ROOT).contains(constraint.toString().lowercase(Locale.ROOT))}
                        results.values = filtered
                        results.count = filtered.count()
                    }
                    return results
                }

                override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                    if (results != null && results.count > 0) {
                        clear()
                        (results.values as? List<String>)?.let { addAll(it) }
                        notifyDataSetChanged()
                    }
                }
            }
        }

        private class ViewHolder {
            lateinit var flightNumber: TextView
        }
    }

    /**
     * Fills the field with the airport's toString text, closes its dropdown, and routes the
     * field's clear action to the presenter's callback.
     */
    override fun setArrivalAirport(airport: Airport, clearListener: () -> Unit) {
        toCity.setText(airport.toString())
        toCity.dismissDropDown()
        toCity.setOnClearListener { clearListener() }
    }

    override fun setDepartureAirport(airport: Airport, clearListener: () -> Unit) {
        fromCity.setText(airport.toString())
        fromCity.dismissDropDown()
        fromCity.setOnClearListener { clearListener() }
    }

    override fun setFlightNumber(flightNumber: String, clearListener: () -> Unit) {
        this.flightNumber.setText(flightNumber.uppercase())
        this.flightNumber.dismissDropDown()
        this.flightNumber.setOnClearListener { clearListener() }
    }

    override fun setDateClickListener(listener: () -> Unit) {
        // The presenter is notified first. Clearing focus on the three text fields then closes any
        // of their open dropdowns before the date dialog appears.
        departureDate.setOnClickListener {
            listener.invoke()
            //Clear focus so that any other dropdown is hidden.
            fromCity.clearFocus()
            toCity.clearFocus()
            flightNumber.clearFocus()
        }
    }

    override fun showDateSelectionDialog(listener: (DateTime) -> Unit) {
        DatePickerDialogFragment.newInstance(DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            val date = DateTime(year, monthOfYear +1, dayOfMonth,0,0)
            listener.invoke(date)
        }).show(supportFragmentManager, "DatePicker")
    }

    override fun setDate(date: DateTime) {
        // The pattern gives the full weekday name, the unpadded day, the full month name and a
        // four-digit year.
        departureDate.setText(date.toString(DATE_FORMAT))
    }

    override fun setValidFlight(valid: Boolean) {
        this.validFlight = valid
        // Invalidating the menu makes onCreateOptionsMenu run again, which re-tints the done icon
        // for the new state.
        invalidateOptionsMenu()
    }

    override fun showSuccessFlightLookup() {
        // A successful lookup simply closes the screen.
        finish()
    }

    override fun setTitle(mode: FlightSelectionMode) {
        // Only CHANGE_FLIGHT gets the change title; every other mode shows the add title.
        setTitle(if (mode === FlightSelectionMode.CHANGE_FLIGHT) R.string.pacm_change_flight else R.string.pacm_add_flight)
    }

    companion object {
        private var DATE_FORMAT = "EEEE, d MMMM yyyy"
    }

    override fun clearAllFields() {
        // Empties the four fields only. validFlight and the listeners are left as they are.
        departureDate.setText("")
        fromCity.setText("")
        toCity.setText("")
        flightNumber.setText("")
    }
}
