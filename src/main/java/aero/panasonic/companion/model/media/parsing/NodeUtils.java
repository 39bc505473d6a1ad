/*
 * Static helpers that the media factories and the menu provider use to read strings, numbers and
 * lists out of metadata nodes. Localized reads pick one language value from an object and then
 * hand it to the plain readers. The dotted-path reader walks nested objects and arrays so callers
 * can reach attribute values in one call. Numeric readers fall back to 0 rather than throwing.
 */
package aero.panasonic.companion.model.media.parsing;

import android.content.Context;
import com.fasterxml.jackson.databind.JsonNode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Reads values out of the IFE metadata's JSON nodes. Localized fields are objects keyed by
 * language code ("eng", "fra", …); the device language is used, English when it is missing.
 */
public final class NodeUtils {

  private static final String DEFAULT_LANGUAGE = "eng";

  private NodeUtils() {
  }

  /** The IFE's three-letter code of the device language, e.g. "eng". */
  public static String getLanguageCode(Context context) {
    // Only the first configured locale counts. getISO3Language throws MissingResourceException
    // when the locale has no three-letter code; that is caught and turned into "eng".
    Locale locale = context.getResources().getConfiguration().getLocales().get(0);
    try {
      return locale.getISO3Language();
    } catch (Exception e) {
      return DEFAULT_LANGUAGE;
    }
  }

  public static String nodeToString(JsonNode node) {
    if (node == null || node.isNull() || node.isMissingNode()) {
      return null;
    }
    // Scalars come back as their text, while objects and arrays come back as their JSON
    // serialization.
    return node.isValueNode() ? node.asText() : node.toString();
  }

  public static String nodeToNonNullString(JsonNode node) {
    String value = nodeToString(node);
    return value != null ? value : "";
  }

  public static String nodeToLocalizedString(JsonNode node, Context context) {
    if (node == null || node.isNull() || node.isMissingNode()) {
      return null;
    }
    if (node.isObject()) {
      // Tries the device language, then "eng", then the first value in field order.
      // {"fra":"Bonjour","deu":"Hallo"} on an English device gives "Bonjour", and an empty object
      // gives null.
      JsonNode localized = node.get(getLanguageCode(context));
      if (localized == null) {
        localized = node.get(DEFAULT_LANGUAGE);
      }
      if (localized == null && node.size() > 0) {
        localized = node.elements().next();
      }
      return nodeToString(localized);
    }
    return nodeToString(node);
  }

  public static String nodeToLocalizedNonNullString(JsonNode node, Context context) {
    String value = nodeToLocalizedString(node, context);
    return value != null ? value : "";
  }

  public static int nodeToInt(JsonNode node) {
    return node == null || node.isNull() ? 0 : node.asInt();
  }

  public static long nodeToLong(JsonNode node) {
    return node == null || node.isNull() ? 0L : node.asLong();
  }

  public static double nodeToDouble(JsonNode node) {
    return node == null || node.isNull() ? 0d : node.asDouble();
  }

  public static double nodeToLocalizedDouble(JsonNode node, Context context) {
    // Objects are localized first and the chosen text is parsed, giving 0 on bad text; plain
    // numbers and numeric strings go through asDouble.
    if (node != null && node.isObject()) {
      String value = nodeToLocalizedString(node, context);
      try {
        return value != null ? Double.parseDouble(value) : 0d;
      } catch (NumberFormatException e) {
        return 0d;
      }
    }
    return nodeToDouble(node);
  }

  public static List<String> nodeToStringList(JsonNode node) {
    List<String> list = new ArrayList<>();
    if (node != null && node.isArray()) {
      for (JsonNode element : node) {
        // Each element is taken with asText, so an object or array element contributes an empty
        // string.
        list.add(element.asText());
      }
    } else if (node != null && !node.isNull()) {
      // A single scalar becomes a one-element list, while null or JSON null give an empty list.
      list.add(node.asText());
    }
    return list;
  }

  /** The value at a dotted path such as "attributes.media_badge.0" (numbers index arrays). */
  public static String nodeToString(JsonNode node, String path) {
    JsonNode current = node;
    // Numeric parts index only into arrays; on an object, "0" is an ordinary field name. An absent
    // step makes get return null, so the walk stops with null.
    for (String part : path.split("\\.")) {
      if (current == null) {
        return null;
      }
      if (current.isArray() && part.matches("\\d+")) {
        current = current.get(Integer.parseInt(part));
      } else {
        current = current.get(part);
      }
    }
    return nodeToString(current);
  }

  /** Whether local playback names soundtracks and subtitles by their ISO code ("attributes.use_iso_for_local_playback"). */
  public static boolean useIsoForLocalPlayback(JsonNode node) {
    // Only "true", in any letter case, gives true; an absent or other value gives false.
    return Boolean.parseBoolean(nodeToString(node, "attributes.use_iso_for_local_playback.0"));
  }
}
