/*
 * Loads the media of one category off the UI thread and shows it as a grid in the host activity,
 * with an optional wide featured tile first. createView reads the intent extras and builds a
 * GenericCategory. It then fetches the media on the background executor and posts back to the UI
 * executor, where the current ViewWrapper builds the grid and its adapter. viewWrapper starts as a
 * placeholder and is set to the real wrapper at the end of createView; onDestroy swaps the
 * placeholder back in and clears the subscriptions that item presenters added. The fields set in
 * createView and setupViews are read later by the adapter and the view holders.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.media.CategoryIdentifier;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.util.NullObject;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter;
import aero.panasonic.companion.view.widget.RestorePositionRecyclerView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

public class MediaCategoryDelegate implements MediaActivity.MediaDelegate {

    /**
     * Placeholder wrapper made by NullObject.create, used before createView assigns the real one
     * and after onDestroy, so refreshView and the queued setupViews call go to it instead of the
     * activity's views.
     */
    private static final ViewWrapper NULL_VIEW_WRAPPER = NullObject.create(ViewWrapper.class);

    private final Activity activity;
    private final MediaDao mediaDao;
    private final DefaultMediaSubtitleFormatter defaultSubtitleFormatter;
    private final FeaturedMediaSubtitleFormatter featuredSubtitleFormatter;
    private final UiExecutor uiExecutor;
    private final Executor executor;
    private final AppConfiguration appConfiguration;
    private final FavoritesConfiguration favoritesConfiguration;
    private final PlaybackManager playbackManager;
    private final MediaLauncherFactory mediaLauncherFactory;
    private final AddFavorite addFavorite;
    private final RemoveFavorite removeFavorite;
    private final IsFavorite isFavorite;

    /**
     * Built in createView and read by both holders when they bind, so no holder should be created
     * before createView has run.
     */
    private MediaClickDelegate mediaClickDelegate;

    /**
     * Read from the intent in createView; it decides both the span of position 0 and whether
     * position 0 gets view type 1.
     */
    private boolean shouldShowFeatured;
    private RestorePositionRecyclerView recyclerView;
    /**
     * Assigned only inside setupViews; until then it is null, which onRefresh checks before
     * notifying.
     */
    private RecyclerView.Adapter adapter;
    private TextView entertainmentEmptyTitle;
    private TextView entertainmentEmptyCopy;
    private ImageView emptyCategoryIcon;
    private ViewWrapper viewWrapper = NULL_VIEW_WRAPPER;
    /**
     * Collects the subscriptions that presenters receive when holders bind or measure; onDestroy
     * clears them, and clear() leaves the container usable for later additions.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    public MediaCategoryDelegate(Activity activity,
                                 MediaDao mediaDao,
                                 DefaultMediaSubtitleFormatter defaultSubtitleFormatter,
                                 FeaturedMediaSubtitleFormatter featuredSubtitleFormatter,
                                 UiExecutor uiExecutor,
                                 Executor executor,
                                 AppConfiguration appConfiguration,
                                 FavoritesConfiguration favoritesConfiguration,
                                 PlaybackManager playbackManager,
                                 MediaLauncherFactory mediaLauncherFactory,
                                 AddFavorite addFavorite,
                                 RemoveFavorite removeFavorite,
                                 IsFavorite isFavorite) {
        this.activity = activity;
        this.mediaDao = mediaDao;
        this.defaultSubtitleFormatter = defaultSubtitleFormatter;
        this.featuredSubtitleFormatter = featuredSubtitleFormatter;
        this.uiExecutor = uiExecutor;
        this.executor = executor;
        this.appConfiguration = appConfiguration;
        this.favoritesConfiguration = favoritesConfiguration;
        this.playbackManager = playbackManager;
        this.mediaLauncherFactory = mediaLauncherFactory;
        this.addFavorite = addFavorite;
        this.removeFavorite = removeFavorite;
        this.isFavorite = isFavorite;
    }

    @Override
    public void createView() {
        // Defaults to false when the extra is missing, so the plain grid is the fallback.
        shouldShowFeatured = activity.getIntent().getBooleanExtra("extra:show_featured", false);
        mediaClickDelegate = getMediaClickDelegate();

        final GenericCategory category = new GenericCategory();
        // A missing extra yields null, which passes the cast but matches neither identifier branch
        // below, so the category's media is never set from the DAO.
        final CategoryIdentifier categoryId = (CategoryIdentifier) activity.getIntent().getSerializableExtra("extra:root_category");
        // Only URI identifiers give the category an id; a root identifier leaves the id at
        // whatever GenericCategory holds by default, and that value is what the holders receive as
        // the category id.
        if (categoryId instanceof CategoryIdentifier.UriCategoryIdentifier) {
            category.setId(((CategoryIdentifier.UriCategoryIdentifier) categoryId).getUri());
        }

        final String title = activity.getIntent().getStringExtra("extra:category_title");
        if (title != null) {
            category.setTitle(title);
        }
        // Called even when the extra is null; setupViews later sets the title again from the
        // category.
        activity.setTitle(title);

        // If simplifying experience, set the tiled background for the kids content type item
        if (showSimplifiedKidsDisplay()) {
            activity.findViewById(R.id.root).setBackgroundResource(R.drawable.pacm_kids_zone_bg_tiled);
        }

        // DAO lookups run on the background executor; all view work is handed back to uiExecutor
        // below.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (categoryId instanceof CategoryIdentifier.RootCategoryIdentifier) {
                    CategoryIdentifier.RootCategoryIdentifier rootCategoryIdentifier = (CategoryIdentifier.RootCategoryIdentifier) categoryId;
                    List<Media> media = mediaDao.getMediaFromRootCategory(rootCategoryIdentifier.getRootCategory());
                    category.setMedia(media);

                } else if (categoryId instanceof CategoryIdentifier.UriCategoryIdentifier) {
                    CategoryIdentifier.UriCategoryIdentifier uriCategoryIdentifier = (CategoryIdentifier.UriCategoryIdentifier) categoryId;
                    category.setMedia(mediaDao.getMediaForCategoryId(uriCategoryIdentifier.getUri()));
                }

                // The featured swap needs at least two items: with exactly one item no detail
                // lookup happens, yet position 0 still gets the featured view type and span when
                // shouldShowFeatured is true.
                if (shouldShowFeatured && category.getMedia().size() > 1) {
                    // The first item is swapped for its detailed record when the DAO returns one,
                    // or put back unchanged on null, so the list size stays the same either way.
                    final Media featured = category.getMedia().remove(0);
                    final Media featuredDetail = mediaDao.getMediaDetail(featured.getMediaUri());
                    if (featuredDetail != null) {
                        category.getMedia().add(0, featuredDetail);
                    } else {
                        category.getMedia().add(0, featured);
                    }
                }

                uiExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Guards against the activity's content no longer holding the loading and
                        // grid views by the time the callback runs.
                        if (activity.findViewById(R.id.loading) != null &&
                                activity.findViewById(R.id.recyclerView) != null) {
                            // The field is read when this runs, not when it was queued, so after
                            // onDestroy the call lands on the placeholder.
                            viewWrapper.setupViews(category);
                        }
                    }
                });
            }
        });

        // Assigned after the background work is queued; the queued UI callback reads viewWrapper
        // only when it finally runs.
        viewWrapper = new ViewWrapperImpl();
    }

    /**
     * Re-read from the intent on each call, so the background, click type, presenter type and
     * column count all follow the same extra.
     */
    private boolean showSimplifiedKidsDisplay() {
        return activity.getIntent().getBooleanExtra("extra:simple_kids", false);
    }

    @Override
    public void refreshView() {
        // A refresh before setupViews has run, or after onDestroy, does nothing.
        viewWrapper.onRefresh();
    }

    @Override
    public void onDestroy() {
        viewWrapper = NULL_VIEW_WRAPPER;
        disposable.clear();
    }

    /**
     * Kids-zone display opens detail screens in the KIDS_ZONE presentation type; otherwise NORMAL
     * is used.
     */
    private MediaClickDelegate getMediaClickDelegate() {
        return new DefaultMediaClickDelegate(
                showSimplifiedKidsDisplay() ? MediaDetailPresenter.Type.KIDS_ZONE : MediaDetailPresenter.Type.NORMAL,
                mediaLauncherFactory.create(activity));
    }

    /**
     * Returns a new presenter on each call; the adapter uses one, and each featured holder builds
     * its own for measuring.
     */
    private MediaViewPresenter getMediaViewPresenter() {
        return showSimplifiedKidsDisplay() ?
                new MediaItemPresenter2(playbackManager, executor, uiExecutor, appConfiguration) :
                new MediaItemPresenter1(appConfiguration, favoritesConfiguration, playbackManager,
                        executor, uiExecutor, addFavorite, removeFavorite, isFavorite);
    }

    /**
     * Full display width in pixels, not the measured width of the grid, so the cell width assumes
     * the grid fills the screen.
     */
    private int getScreenWidth() {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public interface ViewWrapper {
        void setupViews(GenericCategory category);
        void onRefresh();
    }

    /**
     * Does the UI-thread work once the media has loaded: it shows either the empty state or the
     * grid, and it rebinds on refresh.
     */
    public class ViewWrapperImpl implements ViewWrapper {

        @Override
        public void setupViews(GenericCategory category) {
            activity.setTitle(category.getTitle());

            activity.findViewById(R.id.loading).setVisibility(View.GONE);
            // mediaList and viewModels are both built from this copy, so getItemCount and the
            // positions used by the view models stay in step even if the category's list changes
            // later.
            List<Media> mediaList = new ArrayList<>(category.getMedia());

            final List<MediaItemViewModel> viewModels = new ArrayList<>();

            // An empty category shows the empty container but still falls through to set up the
            // grid, which then has zero items.
            if (mediaList.isEmpty()) {
                activity.findViewById(R.id.emptyCategoryContainer).setVisibility(View.VISIBLE);
                entertainmentEmptyTitle = activity.findViewById(R.id.entertainmentEmptyTitle);
                entertainmentEmptyCopy = activity.findViewById(R.id.entertainmentEmptyCopy);
                emptyCategoryIcon = activity.findViewById(R.id.emptyCategoryIcon);
                // The provider returns -1 when it has no icon for the title, and the icon view is
                // hidden in that case.
                if (appConfiguration.getEmptyIconProvider().getIconForTitle(category.getTitle()) != -1) {
                    Drawable iconDrawable = ContextCompat.getDrawable(activity,
                            appConfiguration.getEmptyIconProvider().getIconForTitle(category.getTitle()));
                    emptyCategoryIcon.setVisibility(View.VISIBLE);
                    emptyCategoryIcon.setBackground(iconDrawable);
                } else {
                    emptyCategoryIcon.setVisibility(View.GONE);
                }

                // The same "not available" format string fills both the icon's content description
                // and the title text, with the category title inserted.
                emptyCategoryIcon.setContentDescription(String.format(activity.getString(R.string.pacm_media_not_available_category), category.getTitle()));
                entertainmentEmptyTitle.setText(String.format(activity.getString(R.string.pacm_media_not_available_category), category.getTitle()));
                entertainmentEmptyCopy.setText(activity.getString(R.string.pacm_media_not_available));
            } else {
                for (Media media : mediaList) {
                    viewModels.add(new MediaItemViewModel(media, false));
                }
            }

            int columnCount = showSimplifiedKidsDisplay() ? activity.getResources().getInteger(R.integer.pacm_home_columns_2) : activity.getResources().getInteger(R.integer.pacm_entertainment_item_cell_count);
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, columnCount);
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The featured tile takes three columns, matching FeaturedHolder's width of
                    // three cells; every other position takes one.
                    return position == 0 && shouldShowFeatured ? 3 : 1;
                }
            });

            recyclerView = activity.findViewById(R.id.recyclerView);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(gridLayoutManager);
            // Lets up to 10 recycled holders of view type 0 (the default tile) wait for reuse.
            recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
            recyclerView.setContentDescription(activity.getString(R.string.pacm_showing_item_size, category.getMedia().size()));

            final MediaViewPresenter presenter = getMediaViewPresenter();

            int spanSize = gridLayoutManager.getSpanCount();
            // Example: a screen 1080 px wide with 24 px padding on each side and 3 columns gives
            // (1080 - 48) / 3 = 344 px per cell.
            final int cellWidth = (getScreenWidth() - (recyclerView.getPaddingLeft() + recyclerView.getPaddingRight())) / spanSize;

            // The adapter is also stored in the field so that onRefresh can notify it later.
            recyclerView.setAdapter(adapter = new RecyclerView.Adapter() {
                @NonNull
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    // View type 1 gets the featured layout and receives the first view model,
                    // which it uses to measure its height; every other type gets the default tile.
                    return viewType != 1 ?
                            new DefaultHolder(activity.getLayoutInflater().inflate(R.layout.pacm_media_item_1, parent, false), cellWidth) :
                            new FeaturedHolder(activity.getLayoutInflater().inflate(R.layout.pacm_media_item_featured_1, parent, false), cellWidth, viewModels.get(0), category.getId());
                }

                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    if (holder instanceof FeaturedHolder) {
                        ((FeaturedHolder) holder).bind(viewModels.get(position), category.getId(), presenter);
                    } else if (holder instanceof DefaultHolder) {
                        ((DefaultHolder) holder).bind(viewModels.get(position), category.getId(), presenter);
                    }
                }

                @Override
                public int getItemCount() {
                    // Counts the copied list, which has the same size as viewModels.
                    return mediaList.size();
                }

                @Override
                public int getItemViewType(int position) {
                    // Must agree with the span lookup above so the three-column slot holds the
                    // featured layout.
                    return position == 0 && shouldShowFeatured ? 1 : 0;
                }
            });
            // Runs after the layout manager and adapter are attached, so there is content to
            // scroll back to.
            recyclerView.restorePosition();
        }

        @Override
        public void onRefresh() {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

        /**
         * Lower-cases the title with the default locale and maps six known section names to their
         * icons; any other title, and the music title itself, gets the music icon.
         */
        private Drawable getIconForTitle(String title) {
            switch (title.toLowerCase(Locale.getDefault())) {
                case "movies":
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_movies);

                case "tv programs":
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_tv);

                case "kids zone":
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_kids);

                case "video news":
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_news);

                case "music":
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_music);

                case "radio":
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_radio);

                default:
                    return ContextCompat.getDrawable(activity, R.drawable.pacm_ic_nav_music);
            }
        }
    }

    /**
     * Default tile: fixed at one cell wide, with height wrapping its content.
     */
    private class DefaultHolder extends RecyclerView.ViewHolder {
        private final MediaItemView1 mediaItemView1;

        public DefaultHolder(View itemView, int cellWidth) {
            super(itemView);

            // The default tile layout must inflate to a MediaItemView1, or this cast throws.
            mediaItemView1 = (MediaItemView1) itemView;
            mediaItemView1.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public void bind(MediaItemViewModel viewModel, String mediaCategoryId, MediaViewPresenter presenter) {
            presenter.present(mediaItemView1, viewModel, mediaCategoryId, defaultSubtitleFormatter, mediaClickDelegate, disposable);
        }

    }

    /**
     * Featured tile: three cells wide, with its height copied from a regular tile so it lines up
     * with the rows beside it.
     */
    private class FeaturedHolder extends RecyclerView.ViewHolder {
        private final MediaItemFeaturedView1 mediaItemFeaturedView1;

        @SuppressLint("InflateParams")
        public FeaturedHolder(View itemView, int cellWidth, MediaItemViewModel viewModel, String mediaCategoryId) {
            super(itemView);

            // Inflated with no parent only to be measured, which is why the InflateParams lint
            // warning is suppressed.
            MediaItemView1 measuredView = (MediaItemView1) activity.getLayoutInflater().inflate(R.layout.pacm_media_item_1, null);
            MediaViewPresenter presenter = getMediaViewPresenter();
            // Presenting the same view model into the hidden tile gives it real content to
            // measure; any subscriptions it makes also go into the shared disposable.
            presenter.present(measuredView, viewModel, mediaCategoryId, defaultSubtitleFormatter, mediaClickDelegate, disposable);
            // The width is fixed to one cell and the height is left unbounded, so the measured
            // height is the tile's natural height at that width.
            measuredView.measure(View.MeasureSpec.makeMeasureSpec(cellWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            mediaItemFeaturedView1 = (MediaItemFeaturedView1) itemView;
            // Example: with a 344 px cell the featured tile is 1032 px wide and as tall as the
            // measured regular tile.
            mediaItemFeaturedView1.setLayoutParams(new RecyclerView.LayoutParams(cellWidth * 3, measuredView.getMeasuredHeight()));
        }

        /**
         * Uses the featured subtitle formatter, unlike DefaultHolder, but the same click delegate
         * and disposable.
         */
        public void bind(MediaItemViewModel viewModel, String mediaCategoryId, MediaViewPresenter presenter) {
            presenter.present(mediaItemFeaturedView1, viewModel, mediaCategoryId, featuredSubtitleFormatter, mediaClickDelegate, disposable);
        }

    }

}
