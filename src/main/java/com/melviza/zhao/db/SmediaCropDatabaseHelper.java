/*
 * Persists clipping records in a single SQLite table through one shared helper obtained from
 * `getInstance`. `addClipping` inserts a row and writes the SQLite-assigned id back into the item.
 * The two read methods map every row, or the rows for one feed id, into new `ClippingItem`
 * objects. The delete methods remove rows by that id or by feed id. Any version change makes
 * `onUpgrade` drop and recreate the table, so stored clippings are lost on upgrade.
 */
package com.melviza.zhao.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.dorvinor.library.model.ClippingItem;

import java.util.ArrayList;
import java.util.List;

public class SmediaCropDatabaseHelper extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "clippingDatabase";

    // Clippings table name
    private static final String TABLE_NAME = "clippings";

    // Clippings Table Columns names
    private static final String KEY_ID = "id";
    private static final String KEY_NEWFEEDS_OBJECT_ID = "newfeeds_id";
    private static final String KEY_URI_PATH = "uri_path";
    private static final String KEY_PAGE_NUM = "page_num";
    private static final String KEY_TITLE_STRING = "title_string";
    private static final String KEY_CONTENT_STRING = "content_string";
    private static final String KEY_ARTICLE_ID = "article_id";

    /**
     * Created on the first `getInstance` call with that caller's context; later calls return the
     * same object and ignore their context argument.
     */
    public static SmediaCropDatabaseHelper instance = null;

    private SmediaCropDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static SmediaCropDatabaseHelper getInstance(Context context) {
        if (instance == null)
            instance = new SmediaCropDatabaseHelper(context);
        return instance;
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Declaring `id` as INTEGER PRIMARY KEY makes it the rowid, so SQLite assigns it on insert
        // when no value is supplied.
        String CREATE_CONTACTS_TABLE = "CREATE TABLE " + TABLE_NAME + "("
                + KEY_ID + " INTEGER PRIMARY KEY,"
                + KEY_NEWFEEDS_OBJECT_ID + " TEXT, "
                + KEY_URI_PATH + " TEXT, "
                + KEY_PAGE_NUM + " INTEGER, "
                + KEY_TITLE_STRING + " TEXT, "
                + KEY_CONTENT_STRING + " TEXT, "
                + KEY_ARTICLE_ID + " TEXT);";

        // A failure to create the table is only logged at info level and is not rethrown to the
        // caller.
        try {
            db.execSQL(CREATE_CONTACTS_TABLE);
        } catch (Exception e) {
            Log.i("onCreate", "onCreate: " + e.getMessage());
        }
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        // Create tables again
        onCreate(db);
    }

    // Adding new clipping
    public void addClipping(ClippingItem clippingItem) {
        // The id is deliberately not put into `values`, so SQLite picks it. `insert` returns -1 on
        // failure, in which case the item's id becomes -1.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_NEWFEEDS_OBJECT_ID, clippingItem.getNewsFeedObjId());
        values.put(KEY_URI_PATH, clippingItem.getUriPath());
        values.put(KEY_TITLE_STRING, clippingItem.getTitleString());
        values.put(KEY_CONTENT_STRING, clippingItem.getContentString());
        values.put(KEY_ARTICLE_ID, clippingItem.getArticleID());
        values.put(KEY_PAGE_NUM, clippingItem.getPageNum());

        // Inserting Row; the item keeps the id SQLite assigned, so it can be deleted later.
        clippingItem.setId((int) db.insert(TABLE_NAME, null, values));
    }

    // Getting all clippings
    public List<ClippingItem> getAllClippings() {
        List<ClippingItem> clippingItemList = new ArrayList<ClippingItem>();

        // An empty table leaves `moveToFirst` false and returns an empty list.
        SQLiteDatabase db = this.getWritableDatabase();

        // Null columns select every column. No ORDER BY is given, so row order is whatever SQLite
        // returns.
        Cursor cursor = db.query(TABLE_NAME, null, null, null,
                null, null, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ClippingItem clippingItem = new ClippingItem();
                // `getColumnIndexOrThrow` throws `IllegalArgumentException` if the table lacks a
                // column, for example a table created under another schema.
                clippingItem.setNewsFeedObjId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NEWFEEDS_OBJECT_ID)));
                clippingItem.setUriPath(cursor.getString(cursor.getColumnIndexOrThrow(KEY_URI_PATH)));
                clippingItem.setTitleString(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TITLE_STRING)));
                clippingItem.setContentString(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CONTENT_STRING)));
                clippingItem.setArticleID(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ARTICLE_ID)));
                clippingItem.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                clippingItem.setPageNum(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PAGE_NUM)));

                clippingItemList.add(clippingItem);
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed; the database stays open for reuse by the shared helper.
        cursor.close();                             // close the cursor

        // return clipping list
        return clippingItemList;
    }

    public List<ClippingItem> getAllClippintsForFeedId(String feedId) {
        List<ClippingItem> clippingItemList = new ArrayList<ClippingItem>();

        SQLiteDatabase db = this.getWritableDatabase();

        // The feed id is bound as a parameter and compared as text with `newfeeds_id`; an id with
        // no rows yields an empty list.
        Cursor cursor = db.query(TABLE_NAME, null, KEY_NEWFEEDS_OBJECT_ID + " =? ",
                new String[]{feedId}, null, null, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                ClippingItem clippingItem = new ClippingItem();
                clippingItem.setNewsFeedObjId(cursor.getString(cursor.getColumnIndexOrThrow(KEY_NEWFEEDS_OBJECT_ID)));
                clippingItem.setUriPath(cursor.getString(cursor.getColumnIndexOrThrow(KEY_URI_PATH)));
                clippingItem.setTitleString(cursor.getString(cursor.getColumnIndexOrThrow(KEY_TITLE_STRING)));
                clippingItem.setContentString(cursor.getString(cursor.getColumnIndexOrThrow(KEY_CONTENT_STRING)));
                clippingItem.setArticleID(cursor.getString(cursor.getColumnIndexOrThrow(KEY_ARTICLE_ID)));
                clippingItem.setId(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_ID)));
                clippingItem.setPageNum(cursor.getInt(cursor.getColumnIndexOrThrow(KEY_PAGE_NUM)));

                clippingItemList.add(clippingItem);
            } while (cursor.moveToNext());
        }
        cursor.close();                             // close the cursor

        // return clipping list
        return clippingItemList;
    }

    // Deleting single clipping
    public void deleteClippingItem(int id) {
        // The id is bound as text; SQLite applies the column's integer affinity, so "5" still
        // matches row 5.
        String args[] = new String[]{"" + id};
        SQLiteDatabase db = getWritableDatabase();

        db.delete(TABLE_NAME, KEY_ID + " = ?", args);
        // This closes the shared connection; the next `getWritableDatabase` call on this helper
        // opens it again.
        db.close();
    }

    public void deleteClippingsForEdition(String newsFeedObjectId) {
        // Java string concatenation turns a null argument into the text "null", which matches only
        // rows whose feed id is that literal string, never rows holding SQL NULL.
        String args[] = new String[]{"" + newsFeedObjectId};
        SQLiteDatabase db = getWritableDatabase();

        db.delete(TABLE_NAME, KEY_NEWFEEDS_OBJECT_ID + " = ?", args);
        db.close();
    }

    /**
     * Deletes by the id stored on the item, so the item should come from `addClipping` or one of
     * the read methods.
     */
    public void deleteClippingItem(ClippingItem clippingItem) {
        deleteClippingItem(clippingItem.getId());
    }
}
