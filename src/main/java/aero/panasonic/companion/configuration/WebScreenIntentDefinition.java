/*
 * Carries the settings for an in-app web page target: a top-level flag, sources for the title and
 * the URL, whether JavaScript is on, and an analytics name. The title and URL are held as
 * StringSource values, not strings, and this class never turns them into text. The Builder
 * collects everything, and build() passes it to the private constructor, which copies it into
 * final fields.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.view.widget.navdrawer.MenuItem;
import aero.panasonic.companion.view.stringresolver.StringSource;

/** Opens the in-app web page screen from a menu entry or a featured module. */
public class WebScreenIntentDefinition implements MenuItem.TargetScreenIntentDefinition {
  public final boolean isTopLevel;
  public final StringSource titleSource;
  public final StringSource urlSource;
  /**
   * False unless enableJavascript(true) was called on the builder.
   */
  public final boolean enableJavascript;
  public final String analyticsName;

  private WebScreenIntentDefinition(Builder builder) {
    this.isTopLevel = builder.isTopLevel;
    this.titleSource = builder.titleSource;
    this.urlSource = builder.urlSource;
    this.enableJavascript = builder.enableJavascript;
    this.analyticsName = builder.analyticsName;
  }

  public StringSource getTitleSource() { return titleSource; }

  public StringSource getUrlSource() { return urlSource; }

  /**
   * Plain accessor for the flag despite its setter-like name; it changes nothing.
   */
  public boolean enableJavascript() { return enableJavascript; }

  public String getAnalyticsName() { return analyticsName; }

  public static class Builder {
    private boolean isTopLevel;
    private StringSource titleSource;
    private StringSource urlSource;
    private boolean enableJavascript;
    private String analyticsName;

    public Builder topLevel(boolean isTopLevel) {
      this.isTopLevel = isTopLevel;
      return this;
    }

    /**
     * Writes the same field as topLevel.
     */
    public Builder isTopLevel(boolean isTopLevel) {
      this.isTopLevel = isTopLevel;
      return this;
    }

    public Builder titleSource(StringSource titleSource) {
      this.titleSource = titleSource;
      return this;
    }

    public Builder urlSource(StringSource urlSource) {
      this.urlSource = urlSource;
      return this;
    }

    public Builder enableJavascript(boolean enableJavascript) {
      this.enableJavascript = enableJavascript;
      return this;
    }

    public Builder analyticsName(String analyticsName) {
      this.analyticsName = analyticsName;
      return this;
    }

    public WebScreenIntentDefinition build() {
      return new WebScreenIntentDefinition(this);
    }
  }
}
