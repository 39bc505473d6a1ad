/*
 * Subclasses call these protected readers from their create() to pull typed values out of one
 * metadata node. In the readers implemented here, a missing field comes back as null, 0, an empty
 * string or an empty list rather than as an exception. Content type and sub-type are looked up in
 * more than one place and lowercased, so isSupported checks can compare against fixed lowercase
 * names. Every duration formatter first turns the raw string into whole seconds with toSeconds, so
 * one unreadable string yields zero in every form.
 */
package aero.panasonic.companion.model.media.parsing;

import aero.panasonic.companion.model.media.Image;
import aero.panasonic.companion.model.media.ImageSource;
import aero.panasonic.companion.model.media.ImageType;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Soundtrack;
import aero.panasonic.companion.model.media.Subtitle;
import android.content.Context;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import org.joda.time.Period;

/**
 * Base of the parsers that turn one IFE metadata node into a {@link Media}. Each subclass says
 * which nodes it takes ({@link #isSupported}) and builds its media type ({@link #create}); the
 * shared field readers are here. Durations come as "HH:MM:SS".
 */
public abstract class AbstractMediaFactory {

  private final Context context;
  private final InflightParsingHelper inflightParsingHelper;

  protected AbstractMediaFactory(Context context, InflightParsingHelper inflightParsingHelper) {
    this.context = context;
    this.inflightParsingHelper = inflightParsingHelper;
  }

  public abstract boolean isSupported(JsonNode node);

  public abstract Media create(JsonNode node);

  /**
   * Looks in the first attribute value, then the top-level "content_type", then "type". It
   * lowercases with Locale.US so matching does not depend on the device locale: {"type":"Episode"}
   * gives "episode", and null comes back when all three are absent.
   */
  protected String getContentType(JsonNode node) {
    String type = NodeUtils.nodeToString(node, "attributes.contenttype.0");
    if (type == null) {
      type = NodeUtils.nodeToString(node.get("content_type"));
    }
    if (type == null) {
      type = NodeUtils.nodeToString(node.get("type"));
    }
    return type != null ? type.toLowerCase(Locale.US) : null;
  }

  /** The content sub-type ("audiobooks", …) from the node's "content_subtype", else its attributes. */
  protected String getContentSubType(JsonNode node) {
    String subType = NodeUtils.nodeToString(node.get("content_subtype"));
    if (subType == null) {
      subType = NodeUtils.nodeToString(node, "attributes.contentsubtype.0");
    }
    return subType != null ? subType.toLowerCase(Locale.US) : null;
  }

  protected String getArtist(JsonNode node) {
    return NodeUtils.nodeToLocalizedString(node.get("artist"), context);
  }

  protected String getParentMediaUri(JsonNode node) {
    return NodeUtils.nodeToString(node.get("parent_media_uri"));
  }

  protected String getMediaUri(JsonNode node) {
    return NodeUtils.nodeToString(node.get("media_uri"));
  }

  protected List<Image> getImages(Class<? extends ImageSource> imageClass, JsonNode node) {
    return inflightParsingHelper.getImages(ImageType.Companion.getTypeForImageSource(imageClass), node);
  }

  /** The price in the first currency listed under "price", 0 when there is none. */
  protected double getPrice(JsonNode node) {
    JsonNode price = node.get("price");
    if (price == null || price.isNull()) {
      return 0d;
    }
    // For a bare number or string, exactly one of the two terms adds anything. So 3 gives 3.0,
    // "4.99" gives 4.99, and unreadable text gives 0.
    if (price.isNumber() || price.isTextual()) {
      return NodeUtils.nodeToDouble(price.isNumber() ? price : null) + (price.isTextual() ? parseDouble(price.asText()) : 0d);
    }
    // Otherwise this is an object or array of per-currency entries, and elements() walks object
    // values or array items in order. So {"USD":{"amount":"2.50"}} gives 2.5 and {"USD":1.5} gives
    // 1.5.
    Iterator<JsonNode> currencies = price.elements();
    if (currencies.hasNext()) {
      JsonNode first = currencies.next();
      JsonNode amount = first.has("amount") ? first.get("amount") : first;
      return amount.isTextual() ? parseDouble(amount.asText()) : amount.asDouble();
    }
    return 0d;
  }

  private static double parseDouble(String s) {
    try {
      return Double.parseDouble(s);
    } catch (NumberFormatException e) {
      return 0d;
    }
  }

  /**
   * Takes the subtitle array itself, unlike getSoundTracks, which takes the media node. Anything
   * but an array yields an empty list, never null.
   */
  protected List<Subtitle> getSubtitles(JsonNode node) {
    List<Subtitle> subtitles = new ArrayList<>();
    if (node != null && node.isArray()) {
      for (JsonNode entry : node) {
        subtitles.add(new Subtitle(languageCode(entry, "iso"), languageCode(entry, "code")));
      }
    }
    return subtitles;
  }

  /** Soundtracks are listed under "soundtracks" (or, in older metadata, "audio"). */
  protected List<Soundtrack> getSoundTracks(JsonNode node) {
    List<Soundtrack> soundtracks = new ArrayList<>();
    // A present "soundtracks" key wins even when its value is JSON null; "audio" is then not
    // consulted and the list comes back empty.
    JsonNode list = node.has("soundtracks") ? node.get("soundtracks") : node.get("audio");
    if (list != null && list.isArray()) {
      for (JsonNode entry : list) {
        soundtracks.add(new Soundtrack(languageCode(entry, "iso"), languageCode(entry, "code")));
      }
    }
    return soundtracks;
  }

  /**
   * A plain string entry serves as both the ISO code and the code. An object entry falls back to
   * "lang", so {"lang":"fra"} gives "fra" for both, and an empty string comes back when neither
   * field is there.
   */
  private static String languageCode(JsonNode entry, String field) {
    if (entry.isTextual()) {
      return entry.asText();
    }
    String value = NodeUtils.nodeToString(entry.get(field));
    if (value == null) {
      value = NodeUtils.nodeToString(entry.get("lang"));
    }
    return value != null ? value : "";
  }

  protected Period getDurationPeriod(String duration) {
    int seconds = toSeconds(duration);
    // The four-argument Joda constructor takes hours, minutes, seconds and millis. All time goes
    // in as seconds, and normalizedStandard folds 5720 into 1 hour 35 minutes 20 seconds.
    return new Period(0, 0, seconds, 0).normalizedStandard();
  }

  /** "01:35:20" gives 5720; an unreadable value 0. */
  protected static int toSeconds(String duration) {
    if (duration == null || duration.isEmpty()) {
      return 0;
    }
    int total = 0;
    try {
      // Each colon-separated part shifts the running total by 60, so "01:35:20" goes 1, 95, 5720,
      // "03:45" gives 225, and "90" gives 90. Any non-numeric part makes the whole result 0.
      for (String part : duration.trim().split(":")) {
        total = total * 60 + Integer.parseInt(part.trim());
      }
    } catch (NumberFormatException e) {
      return 0;
    }
    return total;
  }

  /** "01:35:20" gives "1h 35m". */
  protected String parseDuration(String duration) {
    int seconds = toSeconds(duration);
    // Seconds are dropped and minutes truncated, so "00:00:59" gives "0m", and missing input also
    // gives "0m".
    int hours = seconds / 3600;
    int minutes = (seconds % 3600) / 60;
    return hours > 0 ? String.format(Locale.US, "%dh %dm", hours, minutes) : String.format(Locale.US, "%dm", minutes);
  }

  /** "01:35:20" gives "1 hr 35 min". */
  protected String parseDurationLong(String duration) {
    int seconds = toSeconds(duration);
    int hours = seconds / 3600;
    int minutes = (seconds % 3600) / 60;
    return hours > 0 ? String.format(Locale.US, "%d hr %d min", hours, minutes) : String.format(Locale.US, "%d min", minutes);
  }

  protected int parseDurationInMinutes(String duration) {
    // Truncates: "00:01:59" gives 1.
    return toSeconds(duration) / 60;
  }

  protected int parseDurationInSeconds(String duration) {
    return toSeconds(duration);
  }

  protected long parseDurationMillis(String duration) {
    return toSeconds(duration) * 1000L;
  }

  /** "00:03:45" gives "3:45". */
  protected String parseSongDuration(String duration) {
    int seconds = toSeconds(duration);
    // Minutes and seconds are zero-padded to two digits after the leading field; zero or
    // unreadable input gives "0:00".
    int hours = seconds / 3600;
    int minutes = (seconds % 3600) / 60;
    int secs = seconds % 60;
    return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs) : String.format(Locale.US, "%d:%02d", minutes, secs);
  }

  /** "00:03:45" gives "3 min 45 sec". */
  protected String parseSongDurationLong(String duration) {
    int seconds = toSeconds(duration);
    // Hours are not split out, so "01:35:20" gives "95 min 20 sec".
    return String.format(Locale.US, "%d min %d sec", seconds / 60, seconds % 60);
  }

  /** The duration as shown in a playlist row, "1:35:20" or "3:45". */
  protected String parsePlaylistDuration(String duration) {
    return parseSongDuration(duration);
  }

  protected Context getContext() {
    return context;
  }
}
