package aero.panasonic.inflight.services.exconnect.v1;

import org.json.JSONException;
import org.json.JSONObject;

public class GroundConnectivityStatus {

  private boolean groundLinkUp;
  private int timeUntilCoverageChange;
  private int totalCoverageRemaining;

  GroundConnectivityStatus() {
    groundLinkUp = false;
    timeUntilCoverageChange = 0;
    totalCoverageRemaining = 0;
  }

  GroundConnectivityStatus(JSONObject groundStatusJSON) throws JSONException {
    groundLinkUp = groundStatusJSON.getBoolean(
        "global_conn_enabled");
    // The value is not kept, but getBoolean throws JSONException when the key is missing or is not
    // a boolean, so such a response is rejected.
    groundStatusJSON.getBoolean("internet_connectivity_status");

    timeUntilCoverageChange = groundStatusJSON.getInt(
        "time_until_coverage_change");
    totalCoverageRemaining = groundStatusJSON.getInt(
        "total_coverage_remaining");
  }

  /**
   * <p>
   * Returns the current state of availability of ground connectivity service.
   * </p>
   *
   * @return boolean indicating the current state of availability of ground connectivity service
   */
  public boolean isGroundLinkUp() {
    return groundLinkUp;
  }

  /**
   * <p> Get currently updated time until coverage change value.</p>
   *
   * @return time until coverage change, value is supplied in minutes
   */
  public int getTimeUntilCoverageChange() {
    // Integer division by 60 truncates toward zero: a stored 150 returns 2, and 59 returns 0.
    return timeUntilCoverageChange / 60;
  }

  /**
   * <p> Get currently updated total coverage remaining value.</p>
   *
   * @return total coverage remaining, value is supplied in minutes
   */
  public int getTotalCoverageRemaining() {
    // Same truncation as getTimeUntilCoverageChange: 119 returns 1.
    return totalCoverageRemaining / 60;
  }

  final void setGroundLinkUp(boolean groundLinkUp) {
    this.groundLinkUp = groundLinkUp;
  }

  final void setTimeUntilCoverageChange(int timeUntilCoverageChange) {
    this.timeUntilCoverageChange = timeUntilCoverageChange;
  }

  final void setTotalCoverageRemaining(int totalCoverageRemaining) {
    this.totalCoverageRemaining = totalCoverageRemaining;
  }
}
