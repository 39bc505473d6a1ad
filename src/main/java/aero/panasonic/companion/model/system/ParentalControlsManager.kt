/*
 * Keeps the parental passcode and a numeric code in a private preferences file, and exposes them
 * both as properties and as a live stream. Controls count as enabled whenever a non-empty passcode
 * is stored.
 */
package aero.panasonic.companion.model.system

import android.content.Context
import android.content.SharedPreferences
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ParentalControlsManager @Inject constructor(context: Context) {
    /**
     * JvmName keeps the Java getter named isEnabled() instead of getEnabled().
     */
    data class ParentalCode(@get:JvmName("isEnabled") val enabled: Boolean, val code: Int)

    private val preferences = context.getSharedPreferences("parental_controls", Context.MODE_PRIVATE)

    var passcode: String
        get() = preferences.getString(PREFERENCE_PASSCODE, "") ?: ""
        set(passcode) {
            // apply() updates memory at once and saves in the background, and it triggers the
            // parentalCode listener for this key.
            preferences.edit().putString(PREFERENCE_PASSCODE, passcode).apply()
        }

    var code: Int
        get() = preferences.getInt(PREFERENCE_CODE, 0)
        set(code) { preferences.edit().putInt(PREFERENCE_CODE, code).apply() }

    val isEnabled: Boolean
        get() = passcode.isNotEmpty()

    fun parentalCode(): Observable<ParentalCode> {
        return Observable.create { emitter ->
            val listener = object : SharedPreferences.OnSharedPreferenceChangeListener {
                override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String?) {
                    if (key == PREFERENCE_CODE || key == PREFERENCE_PASSCODE) {
                        emitter.onNext(ParentalCode(isEnabled, code))
                    }
                }
            }

            // The current state is emitted first, so subscribers never wait for a change. Each
            // later write to either key emits again, so setting passcode and then code produces
            // two items.
            emitter.onNext(ParentalCode(isEnabled, code))
            preferences.registerOnSharedPreferenceChangeListener(listener)
            emitter.setCancellable { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    }

    companion object {
        private const val PREFERENCE_PASSCODE = "passcode"
        private const val PREFERENCE_CODE = "code"
    }
}
