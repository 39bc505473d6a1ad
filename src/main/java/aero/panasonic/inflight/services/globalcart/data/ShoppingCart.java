/*
 * Parses one cart from JSON: its id, its per-currency total prices, a declared item count and its
 * line items. Both equals and hashCode depend only on the cart id, so a HashSet of carts holds at
 * most one cart per id, whatever their contents.
 */
package aero.panasonic.inflight.services.globalcart.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingCart
{

    public ShoppingCart(JSONObject jsonobject)
        throws JSONException
    {
        if (jsonobject == null)
        {
            throw new JSONException("null json object");
        }
        int i = 0;
        // A cart with no cart_id gets the shared id "invalid_cart_id", and such carts all compare
        // equal to each other.
        cartId = jsonobject.optString("cart_id", "invalid_cart_id");
        totalPrices = new ArrayList<>();
        JSONArray jsonarray = jsonobject.optJSONArray("total_price");
        if (jsonarray != null)
        {
            for (int j = 0; j < jsonarray.length(); j++)
            {
                totalPrices.add(new TotalPrice(jsonarray.getJSONObject(j)));
            }

        }
        // totalItems is read from the reply as given and is not counted from the items array. It
        // is 0 when the field is missing.
        totalItems = jsonobject.optInt("total_items", 0);
        items = new ArrayList<>();
        JSONArray itemsarray = jsonobject.optJSONArray("items");
        if (itemsarray != null)
        {
            while (i < itemsarray.length()) 
            {
                // optJSONObject returns null for an entry that is not an object, and Item's
                // constructor throws on null. One bad entry therefore makes the whole cart fail
                // with JSONException.
                items.add(new Item(itemsarray.optJSONObject(i)));
                i++;
            }
        }
    }

    public String getShoppingCartId()
    {
        return cartId;
    }

    public List<TotalPrice> getTotalPrice()
    {
        return totalPrices;
    }

    public List<Item> getItems()
    {
        return items;
    }

    public int hashCode()
    {
        // The returned hash is the cart id's hash alone, which keeps it consistent with equals.
        int l = cartId.hashCode();
        int i;
        int j;
        int k;
        if (totalPrices == null)
        {
            i = 0;
        } else
        {
            i = totalPrices.hashCode();
        }
        j = totalItems;
        if (items == null)
        {
            k = 0;
        } else
        {
            k = items.hashCode();
        }
        return l;
    }

    public boolean equals(Object obj)
    {
        // Two carts with the same id are equal even if their items or totals differ.
        return (obj instanceof ShoppingCart) && ((ShoppingCart)obj).cartId.equals(cartId);
    }

    private String cartId;
    private List<Item> items;
    private List<TotalPrice> totalPrices;
    private int totalItems;
}
