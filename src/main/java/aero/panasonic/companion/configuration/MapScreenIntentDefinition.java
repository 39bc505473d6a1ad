/*
 * Carries the settings a map-screen target needs: a top-level flag, a zone path, a title and an
 * analytics name. The nested Builder collects them, and build() passes the builder to the private
 * constructor, which copies each value into a final field, so an instance never changes once
 * built.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.view.widget.navdrawer.MenuItem;

/** Opens the flight map screen from a menu entry or a featured module. */
public class MapScreenIntentDefinition implements MenuItem.TargetScreenIntentDefinition {
  public final boolean isTopLevel;
  public final String zonePath;
  public final String title;
  public final String analyticsName;

  /**
   * Nothing is checked here: builder fields that were never set arrive as null, or as false for
   * isTopLevel.
   */
  private MapScreenIntentDefinition(Builder builder) {
    this.isTopLevel = builder.isTopLevel;
    this.zonePath = builder.zonePath;
    this.title = builder.title;
    this.analyticsName = builder.analyticsName;
  }

  public String getZonePath() { return zonePath; }

  public String getTitle() { return title; }

  public String getAnalyticsName() { return analyticsName; }

  public static class Builder {
    private boolean isTopLevel;
    private String zonePath;
    private String title;
    private String analyticsName;

    public Builder topLevel(boolean isTopLevel) {
      this.isTopLevel = isTopLevel;
      return this;
    }

    /**
     * Writes the same field as topLevel, so the last call of either one wins.
     */
    public Builder isTopLevel(boolean isTopLevel) {
      this.isTopLevel = isTopLevel;
      return this;
    }

    public Builder zonePath(String zonePath) {
      this.zonePath = zonePath;
      return this;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder analyticsName(String analyticsName) {
      this.analyticsName = analyticsName;
      return this;
    }

    public MapScreenIntentDefinition build() {
      return new MapScreenIntentDefinition(this);
    }
  }
}
