package aero.panasonic.inflight.services.ifedataservice.aidl.crewcart;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The values of one crew cart request (cart, seat, catalog, language, class, country, the items
 * and whether the cart is submitted), as the crew cart request classes put them in the query or
 * the {"params": {...}} body. Written from those callers; crosses the IfeDataService binder inside
 * CrewCartRequestParcelable.
 */
public class CrewCartFilterParcelable implements Parcelable {
    private String cartId;
    private String seatNumber;
    private String catalogId;
    private String language;
    private String seatClass;
    private String countryCode;
    private boolean submit;
    /** The items as JSON text, e.g. [{"item_id":"A1","quantity":2}]. */
    private String items;

    public CrewCartFilterParcelable() {
    }

    protected CrewCartFilterParcelable(Parcel in) {
        cartId = in.readString();
        seatNumber = in.readString();
        catalogId = in.readString();
        language = in.readString();
        seatClass = in.readString();
        countryCode = in.readString();
        submit = in.readInt() != 0;
        items = in.readString();
    }

    public String getCartId() { return cartId; }

    public void setCartId(String cartId) { this.cartId = cartId; }

    public String getSeatNumber() { return seatNumber; }

    public void setSeatNumber(String seatNumber) { this.seatNumber = seatNumber; }

    public String getCatalogId() { return catalogId; }

    public void setCatalogId(String catalogId) { this.catalogId = catalogId; }

    public String getLanguage() { return language; }

    public void setLanguage(String language) { this.language = language; }

    public String getSeatClass() { return seatClass; }

    public void setSeatClass(String seatClass) { this.seatClass = seatClass; }

    public String getCountryCode() { return countryCode; }

    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }

    public boolean isSubmit() { return submit; }

    public void setSubmit(boolean submit) { this.submit = submit; }

    /** The items as a JSON array; null when none are set or the text is no JSON array. */
    public JSONArray getItems() {
        if (items == null) {
            return null;
        }
        try {
            return new JSONArray(items);
        } catch (JSONException e) {
            return null;
        }
    }

    public void setItems(JSONArray items) { this.items = items == null ? null : items.toString(); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cartId);
        dest.writeString(seatNumber);
        dest.writeString(catalogId);
        dest.writeString(language);
        dest.writeString(seatClass);
        dest.writeString(countryCode);
        dest.writeInt(submit ? 1 : 0);
        dest.writeString(items);
    }

    @Override
    public String toString() {
        return "CrewCartFilterParcelable{cartId=" + cartId + ", seat=" + seatNumber + ", catalogId=" + catalogId
                + ", lang=" + language + ", seatClass=" + seatClass + ", submit=" + submit + ", items=" + items + "}";
    }

    public static final Creator<CrewCartFilterParcelable> CREATOR = new Creator<CrewCartFilterParcelable>() {
        @Override
        public CrewCartFilterParcelable createFromParcel(Parcel in) { return new CrewCartFilterParcelable(in); }

        @Override
        public CrewCartFilterParcelable[] newArray(int size) { return new CrewCartFilterParcelable[size]; }
    };
}
