/*
 * Shows cities in a vertical RecyclerView. onFinishInflate wires the recycler and its layout
 * manager. setCities then installs a fresh Adapter holding the list and selection state. Each
 * bound row passes through CityItemPresenter to fill a CityItemView1. Calling setCities before
 * inflation finishes fails because recyclerView is not yet initialised.
 */
package aero.panasonic.companion.view.weather

import aero.panasonic.companion.R
import aero.panasonic.companion.model.weather.City

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CityListViewGroup

@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet
) : FrameLayout(context, attributeSet) {

    private lateinit var recyclerView: RecyclerView

    override fun onFinishInflate() {
        super.onFinishInflate()
        recyclerView = findViewById<RecyclerView>(R.id.recycler)!!
        recyclerView.layoutManager = LinearLayoutManager(context)
    }

    fun setCities(presenter: CityItemPresenter, cities: List<City>, currentCity: City?,
        currentFlightCity: City?, listener: (City) -> Unit) {
        // Each call builds a new adapter instead of updating the old one, so changing the
        // selection means calling again with the full list.
        recyclerView.adapter = Adapter(presenter, cities, currentCity, currentFlightCity, listener)
    }

    private class Adapter(
        private val presenter: CityItemPresenter,
        private val cities: List<City>,
        private val currentCity: City?,
        private val currentFlightCity: City?,
        private val listener: (City) -> Unit): RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // The cast requires the layout's root to be a CityItemView1; false leaves attaching
            // the row to the RecyclerView.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pacm_city_item_1, parent, false) as CityItemView1
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(presenter, cities[position], currentCity, currentFlightCity, listener)
        }

        override fun getItemCount() = cities.size
    }

    private class ViewHolder(private val item: CityItemView1): RecyclerView.ViewHolder(item) {

        fun bind(presenter: CityItemPresenter, city: City, currentCity: City?,
            currentFlightCity: City?, listener: (City) -> Unit) {
            presenter.present(item, city, currentCity, currentFlightCity, listener)
        }
    }
}
