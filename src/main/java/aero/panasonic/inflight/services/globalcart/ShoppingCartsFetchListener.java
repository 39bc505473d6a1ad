/*
 * Merges the carts returned by one fetch into the service's cart map for a single package, keyed
 * by cart id, and passes fetch errors on to the service. ShoppingCartsFetchThread creates this
 * listener and supplies both the service and the package name, so the listener only touches the
 * map for that package.
 */
package aero.panasonic.inflight.services.globalcart;

import aero.panasonic.inflight.services.globalcart.data.ShoppingCart;
import aero.panasonic.inflight.services.globalcart.request.GetAllItemRequest;
import aero.panasonic.inflight.services.utils.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

final class ShoppingCartsFetchListener
    implements GetAllItemRequest.OnShoppingCartReceiveListener
{

    public final void onShoppingCartReceived(Set<ShoppingCart> set)
    {
        // When no map exists yet for this package, flag records that fact so readiness can be
        // reported after the carts are stored.
        Map map = (Map)task.service.shoppingCarts.get(task.packageName);
        boolean flag;
        if (map == null)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        if (flag)
        {
            map = new HashMap();
            task.service.shoppingCarts.put(task.packageName, map);
        }
        Iterator iterator = set.iterator();
        do
        {
            if (!iterator.hasNext())
            {
                break;
            }
            ShoppingCart shoppingcart = (ShoppingCart)iterator.next();
            // A cart whose id is already in the map replaces the stored one. Carts parsed without
            // a cart_id all share the key "invalid_cart_id", so only one of them survives.
            map.put(shoppingcart.getShoppingCartId(), shoppingcart);
        } while (true);
        // Only a newly created cart map is reported as ready
        if (flag)
        {
            task.service.onShoppingCartsReady(task.packageName);
        }
    }

    public final void onError(int i)
    {
        Log.e(GlobalCartService.TAG, (new StringBuilder("GetAllItemRequest.OnShoppingCartReceiveListener.onError() ")).append(i).toString());
        // The error code is logged first and then forwarded unchanged, tagged with this listener's
        // package name.
        task.service.onShoppingCartError(task.packageName, i);
    }

    ShoppingCartsFetchListener(ShoppingCartsFetchThread task)
    {
        this.task = task;
    }

    private ShoppingCartsFetchThread task;
}
