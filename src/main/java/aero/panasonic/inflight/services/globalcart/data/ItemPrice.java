package aero.panasonic.inflight.services.globalcart.data;

import org.json.JSONObject;

/**
 * One price of a cart Item, read from and written as {"currency", "amount_per_item"}.
 */
public class ItemPrice {
    private final String currency;
    private final double amount;

    public ItemPrice(JSONObject json) {
        currency = json.optString("currency", "");
        amount = json.optDouble("amount_per_item", 0);
    }

    public String getCurrency() {
        return currency;
    }

    public double getAmount() {
        return amount;
    }
}
