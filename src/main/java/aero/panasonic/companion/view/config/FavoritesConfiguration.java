/*
 * Groups the media types that can be favorited into the tabs of the favorites screen, with each
 * tab holding a title and a list of Type constants. A media object is placed in a tab by comparing
 * its runtime class with each listed Type's class.
 */
package aero.panasonic.companion.view.config;

import aero.panasonic.companion.model.media.Audiobook;
import aero.panasonic.companion.model.media.Game;
import aero.panasonic.companion.model.media.Magazine;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.view.stringresolver.StringSource;
import java.io.Serializable;
import java.util.List;

/**
 * Which kinds of media can be favorited, grouped into the tabs of the favorites screen.
 */
public class FavoritesConfiguration {

  /** A kind of media that can be a favorite; {@link #id} is how it is stored. */
  public enum Type {
    MOVIE("movie", Movie.class),
    TV_SEASON("tv_season", TVSeason.class),
    TV_EPISODE("tv_episode", TVEpisode.class),
    AUDIOBOOK("audiobook", Audiobook.class),
    MUSIC_ALBUM("music_album", MusicAlbum.class),
    MUSIC_SONG("music_song", MusicSong.class),
    GAME("game", Game.class),
    MAGAZINE("magazine", Magazine.class);

    /**
     * Stored form of the type. Each constant has its own id.
     */
    public final String id;
    /**
     * The exact media class that matchesMediaClass compares against.
     */
    public final Class<? extends Media> clazz;

    Type(String id, Class<? extends Media> clazz) {
      this.id = id;
      this.clazz = clazz;
    }
  }

  /** One tab of the favorites screen: its title and the media types it holds. */
  public static class FavoritesCategory implements Serializable {
    private final String id;
    private final StringSource title;
    private final List<Type> favoriteTypes;

    public FavoritesCategory(String id, StringSource title, List<Type> favoriteTypes) {
      this.id = id;
      this.title = title;
      this.favoriteTypes = favoriteTypes;
    }

    public String getId() {
      return id;
    }

    public StringSource getTitle() {
      return title;
    }

    public List<Type> getFavoriteTypes() {
      return favoriteTypes;
    }

    public boolean matchesMediaClass(Media media) {
      for (Type type : favoriteTypes) {
        // Uses an exact class comparison, so a subclass of Movie does not match MOVIE. A TVEpisode
        // does not match a category that lists only TV_SEASON. An empty list matches nothing, and
        // a null media throws on getClass.
        if (type.clazz == media.getClass()) {
          return true;
        }
      }
      return false;
    }
  }

  private final List<FavoritesCategory> favoriteCategories;

  /**
   * The given list is stored as the tab list, and its order is the order returned.
   */
  public FavoritesConfiguration(List<FavoritesCategory> favoriteCategories) {
    this.favoriteCategories = favoriteCategories;
  }

  public List<FavoritesCategory> getFavoriteCategories() {
    return favoriteCategories;
  }
}
