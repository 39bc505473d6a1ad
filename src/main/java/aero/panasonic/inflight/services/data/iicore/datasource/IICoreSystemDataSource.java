/*
 * Reads three aircraft system values (public-address state, decompression status and
 * weight-on-wheels status) through an IICoreQuery built from the supplied Context. Each getter
 * builds a Uri with IICoreQuery.formatUri from a decode() result plus a fixed numeric argument,
 * runs one query, and returns a default (0 or false) if formatting throws or no value comes back.
 * The static key fields are shared by all instances and are set once, when the class loads.
 */
package aero.panasonic.inflight.services.data.iicore.datasource;

import aero.panasonic.inflight.services.data.iicore.IICoreDataSource;
import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.net.Uri;


public class IICoreSystemDataSource implements IICoreDataSource {
    private static final String TAG = IICoreSystemDataSource.class.getSimpleName();

    static {
        // Runs as the class loads, so the static keys are set before any instance exists or any
        // getter can call decode().
        initKeys();
    }

    private IICoreQuery query;
    private static char keyD;
    private static char keyC;
    private static char keyB;
    private static char keyA;

    public IICoreSystemDataSource(Context context) {
        Log.v(TAG, "IICoreDataSource()");
        query = new IICoreQuery(context);
    }

    /**
     * Returns the first integer of the query result, passing 16 to formatUri; an empty result or a
     * format exception gives 0.
     */
    public int getPaState() {
        try {
            Log.v(TAG, "getPaState()");
            final Uri getPaState = IICoreQuery.formatUri(decode("").intern(), 16);
            int[] response = query.queryIntegers(getPaState);
            // Checks the length first because indexing an empty array would throw instead of
            // falling through to the default.
            if (response.length > 0) return response[0];
        } catch (IICoreQuery.IICoreQueryFormatException ex) {
            Log.exception(ex);
            Log.e(TAG, "getPaState error: " + ex.getLocalizedMessage());
        }
        return 0;
    }

    /**
     * Same pattern as getPaState but with a boolean query and 0 passed to formatUri; an empty
     * result or a format exception gives false.
     */
    public boolean getDecompressionStatus() {
        try {
            Log.v(TAG, "getDecompressionStatus()");
            final Uri decompressionStatus = IICoreQuery.formatUri(decode("").intern(), 0);
            boolean[] response = query.queryBooleans(decompressionStatus);
            if (response.length > 0) return response[0];
        } catch (IICoreQuery.IICoreQueryFormatException ex) {
            Log.exception(ex);
            Log.e(TAG, "getPaState error: " + ex.getLocalizedMessage());
        }
        return false;
    }

    public boolean getWeightOnWheelsStatus() {
        Log.v(TAG, "getWeightOnWheelsStatus()");
        // Preset to false so that a format exception leaves the method returning false.
        boolean response = false;
        try {
            final Uri weightOnWheelsStatus = IICoreQuery.formatUri(decode("").intern(), 3);
            // Uses the single-value boolean query instead of taking element 0 of an array as the
            // other getters do.
            response = query.queryBoolean(weightOnWheelsStatus);
        } catch (IICoreQuery.IICoreQueryFormatException ex) {
            Log.exception(ex);
            Log.e(TAG, "getWeightOnWheelsStatus() error: " + ex.getLocalizedMessage());
        }
        return response;
    }

    // Decodes an obfuscated string in pairs; the first decoded char holds the length.
    private static String decode(String string) {
        // The IICore provider address is a constant the code hides (its encrypted input is blank here and
        // its decryption helper is absent): it is not decoded, the blank stays blank.
        return "";
    }

    /**
     * Package-private and also called from the static block.
     */
    static void initKeys() {
        keyD = '\ued79';
        keyB = '\u2a1e';
        keyC = '\ucaf1';
        keyA = '\u05f8';
    }
}
