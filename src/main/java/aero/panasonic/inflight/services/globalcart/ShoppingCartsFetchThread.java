/*
 * Builds the fetch-all-carts request for one package on a separate thread and submits it to the
 * service's request queue. The reply is routed through ShoppingCartsFetchListener back to the same
 * service and package name.
 */
package aero.panasonic.inflight.services.globalcart;

import aero.panasonic.inflight.services.data.fs.volley.JsonRequest;
import aero.panasonic.inflight.services.globalcart.request.GetAllItemRequest;
import com.android.volley.toolbox.StringRequest;

/**
 * Worker thread that fetches every cart for one package name and hands the reply to
 * ShoppingCartsFetchListener.
 */
final class ShoppingCartsFetchThread extends Thread
{

    public final void run()
    {
        StringRequest stringrequest = (new GetAllItemRequest()).setOnShoppingCartReceiveListener(new ShoppingCartsFetchListener(this)).setPackageName(packageName).getRequest();
        // Every request of this kind gets the same tag, the request class's simple name, so they
        // can be picked out as a group by that tag.
        stringrequest.setTag(GetAllItemRequest.class.getSimpleName());
        JsonRequest.printRequest(stringrequest);
        service.requestQueue.submitRequest(stringrequest);
    }

    ShoppingCartsFetchThread(GlobalCartService service, String s)
    {
        super();
        this.service = service;
        packageName = s;
    }

    final GlobalCartService service;
    final String packageName;
}
