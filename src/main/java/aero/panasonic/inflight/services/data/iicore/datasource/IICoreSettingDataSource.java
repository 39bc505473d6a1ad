package aero.panasonic.inflight.services.data.iicore.datasource;

import aero.panasonic.inflight.services.data.iicore.IICoreDataSource;
import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.net.Uri;


public class IICoreSettingDataSource implements IICoreDataSource {
    private static final String TAG = IICoreSettingDataSource.class.getSimpleName();

    static {
        initKeys();
    }

    private IICoreQuery query;

    public IICoreSettingDataSource(Context context) {
        Log.v(TAG, "IICoreDataSource()");
        query = new IICoreQuery(context);
    }

    public int[] getCapsenceLedStatus() {
        try {
            Log.v(TAG, "getCapsenceLedStatus()");
            final Uri getCapsenceLedStatus = IICoreQuery.formatUri(decode(59, (byte) 121, "").intern(), 1040);
            return query.queryIntegers(getCapsenceLedStatus);
        } catch (IICoreQuery.IICoreQueryFormatException ex) {
            Log.exception(ex);
            Log.e(TAG, "getCapsenceLedStatus() error: " + ex.getLocalizedMessage());
            return new int[] { 0, 0, 0 };
        }
    }

    private static char[] table;
    private static char xorKey;

    /**
     * Decodes an obfuscated string two characters at a time, using the table and key
     * set up in initKeys().
     * @param count length of the decoded string.
     * @param operativesInfo offset subtracted from identical pairs and from a trailing odd character.
     * @param string the encoded string.
     */
    private static String decode(int count, byte operativesInfo, String string) {
        // The IICore provider address is a constant the code hides (its encrypted input is blank here and
        // its decryption helper is absent): it is not decoded, the blank stays blank.
        return "";
    }

    static void initKeys() {
        table = new char[] {};
        xorKey = (char)(121/0x1E);
    }
}
