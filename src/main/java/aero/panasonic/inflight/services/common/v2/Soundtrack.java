/*
 * Builds one soundtrack language entry from a JSON object: a numeric language code, an ISO code
 * and a map of display names keyed by the JSON keys of "language_name".
 */
package aero.panasonic.inflight.services.common.v2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class Soundtrack {

    private Integer languageCode;
    private String languageISO;
    private HashMap<String, String> languageName;

    public Soundtrack(JSONObject jsonData) {
        // optInt and optString fill in 0 and an empty string when a key is absent, so a missing
        // code can't be told apart from code 0.
        this.languageCode = jsonData.optInt("language_code");
        this.languageISO = jsonData.optString("language_iso");
        this.languageName = parseNames(jsonData.optJSONObject("language_name"));
    }

    /**
     * Copies every key of the object with its value as a string, so
     * {"en":"English","fr":"Anglais"} gives a two-entry map; a null object gives an empty map,
     * never null.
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

    public String getLanguageISO() {
        return languageISO;
    }

    /**
     * Returns the stored map itself, so a caller's changes show up in this object.
     */
    public Map<String, String> getLanguageName() {
        return languageName;
    }

    @Override
    public String toString() {
        return "language_code=" + languageCode + ";language_iso="
                + languageISO + ";language_name=" + languageName;
    }
}
