/*
 * Carries the settings for a video player target: a top-level flag, a title, an analytics name and
 * the URI of the media to play. The nested Builder gathers them, and build() hands it to the
 * private constructor, which copies each value into a final field, so the instance is fixed once
 * built.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.view.widget.navdrawer.MenuItem;

/** Opens the video news player screen from a menu entry or a featured module. */
public class MediaPlayerScreenIntentDefinition implements MenuItem.TargetScreenIntentDefinition {
  /**
   * Read as a public field because there is no getter for it; it stays false unless the builder
   * set it.
   */
  public final boolean isTopLevel;
  public final String title;
  public final String analyticsName;
  public final String mediaUri;

  private MediaPlayerScreenIntentDefinition(Builder builder) {
    this.isTopLevel = builder.isTopLevel;
    this.title = builder.title;
    this.analyticsName = builder.analyticsName;
    this.mediaUri = builder.mediaUri;
  }

  public String getTitle() { return title; }

  public String getAnalyticsName() { return analyticsName; }

  public String getMediaUri() { return mediaUri; }

  public static class Builder {
    private boolean isTopLevel;
    private String title;
    private String analyticsName;
    private String mediaUri;

    public Builder topLevel(boolean isTopLevel) {
      this.isTopLevel = isTopLevel;
      return this;
    }

    /**
     * Alias of topLevel that writes the same field.
     */
    public Builder isTopLevel(boolean isTopLevel) {
      this.isTopLevel = isTopLevel;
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

    public Builder mediaUri(String mediaUri) {
      this.mediaUri = mediaUri;
      return this;
    }

    public MediaPlayerScreenIntentDefinition build() {
      return new MediaPlayerScreenIntentDefinition(this);
    }
  }
}
