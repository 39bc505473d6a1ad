/*
 * Shares the bundled configuration JSON through a read-only content provider. onCreate copies the
 * asset text into the default shared preferences under one key. Each query then returns a one-row,
 * one-column cursor holding that stored value. Insert, update and delete change nothing and return
 * fixed results.
 */
package au.com.calretec.qstreaming.common.config

import android.content.ContentProvider
import android.content.ContentValues
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.preference.PreferenceManager

class DefaultEnvironmentContentProvider : ContentProvider() {

    companion object {

        private val TYPE = "vnd.android.cursor.item/vnd.au.com.calretec.qstreaming.common.config.contentprovider.defaultEnvironment"
        private val DEFAULT_ENVIRONMENT = "DEFAULT_ENVIRONMENT"
        private val COLUMN_DEFAULT_SETTINGS = "default_settings"
        private val COLUMNS_PROJECTION = arrayOf(COLUMN_DEFAULT_SETTINGS)
    }

    private lateinit var mPrefs: SharedPreferences
    private lateinit var mEditor: SharedPreferences.Editor


    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        val cursor = MatrixCursor(COLUMNS_PROJECTION)
        // Projection, selection, arguments and sort order are ignored. When no value is stored,
        // the row holds an empty string.
        cursor.addRow( arrayOf(mPrefs.getString(DEFAULT_ENVIRONMENT,"")))
        return cursor
    }

    override fun onCreate(): Boolean {
        // Both lateinit fields must be set here before query runs, or reading mPrefs there would
        // throw.
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context?.applicationContext)
        mEditor = mPrefs.edit()

        loadDefaultEnvironmentJson()
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return Uri.EMPTY
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return TYPE
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    /**
     * The helper's result, null included, is stored as is. commit writes synchronously, so the
     * value is in place once onCreate returns.
     */
    private fun loadDefaultEnvironmentJson() {
        context?.let {
            val jsonString = DefaultConfigHelper.readStringFromRaw(it)
            mEditor.putString(DEFAULT_ENVIRONMENT, jsonString)
            mEditor.commit()
        }
    }


}
