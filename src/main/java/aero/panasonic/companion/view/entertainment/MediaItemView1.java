/*
 * Renders one entertainment tile (title, optional subtitle, remote or local image, text badge,
 * progress bar, favorite corner and overflow button) as the view half of
 * MediaViewPresenter.MediaView, so a presenter fills it only through the overridden setters. The
 * long constructor stores the injected managers and configuration through init, and
 * onFinishInflate looks up the child views, so a tile needs both before any setter runs. Tapping
 * the overflow builds a fresh popup whose choices go to the MediaLauncher, the presenter's
 * favorites callback or the VideoPlaylistManager, each confirmed by a toast.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.util.MediaTypeUtils;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.widget.AspectRatioFrameLayout;
import aero.panasonic.companion.view.widget.IconPopupMenu;
import aero.panasonic.companion.view.widget.RemoteImageView;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MediaItemView1 extends FrameLayout implements MediaViewPresenter.MediaView {

    /**
     * Menu item ids for the overflow popup; they must stay distinct because onMenuItemClick tells
     * the choices apart only by these ids.
     */
    private static final int FAVORITE_POPUP_PLAY_NOW = 1, FAVORITE_POPUP_ADD_REMOVE = 2, FAVORITE_POPUP_PLAYLIST = 3;

    private FavoritesManager favoritesManager;
    private FavoritesConfiguration favoritesConfiguration;
    private AppConfiguration appConfiguration;
    private VideoPlaylistManager videoPlaylistManager;
    private View frame;
    private TextView title, subtitle, badge;
    private AspectRatioFrameLayout imageFrame;
    private RemoteImageView image;
    private ImageView overflow;
    private ImageView favoriteBadge;
    private CategoryImageResProvider categoryImageResProvider;
    private ProgressBar progress;
    /**
     * Layer paints for disabled tiles; init gives both a zero-saturation filter, and only the
     * second one also gets reduced alpha.
     */
    private final Paint noSaturation = new Paint();
    private final Paint noSaturationHalfAlpha = new Paint();
    private MediaLauncher mediaLauncher;

    /**
     * Inflation constructor that does not run init, so the managers, configuration, launcher and
     * paint filters stay unset until something else supplies them.
     */
    public MediaItemView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaItemView1(Context context, AttributeSet attrs, FavoritesManager favoritesManager,
                          FavoritesConfiguration favoritesConfiguration,
                          AppConfiguration appConfiguration, MediaLauncherFactory mediaLauncherFactory,
                          VideoPlaylistManager videoPlaylistManager, CategoryImageResProvider categoryImageResProvider) {
        super(context, attrs);
        init(favoritesManager, appConfiguration, favoritesConfiguration, mediaLauncherFactory, videoPlaylistManager, categoryImageResProvider);
    }

    private void init(FavoritesManager favoritesManager, AppConfiguration appConfiguration, FavoritesConfiguration favoritesConfiguration,
                      MediaLauncherFactory mediaLauncherFactory, VideoPlaylistManager videoPlaylistManager, CategoryImageResProvider categoryImageResProvider) {
        this.favoritesManager = favoritesManager;
        this.favoritesConfiguration = favoritesConfiguration;
        this.appConfiguration = appConfiguration;
        this.videoPlaylistManager = videoPlaylistManager;
        this.categoryImageResProvider = categoryImageResProvider;
        // The launcher is bound to this view's context; the play-now path later casts that same
        // context to Activity and AppCompatActivity, so the tile has to live in an
        // AppCompatActivity.
        this.mediaLauncher = mediaLauncherFactory.create(getContext());
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 turns every color into gray.
        colorMatrix.setSaturation(0);
        noSaturation.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        noSaturationHalfAlpha.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        // Alpha 137 of 255 is about 54 percent opacity, so disabled titles and images are both
        // gray and faded.
        noSaturationHalfAlpha.setAlpha(137);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Every child must exist in the inflated layout with these ids; the setters below
        // dereference them without null checks.
        frame = findViewById(R.id.frame);
        title = (TextView) findViewById(R.id.title);
        subtitle = (TextView) findViewById(R.id.subtitle);
        imageFrame = (AspectRatioFrameLayout) findViewById(R.id.imageFrame);
        image = (RemoteImageView) findViewById(R.id.image);
        overflow = (ImageView) findViewById(R.id.overflow);
        favoriteBadge = (ImageView) findViewById(R.id.favoriteBadge);
        badge = (TextView) findViewById(R.id.badge);
        progress = (ProgressBar) findViewById(R.id.progress);
        overflow.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_overflow, R.color.pacm_black_54));
        favoriteBadge.setImageDrawable(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_favorite_corner,
                new ContextThemeWrapper(getContext(), R.style.pacm_FavoriteCorner).getTheme()));
    }

    @Override
    public void setTitle(String titleText) {
        title.setText(titleText);
        // The title doubles as the frame's content description, so screen readers announce the
        // tile by its title.
        frame.setContentDescription(titleText);
    }

    @Override
    public void setSubtitle(CharSequence subtitleText, CharSequence subtitleContentDescription) {
        // With a subtitle shown the title is held to one line; hideSubtitle undoes this and allows
        // the resource-defined number of lines instead.
        title.setSingleLine(true);
        subtitle.setVisibility(VISIBLE);
        subtitle.setText(subtitleText);
        subtitle.setContentDescription(subtitleContentDescription);
    }

    @Override
    public void hideSubtitle() {
        title.setSingleLine(false);
        title.setMaxLines(getResources().getInteger(R.integer.pacm_media_item_title_lines));
        subtitle.setVisibility(GONE);
    }

    @Override
    public void setImage(AspectRatioFrameLayout.AspectRatioType aspectRatioType, GenericCategory media) {
        // Category tiles can use a bundled drawable from categoryImageResProvider instead of a
        // remote request, scaled with FIT_CENTER.
        if (appConfiguration.useLocalCategoryImages()) { // Load local image resource instead of remote image
            try {
                // The provider throws IllegalArgumentException when it has no drawable for the
                // category; the image is then left as it was.
                image.setImageResource(categoryImageResProvider.getCategoryImageRes(media));
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } catch (IllegalArgumentException ignored) {
                // No image resource found for this category, just don't load anything
            }
        } else {
            image.setImageRequest(media);
        }
    }

    @Override
    public void setImage(AspectRatioFrameLayout.AspectRatioType aspectRatioType, final Media media, boolean isEnabled) {
        imageFrame.setAspectRatioType(aspectRatioType);
        image.setImageRequest(media);
        // Enabled tiles show the placeholder color behind the image; disabled tiles get a
        // transparent background instead.
        if (!isEnabled) {
            image.setBackgroundColor(Color.TRANSPARENT);
        } else {
            image.setBackgroundColor(getResources().getColor(R.color.pacm_placeholder_color));
        }
        // Desaturate the views of disabled items
        for (View v : new View[]{title, image}) {
            if (isEnabled) {
                v.setLayerType(LAYER_TYPE_NONE, null);
            } else {
                v.setLayerType(LAYER_TYPE_HARDWARE, noSaturationHalfAlpha);
            }
        }
        // Badges are grayed but keep full opacity, unlike the title and image above.
        for (View v : new View[]{favoriteBadge, badge}) {
            if (isEnabled) {
                v.setLayerType(LAYER_TYPE_NONE, null);
            } else {
                v.setLayerType(LAYER_TYPE_HARDWARE, noSaturation);
            }
        }
    }

    @Override
    public void hideOverflow() {
        overflow.setVisibility(INVISIBLE);
    }

    @Override
    public void setClickListener(final MediaClickDelegate clickDelegate, final Media media, final String categoryId) {
        // Invalid media get no click listener attached by this call.
        if (media.isValid()) {
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickDelegate.onClick(v.getContext(), media, categoryId, v);
                }
            });
        }
    }

    @Override
    public void setClickListener(final MediaClickDelegate clickDelegate, final GenericCategory category) {
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDelegate.onClick(v.getContext(), category, v);
            }
        });
    }

    @Override
    public void setOverflowClickListener(final Media media, final String categoryId, final boolean isFavorite, final Function0<Unit> favoritesClickListener) {
        // The overflow is made visible again because hideOverflow may have set it INVISIBLE, which
        // kept its layout space.
        overflow.setVisibility(VISIBLE);
        overflow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is rebuilt on each tap, so the playlist state queried below is current
                // when the menu opens, while isFavorite is the value captured at binding time.
                IconPopupMenu popupMenu = new IconPopupMenu(new ContextThemeWrapper(getContext(), R.style.pacm_PopupMenuStyle), overflow);
                // Play now is offered only with inline playback enabled, for valid media, and
                // never for a whole TV season.
                if (appConfiguration.supportsInlinePlayback() && !(media instanceof TVSeason) && media.isValid()) {
                    popupMenu.getMenu().add(Menu.NONE, FAVORITE_POPUP_PLAY_NOW, Menu.NONE, getContext().getString(R.string.pacm_play_now))
                            .setIcon(VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playnow, R.color.pacm_black_26));
                }
                final boolean isInPlaylist = videoPlaylistManager.contains(media);
                // Favorites are offered only if a favorites category accepts this media
                boolean supportsFavorite = false;
                // When shouldSaveChildEpisodes holds for this media, no favorites entry is
                // offered; otherwise the first favorites category whose media class matches is
                // enough to offer one.
                if (!FavoritesManager.shouldSaveChildEpisodes(media, appConfiguration)) {
                    for (FavoritesConfiguration.FavoritesCategory category : favoritesConfiguration.getFavoriteCategories()) {
                        if (category.matchesMediaClass(media)) {
                            supportsFavorite = true;
                            break;
                        }
                    }
                }
                if (supportsFavorite) {
                    MenuItem menuItem;
                    if (isFavorite) {
                        // Add and remove share one id; the chosen action is left to
                        // favoritesClickListener, which knows the current state.
                        menuItem = popupMenu.getMenu().add(Menu.NONE, FAVORITE_POPUP_ADD_REMOVE, Menu.NONE, getContext().getString(R.string.pacm_remove_from_favorites));
                    } else {
                        menuItem = popupMenu.getMenu().add(Menu.NONE, FAVORITE_POPUP_ADD_REMOVE, Menu.NONE, getContext().getString(R.string.pacm_add_to_favorites));

                    }
                    menuItem.setIcon(VectorDrawableUtils.createVectorDrawable(getContext(), appConfiguration.getFavoritesIconResId(), R.color.pacm_black_26));
                }

                PopupMenu.OnMenuItemClickListener onMenuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == FAVORITE_POPUP_PLAY_NOW) {
                            // The launch callback only reacts to pairing, connection and error
                            // outcomes; device choosing and success need nothing from this tile.
                            mediaLauncher.launchMedia(media, categoryId, (Activity) getContext(), new MediaLauncher.LaunchMediaCallback() {
                                @Override
                                public void launchDeviceChooser(MediaLauncher.DeviceChooserCallback cb) {
                                }

                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void showSeatbackPairingRequiredDialog() {
                                    // isAudio picks the audio or video wording of the pairing
                                    // dialog.
                                    mediaLauncher.showSeatbackPairingRequiredDialog(getContext(), isAudio(media));
                                }

                                @Override
                                public void showConnectionToPlaneRequiredDialog() {
                                    mediaLauncher.showConnectionToPlaneRequiredDialog((AppCompatActivity) getContext());
                                }

                                @Override
                                public void launchError() {
                                    Toast.makeText(getContext(), R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else if (item.getItemId() == FAVORITE_POPUP_ADD_REMOVE) {
                            favoritesClickListener.invoke();
                        } else if (item.getItemId() == FAVORITE_POPUP_PLAYLIST){
                            // The toggle direction comes from isInPlaylist as read when the menu
                            // opened; the removal toast shows at once, while the add toast waits
                            // for the manager's onAdded callback.
                            if(isInPlaylist) {
                                videoPlaylistManager.removeFromPlaylist(media);
                                String addToPlaylistToast = getResources().getString(R.string.pacm_removed_from_playlist, media.getTitle());
                                Toast.makeText(getContext(), addToPlaylistToast, Toast.LENGTH_SHORT).show();
                            } else {
                                videoPlaylistManager.addToPlaylist(media, new VideoPlaylistManager.PlaylistAddCallback() {
                                    @Override
                                    public void onAdded() {
                                        String addToPlaylistToast = getResources().getString(R.string.pacm_added_to_playlist, media.getTitle());
                                        Toast.makeText(getContext(), addToPlaylistToast, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                        return false;
                    }
                };
                popupMenu.setOnMenuItemClickListener(onMenuItemClickListener);
                popupMenu.show();
                // The playlist entry is added to the menu after show() and only for single videos
                // when the configuration enables playlists; it reads "remove" if the video was
                // already queued, otherwise "add", always with the queue icon.
                boolean supportsVideoPlaylist = appConfiguration.supportsVideoPlaylist();
                if(supportsVideoPlaylist && MediaTypeUtils.isSingleVideo(media)) {
                    Menu menu = popupMenu.getMenu();
                    int playlistStringRef = R.string.pacm_add_to_playlist;
                    int drawableRef = R.drawable.pacm_ic_queue;
                    if(isInPlaylist) {
                        playlistStringRef = R.string.pacm_remove_from_playlist;
                    }
                    menu.add(Menu.NONE, FAVORITE_POPUP_PLAYLIST, Menu.NONE, playlistStringRef)
                            .setIcon(VectorDrawableUtils.createVectorDrawable(getContext(), drawableRef, R.color.pacm_black_26));
                }

            }
        });
    }

    /**
     * Albums, songs and radio categories count as audio; every other media type is treated as
     * video.
     */
    private boolean isAudio(Media media) {
        return media instanceof MusicAlbum || media instanceof MusicSong || media instanceof RadioCategory;
    }

    @Override
    public void setBadge(Media media) {
        // TextUtils.isEmpty covers both null and "", so either one hides the badge.
        if (TextUtils.isEmpty(media.getBadge())) {
            badge.setVisibility(GONE);
        } else {
            badge.setVisibility(VISIBLE);
            badge.setText(media.getBadge());
        }
    }

    @Override
    public void showWatchedBadge() {
        // Reuses the badge view, replacing any text set by setBadge.
        badge.setVisibility(View.VISIBLE);
        badge.setText(R.string.pacm_watched);
    }

    @Override
    public void setProgress(int value) {
        // The progress bar takes the badge's place; with a max of 100 the value is a percentage,
        // so 40 fills 40 percent of the bar, and ProgressBar clamps values outside 0 to 100.
        badge.setVisibility(GONE);
        progress.setVisibility(VISIBLE);
        progress.setMax(100);
        progress.setProgress(value);
    }

    @Override
    public void hideProgress() {
        progress.setVisibility(GONE);
    }

    @Override
    public void setFavoriteBadge(final boolean isFavorite, final Media media) {

        // In child-episode mode the passed isFavorite is ignored and the favorites list is
        // searched instead.
        if (FavoritesManager.shouldSaveChildEpisodes(media, appConfiguration)) {
            boolean foundFavoriteChild = false;
            for(Media m : favoritesManager.getFavorites()) {
                if(m instanceof TVEpisode){
                    TVEpisode episode = ((TVEpisode) m);
                    // Both the series and each of its children should show also favorite
                    if (episode.getParentMediaUri() != null && episode.getParentMediaUri().equals(media.getMediaUri())
                            || episode.getMediaUri().equals(media.getMediaUri())) {
                        foundFavoriteChild = true;
                        break;
                    }
                }
            }
            // Make the series show as a "favorite" if one of its children episodes are
            favoriteBadge.setVisibility(foundFavoriteChild ? VISIBLE : INVISIBLE);
        } else {
            // Outside child-episode mode the corner badge follows the flag from the presenter;
            // INVISIBLE keeps its space so the layout doesn't shift.
            favoriteBadge.setVisibility(isFavorite ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public void showAddedToFavoritesToast(String title) {
        // The title is put into the string resource's format argument, so the toast names the
        // item.
        Toast.makeText(getContext(), getContext().getString(R.string.pacm_added_to_favorites, title), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRemovedFromFavoritesToast(String title) {
        Toast.makeText(getContext(), getContext().getString(R.string.pacm_removed_from_favorites, title), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFavoriteErrorToast() {
        // Unlike the add and remove toasts, the error toast names no item.
        Toast.makeText(getContext(), getContext().getString(R.string.pacm_favorites_error), Toast.LENGTH_SHORT).show();
    }

    /**
     * This tile shows no summary, so the presenter's summary text is accepted and dropped.
     */
    @Override
    public void setSummary(String summary) {
    }
}
