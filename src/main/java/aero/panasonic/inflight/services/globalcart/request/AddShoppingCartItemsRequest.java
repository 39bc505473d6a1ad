/*
 * Builds a POST to the add_items endpoint that carries a cart id and a map from item uri to
 * quantity. The reply's data object is turned into a ShoppingCart for the caller's listener.
 * Callers chain setShoppingCartId, setItems and setOnShoppingCartItemAddListener before the
 * request is sent. The inner JSON listener is registered once, in the constructor, and reads the
 * listener field only when a reply arrives, so the caller's listener may be set after
 * construction. Parse failures and transport errors both reach the caller through onError.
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

public class AddShoppingCartItemsRequest extends ShoppingCartRequest
{
    /**
     * Success callback for the caller. Errors arrive through the inherited RequestListener
     * onError.
     */
    public static interface OnShoppingCartItemAddListener
        extends RequestListener
    {

        public abstract void onShoppingCartItemAdded(ShoppingCart shoppingcart);
    }


    public AddShoppingCartItemsRequest()
    {

        jsonListener = new JsonRequestListener() {

            // With no listener set, the reply is dropped without being parsed. A reply that has no
            // data object gives null, which ShoppingCart rejects with JSONException, and that is
            // reported as error code 4098.
            public final void onDataReceived(Bundle bundle, JSONObject jsonobject)
            {
                if (listener != null)
                {
                    try
                    {
                        ShoppingCart shoppingcart = new ShoppingCart(jsonobject.optJSONObject("data"));
                        listener.onShoppingCartItemAdded(shoppingcart);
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

    public AddShoppingCartItemsRequest setShoppingCartId(String s)
    {
        cartId = s;
        return this;
    }

    public AddShoppingCartItemsRequest setItems(Map<String, Integer> map)
    {
        items = map;
        return this;
    }

    public AddShoppingCartItemsRequest setOnShoppingCartItemAddListener(OnShoppingCartItemAddListener onshoppingcartitemaddlistener)
    {
        listener = onshoppingcartitemaddlistener;
        return this;
    }

    /**
     * The body has the form {"params":{"cart_id":...,"items":[...]}}. For example, the map {"a":2}
     * becomes items [{"uri":"a","quantity":2}]. A null map sends an empty items array. If cartId
     * was never set, JSONObject.put with a null value leaves the cart_id key out.
     */
    public byte[] getBody()
    {
        JSONObject obj = new JSONObject();
        JSONObject jsonobject = new JSONObject();
        JSONArray jsonarray = new JSONArray();
        try
        {
            jsonobject.put("cart_id", cartId);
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
                        // An entry that fails is logged and skipped, and the other entries are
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
        return "/inflight/services/catalogs/global_cart/v1/add_items";
    }

    private String cartId;
    private OnShoppingCartItemAddListener listener;
    private Map<String, Integer> items;
    private final JsonRequestListener jsonListener;
}
