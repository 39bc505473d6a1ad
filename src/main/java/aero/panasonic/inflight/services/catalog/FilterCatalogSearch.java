/*
 * Holds the criteria for a catalog search (language, title, free text, price range, currency) and
 * converts them into a CatalogFilterParcelable. Callers set fields through the setters, and
 * toParcelable copies only the values that pass its checks, so a skipped field keeps whatever
 * default the parcelable has.
 */
package aero.panasonic.inflight.services.catalog;

import aero.panasonic.inflight.services.ifedataservice.aidl.CatalogFilterParcelable;

public class FilterCatalogSearch implements FilterBase {

    private String lang;
    private String title;
    private String text;
    private int lowPrice;
    private int highPrice;
    private String currency;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(int lowPrice) {
        this.lowPrice = lowPrice;
    }

    public int getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(int highPrice) {
        this.highPrice = highPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public CatalogFilterParcelable toParcelable() {
        CatalogFilterParcelable filter = new CatalogFilterParcelable();

        // Each string is copied only when it is non-null and non-empty, so a field that was never
        // set and the empty string stored by clear are both left out.
        if (text != null && !text.isEmpty())
        filter.setText(text);

        if (title != null && !title.isEmpty())
        filter.setTitle(title);

        if (lang != null && !lang.isEmpty())
        filter.setLanguage(lang);

        if (currency != null && !currency.isEmpty())
        filter.setCurrency(currency);

        // Every int except Integer.MIN_VALUE passes this check, so the unset default 0 and the -1
        // stored by clear are both sent.
        if (lowPrice > Integer.MIN_VALUE)
        filter.setLowPrice(lowPrice);

        if (highPrice > Integer.MIN_VALUE)
        filter.setHighPrice(highPrice);

        return filter;
    }

    /**
     * Strings become empty and prices become -1; toParcelable decides which of these still reach
     * the parcelable.
     */
    public void clear() {
        lang = "";
        text = "";
        lowPrice = -1;
        highPrice = -1;
        title = "";
        currency = "";
    }


}
