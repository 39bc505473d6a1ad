package aero.panasonic.inflight.services.user.profile;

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
 * This class abstracts user profile data into a usable object format. Also provides setters
 * and getters to obtain the user's profile.
 *
 */
public class ProfileV1 {

    /**
     * Fields stay null until fromJson or a setter assigns them. This constructor-free path does
     * not read the disk.
     */
    private String middleName;
    private String firstName;
    private String lastName;
    private String suffix;
    private String gender;
    private String prefix;


    /**
     * Creates a new instance of ProfileV1
     */
    public ProfileV1() {
    }

    /**
     * Creates a new instance of ProfileV1 from the given JSONObject resource
     * @param profileJson the ProfileV1 JSONObject
     */
    public ProfileV1(JSONObject profileJson) {
        // profileJson must not be null, because fromJson reads from it directly.
        fromJson(profileJson);
    }

    /**
     * Reads the profile values from the given JSONObject resource
     * @param json the ProfileV1 JSONObject
     */
    private void fromJson(JSONObject json) {
        // optString gives "" for a missing key, so every field is assigned and nothing throws,
        // even when keys are absent.
        firstName = json.optString("first_name");
        middleName = json.optString("middle_name");
        lastName = json.optString("last_name");
        prefix = json.optString("prefix");
        suffix = json.optString("suffix");
        gender = json.optString("gender");
    }

    /**
     * Transforms this object to a JSONObject representation
     * @return the JSONObject representation of ProfileV1
     */
    public JSONObject toJson() {
        JSONObject profileV1Json = new JSONObject();
        JSONObject profileJsonRoot = new JSONObject();
        try {
            // org.json drops keys with null values, so fields never set are left out. For example,
            // new ProfileV1().toJson() gives {"user_profile":{}}, which restores as six empty
            // strings.
            profileV1Json.put("first_name", firstName);
            profileV1Json.put("middle_name", middleName);
            profileV1Json.put("last_name", lastName);
            profileV1Json.put("prefix", prefix);
            profileV1Json.put("suffix", suffix);
            profileV1Json.put("gender", gender);
            profileJsonRoot.put("user_profile", profileV1Json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return profileJsonRoot;
    }

    /**
     * Returns the user's first name
     * @return the user's first name
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Sets the user's first name
     * @param firstName the user's first name
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Returns the user's last name
     * @return the user's last name
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Sets the user's last name
     * @param lastName the user's last name
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Returns the user's middle name
     * @return the user's middle name
     */
    public String getMiddleName() {
        return middleName;
    }

    /**
     *  Sets the user's middle name
     *  @param middleName the user's middle name
     */
    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    /**
     * Returns the user's suffix
     * @return the user's suffix
     */
    public String getSuffix() {
        return suffix;
    }

    /**
     *  Sets the user's suffix
     *  @param suffix the user's suffix
     */
    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    /**
     * Returns the user's prefix
     * @return the user's prefix
     */
    public String getPrefix() {
        return prefix;
    }

    /**
     *  Sets the user's prefix
     *  @param prefix the user's prefix
     */
    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    /**
     * Returns the user's gender
     * @return the user's gender
     */
    public String getGender() {
        return gender;
    }

    /**
     * Sets the user's gender
     * @param gender the user's gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Saves the profile to a JSON file within the device
     * @param context the application Context
     */
    public void saveToDisk(Context context){
        try {
            // MODE_PRIVATE replaces any earlier content of the file on each save.
            OutputStream os = context.openFileOutput("PSCUserProfile.json", Context.MODE_PRIVATE);
            os.write(toJson().toString().getBytes());
            os.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Restores the profile from the saved JSON file within the device
     * @param context the application Context
     * @return true if the profile is restored successfully, false otherwise
     */
    public boolean restoreFromDisk(Context context){
        boolean isRestored = false;

        try {
            FileInputStream is = context.openFileInput("PSCUserProfile.json");
            String jsonString = FileUtil.inputStreamToString(is);
            JSONObject json = new JSONObject(jsonString);
            // saveToDisk wraps the values in a root node
            JSONObject profileJson = json.optJSONObject("user_profile");
            // Accepts both the wrapped form {"user_profile": {...}} written by saveToDisk and a
            // flat object holding the keys directly.
            fromJson(profileJson != null ? profileJson : json);
            // Missing keys never make this false. Only a missing file or invalid JSON does, and
            // then the fields are left untouched.
            isRestored = true;

        } catch (FileNotFoundException e) {
            Log.w("ProfileV1", "FileNotFoundException: User preferences file was not found on disk." +
                    " This method only works if data was previously saved through a succesfull call to PreferencesV1.saveToDisk(Context)");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return isRestored;
    }

}
