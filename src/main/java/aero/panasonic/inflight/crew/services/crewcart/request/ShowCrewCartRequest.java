/*
 * Builds the GET that lists crew carts. The request is the fixed show path followed by a query
 * string made from whichever of catalog id, seat, seat class and language the filter sets.
 */
package aero.panasonic.inflight.crew.services.crewcart.request;

import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartFilterParcelable;
import aero.panasonic.inflight.services.ifedataservice.aidl.crewcart.CrewCartRequestParcelable;
import aero.panasonic.inflight.services.utils.Log;

public class ShowCrewCartRequest extends CrewCartBaseRequest {

    private static final String TAG = ShowCrewCartRequest.class.getSimpleName();
    private CrewCartRequestParcelable requestParcelable;

    public ShowCrewCartRequest(CrewCartRequestParcelable requestParcelable) {
        this.requestParcelable = requestParcelable;
    }

    @Override
    protected String getRequestPath() {
        StringBuilder q = new StringBuilder();
        q.append("/inflight/services/cmi/catalogs/shopping/carts/v1/show");
        StringBuilder paramsString = new StringBuilder();
        // Without a request or filter, the bare path is used and no query is added.
        if (requestParcelable != null && requestParcelable.getFilterParcelable() != null) {
            CrewCartFilterParcelable filterParcelable = requestParcelable.getFilterParcelable();
            Log.v(TAG, "Show Crew Carts: " + filterParcelable);
            if (filterParcelable.getCatalogId() != null && !filterParcelable.getCatalogId().isEmpty()) {
                // The first parameter added opens the query with "?" and each later one joins with
                // "&"; null or empty values are skipped. Example: catalog C1 and seat 12A, with no
                // class or language, gives show?catalog_id=C1&seat=12A.
                paramsString.append(paramsString.length() == 0 ? "?" : "&")
                        .append("catalog_id")
                        .append("=")
                        .append(filterParcelable.getCatalogId());
            }

            if (filterParcelable.getSeatNumber() != null && !filterParcelable.getSeatNumber().isEmpty()) {
                paramsString.append(paramsString.length() == 0 ? "?" : "&")
                        .append("seat")
                        .append("=")
                        .append(filterParcelable.getSeatNumber());
            }

            if (filterParcelable.getSeatClass() != null && !filterParcelable.getSeatClass().isEmpty()) {
                paramsString.append(paramsString.length() == 0 ? "?" : "&")
                        .append("seat_class")
                        .append("=")
                        .append(filterParcelable.getSeatClass());
            }

            if (filterParcelable.getLanguage() != null && !filterParcelable.getLanguage().isEmpty()) {
                paramsString.append(paramsString.length() == 0 ? "?" : "&")
                        .append("lang")
                        .append("=")
                        .append(filterParcelable.getLanguage());
            }

        }
        // Parameters always appear in the fixed order catalog_id, seat, seat_class, lang, whatever
        // order the filter was filled in.
        q.append(paramsString);
        Log.v(TAG, "The Request URL is: " + q);
        return q.toString();
    }

    @Override
    public int getMethod() {
        // GET
        return 0;
    }
}
