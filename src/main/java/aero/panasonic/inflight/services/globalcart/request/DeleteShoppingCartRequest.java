/*
 * Builds a POST to the delete_cart endpoint that carries only a cart id. A successful reply
 * carries no cart, so the reply is checked for an "error" member instead of being parsed. Success
 * reaches the caller as a call with no arguments, and both server-reported and transport errors go
 * to onError.
 */
package aero.panasonic.inflight.services.globalcart.request;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequestListener;
import aero.panasonic.inflight.services.data.fs.volley.RequestListener;
import aero.panasonic.inflight.services.utils.Log;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteShoppingCartRequest extends ShoppingCartRequest
{
    public static interface OnShoppingCartDeleteListener
        extends RequestListener
    {

        /**
         * Called only when the reply has no "error" member.
         */
        public abstract void onShoppingCartDeleted();
    }


    public DeleteShoppingCartRequest()
    {

        jsonListener = new JsonRequestListener() {

            public final void onDataReceived(Bundle bundle, JSONObject jsonobject)
            {
                if (listener != null)
                {
                    // A reply with an "error" member counts as a failure even when it was
                    // delivered as data. For example, {"error":{"code":12}} calls onError(12),
                    // while an error member without a code, or one that is not an object, calls
                    // onError(4098).
                    if (jsonobject.has("error"))
                    {
                        JSONObject error = jsonobject.optJSONObject("error");
                        if (error != null && error.has("code"))
                        {
                            onError(error.optInt("code"));
                            return;
                        }
                        onError(4098);
                        return;
                    }
                    listener.onShoppingCartDeleted();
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
     * Despite its name, this method sets the delete listener.
     */
    public DeleteShoppingCartRequest setOnShoppingCartCreateListener(OnShoppingCartDeleteListener onshoppingcartdeletelistener)
    {
        listener = onshoppingcartdeletelistener;
        return this;
    }

    public DeleteShoppingCartRequest setShoppingCartId(String s)
    {
        cartId = s;
        return this;
    }

    public byte[] getBody()
    {
        JSONObject obj = new JSONObject();
        JSONObject jsonobject = new JSONObject();
        try
        {
            // If the id was never set, JSONObject.put with a null value leaves cart_id out of the
            // params.
            jsonobject.put("cart_id", cartId);
            obj.put("params", jsonobject);
        }
        catch (JSONException jsonexception)
        {
            Log.exception(jsonexception);
        }
        return obj.toString().getBytes();
    }

    public int getMethod()
    {
        // 1 is the value of Volley's Request.Method.POST.
        return 1;
    }

    protected String getRequestPath()
    {
        return "/inflight/services/catalogs/global_cart/v1/delete_cart";
    }

    private String cartId;
    private OnShoppingCartDeleteListener listener;
    private final JsonRequestListener jsonListener;
}
