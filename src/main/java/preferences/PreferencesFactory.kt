package preferences

import android.content.Context
import android.content.SharedPreferences

/** Opens the preferences file that holds the current environment and its flags. */
object PreferencesFactory {
    private const val FILE_NAME = "environment_preferences"

    fun create(context: Context): SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
}
