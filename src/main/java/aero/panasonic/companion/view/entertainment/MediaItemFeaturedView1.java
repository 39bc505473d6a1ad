/*
 * Adds no fields or overrides of its own. Both constructors hand their arguments, unchanged and in
 * the same order, to MediaItemView1, so all of its drawing and behaviour comes from that parent
 * class.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.favorites.FavoritesManager;
import aero.panasonic.companion.model.media.CategoryImageResProvider;
import aero.panasonic.companion.model.playlist.VideoPlaylistManager;
import aero.panasonic.companion.view.config.FavoritesConfiguration;
import android.content.Context;
import android.util.AttributeSet;

/**
 * The large first item of a category grid ("featured" slot): a media item view spanning the grid's
 * width, inflated from pacm_media_item_featured_1.
 */
public class MediaItemFeaturedView1 extends MediaItemView1 {

  /**
   * The (Context, AttributeSet) form that LayoutInflater calls for a view declared in XML.
   */
  public MediaItemFeaturedView1(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Takes every dependency explicitly, for code that builds the view itself.
   */
  public MediaItemFeaturedView1(Context context, AttributeSet attrs, FavoritesManager favoritesManager,
                                FavoritesConfiguration favoritesConfiguration, AppConfiguration appConfiguration,
                                MediaLauncherFactory mediaLauncherFactory, VideoPlaylistManager videoPlaylistManager,
                                CategoryImageResProvider categoryImageResProvider) {
    super(context, attrs, favoritesManager, favoritesConfiguration, appConfiguration, mediaLauncherFactory,
        videoPlaylistManager, categoryImageResProvider);
  }
}
