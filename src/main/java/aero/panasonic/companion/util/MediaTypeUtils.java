package aero.panasonic.companion.util;

import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;

/** Which media are videos (for the video playlist). */
public final class MediaTypeUtils {
  private MediaTypeUtils() {
  }

  public static boolean isVideo(Media media) {
    return media instanceof Movie || media instanceof TVEpisode || media instanceof TVSeason;
  }

  /** A single playable video, not a season of episodes. */
  public static boolean isSingleVideo(Media media) {
    return media instanceof Movie || media instanceof TVEpisode;
  }
}
