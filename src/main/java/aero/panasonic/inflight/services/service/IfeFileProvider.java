/*
 * Volley cache kept as one file per key in a cache directory, also served as a content provider,
 * so callers get a content URI instead of the body. put() parks the entry in pendingEntry and
 * calls insert(), which prunes, writes a binary header followed by the body, and records the
 * header in the in-memory index. get() answers from that index and hands back the entry's URI,
 * which query() or getResponseString() later resolves by reading the file past its header.
 * initialize() sets cacheDir, which every file path is built on, and rebuilds the index and size
 * total from files already on disk.
 */
package aero.panasonic.inflight.services.service;

import aero.panasonic.inflight.services.utils.DeviceInfo;
import aero.panasonic.inflight.services.utils.Log;
import aero.panasonic.inflight.services.utils.ServiceUtil;
import com.android.volley.Cache;
import com.android.volley.VolleyLog;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Base64;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class IfeFileProvider extends ContentProvider implements Cache {
    private static String TAG = "IfeFileProvider";
    /**
     * Last constructed provider; a provider created by the system registers itself here through
     * the constructor.
     */
    private static IfeFileProvider instance;
    /**
     * Columns of the single-row cursor query() returns: a fixed _id of 1, the decoded key and the
     * body bytes.
     */
    private static String[] PROJECTION = new String[]{"_id", "key", "value"};
    /**
     * Every entry URI is this base with the Base64 form of the cache key appended as its last
     * segment, see parseKey().
     */
    private static Uri BASE_URI = Uri.parse("content://aero.panasonic.inflight.service.provider/data/response");
    public static final int CODE_RESPONSE = 1;
    /**
     * Returns -1 for URIs that match nothing; code 1 is registered in the static block for entry
     * URIs.
     */
    private static UriMatcher URI_MATCHER = new UriMatcher(-1);
    private File cacheDir;
    /**
     * Access order (the true flag) moves each key read by get() or written by put() to the tail,
     * so pruneIfNeeded() walks from least to most recently used.
     */
    private final Map<String, CacheHeader> entries = new LinkedHashMap<>(16, 0.75F, true);
    /**
     * Running byte total of recorded entries, kept by recordEntry(), delete(), clear() and
     * pruning, and compared against the 5 MiB limit.
     */
    private long totalSize = 0L;
    /**
     * Carries the entry from put() into insert(), since put() passes no ContentValues.
     */
    private Cache.Entry pendingEntry;

    public IfeFileProvider() {
        // The newest instance becomes the singleton, so a system-created provider replaces any
        // earlier one.
        instance = this;
    }

    public static synchronized IfeFileProvider getInstance() {
        // Falls back to a provider with no attached context, for which initialize() uses the
        // external Downloads directory.
        if (instance == null) {
            instance = new IfeFileProvider();
        }

        return instance;
    }

    public synchronized void clear() {
        // Dereferences cacheDir, so initialize() has to run first; afterwards the index is emptied
        // and the size zeroed to match the empty directory.
        File[] files = this.cacheDir.listFiles();
        if (files != null) {
            int count = files.length;

            for (int i = 0; i < count; ++i) {
                File file = files[i];
                file.delete();
            }
        }

        this.entries.clear();
        this.totalSize = 0L;
        VolleyLog.d("Cache cleared.");
    }

    public synchronized Entry get(String key) {
        Log.v(TAG, "get() key=" + key);

        CacheHeader header;
        // The in-memory index, not the file, decides a hit; this lookup also marks the key as most
        // recently used.
        if ((header = this.entries.get(key)) == null) {
            return null;
        } else {
            File file = this.getFileForKey(key);
            CountingInputStream cis = null;

            try {
                cis = new CountingInputStream(new FileInputStream(file));
                // The header is read only to validate the file: a wrong magic value or short read
                // throws, and the catch removes the entry. The returned metadata comes from the
                // index header.
                CacheHeader.readHeader(cis);
                // The cached data handed out is the content URI of the entry, resolved later through query()
                byte[] data = parseKey(key).toString().getBytes();
                Log.v(TAG, "get() " + parseKey(key).toString());
                Entry entry = new Entry();
                entry.data = data;
                entry.etag = header.etag;
                entry.serverDate = header.serverDate;
                entry.ttl = header.ttl;
                entry.softTtl = header.softTtl;
                entry.responseHeaders = header.responseHeaders;
                return entry;
            } catch (IOException ioException) {
                VolleyLog.d("%s: %s", new Object[]{file.getAbsolutePath(), ioException.toString()});
                // Drops the unreadable file and its index record so later calls miss instead of
                // failing again.
                this.remove(key);
                return null;
            } finally {
                try {
                    if (cis != null) {
                        cis.close();
                    }
                } catch (IOException closeException) {
                    return null;
                }
            }
        }
    }

    public synchronized void initialize() {
        Log.v(TAG, "initialize()");
        // A provider attached by the system has a context and keeps the cache in the app-private
        // path; one built by getInstance() has none and uses the external Downloads directory.
        if (getContext() != null) {
            DeviceInfo.setAppPrivatePath(getContext());
            this.cacheDir = new File(DeviceInfo.getAppPrivatePath(), "PacMetadataCache");
        } else {
            this.cacheDir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/PacMetadataCache");
        }

        // A freshly created directory holds nothing, so the scan of existing files is skipped.
        if (!this.cacheDir.exists()) {
            if (!this.cacheDir.mkdirs()) {
                VolleyLog.e("Unable to create cache dir %s", new Object[]{this.cacheDir.getAbsolutePath()});
            }

        } else {
            File[] files = this.cacheDir.listFiles();
            if (files == null) {
                return;
            }

            int count = files.length;

            for (int i = 0; i < count; ++i) {
                File file = files[i];
                FileInputStream fis = null;

                try {
                    fis = new FileInputStream(file);
                    // Rebuilds the index from each file's header; size is the whole file length,
                    // header included.
                    IfeFileProvider.CacheHeader entry = IfeFileProvider.CacheHeader.readHeader(fis);
                    entry.size = file.length();
                    this.recordEntry(entry.key, entry);
                } catch (IOException readException) {
                    // Files that are unreadable or lack the magic value are deleted rather than
                    // indexed.
                    if (file != null) {
                        file.delete();
                    }
                } finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        } catch (IOException closeException) {
                        }
                    }

                }
            }

            // Debug listing of the rebuilt keys, only when the test switch in ServiceUtil is on.
            if (ServiceUtil.isTestingIfeFileProvider()) {
                Log.v(TAG, "mEntries items count" + this.entries.size());
                if (this.entries.size() > 0) {
                    Iterator<String> keyIterator = this.entries.keySet().iterator();

                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        Log.v(TAG, "entry key=" + key);
                    }
                }

            }
        }
    }

    public synchronized void invalidate(String key, boolean fullExpire) {
        Entry entry = this.get(key);
        if (entry != null) {
            // get() returns the URI text as data, so the body is read back through query() before
            // put(); without this the rewritten file would hold the URI instead of the body.
            Cursor cursor = this.query(parseKey(key), null, null, null, null);
            // An unreadable file makes query() remove the entry and return null, and then nothing
            // is rewritten.
            if (cursor == null) {
                return;
            }

            cursor.moveToFirst();
            entry.data = cursor.getBlob(cursor.getColumnIndex("value"));
            cursor.close();
            // Zero lies in the past for Volley's expiry checks, so softTtl 0 asks for a refresh
            // and, with fullExpire, ttl 0 makes the entry expired.
            entry.softTtl = 0L;
            if (fullExpire) {
                entry.ttl = 0L;
            }

            this.put(key, entry);
        }

    }

    public synchronized void put(String key, Entry entry) {
        Log.v(TAG, "put() " + key + " : " + (new String(entry.data)).hashCode());
        // insert() reads the entry from this field; while this synchronized call holds the lock,
        // no other put() can replace it first.
        this.pendingEntry = entry;
        Uri uri = this.insert(parseKey(key), (ContentValues) null);
        Log.v(TAG, "insert success with uri=" + uri);
    }

    public synchronized void remove(String key) {
        // The file goes first; delete() through the entry URI then drops the index record and
        // subtracts its size, even when the file could not be deleted.
        boolean deleted = this.getFileForKey(key).delete();
        this.delete(parseKey(key), (String) null, (String[]) null);
        if (!deleted) {
            VolleyLog.d("Could not delete cache entry for key=%s, filename=%s", new Object[]{key, hashedFileName(key)});
        }

    }

    /**
     * Concatenates the decimal hash codes of the key's two halves, the first half taking length/2
     * characters. For "abcd": "ab".hashCode() is 97*31+98 = 3105 and "cd" gives 3169, so the file
     * is named "31053169". Negative hash codes add a minus sign.
     */
    private static String hashedFileName(String key) {
        int i = key.length() / 2;
        String localFilename = String.valueOf(key.substring(0, i).hashCode());
        localFilename = localFilename + String.valueOf(key.substring(i).hashCode());
        return localFilename;
    }

    public File getFileForKey(String key) {
        return new File(this.cacheDir, hashedFileName(key));
    }

    private void pruneIfNeeded(int neededSpace) {
        // Prunes when the new data would bring the total to 5 MiB (5242880 bytes) or more.
        // Example: 5,000,000 stored plus 300,000 needed is 5,300,000, so entries go until total
        // plus needed falls below 4718592 bytes (4.5 MiB, nine tenths of the limit).
        if ((long) neededSpace + this.totalSize >= 5242880L) {
            if (VolleyLog.DEBUG) {
                VolleyLog.v("Pruning old cache entries.");
            }

            long before = this.totalSize;
            int prunedFiles = 0;
            long startTime = SystemClock.elapsedRealtime();
            // The access-ordered map iterates from least recently used, so the oldest entries go
            // first.
            Iterator<Map.Entry<String, CacheHeader>> iterator = this.entries.entrySet().iterator();

            while (iterator.hasNext()) {
                CacheHeader header = iterator.next().getValue();
                if (this.getFileForKey(header.key).delete()) {
                    this.totalSize -= header.size;
                } else {
                    VolleyLog.d("Could not delete cache entry for key=%s, filename=%s", new Object[]{header.key, hashedFileName(header.key)});
                }

                iterator.remove();
                ++prunedFiles;
                // Low-water test; the sum is compared as a float, which is exact at these sizes
                // (below 2^24).
                if (this.totalSize + neededSpace < 4718592.0F) {
                    break;
                }
            }

            if (VolleyLog.DEBUG) {
                VolleyLog.v("pruned %d files, %d bytes, %d ms", new Object[]{prunedFiles, this.totalSize - before, SystemClock.elapsedRealtime() - startTime});
            }

        }
    }

    private void recordEntry(String key, CacheHeader entry) {
        // A new key adds its full size; a replaced key adds only the difference. Example:
        // replacing a 400-byte entry with a 1000-byte one raises totalSize by 600.
        if (!this.entries.containsKey(key)) {
            this.totalSize += entry.size;
        } else {
            IfeFileProvider.CacheHeader prev = this.entries.get(key);
            this.totalSize += entry.size - prev.size;
        }

        this.entries.put(key, entry);
    }

    private static byte[] readBytes(InputStream is, int length) throws IOException {
        byte[] bytes = new byte[length];

        int pos;
        int count;
        // read() may return fewer bytes than asked, so the loop keeps reading until length bytes
        // arrive or the stream ends.
        for (pos = 0; pos < length; pos += count) {
            count = is.read(bytes, pos, length - pos);
            if (count == -1) {
                break;
            }
        }

        // A stream that ends early throws, which callers treat as a corrupt file and remove.
        if (pos != length) {
            throw new IOException("Expected " + length + " bytes, read " + pos + " bytes");
        } else {
            return bytes;
        }
    }

    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Log.v(TAG, "query() " + uri.toString());
        // Only entry URIs (code 1) are answered; any other URI gets a null cursor.
        if (URI_MATCHER.match(uri) != 1) {
            return null;
        } else {
            Log.v(TAG, "match response");
            // Decoding the URI gives the same key put() used, so it leads back to the same hashed
            // file name.
            String requestKey = keyFromUri(uri);
            File file = this.getFileForKey(requestKey);
            CountingInputStream cis = null;

            try {
                cis = new CountingInputStream(new FileInputStream(file));
                CacheHeader.readHeader(cis);
                // Everything after the header is the cached body
                int length = (int) (file.length() - cis.bytesRead);
                // Example: a 1,000-byte file whose header took 120 bytes yields an 880-byte body.
                byte[] data = readBytes(cis, length);
                Log.v(TAG, "get() " + requestKey + ": " + (new String(data)).hashCode());
                MatrixCursor value = new MatrixCursor(PROJECTION);
                // One row only; callers read its value column as a blob.
                value.addRow(new Object[]{1, keyFromUri(uri), data});
                return value;
            } catch (IOException ioException) {
                VolleyLog.d("%s: %s", new Object[]{file.getAbsolutePath(), ioException.toString()});
                // An unreadable or corrupt file is removed with its index record, so the next
                // get() misses.
                this.remove(requestKey);
                return null;
            } finally {
                try {
                    if (cis != null) {
                        cis.close();
                    }
                } catch (IOException closeException) {
                    return null;
                }
            }
        }
    }

    /**
     * Base64 flags 10 are URL_SAFE (8) plus NO_WRAP (2): no '/' or '+' and no line breaks, so the
     * whole key fits in one path segment. getBytes() uses the platform charset, as does
     * keyFromUri() when decoding.
     */
    public static Uri parseKey(String key) {
        String newKey = Base64.encodeToString(key.getBytes(), 10);
        return Uri.withAppendedPath(BASE_URI, newKey);
    }

    /**
     * Inverse of parseKey(): decodes the last path segment with the same flags; a segment that is
     * not valid Base64 makes Base64.decode throw IllegalArgumentException.
     */
    private static String keyFromUri(Uri uri) {
        Log.d(TAG, "uri=" + uri);
        String testKey = new String(Base64.decode(uri.getLastPathSegment(), 10));
        Log.d(TAG, "Key=" + testKey);
        return new String(Base64.decode(uri.getLastPathSegment(), 10));
    }

    /**
     * Entry URIs get a single-item MIME type; any other URI is rejected with an exception rather
     * than null.
     */
    public String getType(Uri uri) {
        switch (URI_MATCHER.match(uri)) {
            case 1:
                return "vnd.android.cursor.item/vnd.aero.panasonic.inflight.service.data.response.item";
            default:
                throw new IllegalArgumentException("Unsupported URI: " + uri);
        }
    }

    public Uri insert(Uri uri, ContentValues values) {
        Log.v(TAG, "insert() " + uri.toString());
        Entry entry = this.pendingEntry;
        // Without a pending entry from put() there is nothing to write, so nothing is stored and
        // null is returned.
        if (entry == null) {
            return null;
        } else {
            String key = keyFromUri(uri);
            Log.v(TAG, "insert with key: " + key);
            // Prunes older entries first when this body would push the total to the limit.
            this.pruneIfNeeded(entry.data.length);
            File file = this.getFileForKey(key);

            try {
                FileOutputStream os = new FileOutputStream(file);
                // The header carries the key and metadata; its size field counts only the body,
                // not the header.
                IfeFileProvider.CacheHeader header = new IfeFileProvider.CacheHeader(key, entry);
                boolean success = header.writeHeader(os);
                // A failed header write is routed to the catch, which deletes the partial file so
                // no headerless body remains.
                if (!success) {
                    os.close();
                    VolleyLog.d("Failed to write header for %s", new Object[]{file.getAbsolutePath()});
                    throw new IOException();
                } else {
                    os.write(entry.data);
                    os.close();
                    // Only a fully written file is recorded in the index.
                    this.recordEntry(key, header);
                    return uri;
                }
            } catch (IOException writeException) {
                if (!file.delete()) {
                    VolleyLog.d("Could not clean up file %s", new Object[]{file.getAbsolutePath()});
                }

                // The URI is returned even when writing failed, so the return value does not tell
                // success from failure.
                return uri;
            }
        }
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Touches only the index and size total; remove() deletes the file itself. Always reports
        // zero rows.
        String key = keyFromUri(uri);
        CacheHeader cacheHeader = this.entries.get(key);
        if (cacheHeader != null) {
            this.totalSize -= cacheHeader.size;
            this.entries.remove(key);
        }

        return 0;
    }

    /**
     * Updates change nothing and report zero rows.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Does no setup; initialize() has to be called separately to set the cache directory.
     */
    public boolean onCreate() {
        return false;
    }

    public static UriMatcher getUriMatcher() {
        return URI_MATCHER;
    }

    /**
     * Writes four bytes low byte first (little-endian): 0x01020304 becomes 04 03 02 01. readInt()
     * reassembles them in the same order.
     */
    static void writeInt(OutputStream os, int n) throws IOException {
        os.write(n >> 0 & 255);
        os.write(n >> 8 & 255);
        os.write(n >> 16 & 255);
        os.write(n >> 24 & 255);
    }

    /**
     * Same little-endian order over eight bytes, read back by readLong().
     */
    static void writeLong(OutputStream os, long n) throws IOException {
        os.write((byte) ((int) (n >>> 0)));
        os.write((byte) ((int) (n >>> 8)));
        os.write((byte) ((int) (n >>> 16)));
        os.write((byte) ((int) (n >>> 24)));
        os.write((byte) ((int) (n >>> 32)));
        os.write((byte) ((int) (n >>> 40)));
        os.write((byte) ((int) (n >>> 48)));
        os.write((byte) ((int) (n >>> 56)));
    }

    /**
     * Strings are stored as an 8-byte byte count followed by UTF-8 bytes; "héllo" takes 6 bytes,
     * so 14 in all.
     */
    static void writeString(OutputStream os, String s) throws IOException {
        byte[] b = s.getBytes("UTF-8");
        writeLong(os, (long) b.length);
        os.write(b, 0, b.length);
    }

    /**
     * The 8-byte length is cast to int and then that many bytes are read; a short stream makes
     * readBytes() throw.
     */
    static String readString(InputStream is) throws IOException {
        int n = (int) readLong(is);
        byte[] b = readBytes(is, n);
        return new String(b, "UTF-8");
    }

    /**
     * Layout: a 4-byte entry count, then each key and value as length-prefixed UTF-8 as in
     * writeString(). A null map is written as count 0, which readMap() returns as an empty map.
     */
    static void writeMap(Map<String, String> val, OutputStream os) throws IOException {
        if (val != null) {
            writeInt(os, val.size());
            Iterator<Map.Entry<String, String>> iterator = val.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                byte[] b = entry.getKey().getBytes("UTF-8");
                writeLong(os, (long) b.length);
                os.write(b, 0, b.length);
                b = entry.getValue().getBytes("UTF-8");
                writeLong(os, (long) b.length);
                os.write(b, 0, b.length);
            }

        } else {
            writeInt(os, 0);
        }
    }

    static Map<String, String> readMap(InputStream is) throws IOException {
        int size = readInt(is);
        Map<String, String> result;
        // A zero count yields the shared immutable empty map, so callers cannot add to it.
        if (size == 0) {
            result = Collections.emptyMap();
        } else {
            result = new HashMap<>(size);
        }

        for (int i = 0; i < size; ++i) {
            byte[] b = readBytes(is, (int) readLong(is));
            // Interned, so repeated header names and values across entries share one String.
            String key = (new String(b, "UTF-8")).intern();
            b = readBytes(is, (int) readLong(is));
            String value = (new String(b, "UTF-8")).intern();
            result.put(key, value);
        }

        return result;
    }

    public static String getResponseString(ContentResolver resolver, String responseString) {
        // Without a resolver the string is returned as is.
        if (resolver == null) {
            return responseString;
        } else {
            Log.v(TAG, "responseString=" + responseString);
            // Only strings that parse as entry URIs, such as the data from get(), are resolved to
            // the stored body through the resolver; any other response text passes through
            // unchanged.
            if (getUriMatcher().match(Uri.parse(responseString)) == 1) {
                Cursor cursor = resolver.query(Uri.parse(responseString), null, null, null, null);
                if (cursor != null) {
                    cursor.moveToFirst();
                    byte[] blob = cursor.getBlob(cursor.getColumnIndex("value"));
                    responseString = new String(blob);
                    cursor.close();
                } else {
                    // On a miss the caller gets the URI string back unchanged.
                    Log.w(TAG, "cursor is null, not hit the cache");
                }
            }

            return responseString;
        }
    }

    static int readInt(InputStream is) throws IOException {
        int n = 0;
        // Reads four bytes low byte first; any missing byte throws EOFException instead of
        // returning a partial value.
        int b = is.read();
        if (b == -1) {
            throw new EOFException();
        } else {
            n |= (b & 255) << 0;
            b = is.read();
            if (b == -1) {
                throw new EOFException();
            } else {
                n |= (b & 255) << 8;
                b = is.read();
                if (b == -1) {
                    throw new EOFException();
                } else {
                    n |= (b & 255) << 16;
                    b = is.read();
                    if (b == -1) {
                        throw new EOFException();
                    } else {
                        n |= (b & 255) << 24;
                        return n;
                    }
                }
            }
        }
    }

    static long readLong(InputStream is) throws IOException {
        long n = 0L;
        // Eight-byte counterpart of readInt(), with the same byte order and EOF handling.
        int b = is.read();
        if (b == -1) {
            throw new EOFException();
        } else {
            n |= ((long) b & 255L) << 0;
            b = is.read();
            if (b == -1) {
                throw new EOFException();
            } else {
                n |= ((long) b & 255L) << 8;
                b = is.read();
                if (b == -1) {
                    throw new EOFException();
                } else {
                    n |= ((long) b & 255L) << 16;
                    b = is.read();
                    if (b == -1) {
                        throw new EOFException();
                    } else {
                        n |= ((long) b & 255L) << 24;
                        b = is.read();
                        if (b == -1) {
                            throw new EOFException();
                        } else {
                            n |= ((long) b & 255L) << 32;
                            b = is.read();
                            if (b == -1) {
                                throw new EOFException();
                            } else {
                                n |= ((long) b & 255L) << 40;
                                b = is.read();
                                if (b == -1) {
                                    throw new EOFException();
                                } else {
                                    n |= ((long) b & 255L) << 48;
                                    b = is.read();
                                    if (b == -1) {
                                        throw new EOFException();
                                    } else {
                                        n |= ((long) b & 255L) << 56;
                                        return n;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    static {
        // Registers entry URIs under code 1 (CODE_RESPONSE); '*' matches the one path segment
        // holding the Base64 key.
        URI_MATCHER.addURI("aero.panasonic.inflight.service.provider", "/data/response/*", 1);
    }

    /**
     * Metadata of one cached entry, both as kept in the index and as the prefix written at the
     * start of each file. size is the body length when built from an Entry, or the whole file
     * length when set by initialize().
     */
    static final class CacheHeader {
        public String key;
        public long size;
        public String etag;
        public long serverDate;
        public long ttl;
        public long softTtl;
        public Map<String, String> responseHeaders;

        private CacheHeader() {
        }

        public CacheHeader(String key, Cache.Entry entry) {
            this.key = key;
            this.size = (long) entry.data.length;
            this.etag = entry.etag;
            this.serverDate = entry.serverDate;
            this.ttl = entry.ttl;
            this.softTtl = entry.softTtl;
            this.responseHeaders = entry.responseHeaders;
        }

        public static IfeFileProvider.CacheHeader readHeader(InputStream is) throws IOException {
            IfeFileProvider.CacheHeader entry = new IfeFileProvider.CacheHeader();
            // A file must start with the fixed magic value; anything else is rejected as not a
            // cache file.
            int magic = IfeFileProvider.readInt(is);
            if (magic != 538183203) {
                throw new IOException();
            } else {
                entry.key = IfeFileProvider.readString(is);
                entry.etag = IfeFileProvider.readString(is);
                // writeHeader() stores a null etag as an empty string, so it is mapped back to
                // null here.
                if (entry.etag.equals("")) {
                    entry.etag = null;
                }

                entry.serverDate = IfeFileProvider.readLong(is);
                entry.ttl = IfeFileProvider.readLong(is);
                entry.softTtl = IfeFileProvider.readLong(is);
                entry.responseHeaders = IfeFileProvider.readMap(is);
                return entry;
            }
        }

        public final boolean writeHeader(OutputStream os) {
            // Field order must match readHeader(): magic, key, etag, server date, ttl, soft ttl,
            // headers. Errors are logged and reported as false rather than thrown.
            try {
                IfeFileProvider.writeInt(os, 538183203);
                IfeFileProvider.writeString(os, this.key);
                IfeFileProvider.writeString(os, this.etag == null ? "" : this.etag);
                IfeFileProvider.writeLong(os, this.serverDate);
                IfeFileProvider.writeLong(os, this.ttl);
                IfeFileProvider.writeLong(os, this.softTtl);
                IfeFileProvider.writeMap(this.responseHeaders, os);
                os.flush();
                return true;
            } catch (IOException e) {
                VolleyLog.d("%s", new Object[]{e.toString()});
                return false;
            }
        }
    }

    /**
     * Counts bytes actually consumed, so query() can tell where the header ends and the body
     * begins; end of stream (-1) is not counted.
     */
    static final class CountingInputStream extends FilterInputStream {
        private int bytesRead;

        private CountingInputStream(InputStream in) {
            super(in);
            this.bytesRead = 0;
        }

        public final int read() throws IOException {
            int result = super.read();
            if (result != -1) {
                ++this.bytesRead;
            }

            return result;
        }

        /**
         * Adds the number of bytes returned, not the number requested.
         */
        public final int read(byte[] buffer, int offset, int count) throws IOException {
            int result = super.read(buffer, offset, count);
            if (result != -1) {
                this.bytesRead += result;
            }

            return result;
        }
    }
}
