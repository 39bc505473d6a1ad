/*
 * Defines how user profile, seat, pairing and prompt state are persisted, along with playlist,
 * shopping bag and bookmark data. It extends AudioPlaylistItemUriStore for audio playlist URIs.
 * Scalar getters take a caller-supplied default that is returned when nothing is stored. The
 * set-valued getters, the bookmark getter and the prompt getter take none.
 */
package aero.panasonic.companion.userdata

import aero.panasonic.companion.model.playlist.AudioPlaylistItemUriStore

interface UserDataStore : AudioPlaylistItemUriStore {
    fun getVideoPlaylistUris(): Set<String>
    fun setVideoPlaylistUris(playlistUris: Set<String>)
    fun getShoppingBagItemIds() : Set<String>
    fun setShoppingBagItemIds(itemIds : Set<String>)

    fun setFirstName(firstName: String?)
    fun getFirstName(def: String?): String?
    fun setLastName(lastName: String?)
    fun getLastName(def: String?): String?
    fun setEmail(email: String?)
    fun getEmail(def: String?): String?
    fun setLoyaltyNumber(loyaltyNumber: String?)
    fun getLoyaltyNumber(def: String?): String?
    fun setStayLoggedInFlag(stayLoggedIn: Boolean)
    fun getStayLoggedInFlag(defaultValue: Boolean): Boolean
    fun setPaired(paired: Boolean)
    fun getPaired(def: Boolean): Boolean
    fun setSeatNumber(seatNumber: String?)
    fun getSeatNumber(def: String?): String?
    fun setSeatClass(seatClass: String?)
    fun getSeatClass(def: String?): String?

    fun setTemperatureUnit(temperatureUnit: String)
    fun getTemperatureUnit(def: String): String

    fun setBookmarksJson(bookmarksJson: String)
    /**
     * Bookmarks are kept as one JSON string, and parsing it is left to callers.
     */
    fun getBookmarksJson() : String

    fun setShownInitialPairPrompt(shown: Boolean)
    fun hasShownInitialPairPrompt(): Boolean
}
