/*
 * Builds a RecyclerView screen from several component producers that share one start value. Each
 * emission of startingObject is passed to every producer's go. Their displayElements streams are
 * joined by combineLatest into one row list, in producer order, and handed to the
 * ComponentListAdapter, while producer errors become snackbars. The swipe layout, when present,
 * follows canRefresh and isRefreshing, and a pull runs refresh. The subscriptions made when the
 * view is created are kept in subscriptions and dropped when the view is destroyed.
 */
package au.com.calretec.qstreaming.common.uiframework.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.presentation.BaseTopLevelFragment
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.presentation.views.ErrorMessageUtil
import javax.inject.Inject
import rx.Observable
import rx.subscriptions.CompositeSubscription

/**
 * A list screen whose rows are the components of its [viewModels], all started from
 * [startingObject]. Pull-to-refresh calls [refresh] when [canRefresh] allows it.
 */
abstract class GenericComponentFragment<T> : BaseTopLevelFragment() {

    @set:Inject
    lateinit var errorMessageUtil: ErrorMessageUtil

    /**
     * Read on each use; the order of this list is the order of the rows on screen.
     */
    abstract val viewModels: List<ComponentProducer<T>>

    abstract val startingObject: Observable<T>

    /**
     * Whether the list animates the rows of its first load.
     */
    open val animatedInitially: Boolean = true

    /**
     * Cleared rather than unsubscribed in onDestroyView, so it stays open for the subscriptions of
     * a recreated view.
     */
    protected val subscriptions = CompositeSubscription()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_generic_component, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before the row subscription: without a ComponentListAdapter in place, the safe
        // cast below yields null and the rows are dropped.
        setupListView()

        subscriptions.add(startingObject.subscribe { start -> viewModels.forEach { it.go(start) } })

        // Emits nothing until every producer has emitted once, then rebuilds the whole list on
        // each change: lists [a, b] and [c] give [a, b, c], and a later [d] from the second
        // producer gives [a, b, d].
        subscriptions.add(Observable.combineLatest(viewModels.map { it.displayElements }) { lists ->
            lists.flatMap { @Suppress("UNCHECKED_CAST") (it as List<Component>) }
        }.subscribe({ components ->
            (getRecyclerView()?.adapter as? ComponentListAdapter)?.setAndAnimate(components)
        }, { logger.w(TAG, "error showing components", it) }))

        viewModels.forEach { vm ->
            subscriptions.add(vm.getErrors().subscribe { errorMessageUtil.showSnackbar(view, it.message ?: it.toString()) })
        }

        getSwipeToRefreshLayout()?.let { swipe ->
            subscriptions.add(canRefresh().subscribe { swipe.isEnabled = it })
            subscriptions.add(isRefreshing().subscribe { swipe.isRefreshing = it })
            // Each pull subscribes anew; the spinner is reset both on completion and on error.
            swipe.setOnRefreshListener {
                refresh().subscribe({ }, {
                    logger.w(TAG, "error refreshing", it)
                    swipe.isRefreshing = false
                }, { swipe.isRefreshing = false })
            }
        }
    }

    override fun onDestroyView() {
        subscriptions.clear()
        super.onDestroyView()
    }

    open fun setupListView() {
        getRecyclerView()?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ComponentListAdapter(bus, animatedInitially)
        }
    }

    open fun canRefresh(): Observable<Boolean> = Observable.just(true)

    /**
     * True while any view model refreshes.
     */
    open fun isRefreshing(): Observable<Boolean> =
            startingObject.flatMap { start ->
                Observable.combineLatest(viewModels.map { it.isRefreshing(start) }) { states -> states.any { it == true } }
            }

    /**
     * Merged, so all producers refresh at once and the result completes after the last one; the
     * first error ends it.
     */
    open fun refresh(): Observable<*> =
            startingObject.flatMap { start -> Observable.merge(viewModels.map { it.refresh(start) }) }

    open fun getSwipeToRefreshLayout(): GenericSwipeRefreshLayout? =
            view?.findViewById(R.id.swipe_to_refresh)

    private fun getRecyclerView(): RecyclerView? = view?.findViewById(R.id.recycler)

    companion object {
        const val TAG = "GenericComponentFragment"

        fun generateBundle() = Bundle()
    }
}
