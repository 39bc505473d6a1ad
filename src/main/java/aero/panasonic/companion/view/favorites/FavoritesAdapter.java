/*
 * Binds a list of MediaItemViewModel items to a RecyclerView, one row per item, with every row
 * using the same view type. Each row is inflated as a MediaItemView1 whose overflow icon is
 * rebuilt from a vector drawable. Binding goes to a single MediaItemPresenter1 built in the
 * constructor, along with a shared subtitle formatter, a click delegate and the caller's
 * CompositeDisposable. setMedia swaps the list and refreshes every row only when the new list
 * differs by equals.
 */
package aero.panasonic.companion.view.favorites;

import aero.panasonic.companion.R;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.domain.favorites.AddFavorite;
import aero.panasonic.companion.domain.favorites.IsFavorite;
import aero.panasonic.companion.domain.favorites.RemoveFavorite;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import aero.panasonic.companion.view.entertainment.DefaultMediaClickDelegate;
import aero.panasonic.companion.view.entertainment.DefaultMediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.MediaClickDelegate;
import aero.panasonic.companion.view.entertainment.MediaItemPresenter1;
import aero.panasonic.companion.view.entertainment.MediaItemView1;
import aero.panasonic.companion.view.entertainment.MediaItemViewModel;
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory;
import aero.panasonic.companion.view.entertainment.MediaSubtitleFormatter;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class FavoritesAdapter extends RecyclerView.Adapter {
  /**
   * Passed as the category id for every row, so the presenter always receives null here.
   */
  private static final String NULL_CATEGORY_ID = null;

  /**
   * Owned by the caller: it is handed to the presenter on every bind, and this adapter never
   * clears it.
   */
  private final CompositeDisposable disposable;
  private final MediaSubtitleFormatter subtitleFormatter;
  private final MediaClickDelegate mediaClickDelegate;
  private final LayoutInflater inflater;

  private final MediaItemPresenter1 favoriteItemPresenter;
  /**
   * Starts empty, so getItemCount returns 0 until setMedia is first called.
   */
  private List<MediaItemViewModel> mediaList = new ArrayList<>();

  public FavoritesAdapter(Context context,
                          AppConfiguration appConfiguration,
                          FavoritesConfiguration favoritesConfig,
                          PlaybackManager playbackManager,
                          Executor backgroundExecutor,
                          UiExecutor foregroundExecutor,
                          MediaLauncherFactory mediaLauncherFactory,
                          AddFavorite addFavorite,
                          RemoveFavorite removeFavorite,
                          IsFavorite isFavorite,
                          CompositeDisposable disposable) {
    this.disposable = disposable;
    inflater = LayoutInflater.from(context);

    favoriteItemPresenter = new MediaItemPresenter1(
        appConfiguration,
        favoritesConfig,
        playbackManager,
        backgroundExecutor,
        foregroundExecutor,
        addFavorite,
        removeFavorite,
        isFavorite);
    subtitleFormatter = new DefaultMediaSubtitleFormatter();

    // mediaLauncherFactory.create runs only once, so all rows share one launcher and open details
    // with the NORMAL presenter type.
    mediaClickDelegate = new DefaultMediaClickDelegate(
        MediaDetailPresenter.Type.NORMAL,
        mediaLauncherFactory.create(context));
  }

  public void setMedia(List<MediaItemViewModel> media) {
    if (!mediaList.equals(media)) {
      // Keeps the caller's list reference rather than a copy. For example, passing a list equal to
      // the current one, with the same items in the same order, skips both the swap and the
      // refresh.
      mediaList = media;
      notifyDataSetChanged();
    }
  }

  @Override
  public long getItemId(int position) {
    // Ids equal positions, so an item's id changes whenever items before it are added or removed.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The cast requires the layout's root view to be a MediaItemView1; any other root throws
    // ClassCastException.
    MediaItemView1 view = (MediaItemView1) LayoutInflater.from(inflater.getContext())
        .inflate(R.layout.pacm_media_item_1, parent, false);
    ImageView overflow = view.findViewById(R.id.overflow);
    overflow.setImageDrawable(
        VectorDrawableUtils.createVectorDrawable(
            parent.getContext(),
            R.drawable.pacm_ic_overflow,
            R.color.pacm_black_54));
    return new FavoriteViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    favoriteItemPresenter.present((MediaItemView1) holder.itemView,
        mediaList.get(position),
        NULL_CATEGORY_ID,
        subtitleFormatter, mediaClickDelegate,
        disposable);
  }

  @Override
  public int getItemCount() {
    return mediaList.size();
  }

  /**
   * Carries no state of its own; all row state lives in the MediaItemView1 that the presenter
   * fills.
   */
  private static final class FavoriteViewHolder extends RecyclerView.ViewHolder {
    FavoriteViewHolder(View itemView) {
      super(itemView);
    }
  }
}
