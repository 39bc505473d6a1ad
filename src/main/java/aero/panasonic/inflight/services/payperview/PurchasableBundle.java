/*
 * Holds one pay-per-view bundle (an id, a list of Price entries and a payment status) and converts
 * it to and from org.json objects. seekTo builds a bundle by reading the keys media_uri, price and
 * payment_status, and toJson writes the same three keys back, so the two must agree on names and
 * on the payment status being carried as the enum ordinal. Price wraps a BigDecimal amount and a
 * currency string and serializes them the same way.
 */
package aero.panasonic.inflight.services.payperview;

import aero.panasonic.inflight.services.utils.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchasableBundle {

  /**
   * Stays null until the first addPrice call; getPrice hides that from callers.
   */
  private List<Price> prices;

  private String bundleId;
  /**
   * Null unless set; seekTo leaves it null when the JSON status is missing or out of range.
   */
  private PayPerViewV1.PaymentStatus paymentStatus;

  private static final String TAG = PurchasableBundle.class.getSimpleName();

  public PayPerViewV1.PaymentStatus getPaymentStatus() {
    return paymentStatus;
  }

  protected void setPaymentStatus(PayPerViewV1.PaymentStatus paymentStatus) {
    this.paymentStatus = paymentStatus;
  }

  /**
   * Once a price has been added this returns the live list, so callers can change it; before that
   * it returns a new empty list on each call, and changes to that list are lost.
   */
  public List<Price> getPrice() {
    return this.prices != null ? prices : new ArrayList<Price>();
  }

  /**
   * Creates the list on the first call; duplicates are kept, in the order they were added.
   */
  protected void addPrice(Price price) {
    if (this.prices == null) {
      this.prices = new ArrayList<>();
    }
    this.prices.add(price);
  }

  public PurchasableBundle() {
  }

  /**
   * Represents the money required to purchase a bundle.
   */
  public static class Price{

    private BigDecimal amount;
    private String currency;

    protected Price() {
      super();
    }

    /**
     * Each key is read only if present. The amount text is parsed with new BigDecimal, so a
     * non-numeric value such as "abc" throws, is logged, and leaves both fields null, because
     * currency is read after amount.
     */
    protected Price(final JSONObject price) {
      super();

      try {
        if (price != null && price.has("amount")) {
          this.amount = new BigDecimal(price.optString("amount"));
        }

        if (price != null && price.has("currency")) {
          this.currency = price.optString("currency");
        }
      } catch (Exception ex) {
        Log.exception(ex);
      }
    }

    @Deprecated
    public String getAmount() {
      // A null amount comes back as an empty string rather than "null".
      return amount != null ? amount.toString() : "";
    }

    public BigDecimal getExactAmount() {
      return this.amount;
    }

    @Deprecated
    public void setAmount(String amount) {
      // A null or non-numeric string throws from the BigDecimal constructor and leaves the
      // previous amount in place.
      this.amount = new BigDecimal(amount);
    }

    public void setAmount(BigDecimal amount) {
      this.amount = amount;
    }

    /**
     * @return The currency string.
     */
    public String getCurrency() {
      return currency;
    }

    /**
     * @param currency The currency string.
     */
    public void setCurrency(String currency) {
      this.currency = currency;
    }

    final JSONObject toJson() {
      JSONObject obj = new JSONObject();

      try {
        // The amount is written as text, the form the JSON constructor parses back; a null amount
        // or currency leaves its key out, since JSONObject.put with a null value removes the key.
        obj.put("amount", amount != null ? amount.toString() : null);
        obj.put("currency", currency);
      } catch (JSONException ex) {
        Log.exception(ex);
      }

      return obj;
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("amount")
          .append(": ")
          .append(amount)
          .append(", ")
          .append("Currency")
          .append(": ")
          .append(currency);
      return sb.toString();
    }
  }

  public String getBundleId() {
    return bundleId;
  }

  protected void setBundleId(String bundleId) {
    this.bundleId = bundleId;
  }

  /**
   * A null object yields an empty bundle, and a missing key leaves its field at the default; a
   * JSONException from a price element is logged and the bundle built so far is returned.
   */
  static PurchasableBundle seekTo(JSONObject json) {
    Log.v(TAG, "Purchasable Bundle from json: " + json);
    PurchasableBundle purchasableBundle = new PurchasableBundle();
    try {
      if (json != null) {
        if (json.has("media_uri")) {
          purchasableBundle.setBundleId(json.optString("media_uri"));
        }

        if (json.has("price")) {
          JSONArray priceArray = json.optJSONArray("price");
          for (int i = 0; i < priceArray.length(); i++) {
            final JSONObject priceJSON = priceArray.getJSONObject(i);
            Price price = new Price(priceJSON);
            purchasableBundle.addPrice(price);
          }
        }

        if (json.has("payment_status")) {
          int paymentStatus = json.optInt("payment_status");
          // The number is used as an index into the enum's values: with N constants only 0 to N-1
          // are used, and any other number leaves the status null. optInt reads a non-numeric
          // value as 0.
          if ((paymentStatus >= 0) && (paymentStatus < PayPerViewV1.PaymentStatus.values().length)) {
            purchasableBundle.setPaymentStatus(PayPerViewV1.PaymentStatus.values()[paymentStatus]);
          }
        }
      }
      Log.v(TAG, "Purchasable Bundle from json: " + purchasableBundle);
    } catch (JSONException e) {
      Log.exception(e);
    }
    return purchasableBundle;
  }

  final JSONObject toJson() {
    JSONObject obj = new JSONObject();

    try {
      obj.put("media_uri", bundleId);

      JSONArray priceArray = new JSONArray();
      // Going through getPrice means a bundle with no prices writes an empty array.
      for (Price price: getPrice()) {
        priceArray.put(price.toJson());
      }
      obj.put("price", priceArray);

      // Written as the ordinal, the same form seekTo reads back.
      obj.put("payment_status", paymentStatus.ordinal());
    } catch (JSONException ex) {
      Log.exception(ex);
    }

    Log.v(TAG, "Purchasable Bundle in json: " + obj);
    return obj;
  }

  @Override
  public String toString() {
    StringBuilder mBuilder = new StringBuilder();
    mBuilder.append("[ BundleId: ");
    mBuilder.append(bundleId);
    mBuilder.append("price: ");
    mBuilder.append(prices);
    mBuilder.append("Payment Status: ");
    mBuilder.append(paymentStatus);
    mBuilder.append(" ]");
    return mBuilder.toString();
  }
}
