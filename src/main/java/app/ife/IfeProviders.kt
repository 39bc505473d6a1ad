package app.ife

import android.content.Context
import android.os.PowerManager
import java.time.YearMonth

/** Gives the month whose hero clips are shown (CurrentMonthProvider reads the clock). */
interface YearMonthProvider {
    fun now(): YearMonth
}

/** Tells whether the app ships a drawable of the given name. */
class DrawableChecker {
    fun hasDrawable(context: Context, name: String): Boolean =
        context.resources.getIdentifier(name, "drawable", context.packageName) != 0
}

/** Reads the device's battery saver state. */
class PowerManagerProvider(private val context: Context) {
    fun isPowerSaveMode(): Boolean =
        (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isPowerSaveMode
}
