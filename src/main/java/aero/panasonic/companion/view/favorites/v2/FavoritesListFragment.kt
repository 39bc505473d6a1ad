/*
 * Shows the favorites of one category as a grid. The presenter is attached when the view is
 * created and drives the screen through showLoading, showFavorites and showEmpty, and only one of
 * the spinner, empty panel and list is visible at a time. Items go through a diffing ListAdapter
 * whose view holders delegate binding to a shared item presenter. One CompositeDisposable is
 * passed down to every holder, so their subscriptions are kept until the fragment itself is
 * destroyed.
 */
package aero.panasonic.companion.view.favorites.v2

import aero.panasonic.companion.R
import aero.panasonic.companion.di.ContainerManager
import aero.panasonic.companion.util.VectorDrawableUtils
import aero.panasonic.companion.view.BaseFragment
import aero.panasonic.companion.view.config.FavoritesConfiguration
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1
import aero.panasonic.companion.view.entertainment.MediaItemView1
import aero.panasonic.companion.view.entertainment.MediaItemViewModel
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.widget.RestorePositionRecyclerView

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class FavoritesListFragment : BaseFragment(), FavoritesListView {

    @field:Inject
    lateinit var itemPresenter: MediaItemPresenter1

    @field:Inject
    lateinit var mediaLauncherFactory: MediaLauncherFactory

    @field:Inject
    lateinit var presenter: FavoritesListPresenter

    companion object {

        private const val ARG_CATEGORY = "arg:category"

        /**
         * The category is stored as a Serializable under ARG_CATEGORY and cast back to the same
         * type in onViewCreated.
         */
        fun newInstance(category: FavoritesConfiguration.FavoritesCategory): FavoritesListFragment {
            val fragment = FavoritesListFragment()
            val args = Bundle()
            args.putSerializable(ARG_CATEGORY, category)
            fragment.arguments = args
            return fragment
        }
    }

    /* composite disposable for all the rxjava commands that have wired callbacks
       which should be disposed when this fragment is destroyed */
    private val disposable = CompositeDisposable()

    /**
     * Built lazily because itemPresenter and mediaLauncherFactory are injected fields that are
     * only set in onCreate; the first access is in onViewCreated.
     */
    private val adapter by lazy { FavoritesAdapter(itemPresenter, mediaLauncherFactory, disposable) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.pacm_fragment_favorites_list, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit fields are set before any later lifecycle step
        // reads them.
        ContainerManager.getInstance().component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the presenter is never attached, so no state method is called and the
        // views keep their layout defaults.
        arguments?.let { args ->
            presenter.attach(this)
            // A missing or differently typed entry makes this cast throw instead of producing
            // null.
            val category = args[ARG_CATEGORY] as FavoritesConfiguration.FavoritesCategory
            presenter.present(category)
        }

        /* stable ids come from the media uri, see getItemId */
        adapter.setHasStableIds(true)

        requireView().findViewById<RestorePositionRecyclerView>(R.id.recyclerView)!!.apply {
            // The column count comes from an integer resource, so it can differ per resource
            // configuration.
            layoutManager = GridLayoutManager(
                    this@FavoritesListFragment.context,
                    this@FavoritesListFragment.resources.getInteger(R.integer.pacm_entertainment_item_cell_count))
            adapter = this@FavoritesListFragment.adapter
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy rather than onDestroyView, so subscriptions from bound items
        // outlive a recreated view. clear() leaves the container usable for later additions.
        disposable.clear()
    }

    override fun onDestroyView() {
        // Paired with attach in onViewCreated, so the presenter stops calling show methods once
        // the views are gone.
        presenter.detach()
        super.onDestroyView()
    }

    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.loading)!!.run {
            visibility = View.VISIBLE
        }
        requireView().findViewById<LinearLayout>(R.id.empty)!!.visibility = View.GONE
        requireView().findViewById<RestorePositionRecyclerView>(R.id.recyclerView)!!.visibility = View.GONE
    }

    override fun showFavorites(items: List<MediaItemViewModel>) {
        requireView().findViewById<ProgressBar>(R.id.loading)!!.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.empty)!!.visibility = View.GONE
        requireView().findViewById<RestorePositionRecyclerView>(R.id.recyclerView)!!.run {
            visibility = View.VISIBLE
        }
        // ListAdapter diffs the new list against the current one with DIFF_CALLBACK and rebinds
        // only the rows that changed.
        adapter.submitList(items)
    }

    override fun showEmpty(title: String) {
        requireView().findViewById<ProgressBar>(R.id.loading)!!.visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.empty)!!.visibility = View.VISIBLE
        requireView().findViewById<RestorePositionRecyclerView>(R.id.recyclerView)!!.run {
            visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.emptyTitle)!!.run {
            // The title from the presenter is inserted into a formatted string resource.
            text = this@FavoritesListFragment.resources.getString(R.string.pacm_favorites_empty_title_format, title)
        }
    }

    private class FavoritesAdapter(
            private val presenter: MediaItemPresenter1,
            private val mediaLauncherFactory: MediaLauncherFactory,
            private val disposable: CompositeDisposable
    ) : ListAdapter<MediaItemViewModel, FavoritesViewHolder>(FavoritesAdapter.DIFF_CALLBACK) {

        companion object {
            /**
             * Identity is the media URI. Contents also compare only isValid and the URI, so a
             * model that differs in other fields is treated as unchanged and is not rebound.
             */
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MediaItemViewModel>() {

                override fun areItemsTheSame(
                        oldViewModel: MediaItemViewModel,
                        newViewModel: MediaItemViewModel
                ): Boolean {
                    return oldViewModel.media.mediaUri == newViewModel.media.mediaUri
                }

                override fun areContentsTheSame(
                        oldViewModel: MediaItemViewModel,
                        newViewModel: MediaItemViewModel
                ): Boolean {
                    return oldViewModel.isValid == newViewModel.isValid
                        && oldViewModel.media.mediaUri == newViewModel.media.mediaUri
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritesViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.pacm_media_item_1, parent, false) as MediaItemView1

            // The overflow icon is tinted once when the holder is created, not on every bind.
            view.findViewById<ImageView>(R.id.overflow)!!.setImageDrawable(
                    VectorDrawableUtils.createVectorDrawable(
                            parent.context,
                            R.drawable.pacm_ic_overflow,
                            R.color.pacm_black_54))
            // Every holder receives the fragment's disposable, so work started in bind is tracked
            // by the fragment.
            return FavoritesViewHolder(view, presenter, mediaLauncherFactory, disposable)
        }

        override fun onBindViewHolder(viewHolder: FavoritesViewHolder, position: Int) {
            viewHolder.bind(getItem(position))
        }

        override fun getItemId(position: Int): Long {
            // Deriving the id from the URI's hash keeps it the same for one item across submitList
            // calls; for example, the same URI in an old and a new list maps to the same id.
            return getItem(position).media.mediaUri.hashCode().toLong()
        }
    }

    /**
     * Each holder builds its own subtitle formatter and click delegate; the launcher is created
     * with the item view's context.
     */
    private class FavoritesViewHolder(
        private val view: MediaItemView1,
        private val presenter: MediaItemPresenter1,
        mediaLauncherFactory: MediaLauncherFactory,
        private val disposable: CompositeDisposable
    ) : RecyclerView.ViewHolder(view) {

        private val subtitleFormatter = DefaultMediaSubtitleFormatter()

        private val clickDelegate = DefaultMediaClickDelegate(
                MediaDetailPresenter.Type.NORMAL,
                mediaLauncherFactory.create(view.context))

        fun bind(viewModel: MediaItemViewModel) {
            // All display and click handling is delegated to the shared presenter, which receives
            // this holder's view and the fragment-wide disposable.
            presenter.present(
                    view,
                    viewModel,
                    null,
                    subtitleFormatter,
                    clickDelegate,
                    disposable)
        }
    }
}
