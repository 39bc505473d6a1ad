/*
 * Carries a category id, a list of item ids and a language, and converts to and from
 * CatalogFilterParcelable. The setters replace null with "" or with an empty list.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogFilterParcelable;

import java.util.ArrayList;
import java.util.List;

public class FilterCategoryItem implements FilterBase {

    private String categoryId;
    private List<String> itemIds;
    private String lang;

    /**
     * lang is not set here, so it stays null until setLanguage runs, and toParcelable passes that
     * null on.
     */
    public FilterCategoryItem() {
        categoryId = "";
        itemIds = new ArrayList<>();
    }

    public FilterCategoryItem(CatalogFilterParcelable filter) {
        this.setCategoryId(filter.getCategoryId());
        this.setItemIds(filter.getItemIds());
        this.setLanguage(filter.getLanguage());
    }

    public CatalogFilterParcelable toParcelable() {
        CatalogFilterParcelable filter = new CatalogFilterParcelable();
        filter.setCategoryId(categoryId);
        filter.setItemIds(itemIds);
        filter.setLanguage(lang);

        return filter;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String id) {
        this.categoryId = id == null ? "" : id;
    }



    public List<String> getItemIds() {
        // Returns the held list itself, so changes made to it show up in the next toParcelable.
        return itemIds;
    }

    public void setItemIds(List<String> ids) {
        // Copies the given list, so later changes to the caller's list do not reach this filter.
        this.itemIds = ids == null ? new ArrayList<>() : new ArrayList<>(ids);
    }

    public String getLanguage() {
        return lang;
    }

    public void setLanguage(String lang) {
        this.lang = lang == null ? "" : lang;
    }
}
