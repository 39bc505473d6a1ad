package aero.panasonic.inflight.services.user.v2.login;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder for user data facility to perform login in the system.
 */
public class UserLoginRequest {

    private String frequentFlyerNumber = null;
    private String emailId = null;

    /**
     * Get user frequent flyer number.
     * @return Frequent flyer number.
     */
    public String getFrequentFlyerNumber() {
        return frequentFlyerNumber;
    }

    /**
     * Set frequent flyer number.
     *
     * @param frequentFlyerNumber Frequent flyer number.
     */
    public void setFrequentFlyerNumber(String frequentFlyerNumber) {
        this.frequentFlyerNumber = frequentFlyerNumber;
    }

    /**
     * Get user email.
     * @return EmailId.
     */
    public String getEmailId() {
        return emailId;
    }

    /**
     * Set user email.
     * @param emailId Email address.
     */
    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    // Credentials are lower-cased and sent as SHA-256 hashes.
    protected JSONObject toJson(){
        JSONObject requestInfo = new JSONObject();
        try {
            // Null or empty fields are left out, so with neither field set the result is an empty
            // object.
            if (frequentFlyerNumber != null && !frequentFlyerNumber.isEmpty())
                requestInfo.put("frequent_flyer_number", Utils.computeSHA256(frequentFlyerNumber.toLowerCase()));
            if (emailId != null && !emailId.isEmpty())
                requestInfo.put("email_address", Utils.computeSHA256(emailId.toLowerCase()));
        } catch (JSONException e) {
            // Failures are only logged, and the object is returned with whatever fields were added
            // before the error.
            Log.exception(e);
        } catch (Exception e) {
            Log.exception(e);
        }
        return requestInfo;
    }


}
