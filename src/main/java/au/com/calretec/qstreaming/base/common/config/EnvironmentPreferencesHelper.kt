/*
 * Keeps environment data in one preferences store. The current environment and the environment
 * list are held as JSON strings under two fixed keys. Boolean flags under caller-chosen keys share
 * the same store. Each write commits at once through a single shared editor.
 */
package au.com.calretec.qstreaming.base.common.config

import android.content.Context
import preferences.PreferencesFactory

class EnvironmentPreferencesHelper(context: Context) {

    /**
     * Created on first use from the application context rather than the context passed in.
     */
    private val sharedPreferences by lazy {
        PreferencesFactory.create(context.applicationContext)
    }

    private val sharedPreferencesEditor by lazy {
        sharedPreferences.edit()
    }

    fun getValueFromPreference(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferences.getBoolean(key, defaultValue)
    }

    fun putValueInPreferences(key: String, value: Boolean) {
        sharedPreferencesEditor.putBoolean(key, value).commit()
    }

    fun getCurrentEnvironmentJson(): String? {
        // Null until the matching save has run; hasCurrentEnvironment checks presence without
        // parsing.
        return sharedPreferences.getString(CURRENT_ENVIRONMENT, null)
    }

    fun saveCurrentEnvironmentJson(json: String) {
        sharedPreferencesEditor.putString(CURRENT_ENVIRONMENT, json)
        sharedPreferencesEditor.commit()
    }

    fun getEnvironmentsJson(): String? {
        return sharedPreferences.getString(ENVIRONMENT_LIST, null)
    }

    fun saveEnvironmentsJson(json: String) {
        sharedPreferencesEditor.putString(ENVIRONMENT_LIST, json)
        sharedPreferencesEditor.commit()
    }

    val hasCurrentEnvironment: Boolean
        get() = sharedPreferences.contains(CURRENT_ENVIRONMENT)

    val hasEnvironmentsList: Boolean
        get() = sharedPreferences.contains(ENVIRONMENT_LIST)

    companion object {
        const val ENVIRONMENT_LIST = "ENVIRONMENT_LIST"
        const val CURRENT_ENVIRONMENT = "CURRENT_ENVIRONMENT"
    }
}
