package aero.panasonic.inflight.services.data.iicore.datasource;

import aero.panasonic.inflight.services.data.iicore.IICoreDataSource;
import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.view.ViewConfiguration;

import b.b.e.TestHelper;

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
        if (step % 2 != 0) {
            // deliberately throws an ArithmeticException
            int trap = 48 / 0;
        }
    }

    public IICoreFlightdataDataSource(Context context) {
        Log.v(TAG, "IICoreDataSource()");

        activateMap = new IICoreQuery(context);
    }

    // unpacks two chars per int and decrypts them in blocks of four
    private static String decode(int[] data, int length) {
        int step = requestCounter + 17;
        methodCounter = step % 128;
        char[] block = new char[4];
        char[] out = new char[data.length << 1];
        int[] key = keyData.clone();
        step = requestCounter + 29;
        methodCounter = step % 128;
        for (int i = 0; i < data.length; i += 2) {
            requestCounter = (methodCounter + 7) % 128;
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            TestHelper.TestHelper(block, key, false);
            out[i << 1] = block[0];
            out[(i << 1) + 1] = block[1];
            out[(i << 1) + 2] = block[2];
            out[(i << 1) + 3] = block[3];
        }
        return new String(out, 0, length);
    }

    public String queryFromIIcoreQuery(int index) {
        String abc = TAG;
        String value;
        try {
            String raw =
                    activateMap.queryString(
                            IICoreQuery.formatUri(decode(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 58).intern(), index));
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
