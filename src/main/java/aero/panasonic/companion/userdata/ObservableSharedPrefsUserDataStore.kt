/*
 * Stores the seat class in a private SharedPreferences file named after this class and exposes it
 * as an RxJava Observable through RxSharedPreferences, so subscribers get the current value and
 * later changes. The preferences file and its Rx wrapper are both created lazily on first use, and
 * writes go through the same wrapper that reads observe.
 */
package aero.panasonic.companion.userdata

import android.content.Context
import android.content.SharedPreferences

import com.f2prateek.rx.preferences2.RxSharedPreferences

import io.reactivex.Observable

import javax.inject.Inject

class ObservableSharedPrefsUserDataStore @Inject constructor(private val context: Context) : ObservableUserDataStore {
    companion object {
        private const val PREF_SEAT_CLASS = "seat_class"
    }
    private val sharedPreferences : SharedPreferences by lazy {
        context.getSharedPreferences(ObservableSharedPrefsUserDataStore::class.java.name, Context.MODE_PRIVATE)
    }
    private val rxSharedPreferences : RxSharedPreferences by lazy { RxSharedPreferences.create(sharedPreferences) }

    private fun getString(key: String, def: String): Observable<String> {
        return rxSharedPreferences.getString(key, def).asObservable()
    }

    private fun putString(key: String, value: String) {
        // No default is given here because only set is called on this preference, so a default
        // would never be read.
        rxSharedPreferences.getString(key).set(value)
    }

    override fun getSeatClass(def: String): Observable<String> {
        return getString(PREF_SEAT_CLASS, def)
    }

    override fun setSeatClass(seatClass: String) {
        putString(PREF_SEAT_CLASS, seatClass)
    }
}
