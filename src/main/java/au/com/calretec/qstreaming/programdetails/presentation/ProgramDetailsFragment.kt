/*
 * Shows a program's details as a list backed by a single view model, seeded from the
 * ProgramDetailsLight that create() stores in the fragment arguments. Otto events switch the
 * screen to an offline or generic error view. The empty state's retry button hides that view and
 * brings the list back, and so does a refresh that starts showing.
 */
package au.com.calretec.qstreaming.programdetails.presentation

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.calretec.qstreaming.QEntertainmentApp
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.network.NoNetworkConnectionException
import au.com.calretec.qstreaming.common.presentation.EmptyStateView
import au.com.calretec.qstreaming.common.presentation.OfflineState
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer
import au.com.calretec.qstreaming.common.uiframework.support.GenericComponentFragment
import au.com.calretec.qstreaming.common.uiframework.support.GenericSwipeRefreshLayout
import au.com.calretec.qstreaming.programdetails.data.ProgramDetailsEvent
import au.com.calretec.qstreaming.programdetails.data.ProgramDetailsLight
import au.com.calretec.qstreaming.programdetails.domain.ProgramDetailsViewModel
import com.squareup.otto.Subscribe
import javax.inject.Inject
import jp.wasabeef.recyclerview.animators.FadeInAnimator
import rx.Observable

class ProgramDetailsFragment : GenericComponentFragment<ProgramDetailsLight>() {
    companion object {
        @JvmStatic
        val PROGRAM_DETAILS = "ProgramDetails"

        /**
         * Puts the light details into the base class's bundle under PROGRAM_DETAILS.
         * startingObject reads them back, so a fragment shown without these arguments fails when
         * it starts.
         */
        @JvmStatic
        fun create(programDetailsLight: ProgramDetailsLight) : ProgramDetailsFragment {
            val frag = ProgramDetailsFragment()
            val args =  GenericComponentFragment.Companion.generateBundle()
            args.putSerializable(PROGRAM_DETAILS, programDetailsLight)
            frag.arguments = args

            return frag
        }
    }

    /**
     * Set by inject(). Because the property is lateinit, reading viewModels before injection
     * throws UninitializedPropertyAccessException.
     */
    @set:Inject protected lateinit var programDetailsViewModel: ProgramDetailsViewModel

    override fun inject() {
        QEntertainmentApp.getCurrentActivityComponent().inject(this)
    }

    override val viewModels: List<ComponentProducer<ProgramDetailsLight>>
        get() = listOf(programDetailsViewModel)

    /**
     * Emits the one ProgramDetailsLight stored by create(). Null arguments raise
     * IllegalArgumentException, and a missing key fails the non-null cast.
     */
    override val startingObject: Observable<ProgramDetailsLight>
        get() {
            val args = arguments
            if (args != null) {
                return Observable.just(args.getSerializable(PROGRAM_DETAILS) as ProgramDetailsLight)
            } else {
                throw IllegalArgumentException()
            }
        }

    /**
     * Reports that refresh is not allowed. The retry button in setupEmptyState still calls
     * refresh() directly.
     */
    override fun canRefresh(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun isRefreshing(): Observable<Boolean> {
        // Passes the base refresh flag through unchanged. When it turns true, the error view is
        // hidden and the list is shown, so a new load isn't covered by an old error.
        return super.isRefreshing().doOnNext { show ->
            if (show) {
                getEmptyState()?.visibility = View.GONE
                getRecycler()?.visibility = View.VISIBLE
            }
        }
    }

    override fun setupListView() {
        val recycler = getRecycler()
        // The adapter gets the event bus and the base class's animatedInitially flag.
        val adapter = ProgramDetailsAdapter(bus, animatedInitially)

        recycler?.adapter = adapter
        recycler?.layoutManager = LinearLayoutManager(context)
        // Animations
        recycler?.itemAnimator = FadeInAnimator()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupEmptyState()
    }

    protected fun setupEmptyState() {
        val swipeToRefreshLayout = getSwipeToRefreshLayout()
        // Keeps the spinner's current start offset with scaling on, but moves its end position to
        // a dimension set for this screen.
        swipeToRefreshLayout?.setProgressViewOffset(true, swipeToRefreshLayout.progressViewStartOffset, resources.getDimensionPixelSize(R.dimen.program_details_swipe_refresh_spinner_position_end))
        // Retry swaps the error view for the list, the same way isRefreshing does, then subscribes
        // to refresh() and logs how it ends.
        getEmptyState()?.setRetryCallback {
            getEmptyState()?.visibility = View.GONE
            getRecycler()?.visibility = View.VISIBLE
            refresh().
                    subscribe(
                            { logger.d(TAG, "finished swipe to refresh program details") },
                            { t -> logger.w(TAG, "error swipe to refresh program details", t) }
                    )
        }
    }

    /**
     * Searches from the root view rather than this fragment's view. The outer non-null cast throws
     * if the fragment has no view or the id isn't found.
     */
    override fun getSwipeToRefreshLayout(): GenericSwipeRefreshLayout {
        return view?.rootView?.let {
            it.findViewById(R.id.swipe_to_refresh) as GenericSwipeRefreshLayout?
        } as GenericSwipeRefreshLayout
    }

    /**
     * Both helpers search from the root view and return null when there is no view or the id is
     * absent.
     */
    protected fun getEmptyState() = view?.rootView?.findViewById(R.id.layout_empty_state) as EmptyStateView?
    protected fun getRecycler() = view?.rootView?.findViewById(R.id.recycler) as RecyclerView?

    // region Event handling

    @Subscribe
    fun showEmptyState(e: ProgramDetailsEvent.ShowProgramDetailsEmptyState) {
        // Hides the list, then shows the offline message for NoNetworkConnectionException and a
        // generic error for any other cause.
        getRecycler()?.visibility = View.GONE
        if (e.error is NoNetworkConnectionException) {
            getEmptyState()?.show(OfflineState)
        } else {
            getEmptyState()?.showGenericError()
        }
    }

    // endregion

}
