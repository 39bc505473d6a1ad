/*
 * Carries the catalog id and language for a category request and converts to and from
 * CatalogFilterParcelable. Both setters turn null into an empty string, so neither field is ever
 * null, whether the filter is built empty, built from a parcelable or changed later.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogFilterParcelable;

public class FilterCategory implements FilterBase {

    private String catalogId;
    private String lang;

    public FilterCategory() {
        catalogId = "";
        lang = "";
    }

    public FilterCategory(CatalogFilterParcelable filter) {
        this.setCatalogId(filter.getCatalogId());
        this.setLanguage(filter.getLanguage());
    }

    @Override
    public CatalogFilterParcelable toParcelable() {
        CatalogFilterParcelable filter = new CatalogFilterParcelable();
        filter.setCatalogId(catalogId);
        filter.setLanguage(lang);

        return filter;
    }

    public String getLanguage() {
        return lang;
    }

    public void setLanguage(String lang) {
        this.lang = lang == null ? "" : lang;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String id) {
        this.catalogId = id == null ? "" : id;
    }
}
