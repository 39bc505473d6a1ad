/*
 * Holds one advertisement impression: ad id, zone path, destination type and name, language,
 * elapsed duration and event type. Only language, elapsed duration and event type can change after
 * construction. The controller's logImpression accepts an item only if its ad id and zone path are
 * non-empty.
 */
package aero.panasonic.inflight.services.advertisementlogger.v1;

import aero.panasonic.inflight.services.utils.Log;

public class AdvertisementItem {
  private String TAG = AdvertisementItem.class.getSimpleName();
  /**
   * String fields start empty, elapsed duration at -1 and the event type at START, so a
   * no-argument item is rejected by logImpression.
   */
  private String advertisementId = "";
  private String zonePath = "";
  private String destinationType = "";
  private String destinationName = "";
  private String mLanguage = "";
  private long elapsedDuration = -1;
  private AdEventType eventType = AdEventType.START;

  public AdvertisementItem() {
  }

  /**
   * Arguments are stored without checks, so null values reach the getters unchanged.
   */
  public AdvertisementItem(String adId, String zonePath,
                           String destinationType, String destinationName, String language) {
    this.advertisementId = adId;
    this.zonePath = zonePath;
    this.destinationType = destinationType;
    this.destinationName = destinationName;
    this.mLanguage = language;
    Log.v(TAG, "AdvertisementItem: " +
            adId + ", " + zonePath + ", " + destinationName + ", " + destinationType + ", " + language);

  }

  public String getAdvertisementId() {
    return advertisementId;
  }

  public String getZonePath() {
    return zonePath;
  }

  public String getDestinationType() {
    return destinationType;
  }

  public String getDestinationName() {
    return destinationName;
  }

  public String getLanguage() {
    return mLanguage;
  }

  public long getElapsedDuration() {
    return elapsedDuration;
  }

  public void setElapsedDuration(long elapsedDuration) {
    this.elapsedDuration = elapsedDuration;
  }

  public AdEventType getEventType() {
    return eventType;
  }

  public void setEventType(AdEventType eventType) {
    this.eventType = eventType;
  }

  public void setLanguage(String language) {
    this.mLanguage = language;
  }

  @Override
  public String toString() {
    // Leaves out the zone path and destination fields.
    return TAG + ": adId: " + advertisementId
            + ", Language: " + mLanguage
            + ", Event type: " + eventType
            + ", Elapsed duration: " + elapsedDuration;
  }
}
