/*
 * Carries catalog query parameters across a Binder as a Parcelable: seat class, language, catalog,
 * category and item ids, price bounds, currency and per-SKU quantities. The no-arg constructor
 * fills strings with empty text, the list and map with empty collections, and the three int fields
 * with Integer.MIN_VALUE. writeToParcel and the Parcel constructor handle the fields in one fixed
 * order, with the SKU map flattened into a Bundle as the last entry. getJsonArrayOfInventoryPush
 * turns that map into a JSON array of sku and quantity objects.
 */
package aero.panasonic.inflight.services.ifedataservice.aidl;

import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class can be used to filter the catalog object while fetching from provider.
 */
public class CatalogFilterParcelable implements Parcelable {

    private static final String TAG = CatalogFilterParcelable.class.getSimpleName();

    private String seatClass;
    private String lang;
    private String catalogId;
    private String categoryId;
    private List<String> itemIds;
    private String imageUrl;
    private String sku;
    private String title;
    /**
     * adjustmentValue, lowPrice and highPrice default to Integer.MIN_VALUE rather than 0, so 0
     * stays a distinct value a caller can set.
     */
    private int adjustmentValue;
    private String text;
    private int lowPrice;
    private int highPrice;
    private String currency;
    /**
     * Maps each SKU to its quantity; it travels through the parcel as a Bundle of int entries.
     */
    private Map<String, Integer> skuWithQuantity;

    /**
     * Key names for each object built by getJsonArrayOfInventoryPush.
     */
    private static final String CREW_CAT_INV_PUSH_SKU = "sku";
    private static final String CREW_CAT_INV_PUSH_QUANTITY = "quantity";

    public CatalogFilterParcelable() {
        seatClass = "";
        lang = "";
        catalogId = "";
        categoryId = "";
        itemIds = new ArrayList<String>();
        imageUrl = "";
        sku = "";
        title = "";
        adjustmentValue = Integer.MIN_VALUE;
        text = "";
        lowPrice = Integer.MIN_VALUE;
        highPrice = Integer.MIN_VALUE;
        currency = "";
        skuWithQuantity = new HashMap<>();
    }

    // Reconstructing data
    public CatalogFilterParcelable(Parcel in) {
        seatClass = in.readString();
        lang = in.readString();
        catalogId = in.readString();
        categoryId = in.readString();
        // readStringList fills an existing list, so the list is created before the read.
        itemIds = new ArrayList<String>();
        in.readStringList(itemIds);
        imageUrl = in.readString();
        sku = in.readString();
        title = in.readString();
        adjustmentValue = in.readInt();
        text = in.readString();
        lowPrice = in.readInt();
        highPrice = in.readInt();
        currency = in.readString();

        // reconstruct Map
        skuWithQuantity = new HashMap<>();
        // The Bundle is the last entry written, so it is read last; each key is taken back as an
        // int quantity.
        Bundle bundle = in.readBundle();
        for (String key: bundle.keySet()) {
            skuWithQuantity.put(key, bundle.getInt(key));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(seatClass);
        out.writeString(lang);
        out.writeString(catalogId);
        out.writeString(categoryId);
        out.writeStringList(itemIds);
        out.writeString(imageUrl);
        out.writeString(sku);
        out.writeString(title);
        out.writeInt(adjustmentValue);
        out.writeString(text);
        out.writeInt(lowPrice);
        out.writeInt(highPrice);
        out.writeString(currency);

        // Create new bundle from Map where key = sku and value = quantity
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Integer> entry: skuWithQuantity.entrySet()) {
            bundle.putInt(entry.getKey(), entry.getValue());
        }
        // Written last to match the read order in the Parcel constructor.
        out.writeBundle(bundle);
    }

    /**
     * Android uses this creator to rebuild instances from a parcel and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<CatalogFilterParcelable> CREATOR = new Parcelable.Creator<CatalogFilterParcelable>() {
        @Override
        public CatalogFilterParcelable createFromParcel(Parcel in) {
            return new CatalogFilterParcelable(in);
        }

        @Override
        public CatalogFilterParcelable[] newArray(int size) {
            return new CatalogFilterParcelable[size];
        }
    };

    public String getSeatClass() {
        return this.seatClass;
    }

    public void setSeatClass(String seatClass) {
        this.seatClass = seatClass;
    }

    public String getLanguage() {
        return this.lang;
    }

    public void setLanguage(String lang) {
        this.lang = lang;
    }

    public String getCatalogId() {
        return this.catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<String> getItemIds() {
        return this.itemIds;
    }

    public void setItemIds(List<String> ids) {
        // Copies the given list, so later changes to the caller's list do not reach this object;
        // getItemIds returns the internal list itself.
        this.itemIds = new ArrayList<String>(ids);
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSku() {
        return this.sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAdjustment() {
        return this.adjustmentValue;
    }

    public void setAdjustment(int adjustmentValue) {
        this.adjustmentValue = adjustmentValue;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getLowPrice() {
        return this.lowPrice;
    }

    public void setLowPrice(int lowPrice) {
        this.lowPrice = lowPrice;
    }

    public int getHighPrice() {
        return this.highPrice;
    }

    public void setHighPrice(int highPrice) {
        this.highPrice = highPrice;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * @param skuWithQuantity - map which contains SKUs on Pos and it quantity.
     */
    public void setSkuWithQuantity(Map<String, Integer> skuWithQuantity) {
        // Unlike setItemIds, the map is stored by reference, so the caller's later changes show up
        // here and in the next parcel write.
        this.skuWithQuantity = skuWithQuantity;
    }

    public Map<String, Integer> getSkuWithQuantity() {
        return this.skuWithQuantity;
    }

    /**
     * For a map of {"A1"=3, "B2"=0} the result is a JSON array of two objects such as
     * {"sku":"A1","quantity":3}, in HashMap iteration order. A null or empty map gives "[]".
     */
    public String getJsonArrayOfInventoryPush() {

        JSONArray jsonArrayInventory = new JSONArray();
        try {
            if (skuWithQuantity != null && !skuWithQuantity.isEmpty()) {
                for (Map.Entry<String, Integer> entry: skuWithQuantity.entrySet()) {
                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put(CREW_CAT_INV_PUSH_SKU, entry.getKey());
                    jsonObj.put(CREW_CAT_INV_PUSH_QUANTITY, entry.getValue());
                    jsonArrayInventory.put(jsonObj);
                }
                Log.v(TAG, "getJsonArrayOfInventoryPush() " + jsonArrayInventory.toString());
            }
        }
        catch (JSONException e) {
            // On a JSONException, the objects already added to the array are still returned.
            Log.exception(e);
        }
        return jsonArrayInventory.toString();
    }

    @Override
    public String toString() {
        // Reports every field, including the SKU map, in one line.
        return "ShoppingFilterParcelable {"
                + "seatClass=" + seatClass
                + ", lang=" + getLanguage()
                + ", catalogId=" + getCatalogId()
                + ", categoryId=" + getCategoryId()
                + ", itemIds=" + getItemIds().toString()
                + ", imageUrl=" + getImageUrl()
                + ", sku=" + getSku().toString()
                + ", title=" + getTitle()
                + ", adjustmentValue=" + getAdjustment()
                + ", text=" + getText()
                + ", low price=" + getLowPrice()
                + ", high price=" + getHighPrice()
                + ", currency=" + getCurrency()
                + ", SkuWithQuantity=" + skuWithQuantity + " }";
    }
}
