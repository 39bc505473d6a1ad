/*
 * Shows search results in a list over a transparent content frame and serves as the SearchView for
 * SearchPresenter. onCreateInternal injects dependencies, builds and installs the announcement,
 * chrome and connectivity delegates, wires the RecyclerView, then attaches the presenter and calls
 * present; onDestroyInternal detaches it. The query property exposes debounced search bar text,
 * and the presenter's callbacks fill the list, show a no-results message or toast a favourites
 * error. newIntent encodes a hint and optional SearchFilter ordinals into extras, which are
 * decoded lazily into media classes that narrow the results.
 */
package aero.panasonic.companion.view.search

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.model.search.SearchResult
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory
import aero.panasonic.companion.view.widget.toolbar.SearchBarDelegate
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import io.reactivex.Observable
import java.util.ArrayList
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SearchActivity : BaseActivity(), SearchView {
    /**
     * Looked up on every access, and the !! throws if the id is absent, so this must not be read
     * before the layout holding it is in place.
     */
    private val emptyResultsText: android.widget.TextView
        get() = findViewById<android.widget.TextView>(R.id.emptyResultsText)!!
    private val recyclerView: androidx.recyclerview.widget.RecyclerView
        get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
    private val root: android.view.View
        get() = findViewById<android.view.View>(R.id.root)!!


    @Inject
    lateinit var announcementDelegateFactory: AnnouncementDelegateFactory
    @Inject
    lateinit var backgroundExecutor: Executor
    @Inject
    lateinit var chromeDelegateFactory: ChromeDelegateFactory
    @Inject
    lateinit var connectivityDelegateFactory: ConnectivityDelegateFactory
    @Inject
    lateinit var presenter: SearchPresenter
    @Inject
    lateinit var itemPresenter: SearchItemPresenter

    private val searchBarDelegate by lazy { SearchBarDelegate(this) }
    /**
     * Decoded once from the ordinals newIntent writes; an empty list turns filtering off in
     * showResults.
     */
    private val filterClasses: List<Class<out Media>> by lazy {
        SearchFilter.filterClassesFromOrdinalsList(intent.extras?.getIntegerArrayList(EXTRA_FILTERS))
    }
    /**
     * Created on first use, which comes after injection in onCreateInternal, so the lateinit
     * executor and presenters are set; the two callbacks forward favourite adds and removes to the
     * presenter.
     */
    private val adapter by lazy {
        SearchAdapter(backgroundExecutor, itemPresenter, { presenter.addFavorite(it) }, { presenter.removeFavorite(it) })
    }
    /**
     * Emits only after 500 ms without a further change, so typing "abc" quickly yields one
     * emission of "abc" rather than three.
     */
    override val query: Observable<String> by lazy {
        searchBarDelegate.textChangeObservable()
                .debounce(500, TimeUnit.MILLISECONDS)
    }

    override fun onCreateInternal(savedInstanceState: Bundle?) {
        super.onCreateInternal(savedInstanceState)
        // Injection has to come before any use of the factories, the presenter or the lazy adapter
        // below.
        ContainerManager.getInstance().getComponent().inject(this)

        // create delegates
        val announcementDelegate = announcementDelegateFactory.create(this)
        val chromeDelegate = chromeDelegateFactory.create(this)
                .apply {
                    contentLayoutId = R.layout.pacm_activity_search
                    toolbarDelegate = searchBarDelegate
                    enableBackNavigationArrow = true
                }
        val connectivityDelegate = connectivityDelegateFactory.create(this)

        // set delegates
        setDelegates(announcementDelegate, chromeDelegate, connectivityDelegate)

        chromeDelegate.setContentFrameBackgroundColor(ContextCompat.getColor(this, R.color.pacm_transparent))
        chromeDelegate.setContentDimVisibility(View.GONE)

        // A click that reaches the root view closes the activity.
        root.setOnClickListener { finish() }

        // set up recycler view
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        searchBarDelegate.requestSearchFocus()
        // A missing hint extra falls back to an empty hint.
        searchBarDelegate.setSearchHint(intent.extras?.getString(EXTRA_HINT) ?: "")

        // Attaching before present gives the presenter a view to call back into.
        presenter.attach(this)
        presenter.present()
    }

    override fun onDestroyInternal() {
        super.onDestroyInternal()
        presenter.detach()
    }


    override fun showResults(results: List<SearchResult>) {
        emptyResultsText.visibility = View.GONE
        // contains compares exact runtime classes, so media whose class is a subclass of a listed
        // class is dropped; if nothing survives, the no-results state uses the text currently in
        // the search bar.
        if (filterClasses.isNotEmpty()) {
            val filteredResults = results.filter { filterClasses.contains(it.media.javaClass) }
            if (filteredResults.isEmpty()) {
                showEmpty(searchBarDelegate.getSearchEntry())
            } else {
                adapter.submitList(filteredResults)
            }

        } else {
            adapter.submitList(results)
        }
    }

    override fun showFavoritesError() {
        // Create a short toast
        Toast.makeText(root.context, getString(R.string.pacm_favorites_error), Toast.LENGTH_SHORT).show()
    }

    override fun showEmpty(query: String) {
        // A non-empty query shows the no-results message naming it, an empty query hides the
        // message, and in both cases the list is cleared.
        query.takeIf { it.isNotEmpty() }?.let {
            with(emptyResultsText) {
                text = getString(R.string.pacm_no_results_for, it)
                visibility = View.VISIBLE
            }
        } ?: run { emptyResultsText.visibility = View.GONE }
        adapter.submitList(emptyList())
    }

    override fun overrideOrientationLock() = true

    companion object {
        private const val EXTRA_FILTERS = "extra_filters"
        private const val EXTRA_HINT = "extra_hint"

        fun newIntent(context: Context, hint: String, vararg searchFilter: SearchFilter): Intent {
            return Intent(context, SearchActivity::class.java).apply {
                putExtra(EXTRA_HINT, hint)
                // EXTRA_FILTERS is written only when filters are passed; for example, filters with
                // ordinals 0 and 2 give the list [0, 2], while passing none leaves the extra
                // absent.
                if (searchFilter.isNotEmpty()) {
                    val searchFilterindexes = ArrayList<Int>(searchFilter.size).also {
                        for (filter in searchFilter) {
                            it.add(filter.ordinal)
                        }
                    }
                    putIntegerArrayListExtra(EXTRA_FILTERS, searchFilterindexes)
                }
            }
        }
    }
}
