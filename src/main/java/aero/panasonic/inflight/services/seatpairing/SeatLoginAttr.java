package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds seat login attributes set by the caller; toJson sends only the frequent flyer number and
 * email, each lowercased and hashed with SHA-256, and omits deviceName and messageToDisplay.
 */
public class SeatLoginAttr {
    /**
     * The device name to be sent to the seat
     */
    private String deviceName;

    /**
     * The message to display
     */
    private String messageToDisplay;

    /**
     * The Frequent FlyerNumber
     */
    private String frequentFlyerNumber;

    /**
     * The email id field
     */
    private String email;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getMessageToDisplay() {
        return messageToDisplay;
    }

    public void setMessageToDisplay(String messageToDisplay) {
        this.messageToDisplay = messageToDisplay;
    }

    public String getFrequentFlyerNumber() {
        return frequentFlyerNumber;
    }

    public void setFrequentFlyerNumber(String frequentFlyerNumber) {
        this.frequentFlyerNumber = frequentFlyerNumber;
    }

    /**
     * The email getter and setter use the EmailId name but read and write the email field that
     * toJson hashes.
     */
    public String getEmailId() {
        return email;
    }

    public void setEmailId(String email) {
        this.email = email;
    }

    protected JSONObject toJson() {
        JSONObject seatLoginAttrJson = new JSONObject();
        try {
            // Null or empty values are skipped, so with neither set the result is an empty object;
            // lowercasing first means "A@B" and "a@b" give the same hash.
            if (frequentFlyerNumber != null && !frequentFlyerNumber.isEmpty()) {
                seatLoginAttrJson.put("frequent_flyer_number", Utils.computeSHA256(frequentFlyerNumber.toLowerCase()));
            }

            if (email != null && !email.isEmpty()) {
                seatLoginAttrJson.put("email_address", Utils.computeSHA256(email.toLowerCase()));
            }
        } catch (JSONException ex) {
            Log.exception(ex);
        } catch (Exception ex) {
            Log.exception(ex);
        }

        return seatLoginAttrJson;
    }
}
