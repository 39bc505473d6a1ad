/*
 * Holds one currency's cart total and total discount, parsed from JSON, and serialises a list of
 * them back with the same keys. Missing fields fall back to defaults: currency "USD", total
 * Double.MAX_VALUE and discount -1. Only a null object makes the constructor throw.
 */
package aero.panasonic.inflight.services.globalcart.data;

import aero.panasonic.inflight.services.utils.Log;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TotalPrice
{

    TotalPrice(JSONObject jsonobject)
        throws JSONException
    {
        if (jsonobject == null)
        {
            throw new JSONException("null json object");
        }
        currency = jsonobject.optString("currency", "USD");
        // A missing total reads as Double.MAX_VALUE. Code that adds or compares totals can tell it
        // apart from a real amount only by that value.
        totalAmount = jsonobject.optDouble("total_amount", 1.7976931348623157E+308D);
        totalDiscountAmount = jsonobject.optDouble("total_discount_amount", -1D);
    }

    public String getCurrency()
    {
        return currency;
    }

    public static JSONArray toJsonArray(List<TotalPrice> list)
    {
        JSONArray jsonarray = new JSONArray();
        if (list != null)
        {
            for (Iterator iterator = list.iterator(); iterator.hasNext();)
            {
                TotalPrice totalprice = (TotalPrice)iterator.next();
                try
                {
                    JSONObject jsonobject = new JSONObject();
                    jsonobject.put("currency", totalprice.getCurrency());
                    // The amounts are read straight from the fields because only currency has a
                    // getter. JSONObject.put rejects NaN or infinite doubles, and an entry that
                    // fails this way is logged and left out of the array.
                    jsonobject.put("total_amount", totalprice.totalAmount);
                    jsonobject.put("total_discount_amount", totalprice.totalDiscountAmount);
                    jsonarray.put(jsonobject);
                }
                catch (JSONException jsonexception)
                {
                    Log.exception(jsonexception);
                }
            }

        }
        return jsonarray;
    }

    private double totalAmount;
    private String currency;
    private double totalDiscountAmount;
}
