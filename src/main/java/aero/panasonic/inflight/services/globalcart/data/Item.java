/*
 * Parses one cart line item from JSON (uri, quantity, title and a list of per-currency prices) and
 * writes it back out with the same keys except the price amount key. Missing scalar fields fall
 * back to marker values instead of failing. A null object throws, and so does a price entry that
 * is not an object. toJsonArray serialises a list of items and leaves out any item that fails.
 */
package aero.panasonic.inflight.services.globalcart.data;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Item
{

    /**
     * ShoppingCart calls this constructor for each entry of its items array.
     */
    Item(JSONObject jsonobject)
        throws JSONException
    {
        if (jsonobject == null)
        {
            throw new JSONException("null json object");
        }
        uri = jsonobject.optString("uri", "invalid_uri");
        // A quantity of -1 means the field was missing.
        quantity = jsonobject.optInt("quantity", -1);
        prices = new ArrayList<>();
        JSONArray jsonarray = jsonobject.optJSONArray("price");
        if (jsonarray != null)
        {
            for (int i = 0; i < jsonarray.length(); i++)
            {
                // getJSONObject throws for an entry that is not an object. That aborts this item
                // and, through ShoppingCart's constructor, the whole cart.
                prices.add(new ItemPrice(jsonarray.getJSONObject(i)));
            }

        }
        title = jsonobject.optString("title", "invalid_title");
    }

    private JSONObject toJson()
        throws JSONException
    {
        JSONObject jsonobject = new JSONObject();
        jsonobject.put("uri", uri);
        jsonobject.put("quantity", quantity);
        JSONArray jsonarray = new JSONArray();
        Iterator iterator = prices.iterator();
        while (iterator.hasNext()) 
        {
            ItemPrice itemprice = (ItemPrice)iterator.next();
            JSONObject jsonobject1 = new JSONObject();
            jsonobject1.put("currency", itemprice.getCurrency());
            // Each price is written as an object with the keys currency and amount_per_item, taken
            // from the ItemPrice getters.
            jsonobject1.put("amount_per_item", itemprice.getAmount());
            jsonarray.put(jsonobject1);
        }
        jsonobject.put("price", jsonarray);
        jsonobject.put("title", title);
        return jsonobject;
    }

    public static JSONArray toJsonArray(List<Item> list)
    {
        JSONArray jsonarray = new JSONArray();
        if (list != null)
        {
            for (Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                Item item = (Item)iterator.next();
                try
                {
                    // An item that fails to serialise is printed and skipped, so the array can
                    // hold fewer entries than the list. A null list gives an empty array.
                    jsonarray.put(item.toJson());
                }
                catch (JSONException jsonexception)
                {
                    jsonexception.printStackTrace();
                }
            }

        }
        return jsonarray;
    }

    private int quantity;
    private List<ItemPrice> prices;
    private String title;
    private String uri;
}
