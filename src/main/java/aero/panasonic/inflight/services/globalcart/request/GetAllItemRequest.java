/*
 * Requests every cart from the all_items endpoint and turns the reply's data array into a set of
 * ShoppingCart objects for the caller's listener. This class overrides neither getBody nor
 * getMethod, so both come from ShoppingCartRequest. Parsing is all-or-nothing: any malformed cart
 * reports error code 4098 instead of delivering the carts that did parse.
 */
package aero.panasonic.inflight.services.globalcart.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.globalcart.data.ShoppingCart;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAllItemRequest extends ShoppingCartRequest
{
    public static interface OnShoppingCartReceiveListener
        extends RequestListener
    {

        public abstract void onShoppingCartReceived(Set<ShoppingCart> set);
    }


    public GetAllItemRequest()
    {
        jsonListener = new JsonRequestListener() {

            public final void onDataReceived(Bundle bundle, JSONObject jsonobject)
            {
                if (listener != null)
                {
                    try
                    {
                        // getJSONArray throws when data is missing or is not an array, and that
                        // ends up as error code 4098.
                        JSONArray jsonarray = jsonobject.getJSONArray("data");
                        // Set membership follows ShoppingCart.equals, which compares only the cart
                        // id. If two entries share an id, HashSet.add keeps the first and ignores
                        // the second.
                        Set<ShoppingCart> hashset = new HashSet<>();
                        for (int i = 0; i < jsonarray.length(); i++)
                        {
                            // optJSONObject gives null for an entry that is not an object, and
                            // ShoppingCart's constructor throws on null, so the whole reply fails.
                            hashset.add(new ShoppingCart(jsonarray.optJSONObject(i)));
                        }
                        listener.onShoppingCartReceived(hashset);
                    }
                    catch (JSONException jsonexception)
                    {
                        Log.exception(jsonexception);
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

    /**
     * ShoppingCartsFetchThread sets this listener before building the request.
     */
    public GetAllItemRequest setOnShoppingCartReceiveListener(OnShoppingCartReceiveListener onshoppingcartreceivelistener)
    {
        listener = onshoppingcartreceivelistener;
        return this;
    }

    protected String getRequestPath()
    {
        return "/inflight/services/catalogs/global_cart/v1/all_items";
    }

    private OnShoppingCartReceiveListener listener;
    private final JsonRequestListener jsonListener;
}
