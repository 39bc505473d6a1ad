/*
 * Stand-in for the settings ContentProvider of the airline's same-signature companion (developer)
 * app, authority au.com.calretec.qstreaming.companion.contentprovider, which the app's
 * EnvironmentConfig (au.com.bralevik BaseCompanionConfig) queries for a non-production
 * environment. Like that provider it answers any query with one row whose first column holds the
 * environment as JSON ({"name", "properties":[{"key","type","value"}]}); the JSON is whatever the
 * test set in [environmentJson].
 */
package companion.stub

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

class CompanionSettingsProvider : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(COLUMN_SETTINGS)).apply { addRow(arrayOf(environmentJson)) }

    override fun getType(uri: Uri): String = "vnd.android.cursor.item/vnd.companion.settings"

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        const val AUTHORITY = "au.com.calretec.qstreaming.companion.contentprovider"
        const val COLUMN_SETTINGS = "settings"

        @JvmStatic
        @Volatile
        var environmentJson: String = ""
    }
}
