package aero.panasonic.inflight.services.data.iicore.datasource;

import aero.panasonic.inflight.services.data.iicore.IICoreDataSource;
import aero.panasonic.inflight.services.data.iicore.cp.IICoreQuery;
import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.net.Uri;

import b.b.e.FileUpload;

public class IICoreSettingDataSource implements IICoreDataSource {
    private static final String TAG = IICoreSettingDataSource.class.getSimpleName();

    static {
        BuildConfig();
    }

    private IICoreQuery query;

    public IICoreSettingDataSource(Context context) {
        Log.v(TAG, "IICoreDataSource()");
        query = new IICoreQuery(context);
    }

    public int[] getCapsenceLedStatus() {
        try {
            Log.v(TAG, "getCapsenceLedStatus()");
            final Uri getCapsenceLedStatus = IICoreQuery.formatUri(buildDataBundle(59, (byte) 121, "").intern(), 1040);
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
     * set up in BuildConfig().
     * @param count length of the decoded string.
     * @param operativesInfo offset subtracted from identical pairs and from a trailing odd character.
     * @param string the encoded string.
     */
    private static String buildDataBundle(int count, byte operativesInfo, String string) {
        int index = 0;
        int mfr = 0;
        char[] buffer = (null != string) ? string.toCharArray() : null;
        char[] encTable = table;
        char xor = xorKey;

        char[] result = new char[count];

        if (0 != (count % 2)) {
            count--;
            index = count;
            mfr = buffer[index] - operativesInfo;
            result[index] = (char)(mfr);
        }
        if (count > 1) {
            for (index = 0; index < count; index += 2) {
                // characters are decoded in pairs
                char i1 = buffer[index];
                char i2 = buffer[index+1];
                if (i1 == i2) {
                    // identical pair: shift both by the offset
                    result[index] = (char)(i1 - operativesInfo);
                    result[index + 1] = (char)(i2 - operativesInfo);
                } else {
                    // differing pair: look both up in the table
                    int aRow = FileUpload.buildDataBundle(i1, xor);
                    int aCol = FileUpload.setFileName(i1, xor);
                    int bRow = FileUpload.buildDataBundle(i2, xor);
                    int bCol = FileUpload.setFileName(i2, xor);

                    if (aCol == bCol) {
                        aRow = FileUpload.FileUpload(aRow, xor);
                        bRow = FileUpload.FileUpload(bRow, xor);

                        // table lookup
                        int pos1 = FileUpload.isUiRunningTest(aRow, aCol, xor);
                        int pos2 = FileUpload.isUiRunningTest(bRow, bCol, xor);
                        result[index] = encTable[pos1];
                        result[index + 1] = encTable[pos2];
                    } else if (aRow == bRow) {
                        aCol = FileUpload.FileUpload(aCol, xor);
                        bCol = FileUpload.FileUpload(bCol, xor);

                        // table lookup
                        int pos1 = FileUpload.isUiRunningTest(aRow, aCol, xor);
                        int pos2 = FileUpload.isUiRunningTest(bRow, bCol, xor);
                        result[index] = encTable[pos1];
                        result[index + 1] = encTable[pos2];
                    } else {
                        // table lookup
                        int pos1 = FileUpload.isUiRunningTest(aRow, bCol, xor);
                        int pos2 = FileUpload.isUiRunningTest(bRow, aCol, xor);
                        result[index] = encTable[pos1];
                        result[index + 1] = encTable[pos2];
                    }
                }
            }
        }
        return new String(result);
    }

    static void BuildConfig() {
        table = new char[] {};
        xorKey = (char)(121/0x1E);
    }
}
