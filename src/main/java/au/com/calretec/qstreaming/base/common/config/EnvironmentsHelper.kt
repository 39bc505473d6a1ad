/*
 * Owns the two environment documents kept in preferences. Construction copies base.json into the
 * current-environment slot unless one is already stored, and reset overwrites that slot from the
 * asset again. The list comes from preferences, or from environments.json until a list has been
 * saved. Every add, delete or update loads the whole list, changes it in memory and writes it all
 * back as JSON, so the last writer wins.
 */
package au.com.calretec.qstreaming.base.common.config

import android.content.Context
import au.com.calretec.qstreaming.base.common.data.model.config.Environment
import au.com.calretec.qstreaming.base.common.data.model.config.EnvironmentList
import com.google.gson.Gson
import kotlin.text.Charsets

/**
 * Keeps the current environment in preferences and edits the environment list, built from assets
 * until one is saved.
 */
class EnvironmentsHelper(private val context: Context) {

    /**
     * The init block reads this at once, so the preferences helper is in fact created during
     * construction.
     */
    private val environmentPreferencesHelper by lazy {
        EnvironmentPreferencesHelper(context)
    }

    init {
        addValuesToPreferences()
    }

    private fun addValuesToPreferences(forceRewrite: Boolean = false) {
        if (environmentPreferencesHelper.hasCurrentEnvironment && !forceRewrite) {
            return
        }

        val currentEnvironmentJson = readJsonFromAssets(BASE_FILENAME)

        environmentPreferencesHelper.saveCurrentEnvironmentJson(currentEnvironmentJson)
    }

    /**
     * Reads the whole asset into a byte array sized by available() and decodes it as UTF-8; use
     * closes the stream afterwards.
     */
    private fun readJsonFromAssets(fileName: String): String {
        return context.assets.open(fileName).use { inputStream ->
            ByteArray(inputStream.available()).apply {
                inputStream.read(this)
            }.let { buffer ->
                String(buffer, Charsets.UTF_8)
            }
        }
    }

    fun addEnvironmentToPreferences(environment: Environment) {
        // The list is the saved one once there is one, so each added environment stays in it.
        val list = getEnvironmentList()
        list.environments.add(environment)

        val gson = Gson()
        val json = gson.toJson(list)

        environmentPreferencesHelper.saveEnvironmentsJson(json)
    }

    fun deleteEnvironmentInPreferences(environment: Environment?) {
        val list = getEnvironmentList()
        // A null environment or one not in the list leaves the list unchanged. The list is still
        // saved, though, so later reads come from preferences instead of environments.json.
        list.environments.remove(environment)

        val gson = Gson()
        val json = gson.toJson(list)

        environmentPreferencesHelper.saveEnvironmentsJson(json)
    }

    /**
     * Parses the asset afresh on each call and ignores whatever current environment preferences
     * hold.
     */
    fun getBaseEnvironment(): Environment {
        val json = readJsonFromAssets(BASE_FILENAME)

        return Gson().fromJson(json, Environment::class.java)
    }

    fun getBooleanPropertyFromPreferences(key: String, defaultValue: Boolean): Boolean {
        return environmentPreferencesHelper.getValueFromPreference(key, defaultValue)
    }

    fun getCurrentEnvironment(): Environment {
        val json = environmentPreferencesHelper.getCurrentEnvironmentJson()

        return Gson().fromJson(json, Environment::class.java)
    }

    fun getEnvironmentList(): EnvironmentList {
        val json = environmentPreferencesHelper.getEnvironmentsJson() ?: readJsonFromAssets(ENVIRONMENTS_FILENAME)

        return Gson().fromJson(json, EnvironmentList::class.java)
    }

    fun putBooleanPropertyInPreferences(key: String, value: Boolean) {
        environmentPreferencesHelper.putValueInPreferences(key, value)
    }

    fun reset() {
        addValuesToPreferences(true)
    }

    fun saveCurrentEnvironmentInPreferences(environment: Environment?) {
        val json = Gson().toJson(environment)

        environmentPreferencesHelper.saveCurrentEnvironmentJson(json)
    }

    fun updateEnvironmentInPreferences(environment: Environment) {
        val list = getEnvironmentList()
        // The entry is found by name, so an edited environment replaces it; a name not in the
        // list gives -1 and removeAt(-1) throws IndexOutOfBoundsException.
        var index = list.environments.indexOfFirst { it.name == environment.name }
        // Removing and then inserting at the same index keeps the order: with [A, B, C] and an
        // edited B, index is 1 and the result is [A, B', C]. Only the first entry with that name
        // is replaced.
        list.environments.removeAt(index)
        list.environments.add(index, environment)

        val gson = Gson()
        val json = gson.toJson(list)

        environmentPreferencesHelper.saveEnvironmentsJson(json)
    }

    companion object {
        const val BASE_FILENAME = "base.json"
        const val ENVIRONMENTS_FILENAME = "environments.json"

        const val TYPE_BOOLEAN = "boolean"
        const val TYPE_STRING = "string"
    }
}
