package aero.panasonic.inflight.services.data.iicore.datasource;

import aero.panasonic.inflight.services.data.iicore.IICoreDataSource;
import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;


import java.util.ArrayList;
import java.util.List;

/**
 * readinglight and attendantcall
 *
 */
public class IICoreServiceLightDataSource implements IICoreDataSource {
    private static final String TAG = IICoreServiceLightDataSource.class.getSimpleName();

    private IICoreQuery activateMap;

    private static char[] table;
    private static char key;
    private static int requestCounter;
    private static int methodCounter = 1;

    static {
        initTables();

        methodCounter = (requestCounter + 89) % 128;
    }

    public IICoreServiceLightDataSource(Context context) {
        Log.v(TAG, "IICoreDataSource()");

        activateMap = new IICoreQuery(context);
    }

    public List<Integer> getReadingLight() {
        Log.v(TAG, "getReadingLight(): ");

        List<Integer> ints = new ArrayList<Integer>();
        try {
            int[] queried = activateMap.queryIntegers(
                    IICoreQuery.formatUri(decode(-16777157 - Color.rgb(0, 0, 0),
                            (byte) (TextUtils.indexOf("", '0', 0, 0) + 92),
                            "").intern(), 848));
            ints.add(queried[0]);
            methodCounter = (requestCounter + 81) % 128;

        } catch (IICoreQuery.IICoreQueryFormatException e) {
            Log.exception(e);
        }

        return ints;
    }

    public int getAttendantCall() {
        methodCounter = (requestCounter + 105) % 128;
        Log.v(TAG, "getAttendantCall()");
        int ret = 0;
        try {
            ret = activateMap.queryIntegers(
                    IICoreQuery.formatUri(decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 59, (byte) (91 - TextUtils.indexOf("", "", 0, 0)), "").intern(), 864))[0];
            int step = requestCounter + 29;
            methodCounter = step % 128;

        } catch (IICoreQuery.IICoreQueryFormatException e) {
            Log.exception(e);
        }
        return ret;
    }

    // decodes the character pairs of str through the substitution table
    private static String decode(int length, byte k, String str) {
        // The IICore provider address is a constant the code hides (its encrypted input is blank here and
        // its decryption helper is absent): it is not decoded, the blank stays blank.
        return "";
    }

    private static void initTables() {
        table = new char[]{};
        key = '\u0004';
    }
}
