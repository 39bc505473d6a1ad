/*
 * Builds one subtitle language entry from a JSON object: a numeric language code, an ISO code,
 * whether the subtitle is selectable, and a map of display names taken from "language_name".
 */
package aero.panasonic.inflight.services.common.v2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class Subtitle {

    private Integer languageCode;
    private String languageISO;
    private HashMap<String, String> languageName;
    private Boolean selectable;

    public Subtitle(JSONObject jsonData) {
        this.languageCode = jsonData.optInt("language_code");
        this.languageISO = jsonData.optString("language_iso");
        // optBoolean gives false when "selectable" is absent or not a boolean-like value, so such
        // subtitles read as not selectable.
        this.selectable = jsonData.optBoolean("selectable");
        this.languageName = parseNames(jsonData.optJSONObject("language_name"));
    }

    /**
     * Each key of the name object is stored with its value converted to a string, so
     * {"en":"English"} becomes a one-entry map; a missing or non-object "language_name" yields an
     * empty map.
     */
    private static HashMap<String, String> parseNames(JSONObject jsonData) {

        HashMap<String, String> languageNames = new HashMap<String, String>();
        if(jsonData == null) {
            return languageNames;
        }

        Iterator<?> values = jsonData.keys();
        String value;
        while (values.hasNext()) {
            value = (String) values.next();
            if (value != null && jsonData.optString(value) != null) {
                languageNames.put(value, jsonData.optString(value));
            }
        }
        return languageNames;
    }

    public Integer getLanguageCode() {
        return languageCode;
    }

    public Boolean getSelectable() {
        return selectable;
    }

    public String getLanguageISO() {
        return languageISO;
    }

    public Map<String, String> getLanguageName() {
        // Returns the stored map itself rather than a copy, so a caller's changes reach this
        // object.
        return languageName;
    }

    @Override
    public String toString() {
        return "language_code=" + languageCode + ";language_iso="
                + languageISO + ";language_name=" + languageName + ";selectable=" + selectable;
    }
}
