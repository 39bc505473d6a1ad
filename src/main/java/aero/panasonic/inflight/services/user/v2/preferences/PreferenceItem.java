/*
 * Holds one user's preference values (theme, brightness, interface, subtitle and soundtrack
 * languages, parental rating, and genre lists keyed by category) and converts them to and from
 * JSON using the key names in Field. The JSON constructor reads each field, the package-private
 * setters change values afterwards, and toJson writes them back under the same keys. Genres are
 * kept as a map from a category key to its list of selected values, written as a nested JSON
 * object of arrays.
 */
package aero.panasonic.inflight.services.user.v2.preferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class regroups all user's preferences :
 * <ul>
 * <li>{@link #getInteractiveTheme()}.</li>
 * <li>{@link #getInteractiveBrightness()}.</li>
 * <li>{@link #getGenres()}.</li>
 * <li>{@link #getLanguage()}.</li>
 * <li>{@link #getParentalControlRating()}.</li>
 * </ul>
 */
public class PreferenceItem {
    /**
     * With the no-argument constructor these stay null; the JSON constructor sets each to the
     * empty string when its key is absent, as optString does.
     */
    private String interactiveTheme, language, subtitleLanguage, soundtrackLanguage;
    private String parentalControlRating = "";
    /**
     * An item built without JSON reports no brightness as null, while the JSON constructor stores
     * 0 when the key is absent.
     */
    private Integer interactiveBrightness;
    private Map<String, List<String>> genres = new HashMap<>();
    private Map<String, Object> extraFields = new HashMap<>();

    PreferenceItem () {
        this.genres = new HashMap<String, List<String>>();
    }

    /**
     * A null object yields an item with only the empty genre map and the empty parental rating.
     */
    PreferenceItem (JSONObject preferenceJsonItem) {
        this.genres = new HashMap<String, List<String>>();
        if (preferenceJsonItem == null) return;
        interactiveTheme = preferenceJsonItem.optString(Field.INTERACTIVE_THEME.getName());
        interactiveBrightness = preferenceJsonItem.optInt(Field.INTERACTIVE_BRIGHTNESS.getName());
        language = preferenceJsonItem.optString(Field.INTERACTIVE_LANGUAGE.getName());
        subtitleLanguage = preferenceJsonItem.optString(Field.SUBTITLE_LANGUAGE.getName());
        soundtrackLanguage = preferenceJsonItem.optString(Field.SOUNDTRACK_LANGUAGE.getName());
        parentalControlRating = preferenceJsonItem.optString(Field.PARENTAL_CONTROL_RATING.getName());
        // The genre value must be a JSON object of arrays, so {"movie":["action","drama"]} becomes
        // movie mapped to [action, drama]; a genre value that is not an object is ignored.
        if (preferenceJsonItem.has(Field.GENRE.getName())) {
            JSONObject genreJson = preferenceJsonItem.optJSONObject(Field.GENRE.getName());
            if (genreJson != null) {
                Iterator<String> keys = genreJson.keys();
                while (keys.hasNext()) {
                    String genreKey = keys.next();
                    List<String> valuesGenre = new ArrayList<>();
                    JSONArray array = genreJson.optJSONArray(genreKey);
                    for (int i = 0; i < array.length(); i++) {
                        // optString turns each element into text, so a number in the array is
                        // stored as its string form.
                        valuesGenre.add(array.optString(i));
                    }
                    synchronized (this) {
                        genres.remove(genreKey);
                        genres.put(genreKey, valuesGenre);
                    }
                }
            }
        }
    }

    final void setInteractiveTheme(String inInteractiveTheme) {
        this.interactiveTheme = inInteractiveTheme;
    }

    final void setInteractiveBrightness(int inInteractiveBrightness) {
        this.interactiveBrightness = inInteractiveBrightness;
    }

    final void setLanguage(String langEncoded) {
        this.language = langEncoded;
    }

    final void setParentalControlRating(String parentalControlRating) {
        this.parentalControlRating = parentalControlRating;
    }

    final void setSubtitleLanguage(String subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    final void setSoundtrackLanguage(String soundtrackLanguage) {
        this.soundtrackLanguage = soundtrackLanguage;
    }

    /**
     * Copies entries into the existing map instead of replacing it, so a map already returned by
     * getGenres sees the new content; the lists are shared with the caller, not copied.
     */
    final void setGenres(Map<String, List<String>> tmpGenres) {
        this.genres.clear();
        this.genres.putAll(tmpGenres);
    }

    final void setGenre(String genreKey, List<String> genreValues) {
        genres.remove(genreKey);
        genres.put(genreKey, genreValues);
    }

    /**
     * Provide the interactive theme currently used.<br>
     *
     * @return the interactive theme.
     */
    public String getInteractiveTheme() {
        return interactiveTheme;
    }

    /**
     * Provide the interactive brightness currently used (in %).<br>
     *
     * @return brightness the interactive brightness in percentage.
     */
    public Integer getInteractiveBrightness() {
        return interactiveBrightness;
    }

    /**
     * Provide the encoded language.
     *
     * @return the encoded language (ISO 639-1 ; en for example).
     */
    public String getLanguage() {
        return language;
    }

    /**
     * Get the parental control rating associated to the current user preferences.
     *
     * @return The parental control rating.
     */
    public String getParentalControlRating() {
        return parentalControlRating;
    }

    public String getSubtitleLanguage() {
        return subtitleLanguage;
    }

    public String getSoundtrackLanguage() {
        return soundtrackLanguage;
    }

    /**
     * Provide the user's genres preferences.
     *
     * @return the genres that the user selected. (Key: key of genre ; Value: list of genre selected by the user for this key)
     */
    public Map<String, List<String>> getGenres() {
        // Returns the internal map itself, so a caller's changes alter this item and what toJson
        // writes.
        return genres;
    }

    /**
     * Returns null for a name that has no entry in extraFields.
     */
    public Object getField(String name) {
        return extraFields.get(name);
    }

    /**
     * Each list becomes a JSON array under its category key; if one put fails, the error is
     * printed and that category is left out while the rest continue.
     */
    private static JSONObject genresToJson(Map<String, List<String>> mapGenres) {
        JSONObject genresJson = new JSONObject();
        Set<String> genreKeys = mapGenres.keySet();
        for (String genreKey : genreKeys ) {
            List<String> values = mapGenres.get(genreKey);
            JSONArray genreValuesJsonArray = new JSONArray(values);
            try {
                genresJson.put(genreKey, genreValuesJsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return genresJson;
    }

    /**
     * org.json drops a key whose value is null, so unset fields such as a null brightness are
     * omitted rather than written as null. Extra fields are written last, so one that shares a
     * standard key replaces it.
     */
    protected JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            JSONObject genresJson;
            genresJson = genresToJson(getGenres());
            // The literal matches the name of Field.GENRE, so the JSON constructor can read this
            // output back.
            json.put("genre", genresJson);
            json.put(Field.INTERACTIVE_THEME.getName(), getInteractiveTheme());
            json.put(Field.INTERACTIVE_BRIGHTNESS.getName(), getInteractiveBrightness());
            json.put(Field.INTERACTIVE_LANGUAGE.getName(), getLanguage());
            json.put(Field.SOUNDTRACK_LANGUAGE.getName(), getSoundtrackLanguage());
            json.put(Field.SUBTITLE_LANGUAGE.getName(), getSubtitleLanguage());
            json.put(Field.PARENTAL_CONTROL_RATING.getName(), getParentalControlRating());
            for (String key : extraFields.keySet()) {
                json.put(key, extraFields.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    /**
     * Each constant carries the JSON key used both when parsing in the constructor and when
     * writing in toJson.
     */
    public enum Field {

        INTERACTIVE_THEME("interactive_theme"),INTERACTIVE_BRIGHTNESS("interactive_brightness"),INTERACTIVE_LANGUAGE("interactive_language"),SUBTITLE_LANGUAGE("subtitle_language"),SOUNDTRACK_LANGUAGE("soundtrack_language"),GENRE("genre"), PARENTAL_CONTROL_RATING("parental_control_rating");

        private final String name;

        Field(String v) {
            name = v;
        }

        public final String getName() {
            return name;
        }
    }
}
