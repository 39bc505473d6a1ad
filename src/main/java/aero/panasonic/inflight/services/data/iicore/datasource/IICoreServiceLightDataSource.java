package aero.panasonic.inflight.services.data.iicore.datasource;

import aero.panasonic.inflight.services.data.iicore.IICoreDataSource;
import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import b.b.e.FileUpload;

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
            if (step % 2 == 0) {
                // deliberately throws a NullPointerException
                int trap = ((Object[]) null).length;
            }

        } catch (IICoreQuery.IICoreQueryFormatException e) {
            Log.exception(e);
        }
        return ret;
    }

    // decodes the character pairs of str through the substitution table
    private static String decode(int length, byte k, String str) {
        int p1, p2, k1, k2;
        char[] chars = null;
        if (str != null) {
            int step = methodCounter + 11;
            requestCounter = step % 128;
            chars = str.toCharArray();
            if (step % 2 != 0) {
                // deliberately throws a NullPointerException
                int trap = ((Object[]) null).length;
            }
        }
        char[] dictionary = table;
        char key = IICoreServiceLightDataSource.key;
        char[] out = new char[length];
        boolean odd = length % 2 != 0;
        if (odd) {
            --length;
            out[length] = (char) (chars[length] - k);
            methodCounter = (requestCounter + 109) % 128;
        }

        if (length > 1) {
            requestCounter = (methodCounter + 63) % 128;

            for (int i = 0; i < length; i += 2) {
                if (chars[i] == chars[i + 1]) {
                    out[i] = (char) (chars[i] - k);
                    out[i + 1] = (char) (chars[i + 1] - k);
                } else {
                    p1 = FileUpload.buildDataBundle(chars[i], key);
                    k1 = FileUpload.setFileName(chars[i], key);
                    p2 = FileUpload.buildDataBundle(chars[i + 1], key);
                    k2 = FileUpload.setFileName(chars[i + 1], key);
                    if (k1 == k2) {
                        methodCounter = (requestCounter + 79) % 128;
                        int s1 = FileUpload.FileUpload(p1, key);
                        int s2 = FileUpload.FileUpload(p2, key);
                        out[i] = dictionary[FileUpload.isUiRunningTest(s1, k1, key)];
                        out[i + 1] = dictionary[FileUpload.isUiRunningTest(s2, k2, key)];
                    } else if (p1 == p2) {
                        int s1 = FileUpload.FileUpload(k1, key);
                        int s2 = FileUpload.FileUpload(k2, key);
                        out[i] = dictionary[FileUpload.isUiRunningTest(p1, s1, key)];
                        out[i + 1] = dictionary[FileUpload.isUiRunningTest(p2, s2, key)];
                    } else {
                        out[i] = dictionary[FileUpload.isUiRunningTest(p1, k2, key)];
                        out[i + 1] = dictionary[FileUpload.isUiRunningTest(p2, k1, key)];
                    }
                }
            }
        }

        return new String(out);
    }

    private static void initTables() {
        table = new char[]{};
        key = '\u0004';
    }
}
