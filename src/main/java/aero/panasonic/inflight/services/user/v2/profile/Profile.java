/*
 * Holds a user's name parts and gender and converts them between JSON and fields. The JSON
 * constructor reads each field with optString, so a missing key becomes an empty string rather
 * than null. toJson writes the fields back under the same key names and wraps them in an outer
 * object under "user_profile". The no-argument constructor leaves every field null until the
 * setters fill them.
 */
package aero.panasonic.inflight.services.user.v2.profile;

import aero.panasonic.inflight.services.user.v2.Sync;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile extends Sync {

    private String firstName;
    private String middleName;
    private String lastName;
    private String prefix;
    private String suffix;
    private String gender;

    public Profile() {
    }

    /**
     * Key names here match those written by toJson, so toJson's inner object can be passed back in
     * to rebuild an equal profile.
     */
    public Profile(JSONObject json) {
        firstName = json.optString("first_name");
        middleName = json.optString("middle_name");
        lastName = json.optString("last_name");
        prefix = json.optString("prefix");
        suffix = json.optString("suffix");
        gender = json.optString("gender");
    }

    @Override
    protected JSONObject toJson() {
        // org.json drops a key when put is given a null value, so a default-constructed profile
        // serializes to {"user_profile":{}} rather than carrying null entries.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonAllProfiles = new JSONObject();
        try {
            jsonObject.put("first_name", firstName);
            jsonObject.put("middle_name", middleName);
            jsonObject.put("last_name", lastName);
            jsonObject.put("prefix", prefix);
            jsonObject.put("suffix", suffix);
            jsonObject.put("gender", gender);
            // Fields are nested one level down, e.g. {"user_profile":{"first_name":"Ann",...}},
            // and the outer object is returned even if a put fails part way.
            jsonAllProfiles.put("user_profile", jsonObject);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonAllProfiles;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
