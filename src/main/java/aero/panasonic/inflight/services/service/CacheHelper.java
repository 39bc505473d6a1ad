/*
 * Context-bound helper that sets its inherited matchType field to 4 on construction.
 */
package aero.panasonic.inflight.services.service;

import android.content.Context;

import java.util.HashMap;

final class CacheHelper extends BaseHelper {
    public CacheHelper(final Context context) {
        super(context);
        new HashMap<>();
        this.matchType = 4;
    }
}
