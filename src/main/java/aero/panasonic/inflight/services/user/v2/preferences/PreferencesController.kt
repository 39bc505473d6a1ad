/*
 * Keeps an in-memory PreferenceItem of seat preferences in step with a native sync layer reached
 * through NativeSyncController. The setters work on the caller's thread. Each writes a one-key
 * JSON object through the seat adapter, and on success it copies the same value into the local
 * item from a Bundle. Native init, adapter-option registration, the first read and conflict
 * resolution are queued as messages on a background HandlerThread. Its handler applies the JSON
 * deltas that come back and posts listener callbacks to the handler of the thread that built the
 * controller. Conflicts reported by the native layer are parsed into PreferencesConflictItem
 * objects. Depending on the ConflictStrategy, they are either handed to the SyncListener or
 * settled by comparing timestamps.
 */
package aero.panasonic.inflight.services.user.v2.preferences

import aero.panasonic.inflight.services.sync.IRemoteSyncAdapter
import aero.panasonic.inflight.services.sync.IRemoteSyncAdapterRegisterListener
import aero.panasonic.inflight.services.sync.RemoteSyncAdapterManager
import aero.panasonic.inflight.services.sync.RemoteSyncAdapterManager.GroupName
import aero.panasonic.inflight.services.sync.RemoteSyncAdapterManager.Type
import aero.panasonic.inflight.services.user.v2.ConflictItem
import aero.panasonic.inflight.services.user.v2.ConflictResolution
import aero.panasonic.inflight.services.user.v2.ConflictStrategy
import aero.panasonic.inflight.services.user.v2.Sync.SyncListener
import aero.panasonic.inflight.services.user.v2.SyncError
import aero.panasonic.inflight.services.user.v2.UserOperationException
import aero.panasonic.inflight.services.user.v2.common.NativeSyncController
import aero.panasonic.inflight.services.user.v2.common.SyncClientResult
import aero.panasonic.inflight.services.user.v2.common.SyncClientResult.*
import aero.panasonic.inflight.services.utils.Log

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process

import java.util.Date

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The context is only passed on to NativeSyncController. The constructor registers with
 * RemoteSyncAdapterManager and starts a background thread, so each instance adds its own listener
 * and thread.
 */
class PreferencesController(context: Context) : IRemoteSyncAdapterRegisterListener,
        IPreferencesController {
    /**
     * Key in the conflict-snapshot result whose string value holds the remote snapshot JSON;
     * parseRemoteSnapshot reads it.
     */
    private val remoteSnapshotKey = "remote_snapshot"
    /**
     * Key in sync and resolve results whose value is itself a JSON string, for example
     * "{\"preferences\":{...}}", so it is parsed a second time.
     */
    private val delta = "delta"
    /**
     * Key whose integer value is an index into SyncClientResult.values(). For example, 0 maps to
     * the first enum constant.
     */
    private val syncClientResultKey = "sync_client_result"
    /**
     * Used in two ways: as the group name passed to seatAdapterSetKeyValue and seatAdapterGet, and
     * as the wrapping key of the preferences object in native JSON.
     */
    private val PREFERENCES = "preferences"
    /**
     * Bundle key that MsgGetValue uses to carry the requested native key.
     * RequestHandlerThread.getPreferences has to reach it through this@PreferencesController
     * because its parameter has the same name.
     */
    private val key = "key"
    /**
     * Bundle key for the resolution value sent with MsgResolveConflicts.
     */
    private val value = "value"
    /**
     * Bundle key for the conflict identifier sent with MsgResolveConflicts.
     */
    private val conflictItemKey = "conflict_item"

    /**
     * Local copy returned by getPreferences. It is written on the caller's thread (applyBundle,
     * synchronize), on the handler thread (delta handling) and on the client handler (initial
     * read). Only the genre merge in applyPreferencesJson holds a lock.
     */
    private var preferenceItem: PreferenceItem

    // user listener
    private var syncListener: SyncListener? = null

    // HandlerThread
    private var requestHandlerThread: RequestHandlerThread? = null // HandlerThread to process user requests in
    /**
     * Id of the thread that ran the constructor, whose looper clientHandler uses.
     */
    private var clientThreadId: Long = 0
    /**
     * Every listener callback that comes from the background thread is posted here, so it runs on
     * the constructing thread's looper or on the main looper.
     */
    private lateinit var clientHandler: Handler

    /**
     * When this is null, conflicts go to the listener, the same as USER_DEFINED.
     */
    private var conflictStrategy: ConflictStrategy? = null
    /**
     * Holds the list from the last handleConflictsJson call. Result handlers pass it to onConflict
     * when a later result is SYNC_CLIENT_ERROR_CONFLICTS. It stays null until conflicts have been
     * parsed once.
     */
    private var conflictItems: List<PreferencesConflictItem>? = null

    /**
     * Every native call goes through this object, from the caller's thread in the setters and
     * synchronize, and from the handler thread in RequestHandler.
     */
    private val nativeSyncController: NativeSyncController

    /**
     * The order of steps matters. clientHandler must exist before any posted callback. The
     * listener is registered before the thread starts, so a SEAT registration in between is still
     * queued. The messages are queued as MsgInit, then any seat-option registrations, then
     * MsgGetValue. pendingMessages is flushed first-in first-out, so they are handled in that
     * order.
     */
    init {
        Log.v(TAG, "Creating Ped controller")
        nativeSyncController = NativeSyncController(context)
        preferenceItem = PreferenceItem()

        // store the application clientThreadId
        clientThreadId = -1
        // Handler() needs a Looper on the current thread and throws without one. A thread without
        // a looper therefore falls back to the main looper.
        if (Thread.currentThread().id != clientThreadId) {
            clientHandler = if (Looper.myLooper() != null) Handler() else Handler(Looper.getMainLooper())
            clientThreadId = Thread.currentThread().id
        }

        // From now on, adapter registrations for the PREFERENCES group call onAdapterRegistered
        // and onAdapterUnregistered on this object.
        RemoteSyncAdapterManager.getInstance()
                .setRemoteAdapterRegisteredListener(GroupName.PREFERENCES, this)

        // The looper becomes ready later, in onLooperPrepared on the new thread. Requests made
        // before then sit in pendingMessages.
        requestHandlerThread = RequestHandlerThread()
        requestHandlerThread?.start()

        // Queues MsgInit and then option registration for any seat adapter that is already
        // present.
        nativeInit()

        // Requests the stored "preferences" value. The handler fills preferenceItem from it and
        // calls onUserDataChanged on the client thread.
        requestHandlerThread?.getPreferences(PREFERENCES)
    }

    /**
     * The nullable override forwards to the Int overload below. A null argument throws
     * NullPointerException at the !! before any native call is made.
     */
    override fun setInteractiveBrightness(brightness: Int?) {
        setInteractiveBrightness(brightness!!)
    }

    /**
     * MsgInit is queued before any registration message, so native init runs first on the handler
     * thread. getAdapter returns a map keyed by Type, and only SEAT keys lead to a registration
     * message. A null or empty map queues only MsgInit.
     */
    private fun nativeInit() {
        requestHandlerThread?.nativeInit()

        val typeList =
                RemoteSyncAdapterManager.getInstance()?.getAdapter(GroupName.PREFERENCES)
        if (null != typeList && !typeList.isEmpty()) {
            typeList.keys.forEach { type ->
                when (type) {
                    Type.SEAT -> {
                        if (null != requestHandlerThread) {
                            Log.v(TAG, "registerSeatAdapterOptions()")
                            requestHandlerThread?.registerAdapterOptions()
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    // MARK:- IRemoteSyncAdapterRegisterListener
    override fun onAdapterRegistered(
            type: Type,
            refId: Int,
            remoteSyncAdapter: IRemoteSyncAdapter
    ) {
        // Covers seat adapters that register after construction. Registration is queued on the
        // handler thread behind any earlier messages rather than done here.
        when (type) {
            Type.SEAT -> {
                if (null != requestHandlerThread) {
                    Log.v(TAG, "registerSeatAdapterOptions()")
                    requestHandlerThread?.registerAdapterOptions()
                }
            }
            else -> {}
        }
    }

    /**
     * Unlike registration, unregistering calls the native layer at once on the calling thread.
     */
    override fun onAdapterUnregistered(
            type: Type?,
            refId: Int,
            remoteSyncAdapter: IRemoteSyncAdapter?
    ) {
        if (null == type) {
            return
        }
        when (type) {
            Type.SEAT -> {
                // A null type was already dropped above, so only SEAT reaches the native
                // unregister call.
                nativeSyncController?.unregisterSeatAdapterOption()
            }
            else -> {}
        }
    }

    // MARK:- IPreferencesController
    override fun setParentalControlRating(rating: String) {
        // The value is kept twice. The Bundle is for the local copy and is applied only if the
        // native write succeeds. The JSON, for example {"parental_control_rating":"PG"}, is
        // written under the "preferences" group. On any other result, handleResult throws and
        // preferenceItem keeps its old value.
        val bundle = Bundle()
        bundle.putString(parentalControlRating, rating)
        if (null == nativeSyncController) {
            return
        }
        val json = JSONObject()
        json.put(parentalControlRating, rating)
        val result =
                nativeSyncController.seatAdapterSetKeyValue(PREFERENCES, json.toString())
        handleResult(result, bundle)
    }

    /**
     * Same flow as setParentalControlRating, with the interactive_theme key.
     */
    override fun setInteractiveTheme(theme: String) {
        val bundle = Bundle()
        bundle.putString(interactiveTheme, theme)
        if (null == nativeSyncController) {
            return
        }
        val json = JSONObject()
        json.put(interactiveTheme, theme)
        val result =
                nativeSyncController.seatAdapterSetKeyValue(PREFERENCES, json.toString())
        handleResult(result, bundle)
    }

    /**
     * Brightness is stored with putInt and put into JSON as a number, so applyBundle reads it back
     * with getInt. A value of 70 is sent as {"interactive_brightness":70}.
     */
    fun setInteractiveBrightness(brightness: Int) {
        val bundle = Bundle()
        bundle.putInt(interactiveBrightness, brightness)
        if (null == nativeSyncController) {
            return
        }
        val json = JSONObject()
        json.put(interactiveBrightness, brightness)
        val result =
                nativeSyncController.seatAdapterSetKeyValue(PREFERENCES, json.toString())
        handleResult(result, bundle)
    }

    /**
     * The interactive_language key maps to preferenceItem.language in applyBundle, synchronize and
     * applyPreferencesJson.
     */
    override fun setLanguage(iso: String) {
        val bundle = Bundle()
        bundle.putString(interactiveLanguage, iso)
        if (null == nativeSyncController) {
            return
        }
        val json = JSONObject()
        json.put(interactiveLanguage, iso)
        val result =
                nativeSyncController.seatAdapterSetKeyValue(PREFERENCES, json.toString())
        handleResult(result, bundle)
    }

    /**
     * Same flow as setLanguage, writing the subtitle_language key.
     */
    override fun setSubtitleLanguage(iso: String) {
        val bundle = Bundle()
        bundle.putString(subtitleLanguage, iso)
        if (null == nativeSyncController) {
            return
        }
        val json = JSONObject()
        json.put(subtitleLanguage, iso)
        val result =
                nativeSyncController.seatAdapterSetKeyValue(PREFERENCES, json.toString())
        handleResult(result, bundle)
    }

    /**
     * Same flow as setLanguage, writing the soundtrack_language key.
     */
    override fun setSoundtrackLanguage(iso: String) {
        val bundle = Bundle()
        bundle.putString(soundtrackLanguage, iso)
        if (null == nativeSyncController) {
            return
        }
        val json = JSONObject()
        json.put(soundtrackLanguage, iso)
        val result =
                nativeSyncController.seatAdapterSetKeyValue(PREFERENCES, json.toString())
        handleResult(result, bundle)
    }

    /**
     * The whole genre map is sent as one value. For example, {"movie":["drama"]} becomes
     * {"genre":{"movie":["drama"]}}. On success, applyBundle replaces preferenceItem.genres with
     * this map, so types left out of the argument are dropped from the local copy.
     */
    override fun setGenres(favoriteGenres: Map<String, List<String>>) {
        val bundle = Bundle()
        // The map is copied into a HashMap so that any Map type can be stored in the bundle.
        bundle.putSerializable(genre, HashMap(favoriteGenres))
        Log.v(TAG, "setGenres ${toGenreJson(genre,favoriteGenres)}")
        if (null == nativeSyncController) {
            return
        }
        val result = nativeSyncController.seatAdapterSetKeyValue(PREFERENCES, toGenreJson(genre,favoriteGenres))
        handleResult(result, bundle)
    }

    /**
     * Maps the native result of a setter. On success the bundle is copied into preferenceItem.
     * Conflicts, DB errors and every other result throw UserOperationException to the setter's
     * caller, and the local item stays untouched.
     */
    private fun handleResult(result: SyncClientResult, bundle: Bundle?) {
        when (result) {
            SYNC_CLIENT_SUCCESS -> bundle?.let { applyBundle(it) }
            SYNC_CLIENT_ERROR_CONFLICTS -> throw UserOperationException("StateIsInConflict")
            SYNC_CLIENT_ERROR_DB_ERROR -> throw UserOperationException("InternalDBException")
            else -> throw UserOperationException("OperationUnsuccessful")
        }
    }

    /**
     * Copies only the keys present in the bundle. Each setter puts exactly one key, so one call
     * changes one field.
     */
    private fun applyBundle(bundle: Bundle) {
        if (bundle.containsKey(parentalControlRating)) {
            preferenceItem.parentalControlRating = bundle.getString(parentalControlRating)
        }

        if (bundle.containsKey(interactiveLanguage)) {
            preferenceItem.language = bundle.getString(interactiveLanguage)
        }

        if (bundle.containsKey(interactiveBrightness)) {
            preferenceItem.interactiveBrightness = bundle.getInt(interactiveBrightness)
        }

        if (bundle.containsKey(interactiveTheme)) {
            preferenceItem.interactiveTheme = bundle.getString(interactiveTheme)
        }

        if (bundle.containsKey(subtitleLanguage)) {
            preferenceItem.subtitleLanguage = bundle.getString(subtitleLanguage)
        }

        if (bundle.containsKey(soundtrackLanguage)) {
            preferenceItem.soundtrackLanguage = bundle.getString(soundtrackLanguage)
        }

        // Unlike applyPreferencesJson, which merges each genre type, this replaces the whole genre
        // map.
        if (bundle.containsKey(genre)) {
            preferenceItem.genres =
                    bundle.getSerializable(genre) as HashMap<String, List<String>>
        }
    }

    /**
     * Returns the live instance rather than a copy, so later syncs and setters change what earlier
     * callers hold.
     */
    override fun getPreferences(): PreferenceItem? {
        return preferenceItem
    }

    /**
     * Copies the stored list, so a caller changing the result cannot alter preferenceItem. A
     * missing "movie" entry gives an empty list.
     */
    override fun getMovieGenreReferenceList(): ArrayList<String> {
        return if (preferenceItem.genres.containsKey(MOVIE)) {
            ArrayList(preferenceItem.genres[MOVIE]!!)
        } else {
            arrayListOf()
        }
    }

    /**
     * Same as getMovieGenreReferenceList for the "tvseries" entry.
     */
    override fun getTvSeriesGenreReferenceList(): ArrayList<String> {
        return if (preferenceItem.genres.containsKey(TVSERIES)) {
            ArrayList(preferenceItem.genres[TVSERIES]!!)
        } else {
            arrayListOf()
        }
    }

    /**
     * Same as getMovieGenreReferenceList for the "album" entry.
     */
    override fun getAlbumGenreReferenceList(): ArrayList<String> {
        return if (preferenceItem.genres.containsKey(ALBUM)) {
            ArrayList(preferenceItem.genres[ALBUM]!!)
        } else {
            arrayListOf()
        }
    }

    /**
     * The listener is called on the client thread from posted callbacks, and directly from
     * synchronize on that method's calling thread.
     */
    override fun setSyncListener(syncListener: SyncListener) {
        this.syncListener = syncListener
    }

    /**
     * handleConflictsJson reads the strategy each time conflicts come in, so a change takes effect
     * on the next batch of conflicts.
     */
    override fun setConflictStrategy(strategy: ConflictStrategy) {
        conflictStrategy = strategy
    }

    /**
     * Both supported resolutions put the string from setParentMediaUri under conflict_item.
     * LOCAL_CONFLICT sends the string from setElapsedTime as the value, and REMOTE_CONFLICT sends
     * the one from setRating. The native call then runs on the handler thread. An item of any
     * other ConflictItem type throws ClassCastException at the cast.
     */
    override fun resolveConflict(
            conflictItem: ConflictItem,
            conflictResolution: ConflictResolution
    ) {
        val bundle = Bundle()

        when (conflictResolution) {
            ConflictResolution.LOCAL_CONFLICT -> {
                val pedConflictItem = conflictItem as PreferencesConflictItem
                bundle.putString(conflictItemKey, pedConflictItem.setParentMediaUri())
                bundle.putString(value, pedConflictItem.setElapsedTime())
                requestHandlerThread?.resolveConflicts(bundle)
            }

            ConflictResolution.REMOTE_CONFLICT -> {
                val pedConflictItem = conflictItem as PreferencesConflictItem
                bundle.putString(conflictItemKey, pedConflictItem.setParentMediaUri())
                bundle.putString(value, pedConflictItem.setRating())
                requestHandlerThread?.resolveConflicts(bundle)
            }

            // Both merge resolutions throw straight to the caller, and nothing is queued.
            ConflictResolution.MERGE_UNIQUE -> throw UnsupportedOperationException("Unsupported Operation exception")

            ConflictResolution.MERGE_DUPLICATE -> throw UnsupportedOperationException("Unsupported Operation exception")

            else -> {}
        }
    }

    // MARK:- Sync
    override fun synchronize() {
        nativeSyncController?.let {
            if (nativeSyncController.seatAdapterHasConflicts()) {
                handleConflictsJson(nativeSyncController.seatAdapterGetConflicts())
            } else {
                // The result code in the response is not checked. Only the delta decides what
                // changes, and a response without a delta still reaches onUserDataChanged.
                val syncResultJSON = nativeSyncController.seatAdapterSync()
                try {
                    val syncResultObject = JSONObject(syncResultJSON)
                    var jsonDelta = JSONObject()

                    // optString gives "" when delta is missing, which leaves jsonDelta empty so
                    // that no field below changes.
                    if (syncResultObject.optString(delta).isNotEmpty()) {
                        Log.v(TAG,
                                "updatePreferenceItem: ${
                                    syncResultObject.optString(
                                            delta
                                    )
                                }")
                        // The delta is a JSON string inside the result, for example
                        // "{\"preferences\":{\"interactive_theme\":\"dark\"}}". A delta without a
                        // "preferences" object throws JSONException here and skips the listener
                        // call.
                        jsonDelta = JSONObject(syncResultObject.getString(delta))
                                .getJSONObject(PREFERENCES)
                    }

                    if (jsonDelta.has(parentalControlRating)) {
                        preferenceItem.parentalControlRating = jsonDelta.getString(parentalControlRating)
                        Log.v(TAG, preferenceItem.parentalControlRating)
                    }

                    if (jsonDelta.has(interactiveLanguage)) {
                        preferenceItem.language = jsonDelta.getString(interactiveLanguage)
                        Log.v(TAG, preferenceItem.language)
                    }

                    if (jsonDelta.has(interactiveBrightness)) {
                        preferenceItem.interactiveBrightness =
                                jsonDelta.getInt(interactiveBrightness)
                        Log.v(TAG, preferenceItem.interactiveBrightness.toString())
                    }

                    if (jsonDelta.has(interactiveTheme)) {
                        preferenceItem.interactiveTheme = jsonDelta.getString(interactiveTheme)
                        Log.v(TAG, preferenceItem.interactiveTheme)
                    }

                    if (jsonDelta.has(subtitleLanguage)) {
                        preferenceItem.subtitleLanguage = jsonDelta.getString(subtitleLanguage)
                        Log.v(TAG, preferenceItem.subtitleLanguage)
                    }

                    if (jsonDelta.has(soundtrackLanguage)) {
                        preferenceItem.soundtrackLanguage = jsonDelta.getString(soundtrackLanguage)
                        Log.v(TAG, preferenceItem.soundtrackLanguage)
                    }

                    if (jsonDelta.has(genre)) {
                        // parseGenres keeps the current lists of types the delta leaves out. For
                        // example, a delta with only "movie" keeps the existing "tvseries" and
                        // "album" lists.
                        preferenceItem.genres = parseGenres(jsonDelta.getJSONObject(genre))
                        Log.v(TAG, preferenceItem.genres.entries.toString())
                    }

                    // Called directly on the thread that called synchronize, not posted to
                    // clientHandler.
                    syncListener?.onUserDataChanged()
                } catch (ex: JSONException) {
                    Log.exception(ex)
                    Log.e(TAG, ex.message)
                }
                return
            }
        }
    }

    /**
     * Parses the remote side of one conflict into a new PreferenceItem. The local variable hides
     * the field, so preferenceItem itself is never changed. Every path other than a successful
     * result with a remote_snapshot returns an empty PreferenceItem, and that includes every
     * exception.
     */
    override fun getRemotePreferences(conflictJsonItem: String): PreferenceItem? {
        var preferenceItem = PreferenceItem()

        try {
            val result = nativeSyncController.seatAdapterGetConflictSnapshots(conflictJsonItem);
            val preferencesConflictResultObj = JSONObject(result)
            if (preferencesConflictResultObj.has(syncClientResultKey)) {
                Log.v(TAG, "sync result code: ${preferencesConflictResultObj.getInt(syncClientResultKey)}")
                // The integer is used as an index into SyncClientResult.values(). An index out of
                // range throws, is caught below, and gives the empty item.
                val syncResult = SyncClientResult.values()[preferencesConflictResultObj.getInt(syncClientResultKey)]
                when (syncResult) {
                    SyncClientResult.SYNC_CLIENT_SUCCESS -> {
                        if (preferencesConflictResultObj.has(remoteSnapshotKey)) {
                            preferenceItem = parseRemoteSnapshot(preferencesConflictResultObj.getString(remoteSnapshotKey))
                            Log.v(TAG, "remoteSnapshot() $preferenceItem")
                        }
                    }
                    else ->{}
                }
            }
        } catch (e: Exception) {
            Log.exception(e)
        }

        return preferenceItem
    }

    /**
     * The snapshot must hold a "preferences" object. Invalid JSON or a missing key returns an
     * empty PreferenceItem instead of throwing.
     */
    private fun parseRemoteSnapshot(snapshot: String): PreferenceItem {
        Log.v(TAG, "processRemoteSnapshot() $snapshot")
        try {
            val preferencesSnapshotJson = JSONObject(snapshot)
            if(preferencesSnapshotJson.has(PREFERENCES)){
                return PreferenceItem(preferencesSnapshotJson.getJSONObject(PREFERENCES))
            }
        } catch (e: JSONException) {
            Log.e(TAG, "processRemoteSnapshot() $snapshot")
        }

        return PreferenceItem()
    }

    // MARK:- helpers

    private fun toGenreJson(key:String, genres: Map<String, List<String>>):String {
        // Builds {key:{type:[names...]}}. For example, {"movie":["drama","comedy"]} becomes
        // {"genre":{"movie":["drama","comedy"]}}, and an empty map becomes {"genre":{}}.
        val json = JSONObject()
        val genresJSONObject = JSONObject()

        for (genre in genres.entries){
            val jSONArray = JSONArray()
            genre.value.forEach {
                jSONArray.put(it)
            }
            genresJSONObject.put(genre.key,jSONArray)
        }
        json.put(key,genresJSONObject)

        //{"genre":{"":[]}}
        Log.v(TAG, "getGenrePreferencesJson $json")
        return json.toString()
    }

    /**
     * Builds a map with at most the three known types, and any other type key in the JSON is
     * dropped. A type present in the JSON takes its array, and an empty array gives an empty list.
     * A type that is absent keeps a copy of the current preferenceItem list, if there is one. A
     * null argument gives an empty map.
     */
    private fun parseGenres(genres:JSONObject?):Map<String,List<String>>{
        val preferencesGenreHashMapList = mutableMapOf<String, List<String>>()
        if (genres != null) {
//            {"genre":{"tvseries":["thriller"],"movie":["science fiction"],"album":["Dance"]}}
            val genreMoviesJsonArray = if (genres.has(MOVIE)) { genres.getJSONArray(MOVIE) } else { null }
            val genreMoviesStringList: MutableList<String> = mutableListOf()
            genreMoviesJsonArray?.let {
                for (i in 0 until it.length()) {
                    val suggestion = it.getString(i)
                    genreMoviesStringList.add(suggestion)
                }
            }
            // This check repeats the one above so that an explicitly empty array still replaces
            // the stored list rather than falling back to it.
            if (genres.has(MOVIE)) {
                Log.v(TAG, "getGenreFromPreferencesJson $genreMoviesStringList")
                preferencesGenreHashMapList.put(MOVIE, genreMoviesStringList)
            }else{
                // Example: the current genres are {movie:[drama]} and the delta has no "movie".
                // The result keeps movie:[drama] as a new list.
                if(preferenceItem.genres[MOVIE]!=null){
                    preferencesGenreHashMapList.put(MOVIE, ArrayList(preferenceItem.genres[MOVIE]!!))
                }
            }
            // Same rule as for movies, applied to the "tvseries" type.
            val genreTvSeriesJsonArray = if (genres.has(TVSERIES)) { genres.getJSONArray(TVSERIES) } else { null }
            val genreTvSeriesStringList: MutableList<String> = mutableListOf()
            genreTvSeriesJsonArray?.let {
                for (i in 0 until it.length()) {
                    val suggestion = it.getString(i)
                    genreTvSeriesStringList.add(suggestion)
                }
            }
            if (genres.has(TVSERIES)) {
                Log.v(TAG, "getGenreFromPreferencesJson $genreTvSeriesStringList")
                preferencesGenreHashMapList.put(TVSERIES, genreTvSeriesStringList)
            }else{
                if(preferenceItem.genres[TVSERIES]!=null){
                    preferencesGenreHashMapList.put(TVSERIES, ArrayList(preferenceItem.genres[TVSERIES]!!))
                }
            }
            // Same rule as for movies, applied to the "album" type.
            val genreAlbumsJsonArray = if (genres.has(ALBUM)) {genres.getJSONArray(ALBUM)} else { null }
            val genreAlbumsStringList: MutableList<String> = mutableListOf()
            genreAlbumsJsonArray?.let {
                for (i in 0 until it.length()) {
                    val suggestion = it.getString(i)
                    genreAlbumsStringList.add(suggestion)
                }
            }
            if (genres.has(ALBUM)) {
                Log.v(TAG, "getGenreFromPreferencesJson $genreAlbumsStringList")
                preferencesGenreHashMapList.put(ALBUM, genreAlbumsStringList)
            }else{
                if(preferenceItem.genres[ALBUM]!=null){
                    preferencesGenreHashMapList.put(ALBUM, ArrayList(preferenceItem.genres[ALBUM]!!))
                }
            }
        }
        return preferencesGenreHashMapList
    }

    /**
     * Applies only the keys present and leaves other fields as they are. Wrongly typed values
     * throw JSONException to the caller. It runs on the handler thread for deltas and on the
     * client thread for the initial read.
     */
    private fun applyPreferencesJson(jsonPreferences: JSONObject) {
        if (jsonPreferences.has(interactiveTheme)) {
            val theme = jsonPreferences.getString(interactiveTheme)
            preferenceItem.interactiveTheme = theme
        }

        if (jsonPreferences.has(interactiveBrightness)) {
            val brightness = jsonPreferences.getInt(interactiveBrightness)
            preferenceItem.interactiveBrightness = brightness
        }

        if (jsonPreferences.has(interactiveLanguage)) {
            val language = jsonPreferences.getString(interactiveLanguage)
            preferenceItem.language = language
        }

        if (jsonPreferences.has(soundtrackLanguage)) {
            val soundLanguage = jsonPreferences.getString(soundtrackLanguage)
            preferenceItem.soundtrackLanguage = soundLanguage
        }

        if (jsonPreferences.has(subtitleLanguage)) {
            val subLanguage = jsonPreferences.getString(subtitleLanguage)
            preferenceItem.subtitleLanguage = subLanguage
        }

        if (jsonPreferences.has(parentalControlRating)) {
            val parentalRating =
                    jsonPreferences.getString(parentalControlRating)
            preferenceItem.parentalControlRating = parentalRating
        }

        if (jsonPreferences.has(genre)) {
            // Every genre type key in the JSON is accepted here, not only movie, tvseries and
            // album. Each one replaces just its own entry.
            jsonPreferences.getJSONObject(genre)?.let { genres ->
                genres.keys().forEach { genreType ->
                    val genreList = mutableListOf<String>()
                    val genrSubJson = genres.getJSONArray(genreType)
                    for (k in 0 until genrSubJson.length()) {
                        genreList.add(genrSubJson.getString(k))
                    }
                    // The + operator builds a new map, and the field is reassigned under the lock.
                    // For example, {movie:[a]} plus ("album" to [b]) gives {movie:[a], album:[b]},
                    // and a repeated key replaces its old list.
                    synchronized(this) {
                        this.preferenceItem.genres = this.preferenceItem.genres + (genreType to genreList)
                    }
                }
            }
        }
    }

    // MARK:- Helper methods
    private fun notifyConflict(conflictItems: List<PreferencesConflictItem>) {
        // Nothing is posted when no listener is set, so the conflicts stay only in the
        // conflictItems field. The listener is read again when the post runs.
        if (null != clientHandler && null != syncListener) {
            clientHandler.post {
                syncListener!!.onConflict(conflictItems)
            }
        }
    }

    /**
     * A local timestamp that is strictly newer wins. Ties and older local values go to the remote
     * side. For example, local 20 against remote 10 gives LOCAL_CONFLICT, and 10 against 10 gives
     * REMOTE_CONFLICT.
     */
    private fun resolveByTimestamp(conflicts: MutableList<PreferencesConflictItem>) {
        conflicts.forEach { conflictItem ->
            val longUTCTimeStamp = conflictItem.localTimestamp
            val longRemoteSnapShotTimeStamp = conflictItem.remoteTimestamp
            val compare = longUTCTimeStamp.compareTo(longRemoteSnapShotTimeStamp)
            if (compare > 0) {
                conflictItem.resolveConflict(ConflictResolution.LOCAL_CONFLICT)
            } else {
                conflictItem.resolveConflict(ConflictResolution.REMOTE_CONFLICT)
            }
        }
    }

    /**
     * An entry that fails to parse is logged and skipped, so the list can be shorter than the
     * array. Each item gets a reference to this controller.
     */
    private fun parseConflictItems(conflictItemsJson: JSONArray): MutableList<PreferencesConflictItem> {
        val conflictItems = mutableListOf<PreferencesConflictItem>()
        Log.v(TAG, "getPedPreferencesConflictItem() $conflictItemsJson")
        for (i in 0 until conflictItemsJson.length()) {
            try {
                conflictItems.add(PreferencesConflictItem(this, conflictItemsJson.getJSONObject(i)))
            } catch (it: JSONException) {
                Log.exception(it)
            }
        }
        return conflictItems
    }

    /**
     * A null string leaves conflictItems unchanged and does nothing. Invalid JSON throws
     * JSONException from JSONArray to the caller before any state changes.
     */
    private fun handleConflictsJson(conflictsJSON: String?) {
        conflictsJSON?.let {
            val conflictItems = parseConflictItems(JSONArray(it))
            // Stored before dispatch so that later result notifications for
            // SYNC_CLIENT_ERROR_CONFLICTS can pass the same list to onConflict.
            this.conflictItems = conflictItems
            // A missing strategy or USER_DEFINED sends the list to the listener, even when it is
            // empty. KEEP_LATEST settles each item by timestamp. Any other strategy does nothing.
            if (null == conflictStrategy) {
                if (null != conflictItems) {
                    notifyConflict(conflictItems)
                }
            } else {
                if (null != conflictStrategy && null != conflictItems) {
                    when (conflictStrategy) {
                        ConflictStrategy.USER_DEFINED -> notifyConflict(conflictItems)
                        ConflictStrategy.KEEP_LATEST -> resolveByTimestamp(conflictItems as MutableList<PreferencesConflictItem>)
                        else -> {}
                    }
                }
            }
        }
    }

    // MARK:- RequestHandlerThread
    enum class MessageId {
        /**
         * The ordinal is used as Message.what, and handleMessage turns it back with
         * values()[what], so both sides depend on this declaration order.
         */
        MsgRegisterSeatAdapterOptions, MsgSync, MsgResolveConflicts, MsgGetValue, MsgInit
    }

    /**
     * requestHandler stays null until the looper is ready. Every request checks it and adds to
     * pendingMessages under the same lock, so no message is lost or reordered around the flush in
     * onLooperPrepared.
     */
    inner class RequestHandlerThread : HandlerThread("$TAG.HandlerThread",
            Process.THREAD_PRIORITY_BACKGROUND) {
        private var requestHandler: Handler? = null
        private val pendingMessages = ArrayList<Message>()

        /**
         * Runs on the new thread once its looper exists. Buffered messages are sent oldest first
         * (removeAt(0)), which keeps the init, register, get order set up by the constructor.
         */
        override fun onLooperPrepared() {
            super.onLooperPrepared()
            synchronized(pendingMessages) {
                requestHandler = RequestHandler(looper)
                Log.v(TAG,
                        "onLooperPrepared().. $requestHandler: MessageQueue size: ${pendingMessages.size}")
                while (pendingMessages.isNotEmpty()) {
                    requestHandler?.sendMessage(pendingMessages.removeAt(0))
                }
            }
        }

        fun cleanup() {
            requestHandler?.let { handler ->
                handler.removeMessages(MessageId.MsgRegisterSeatAdapterOptions.ordinal)
                handler.removeMessages(MessageId.MsgSync.ordinal)
                handler.removeMessages(MessageId.MsgResolveConflicts.ordinal)
                handler.removeMessages(MessageId.MsgGetValue.ordinal)
                handler.removeMessages(MessageId.MsgInit.ordinal)
            }
        }

        /**
         * Sends at once if the handler exists, and otherwise buffers until onLooperPrepared. The
         * other request methods use the same pattern.
         */
        fun nativeInit() {
            val message = Message()
            message.what = MessageId.MsgInit.ordinal
            synchronized(pendingMessages) {
                requestHandler?.let { handler ->
                    handler.sendMessage(message)
                } ?: run {
                    pendingMessages.add(message)
                }
            }
        }

        /**
         * Queued once per SEAT adapter seen, so repeated registrations each cause a native
         * registerSeatAdapterOption call.
         */
        fun registerAdapterOptions() {
            val message = Message()
            message.what = MessageId.MsgRegisterSeatAdapterOptions.ordinal
            synchronized(pendingMessages) {
                requestHandler?.let { handler ->
                    handler.sendMessage(message)
                } ?: run {
                    pendingMessages.add(message)
                }
            }
        }

        fun sync() {
            val message = Message()
            message.what = MessageId.MsgSync.ordinal
            synchronized(pendingMessages) {
                requestHandler?.let { handler ->
                    handler.sendMessage(message)
                } ?: run {
                    pendingMessages.add(message)
                }
            }
        }

        /**
         * The bundle from resolveConflict carries the conflict_item and value strings that
         * MsgResolveConflicts reads.
         */
        fun resolveConflicts(bundle: Bundle) {
            val message = Message()
            message.what = MessageId.MsgResolveConflicts.ordinal
            message.data = bundle

            synchronized(pendingMessages) {
                requestHandler?.let { handler ->
                    handler.sendMessage(message)
                } ?: run {
                    pendingMessages.add(message)
                }
            }
        }

        /**
         * The parameter is the native key to read, "preferences" when called from the constructor.
         */
        fun getPreferences(key: String) {
            val message = Message()
            message.what = MessageId.MsgGetValue.ordinal
            val values = Bundle()
            values.putString(this@PreferencesController.key, key)
            message.data = values

            synchronized(pendingMessages) {
                requestHandler?.let { handler ->
                    handler.sendMessage(message)
                } ?: run {
                    pendingMessages.add(message)
                }
            }
        }

    }

    // MARK:- RequestHandler
    inner class RequestHandler(looper: Looper) : Handler(looper) {
        /**
         * Runs on the background thread. what is decoded by ordinal, and msg.data gives an empty
         * Bundle when no data was set.
         */
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            msg?.let {
                Log.v(TAG, "handleMessage() $msg")
                val messageId = MessageId.values()[msg.what]
                val values = msg.data
                when (messageId) {
                    MessageId.MsgInit -> {
                        nativeSyncController?.let { nativeSC ->
                            Log.v(TAG, "handleMessage() $msg")
                            // Initializes the native side with the PREFERENCES group and its
                            // lower-case name as the second argument.
                            nativeSC.init(GroupName.PREFERENCES,
                                    GroupName.PREFERENCES.name.toLowerCase())
                        }
                    }
                    MessageId.MsgRegisterSeatAdapterOptions -> {
                        nativeSyncController?.let { nativeSC ->
                            Log.v(TAG, "registerSeatAdapterOptions()")
                            nativeSC.registerSeatAdapterOption()
                        }
                    }
                    MessageId.MsgGetValue -> {
                        nativeSyncController?.let { nativeSC ->
                            // get the key value from native layer
                            val keyValueJSON = nativeSC.seatAdapterGet(values.getString(key))
                            val data = Bundle()
                            data.putString("RESPONSE", keyValueJSON)
                            Log.v(TAG, "NotifyListener: $data")
                            try {
                                val jsonData = data.getString("RESPONSE")
                                // An empty or null response, or the text "null", ends the branch
                                // without a listener call.
                                if (null != jsonData && jsonData.isNotEmpty() && !jsonData.equals("null", ignoreCase = true)) {
                                    var jsonDataObj = JSONObject(jsonData)
                                    var jsonPreferencesObj = JSONObject()
                                    // Accepts both forms, {"preferences":{...}} or the bare
                                    // preferences object.
                                    if (jsonDataObj.has(PREFERENCES)) {
                                        jsonPreferencesObj = jsonDataObj.getJSONObject(PREFERENCES)
                                    } else {
                                        jsonPreferencesObj = jsonDataObj
                                    }
                                    // Applying and notifying both run on the client thread, so the
                                    // listener sees the updated item. A JSON error inside the post
                                    // is logged there and skips onUserDataChanged.
                                    clientHandler.post {
                                        try {
                                            Log.v(TAG, "applyUpdate() $jsonPreferencesObj")
                                            applyPreferencesJson(jsonPreferencesObj)
                                            (syncListener)?.onUserDataChanged()
                                        } catch (ex: JSONException) {
                                            Log.e(TAG, "JSONException while applying updates: $ex.message")
                                        }
                                    }
                                }
                            } catch (ex: JSONException) {
                                Log.e(TAG, "JSONException while applying updates: $ex.message")
                            }
                        }
                    }
                    MessageId.MsgResolveConflicts -> {
                        nativeSyncController?.let { nativeSC ->
                            try {
                                // Native resolution runs here on the background thread. A response
                                // without sync_client_result is logged and gets no listener
                                // notification.
                                val syncResultJSON = nativeSC.seatAdapterResolveConflict(
                                        values.getString(conflictItemKey),
                                        values.getString(value)
                                )
                                val jsonResultObj = JSONObject(syncResultJSON)
                                if (jsonResultObj.has(syncClientResultKey)) {
                                    Log.v(TAG, "sync result code: ${jsonResultObj.getInt(
                                                    syncClientResultKey
                                            )}")
                                    var result =
                                            SyncClientResult.values()[jsonResultObj.getInt(syncClientResultKey)]
                                    when (result) {
                                        SyncClientResult.SYNC_CLIENT_SUCCESS -> {
                                            // On success, a delta that carries a "preferences"
                                            // object is merged into the local item. A malformed
                                            // delta is only logged, and the listener is still told
                                            // of success.
                                            if (jsonResultObj.has(delta)) {
                                                val deltaString = jsonResultObj.getString(delta)
                                                Log.v(TAG, "Delta snapshot received: $deltaString")
                                                try {
                                                    val deltaSnapShot = JSONObject(deltaString)
                                                    if (deltaSnapShot.has(PREFERENCES)) {
                                                        applyPreferencesJson(deltaSnapShot.getJSONObject(
                                                                        PREFERENCES
                                                                ))
                                                    }
                                                } catch (ex: JSONException) {
                                                    Log.e(TAG,
                                                            "Delta snapshot error received: $deltaString")
                                                }
                                            }
                                            Log.e(TAG, "notifyListener with SyncClientResult: $result")
                                        }
                                        else -> {
                                            Log.e(TAG, "notifyListener with SyncClientResult: $result")
                                        }
                                    }
                                    // Notify the listener
                                    try {
                                        // Each result code is turned into one callback on the
                                        // client thread. CONFLICTS passes the last stored
                                        // conflictItems, which may be null. DB, internal and
                                        // key-not-found errors all become INTERNAL_ERROR. SUCCESS
                                        // reports the time when the post runs. Codes not listed
                                        // produce no callback.
                                        clientHandler.let { handler->
                                            if (null != syncListener) {
                                                handler.post {
                                                    try {
                                                        syncListener?.let { listener ->
                                                            when (result) {
                                                                SYNC_CLIENT_ERROR_BAD_PARAMS -> listener.onSyncFailed(SyncError.BAD_REQUEST)
                                                                SYNC_CLIENT_ERROR_CONFLICT_NOT_FOUND -> listener.onSyncFailed(SyncError.CONFLICT_NOT_FOUND)
                                                                SYNC_CLIENT_ERROR_CONFLICT_RES_NEEDED -> listener.onSyncFailed(SyncError.CONFLICT_RESOLUTION_NEEDED)
                                                                SYNC_CLIENT_ERROR_CONFLICTS -> listener.onConflict(
                                                                        conflictItems
                                                                )
                                                                SYNC_CLIENT_ERROR_DB_ERROR, SYNC_CLIENT_ERROR_INTERNAL_ERROR -> listener.onSyncFailed(
                                                                        SyncError.INTERNAL_ERROR
                                                                )
                                                                SYNC_CLIENT_ERROR_KEY_NOT_FOUND -> listener.onSyncFailed(
                                                                        SyncError.INTERNAL_ERROR
                                                                )
                                                                SYNC_CLIENT_ERROR_SYNC_ERROR -> listener.onSyncFailed(SyncError.ERROR_SYNC_ERROR)
                                                                SYNC_CLIENT_ERROR_SYNC_IN_PROGRESS -> listener.onSyncFailed(
                                                                        SyncError.ERROR_SYNC_IN_PROGRESS
                                                                )
                                                                SYNC_CLIENT_SUCCESS -> listener.onSyncFinished(
                                                                        Date()
                                                                )
                                                                else -> {}
                                                            }
                                                        }
                                                    } catch (e: Exception) {
                                                        Log.e(TAG,
                                                                "error while notifying: ${e.message}")
                                                        Log.exception(e)
                                                    }
                                                }
                                            }
                                        }

                                    } catch (e: Exception) {
                                        Log.exception(e)
                                    }

                                }
                            } catch (e: JSONException) {
                                Log.exception(e)
                            }
                        }

                    }

                    // Same flow as MsgResolveConflicts, with native sync in place of resolution,
                    // except for the conflict result.
                    MessageId.MsgSync -> {
                        nativeSyncController?.let { nativeSC ->
                            try {
                                val syncResultJSON = nativeSC.seatAdapterSync()
                                val jsonResultObj = JSONObject(syncResultJSON)
                                Log.v(TAG, "sync result code: $jsonResultObj")
                                if (jsonResultObj.has(syncClientResultKey)) {
                                    Log.v(TAG,"sync result code: ${jsonResultObj.getInt(syncClientResultKey)}")
                                    var result = SyncClientResult.values()[jsonResultObj.getInt(syncClientResultKey)]
                                    when (result) {
                                        // Conflicts are fetched and sent through
                                        // handleConflictsJson, which uses the strategy or the
                                        // listener.
                                        SYNC_CLIENT_ERROR_CONFLICTS -> {
                                            handleConflictsJson(nativeSC.seatAdapterGetConflicts())
                                            // Leaves handleMessage, so the generic result
                                            // notification below is not posted for conflicts.
                                            return
                                        }
                                        SYNC_CLIENT_SUCCESS -> {
                                            if (jsonResultObj.has(delta)) {
                                                val deltaString = jsonResultObj.getString(delta)
                                                Log.v(TAG, "Delta snapshot received: $deltaString")
                                                try {
                                                    val deltaSnapShot = JSONObject(deltaString)
                                                    if (deltaSnapShot.has(PREFERENCES)) {
                                                        applyPreferencesJson(deltaSnapShot.getJSONObject(PREFERENCES))
                                                    }
                                                } catch (ex: JSONException) {
                                                    Log.e(TAG, "Delta snapshot error received: $deltaString")
                                                }
                                            }

                                            Log.e(TAG, "notifyListener with SyncClientResult: $result")
                                        }
                                        else -> {
                                            Log.e(TAG, "notifyListener with SyncClientResult: $result")
                                        }
                                    }

                                    // Notify the listener
                                    try {
                                        // Same mapping from result code to callback as in
                                        // MsgResolveConflicts, posted to the client thread.
                                        clientHandler.let { handler->
                                            if (null != syncListener) {
                                                handler.post {
                                                    try {
                                                        syncListener?.let { listener ->
                                                            when (result) {
                                                                SYNC_CLIENT_ERROR_BAD_PARAMS -> listener.onSyncFailed(
                                                                        SyncError.BAD_REQUEST
                                                                )
                                                                SYNC_CLIENT_ERROR_CONFLICT_NOT_FOUND -> listener.onSyncFailed(
                                                                        SyncError.CONFLICT_NOT_FOUND
                                                                )
                                                                SYNC_CLIENT_ERROR_CONFLICT_RES_NEEDED -> listener.onSyncFailed(
                                                                        SyncError.CONFLICT_RESOLUTION_NEEDED
                                                                )
                                                                SYNC_CLIENT_ERROR_CONFLICTS -> listener.onConflict(
                                                                        conflictItems
                                                                )
                                                                SYNC_CLIENT_ERROR_DB_ERROR, SYNC_CLIENT_ERROR_INTERNAL_ERROR -> listener.onSyncFailed(
                                                                        SyncError.INTERNAL_ERROR
                                                                )
                                                                SYNC_CLIENT_ERROR_KEY_NOT_FOUND -> listener.onSyncFailed(
                                                                        SyncError.INTERNAL_ERROR
                                                                )
                                                                SYNC_CLIENT_ERROR_SYNC_ERROR -> listener.onSyncFailed(
                                                                        SyncError.ERROR_SYNC_ERROR
                                                                )
                                                                SYNC_CLIENT_ERROR_SYNC_IN_PROGRESS -> listener.onSyncFailed(
                                                                        SyncError.ERROR_SYNC_IN_PROGRESS
                                                                )
                                                                SYNC_CLIENT_SUCCESS -> listener.onSyncFinished(
                                                                        Date()
                                                                )
                                                                else -> {}
                                                            }
                                                        }

                                                    } catch (e: Exception) {
                                                        Log.e(TAG,"error while notifying: ${e.message}")
                                                        Log.exception(e)
                                                    }
                                                }
                                            }
                                        }

                                    } catch (e: Exception) {
                                        Log.exception(e)
                                    }
                                }
                            } catch (e: JSONException) {
                                Log.exception(e)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Also names the background HandlerThread.
         */
        private val TAG: String = PreferencesController::class.java.simpleName

        // preference keys
        private const val parentalControlRating = "parental_control_rating"
        /**
         * Each key below is used for the Bundle from the setters and for the JSON sent to and read
         * from the native layer, so the two must match.
         */
        private const val interactiveTheme = "interactive_theme"
        private const val interactiveBrightness = "interactive_brightness"
        private const val interactiveLanguage = "interactive_language"
        private const val subtitleLanguage = "subtitle_language"
        private const val soundtrackLanguage = "soundtrack_language"
        private const val genre = "genre"

        // genre types
        private const val MOVIE = "movie"
        /**
         * Genre type keys read by the getters and parseGenres. Other type keys are dropped by
         * parseGenres but kept by applyPreferencesJson.
         */
        private const val TVSERIES = "tvseries"
        private const val ALBUM = "album"
    }
}
