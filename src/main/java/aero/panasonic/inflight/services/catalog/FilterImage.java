/*
 * Wraps one image URL as a CatalogFilterParcelable; the setter, used by the parcelable constructor
 * too, turns null into "", so imageUrl is never null.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogFilterParcelable;

public class FilterImage implements FilterBase {

    private String imageUrl;

    public FilterImage() {
        imageUrl = "";
    }

    public FilterImage(CatalogFilterParcelable filter) {
        this.setImageUrl(filter.getImageUrl());
    }

    @Override
    public CatalogFilterParcelable toParcelable() {
        CatalogFilterParcelable filter = new CatalogFilterParcelable();
        filter.setImageUrl(imageUrl);

        return filter;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url == null ? "" : url;
    }
}
