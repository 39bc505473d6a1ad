package aero.panasonic.inflight.services.data.iicore.datasource;

import aero.panasonic.inflight.services.data.iicore.IICoreDataSource;
import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.view.ViewConfiguration;


public class IICoreFlightdataDataSource implements IICoreDataSource {
    private static final String TAG = IICoreFlightdataDataSource.class.getSimpleName();
    private IICoreQuery activateMap;
    private static int[] keyData;
    private static int methodCounter = 1;
    private static int requestCounter;

    static {
        initKeyData();
        int step = methodCounter + 77;
        requestCounter = step % 128;
    }

    public IICoreFlightdataDataSource(Context context) {
        Log.v(TAG, "IICoreDataSource()");

        activateMap = new IICoreQuery(context);
    }

    // unpacks two chars per int and decrypts them in blocks of four
    private static String decode(int[] data, int length) {
        // The IICore provider address is a constant the code hides (its encrypted input is blank here and
        // its decryption helper is absent): it is not decoded, the blank stays blank.
        return "";
    }

    public String queryFromIIcoreQuery(int index) {
        String abc = TAG;
        String value;
        try {
            String raw =
                    activateMap.queryString(
                            IICoreQuery.formatUri(decode(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 58).intern(), index));
            if (raw == null) {
                return null;
            }
            // strip the enclosing brackets
            value = raw.substring(1, raw.length() - 1);
            Log.v(abc, "" + index + ";    value:  " + value);

        } catch (IndexOutOfBoundsException e) {
            return null;
        } catch (IICoreQuery.IICoreQueryFormatException e) {
            Log.w(abc, "" + index + ";    exception:  " + e.getMessage());

            return null;
        }
        requestCounter = (methodCounter + 17) % 128;
        return value;
    }

    private static void initKeyData() {
        keyData = new int[]{};
    }
}
