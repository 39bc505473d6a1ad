/*
 * Persists user profile fields, pairing and prompt flags, seat details, playlist and shopping bag
 * identifiers, and bookmark JSON in one private SharedPreferences file named after this class.
 * Each public accessor maps to a fixed key and delegates to typed private helpers. Every write
 * uses commit, so the write completes synchronously before it returns. Audio playlist URIs get a
 * three-character index prefix on write, which the reader sorts on and strips, because a stored
 * string set keeps no order.
 */
package aero.panasonic.companion.userdata

import android.content.Context
import android.content.SharedPreferences

class SharedPreferenceUserDataStore(context: Context) : UserDataStore {
    /**
     * Assigned once in init, and shared by every accessor.
     */
    private val sharedPreferences: SharedPreferences

    init {
        sharedPreferences = context.getSharedPreferences(SharedPreferenceUserDataStore::class.java.name,
                Context.MODE_PRIVATE)
    }

    override fun getVideoPlaylistUris(): Set<String> {
        // A new empty set is the default, so callers get an empty set rather than null when
        // nothing is stored.
        return getStringSet(PREF_VIDEO_PLAYLIST_IDS, LinkedHashSet<String>())
    }

    override fun setVideoPlaylistUris(playlistUris: Set<String>) {
        setStringSet(PREF_VIDEO_PLAYLIST_IDS, playlistUris)
    }

    override fun getShoppingBagItemIds(): Set<String> {
        return getStringSet(PREF_SHOPPING_BAG_IDS, LinkedHashSet<String>())
    }

    override fun setShoppingBagItemIds(itemIds: Set<String>) {
        setStringSet(PREF_SHOPPING_BAG_IDS, itemIds)
    }

    override fun setFirstName(firstName: String?) {
        setString(PREF_FIRST_NAME, firstName)
    }

    override fun getFirstName(def: String?): String? {
        return getString(PREF_FIRST_NAME, def)
    }

    override fun setLastName(lastName: String?) {
        setString(PREF_LAST_NAME, lastName)
    }

    override fun getLastName(def: String?): String? {
        return getString(PREF_LAST_NAME, def)
    }

    override fun setEmail(email: String?) {
        setString(PREF_EMAIL, email)
    }

    override fun getEmail(def: String?): String? {
        return getString(PREF_EMAIL, def)
    }

    override fun setLoyaltyNumber(loyaltyNumber: String?) {
        setString(PREF_LOYALTY, loyaltyNumber)
    }

    override fun getLoyaltyNumber(def: String?): String? {
        return getString(PREF_LOYALTY, def)
    }

    override fun setStayLoggedInFlag(stayLoggedIn: Boolean) {
        setBoolean(PREF_STAY_LOGGED_IN_FLAG, stayLoggedIn)
    }

    override fun getStayLoggedInFlag(defaultValue: Boolean): Boolean {
        return getBoolean(PREF_STAY_LOGGED_IN_FLAG, defaultValue)
    }

    override fun setPaired(paired: Boolean) {
        setBoolean(PREF_IS_PAIRED, paired)
    }

    override fun getPaired(def: Boolean): Boolean {
        return getBoolean(PREF_IS_PAIRED, def)
    }

    override fun setSeatNumber(seatNumber: String?) {
        setString(PREF_SEAT_NUMBER, seatNumber)
    }

    override fun getSeatNumber(def: String?): String? {
        return getString(PREF_SEAT_NUMBER, def)
    }

    override fun setSeatClass(seatClass: String?) {
        setString(PREF_SEAT_CLASS, seatClass)
    }

    override fun getSeatClass(def: String?): String? {
        return getString(PREF_SEAT_CLASS, def)
    }

    override fun setAudioPlaylistUris(playlistUris: Set<String>) {
        val encodedUris = LinkedHashSet<String>()
        // Starts at -1 so the first URI gets index 0 after the increment.
        var uriIndex = -1
        for (u in playlistUris) {
            uriIndex++
            val encodedUri = encodeUriWithIndex(u, uriIndex)
            encodedUris.add(encodedUri)
        }
        setStringSet(PREF_AUDIO_PLAYLIST_IDS, encodedUris)
    }

    // Prefixes a zero-padded index so the stored set can be restored in order
    private fun encodeUriWithIndex(uri: String, index: Int): String {
        // Examples: index 7 with "a" gives "007a", 42 gives "042a", and 123 gives "123a". Each
        // prefix is three characters, so sorting the strings follows numeric order.
        return if (index < 10) {
            "00$index$uri"
        } else if (index < 100) {
            "0$index$uri"
        } else {
            index.toString() + uri
        }
    }

    private fun decodeUriWithPrependedIndex(prependedUri: String): String {
        // Drops the three-character index prefix, so "042a" becomes "a".
        return prependedUri.substring(3)
    }

    override fun getAudioPlaylistUris(): Set<String> {
        val encodedPlaylistUris = getStringSet(PREF_AUDIO_PLAYLIST_IDS, LinkedHashSet<String>())
        // The set is copied into a list to sort it. For example, stored "002c", "000b" and "001a"
        // sort to b, a, c, which is the order they were written.
        val sortedUris = ArrayList(encodedPlaylistUris)
        sortedUris.sort()
        // LinkedHashSet keeps the sorted order for the caller.
        val result = LinkedHashSet<String>()
        for (u in sortedUris) {
            val uri = decodeUriWithPrependedIndex(u)
            result.add(uri)
        }
        return result
    }

    override fun setTemperatureUnit(temperatureUnit: String) {
        setString(PREF_TEMP_UNIT, temperatureUnit)
    }

    override fun getTemperatureUnit(def: String): String {
        // getSafeString turns the platform's nullable result into a non-null String, falling back
        // to def.
        return getSafeString(PREF_TEMP_UNIT, def)
    }

    override fun setBookmarksJson(bookmarksJson: String) {
        setString(PREF_BOOKMARK_JSON, bookmarksJson)
    }

    override fun getBookmarksJson(): String {
        // Returns an empty string when no bookmarks were saved.
        return getSafeString(PREF_BOOKMARK_JSON, "")
    }

    override fun setShownInitialPairPrompt(shown: Boolean) {
        setBoolean(PREF_SHOWN_PAIR_PROMPT, shown)
    }

    override fun hasShownInitialPairPrompt(): Boolean {
        return getBoolean(PREF_SHOWN_PAIR_PROMPT, false)
    }

    private fun setString(key: String, value: String?) {
        val prefsEditor = sharedPreferences.edit()
        prefsEditor.putString(key, value)
        // commit blocks until the value is written, and its success flag is not checked.
        prefsEditor.commit()
    }

    private fun getString(key: String, def: String?): String? {
        // The nullable variant passes a null def through, so callers may receive null when nothing
        // is stored.
        return sharedPreferences.getString(key, def)
    }

    private fun getSafeString(key: String, def: String): String {
        return sharedPreferences.getString(key, def) ?: def
    }

    private fun setBoolean(key: String, value: Boolean) {
        val prefsEditor = sharedPreferences.edit()
        prefsEditor.putBoolean(key, value)
        prefsEditor.commit()
    }

    private fun getBoolean(key: String, def: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, def)
    }

    private fun setStringSet(key: String, value: Set<String>) {
        val prefsEditor = sharedPreferences.edit()
        prefsEditor.putStringSet(key, value)
        prefsEditor.commit()
    }

    private fun getStringSet(key: String, def: Set<String>): Set<String> {
        // Falls back to def if the platform returns null, which keeps the result non-null.
        return sharedPreferences.getStringSet(key, def) ?: def
    }

    companion object {
        private const val PREF_FIRST_NAME = "pref_first_name"
        private const val PREF_LAST_NAME = "pref_last_name"
        private const val PREF_EMAIL = "pref_email"
        private const val PREF_LOYALTY = "pref_loyalty"
        private const val PREF_STAY_LOGGED_IN_FLAG = "pref_stay_logged_in_flag"
        private const val PREF_IS_PAIRED = "pref_is_paired"
        private const val PREF_SEAT_NUMBER = "pref_seat_number"
        private const val PREF_SEAT_CLASS = "pref_seat_class"
        private const val PREF_VIDEO_PLAYLIST_IDS = "pref_video_playlist_ids"
        /**
         * Holds the index-prefixed audio playlist URIs that setAudioPlaylistUris writes.
         */
        private const val PREF_AUDIO_PLAYLIST_IDS = "pref_playlist_ids"
        private const val PREF_SHOPPING_BAG_IDS = "pref_shopping_bag_ids"
        private const val PREF_TEMP_UNIT = "pref_temp_unit"

        // Bookmarks
        private const val PREF_BOOKMARK_JSON = "pref_bookmark_json"

        private const val PREF_SHOWN_PAIR_PROMPT = "pref_initial_pair_prompt"
    }
}
