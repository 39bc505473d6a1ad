package aero.panasonic.inflight.standin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the shopping carts of the aircraft's IFE server ("AirServer"), which cannot be had:
 * the crew's carts of the seats (/inflight/services/cmi/catalogs/shopping/carts/v1/<request>:
 * modify, show, empty; one cart a seat and catalogue) and the apps' global carts
 * (/inflight/services/catalogs/global_cart/v1/<request>: all_items, create, add_items,
 * update_items_quantity, delete_cart; an app's carts are those of its package_name header). A cart
 * holds items of the shopping catalogue (stubs/data/inflight/catalog/shopping_category_items.json)
 * by their id, with their titles, prices and totals; a quantity of 0 takes an item out. An item or
 * a cart that is not there gets 404. Answered for IfeServerStandIn.
 */
final class CartStandIn {
    static final String CREW = "services/cmi/catalogs/shopping/carts";
    static final String GLOBAL = "services/catalogs/global_cart";

    /** The carts by cart id. */
    private static final Map<String, JSONObject> CARTS = new LinkedHashMap<>();
    /** The owner of each cart: "seat <seat> <catalogue>" or "app <package>". */
    private static final Map<String, String> OWNERS = new HashMap<>();
    private static int made;

    private CartStandIn() {
    }

    static boolean handles(String service) {
        return service.equals(CREW) || service.equals(GLOBAL);
    }

    /** The answer to a cart request: a cart, the carts asked for, or {"error":{"code":404}}. */
    static synchronized JSONObject answer(String service, String request, Map<String, String> query, JSONObject body,
                                          String app, JSONArray catalogue) throws JSONException {
        JSONObject params = body == null || body.optJSONObject("params") == null ? new JSONObject() : body.getJSONObject("params");
        String cartId = params.optString("cart_id");
        JSONObject cart = CARTS.get(cartId);
        if (service.equals(CREW)) {
            if (request.equals("show")) {
                JSONArray found = new JSONArray();
                for (JSONObject c : CARTS.values()) {
                    if (c.has("seat") && same(c, query, "seat") && same(c, query, "catalog_id") && same(c, query, "seat_class")) found.put(c);
                }
                return new JSONObject().put("data", found);
            }
            if (request.equals("modify")) {
                String owner = "seat " + params.optString("seat") + " " + params.optString("catalog_id");
                cart = owned(owner);
                JSONObject changed = change(cart == null ? new JSONObject() : cart, params.optJSONArray("items"), "item_id", false, catalogue);
                if (changed == null) return fault();
                if (cart == null) {
                    cart = keep(changed, "CC-", owner).put("seat", params.optString("seat"))
                            .put("catalog_id", params.optString("catalog_id")).put("seat_class", params.optString("seat_class"));
                }
                return cart.put("submitted", params.optBoolean("submit"));
            }
            if (request.equals("empty") && cart != null && cart.has("seat")) {
                return change(cart.put("items", new JSONArray()), new JSONArray(), "item_id", false, catalogue);
            }
            return fault();
        }
        String owner = "app " + app;
        if (request.equals("all_items")) {
            JSONArray found = new JSONArray();
            for (Map.Entry<String, JSONObject> c : CARTS.entrySet()) {
                if (owner.equals(OWNERS.get(c.getKey()))) found.put(c.getValue());
            }
            return new JSONObject().put("data", found);
        }
        if (request.equals("create")) {
            JSONObject created = change(new JSONObject(), params.optJSONArray("items"), "uri", false, catalogue);
            return created == null ? fault() : new JSONObject().put("data", keep(created, "GC-", owner));
        }
        if (cart == null || !owner.equals(OWNERS.get(cartId))) return fault();
        if (request.equals("delete_cart")) {
            CARTS.remove(cartId);
            OWNERS.remove(cartId);
            return new JSONObject().put("cart_id", cartId);
        }
        if (!request.equals("add_items") && !request.equals("update_items_quantity")) return fault();
        JSONObject changed = change(cart, params.optJSONArray("items"), "uri", request.equals("add_items"), catalogue);
        return changed == null ? fault() : new JSONObject().put("data", changed);
    }

    private static JSONObject owned(String owner) {
        for (Map.Entry<String, String> o : OWNERS.entrySet()) {
            if (o.getValue().equals(owner)) return CARTS.get(o.getKey());
        }
        return null;
    }

    private static JSONObject keep(JSONObject cart, String prefix, String owner) throws JSONException {
        String id = prefix + (++made);
        CARTS.put(id, cart.put("cart_id", id));
        OWNERS.put(id, owner);
        return cart;
    }

    private static boolean same(JSONObject cart, Map<String, String> query, String field) {
        return !query.containsKey(field) || query.get(field).equalsIgnoreCase(cart.optString(field));
    }

    /**
     * The cart with the asked quantities (added to the ones it holds, or put in their place) and
     * its totals; null, and the cart left as it was, when an item is not in the catalogue.
     */
    private static JSONObject change(JSONObject cart, JSONArray asked, String key, boolean add, JSONArray catalogue) throws JSONException {
        Map<String, Integer> quantities = new LinkedHashMap<>();
        JSONArray held = cart.optJSONArray("items");
        for (int i = 0; held != null && i < held.length(); i++) {
            quantities.put(held.getJSONObject(i).getString(key), held.getJSONObject(i).getInt("quantity"));
        }
        for (int i = 0; asked != null && i < asked.length(); i++) {
            String id = asked.getJSONObject(i).optString(key);
            if (entry(catalogue, id) == null) return null;
            int quantity = asked.getJSONObject(i).optInt("quantity");
            quantities.put(id, quantity + (add && quantities.containsKey(id) ? quantities.get(id) : 0));
        }
        JSONArray items = new JSONArray();
        Map<String, Double> totals = new LinkedHashMap<>();
        int count = 0;
        for (Map.Entry<String, Integer> q : quantities.entrySet()) {
            if (q.getValue() <= 0) continue;
            JSONObject entry = entry(catalogue, q.getKey());
            JSONObject title = entry.optJSONObject("title");
            JSONArray prices = new JSONArray();
            JSONObject price = entry.optJSONObject("price");
            for (java.util.Iterator<String> c = price == null ? null : price.keys(); c != null && c.hasNext(); ) {
                String currency = c.next();
                double amount = price.getJSONObject(currency).getDouble("amount");
                prices.put(new JSONObject().put("currency", currency.toUpperCase()).put("amount_per_item", amount));
                totals.put(currency.toUpperCase(), amount * q.getValue() + (totals.containsKey(currency.toUpperCase()) ? totals.get(currency.toUpperCase()) : 0));
            }
            items.put(new JSONObject().put(key, q.getKey()).put("quantity", q.getValue())
                    .put("title", title == null ? "" : title.optString("eng")).put("price", prices));
            count += q.getValue();
        }
        JSONArray total = new JSONArray();
        for (Map.Entry<String, Double> t : totals.entrySet()) {
            total.put(new JSONObject().put("currency", t.getKey()).put("total_amount", t.getValue()));
        }
        return cart.put("items", items).put("total_items", count).put("total_price", total);
    }

    private static JSONObject entry(JSONArray catalogue, String id) {
        for (int i = 0; i < catalogue.length(); i++) {
            JSONObject o = catalogue.optJSONObject(i);
            if (o != null && o.optString("id").equals(id)) return o;
        }
        return null;
    }

    private static JSONObject fault() throws JSONException {
        return new JSONObject().put("error", new JSONObject().put("code", 404));
    }
}
