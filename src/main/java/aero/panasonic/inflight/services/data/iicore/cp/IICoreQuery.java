/*
 * Reads text from the first row's "value" column of an Android content provider and returns it as
 * a string, integers or booleans, using a Context held weakly. The number and boolean methods call
 * queryString or queryStringArray, then parse the text. Parse failures are rethrown as the nested
 * NumberFormatException, so every failure reaches callers as an IICoreQueryFormatException
 * subtype. A collected context or a null cursor raises ContextInvalidException or
 * DataInvalidException, while errors during the cursor read are only logged.
 */
package aero.panasonic.inflight.services.data.iicore.cp;

import aero.panasonic.inflight.services.utils.Log;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.lang.ref.WeakReference;

public class IICoreQuery {

    private static final String TAG = IICoreQuery.class.getSimpleName();
    /**
     * Held weakly so this object never keeps the Context alive; once it is collected, every query
     * throws ContextInvalidException.
     */
    private WeakReference<Context> contextRef;

    public IICoreQuery(Context context) {
        Log.v(TAG, "IICoreQuery()");
        contextRef = new WeakReference<Context>(context);
    }

    /**
     * Appends the id as a last path segment: preamble "p" with id 848 parses "p/848".
     */
    static public Uri formatUri(String preamb, int id) {
        return Uri.parse(preamb + "/" + id);
    }

    static public Uri formatUri(String uri) {
        return Uri.parse(uri);
    }

    /**
     * query integers
     *
     * @throws IICoreQuery.IICoreQueryFormatException
     */
    public int[] queryIntegers(Uri uri) throws IICoreQueryFormatException {
        Log.v(TAG, "queryIntegers() " + uri.toString());
        String[] ints = queryStringArray(uri);
        // Null means the cursor read failed; an empty array comes from an all-comma value such as
        // ",", which splits to nothing.
        if (ints == null || ints.length == 0) {

            throw new DataInvalidException("invalid return value from content provider query");
        } else {

            int[] ret = new int[ints.length];
            try {
                for (int i = 0; i < ints.length; ++i) {
                    // Trimming is needed because "[1, 2]" becomes "1" and " 2" after bracket
                    // removal, giving {1, 2}.
                    ret[i] = Integer.parseInt(ints[i].trim());
                }
            } catch (java.lang.NumberFormatException e) {

                // Rewrapped in the nested type so callers can catch IICoreQueryFormatException
                // alone.
                throw new NumberFormatException(e.getLocalizedMessage());
            }

            return ret;
        }
    }

    /**
     * query a single integer
     *
     * @throws IICoreQueryFormatException
     */
    public int queryInteger(Uri uri) throws IICoreQueryFormatException {
        Log.v(TAG, "queryInteger() " + uri.toString());
        String retStr = queryString(uri);
        int ret;
        try {
            // Parsed as is, with no trimming or bracket removal, so only plain text such as "5"
            // succeeds; a null or empty result also lands in the catch.
            ret = Integer.parseInt(retStr);
        } catch (java.lang.NumberFormatException e) {
            throw new NumberFormatException(e.getLocalizedMessage());
        }

        return ret;
    }

    /**
     * query loop booleans,, in case of query group string
     *
     * @throws IICoreQueryFormatException
     */

    public boolean[] queryBooleans(Uri uri) throws IICoreQueryFormatException {
        Log.v(TAG, "queryBooleans() " + uri.toString());
        String[] booleans = queryStringArray(uri);
        if (booleans == null || booleans.length == 0) {

            throw new DataInvalidException("invalid return value from content provider query");
        } else {
            boolean[] ret = new boolean[booleans.length];
            try {
                for (int i = 0; i < booleans.length; ++i) {
                    // Any nonzero integer is true: "[0, 2]" gives {false, true}.
                    ret[i] = Integer.parseInt(booleans[i].trim()) != 0;
                }
            } catch (java.lang.NumberFormatException e) {

                throw new NumberFormatException(e.getLocalizedMessage());
            }

            return ret;
        }
    }

    /**
     * query booleans,, in case of query single id
     *
     * @throws IICoreQueryFormatException
     */
    public boolean queryBoolean(Uri uri) throws IICoreQueryFormatException {
        Log.v(TAG, "queryBoolean() " + uri.toString());
        String retStr = queryString(uri);

        Log.v(TAG, retStr);

        int ret;
        try {
            ret = Integer.parseInt(retStr);
        } catch (java.lang.NumberFormatException e) {

            throw new NumberFormatException(e.getLocalizedMessage());
        }

        return ret != 0;
    }

    /**
     * reads the "value" column and splits it into its comma separated items
     *
     * @throws ContextInvalidException
     * @throws DataInvalidException
     */
    private String[] queryStringArray(Uri uri)
            throws ContextInvalidException, DataInvalidException {
        Log.v(TAG, "queryStringArray() " + uri);

        if (contextRef.get() == null) {

            throw new ContextInvalidException();
        }

        Cursor cur = contextRef.get().getContentResolver().query(uri, null, null, null, "");

        if (cur == null) {
            throw new DataInvalidException();
        }

        String[] ret = null;
        try {
            // The moveToFirst result is not checked; a missing row or "value" column makes the
            // read below fail, which is caught and leaves ret null.
            cur.moveToFirst();
            int inx;
            inx = cur.getColumnIndex("value");

            String retStr = cur.getString(inx);
            Log.v(TAG, "queryStringArray() " + retStr);
            // Removes every bracket, not just the outer pair: "[1,2]" becomes "1,2" and splits to
            // {"1", "2"}.
            retStr = retStr.replaceAll("\\[", "").replaceAll("\\]", "");
            ret = retStr.split(",");
        } catch (Exception e) {
            Log.e(TAG, "Exception occurred while quering string array: " + e.getMessage());
        } finally {
            // Closing in finally releases the cursor whether the read succeeded or threw.
            if (cur != null && !cur.isClosed()) {
                Log.v(TAG, "close cursor");
                cur.close();
            }
        }

        return ret;
    }

    /**
     * reads the "value" column of the first row
     *
     * @throws ContextInvalidException
     * @throws DataInvalidException
     */
    public String queryString(Uri uri)
            throws ContextInvalidException, DataInvalidException {
        Log.v(TAG, "queryString() " + uri);

        if (contextRef.get() == null) {

            throw new ContextInvalidException();
        }

        Cursor cur = contextRef.get().getContentResolver().query(uri, null, null, null, "");

        // Unlike queryStringArray, an empty cursor is rejected before reading, and it is closed
        // before the throw.
        if (cur == null || cur.getCount() == 0) {
            if (cur != null && !cur.isClosed()) {
                Log.v(TAG, "close cursor");
                cur.close();
            }
            throw new DataInvalidException();
        }

        // Starts as "" so a failed read returns an empty string, which queryInteger and
        // queryBoolean then reject as a number.
        String ret = "";
        try {
            cur.moveToFirst();
            int inx;

            inx = cur.getColumnIndex("value");

            ret = cur.getString(inx);
            Log.v(TAG, "queryString() " + ret);
        } catch (Exception e) {
            Log.e(TAG, "Exception occurred while quering string array: " + e.getMessage());
        } finally {
            if (cur != null && !cur.isClosed()) {
                Log.v(TAG, "close cursor");
                cur.close();
            }
        }

        return ret;
    }

    /**
     * Common supertype of the query failures; the subclasses tell parsing, context and data errors
     * apart.
     */
    public static class IICoreQueryFormatException extends Exception {
        public IICoreQueryFormatException(String arg) {
            super(arg);
        }
    }

    public static class NumberFormatException extends IICoreQueryFormatException {
        public NumberFormatException(String arg) {
            super(arg);
        }
    }

    public static class ContextInvalidException extends IICoreQueryFormatException {
        public ContextInvalidException() {
            // The message is the exception class's canonical name, since no detail is passed.
            super(ContextInvalidException.class.getCanonicalName());
        }
    }

    public static class DataInvalidException extends IICoreQueryFormatException {
        public DataInvalidException() {
            super(DataInvalidException.class.getCanonicalName());
        }

        public DataInvalidException(String arg) {
            super(arg);
        }
    }
}
