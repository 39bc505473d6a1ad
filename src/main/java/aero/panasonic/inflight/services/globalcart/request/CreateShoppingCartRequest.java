/*
 * Builds a POST to the create endpoint that carries only a map from item uri to quantity, and
 * turns the reply's data object into the new ShoppingCart for the caller's listener. Unlike the
 * add and update requests, the body has no cart_id. The inner JSON listener is registered once, in
 * the constructor, and reads the listener field only when a reply arrives, so
 * setOnShoppingCartCreateListener may be called later in the chain. Parse failures and transport
 * errors both reach the caller through onError.
 */
package aero.panasonic.inflight.services.globalcart.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.globalcart.data.ShoppingCart;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateShoppingCartRequest extends ShoppingCartRequest
{
    public static interface OnShoppingCartCreateListener
        extends RequestListener
    {

        /**
         * Receives the cart parsed from the server's reply.
         */
        public abstract void onShoppingCartCreated(ShoppingCart shoppingcart);
    }


    public CreateShoppingCartRequest()
    {

        jsonListener = new JsonRequestListener() {

            // With no listener set, the reply is dropped without being parsed. A missing data
            // object becomes null, ShoppingCart throws, and the failure is reported as error code
            // 4098.
            public final void onDataReceived(Bundle bundle, JSONObject jsonobject)
            {
                if (listener != null)
                {
                    try
                    {
                        ShoppingCart shoppingcart = new ShoppingCart(jsonobject.optJSONObject("data"));
                        listener.onShoppingCartCreated(shoppingcart);
                    }
                    catch (JSONException jsonexception)
                    {
                        Log.exception(jsonexception);
                        // This call goes through this anonymous listener's own onError, which
                        // checks for a null listener again before forwarding.
                        onError(4098);
                    }
                }
            }

            public final void onError(int i)
            {
                if (listener != null)
                {
                    listener.onError(i);
                }
            }
        };
        setListener(jsonListener);
    }

    public CreateShoppingCartRequest setItems(Map<String, Integer> map)
    {
        items = map;
        return this;
    }

    public CreateShoppingCartRequest setOnShoppingCartCreateListener(OnShoppingCartCreateListener onshoppingcartcreatelistener)
    {
        listener = onshoppingcartcreatelistener;
        return this;
    }

    /**
     * The body has the form {"params":{"items":[{"uri":...,"quantity":...}]}}. For example,
     * {"x":1,"y":3} gives two item objects, in the map's iteration order. A null or empty map
     * still sends an items key holding an empty array.
     */
    public byte[] getBody()
    {
        JSONObject obj = new JSONObject();
        JSONObject jsonobject = new JSONObject();
        JSONArray jsonarray = new JSONArray();
        try
        {
            if (items != null)
            {
                for (Map.Entry<String, Integer> entry : items.entrySet())
                {
                    try
                    {
                        JSONObject item = new JSONObject();
                        item.put("uri", entry.getKey());
                        item.put("quantity", entry.getValue());
                        jsonarray.put(item);
                    }
                    catch (JSONException jsonexception)
                    {
                        // An entry that fails is logged and skipped, and the rest of the map is
                        // still sent.
                        Log.exception(jsonexception);
                    }
                }

            }
            jsonobject.put("items", jsonarray);
            obj.put("params", jsonobject);
        }
        catch (JSONException jsonexception)
        {
            Log.exception(jsonexception);
        }
        // String.getBytes() with no argument uses the platform default charset, which is UTF-8 on
        // Android.
        return obj.toString().getBytes();
    }

    public int getMethod()
    {
        // 1 is the value of Volley's Request.Method.POST.
        return 1;
    }

    protected String getRequestPath()
    {
        return "/inflight/services/catalogs/global_cart/v1/create";
    }

    private OnShoppingCartCreateListener listener;
    private Map<String, Integer> items;
    private final JsonRequestListener jsonListener;
}
