/*
 * Carries the settings for a shopping screen target: a top-level flag, the catalog, a category
 * within it, a title and an analytics name. The nested Builder gathers these, and build() passes
 * it to the private constructor, which copies each value into a final field.
 */
package aero.panasonic.companion.configuration;

import aero.panasonic.companion.model.shopping.Catalog;
import aero.panasonic.companion.model.shopping.CatalogCategory;
import aero.panasonic.companion.view.widget.navdrawer.MenuItem;

/** Opens the shopping screen from a menu entry or a featured module. */
public class ShoppingScreenIntentDefinition implements MenuItem.TargetScreenIntentDefinition {
  public final boolean isTopLevel;
  /**
   * Null when the builder never received a category; the constructor copies whatever was set
   * without checking it against catalog.
   */
  public final CatalogCategory category;
  public final String title;
  public final Catalog catalog;
  public final String analyticsName;

  private ShoppingScreenIntentDefinition(Builder builder) {
    this.isTopLevel = builder.isTopLevel;
    this.category = builder.category;
    this.title = builder.title;
    this.catalog = builder.catalog;
    this.analyticsName = builder.analyticsName;
  }

  public CatalogCategory getCategory() { return category; }

  public String getTitle() { return title; }

  public Catalog getCatalog() { return catalog; }

  public String getAnalyticsName() { return analyticsName; }

  public static class Builder {
    private boolean isTopLevel;
    private CatalogCategory category;
    private String title;
    private Catalog catalog;

    /**
     * Can be called in any order with the other setters; each setter returns the same builder so
     * that calls chain.
     */
    public Builder catalog(Catalog catalog) {
      this.catalog = catalog;
      return this;
    }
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

    public Builder category(CatalogCategory category) {
      this.category = category;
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

    public ShoppingScreenIntentDefinition build() {
      return new ShoppingScreenIntentDefinition(this);
    }
  }
}
