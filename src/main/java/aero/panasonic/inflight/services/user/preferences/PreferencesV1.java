package aero.panasonic.inflight.services.user.preferences;

import aero.panasonic.inflight.services.utils.FileUtil;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class abstracts user preferences, providing get and set methods for use by the caller.
 */
public class PreferencesV1 {

    /**
     * Fields default to empty strings, so each getter returns "" for any value never restored or
     * set, unless a setter was given null.
     */
    private String parentalControlRating = "";
    private String language = "";
    private String subtitleLanguage = "";
    private String soundtrackLanguage = "";

    /**
     * Creates a new PreferencesV1 instance from a saved disk file
     * @param context the application Context
     */
    public PreferencesV1(Context context) {
        // If the file is missing or is not valid JSON, restoreFromDisk returns false and the
        // fields keep their defaults. That result is ignored here.
        restoreFromDisk(context);
    }

    /**
     * Creates a new PreferencesV1 instance from JSON
     * @param json the JSONObject to create a new PreferencesV1 from
     */
    public PreferencesV1(JSONObject json) {
        // json must not be null, because fromJson reads from it directly.
        fromJson(json);
    }

    /**
     * Reads the preference values from JSON
     * @param json the JSONObject holding the preference values
     */
    private void fromJson(JSONObject json) {
        try {
            // getString throws on the first missing key, so fields read before it are updated and
            // the rest keep their previous values. For example, without "preferred_language" only
            // the rating changes.
            parentalControlRating = json.getString("preferred_parental_control_rating");
            language = json.getString("preferred_language");
            subtitleLanguage = json.getString("preferred_subtitle_language");
            soundtrackLanguage = json.getString("preferred_soundtrack_language");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the user's parental control rating
     * @param parentalControlRating the new parental control rating
     */
    public void setParentalControlRating(String parentalControlRating) {
        this.parentalControlRating = parentalControlRating;
    }

    /**
     * Sets the user's preferred language
     * @param language the new preferred language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Sets the user's preferred subtitle language
     * @param subtitleLanguage the user's preferred subtitle language
     */
    public void setSubtitleLanguage(String subtitleLanguage) {
        this.subtitleLanguage = subtitleLanguage;
    }

    /**
     * The user's preferred soundtrack language
     * @param soundtrackLanguage the soundtrack language
     */
    public void setSoundtrackLanguage(String soundtrackLanguage) {
        this.soundtrackLanguage = soundtrackLanguage;
    }

    /**
     * Returns the user's parental control rating
     * @return the parental control rating
     */
    public String getParentalControlRating() {
        return parentalControlRating;
    }

    /**
     * Returns the user's preferred language
     * @return the language
     */
    public String getLanguage() {
        return language;
    }


    /**
     * Returns the user's preferred subtitle language
     * @return the preferred subtitle language
     */
    public String getSubtitleLanguage() {
        return subtitleLanguage;
    }

    /**
     * Returns the user's preferred soundtrack language
     * @return the preferred soundtrack language
     */
    public String getSoundtrackLanguage() {
        return soundtrackLanguage;
    }

    /**
     * Saves the preferences to a JSON file within the device
     * @param context the application Context
     */
    public void saveToDisk(Context context){
        try {
            // MODE_PRIVATE replaces any earlier content of the file on each save.
            OutputStream os = context.openFileOutput("PSCUserPreferences.json",
                    Context.MODE_PRIVATE);
            // Writes the wrapped form from toJson, which restoreFromDisk unwraps again.
            os.write(toJson().toString().getBytes());
            os.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores the preferences from the saved JSON file within the device
     * @param context the application Context
     * @return true if the preferences are restored successfully, false otherwise
     */
    public boolean restoreFromDisk(Context context){
        boolean isRestored = false;
        try {
            FileInputStream is = context.openFileInput("PSCUserPreferences.json");
            String jsonString = FileUtil.inputStreamToString(is);
            JSONObject json = new JSONObject(jsonString);
            // saveToDisk wraps the values in a root node
            JSONObject preferencesJson = json.optJSONObject("user_preferences");
            // Accepts both the wrapped form {"user_preferences": {...}} written by saveToDisk and
            // a flat object holding the keys directly.
            fromJson(preferencesJson != null ? preferencesJson : json);
            // fromJson handles its own JSONException, so true means the file parsed as a JSON
            // object, not that every key was present.
            isRestored = true;
        }
        catch (FileNotFoundException e) {
            Log.w("PreferencesV1", "FileNotFoundException: User preferences file was not found on disk." +
                    " This method only works if data was previously saved through a succesfull call to PreferencesV1.saveToDisk(Context)");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return isRestored;
    }

    /**
     * Returns this class as a structured JSON data.
     * @return the JSON representation of this class
     */
    public JSONObject toJson(){
        JSONObject preferencesV1Json = new JSONObject();
        JSONObject preferencesJsonRoot = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a field set to null is left out here
            // and later makes fromJson stop at that key.
            preferencesV1Json.put("preferred_parental_control_rating", parentalControlRating);
            preferencesV1Json.put("preferred_language", language);
            preferencesV1Json.put("preferred_subtitle_language", subtitleLanguage);
            preferencesV1Json.put("preferred_soundtrack_language", soundtrackLanguage);
            preferencesJsonRoot.put("user_preferences", preferencesV1Json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The outer object holds only "user_preferences", with the four values nested inside it.
        return preferencesJsonRoot;
    }
}
