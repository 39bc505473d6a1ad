package appmodule

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageInfo
import android.net.wifi.WifiManager
import app.ife.CurrentMonthProvider
import app.ife.PowerManagerProvider
import app.ife.YearMonthProvider
import com.squareup.otto.Bus

/** The app-level bindings of the singleton graph (see the AppModule_* factories). */
object AppModule {
    fun provideBus(): Bus = Bus()

    fun provideWifiManager(context: Context): WifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

    fun provideContentResolver(context: Context): ContentResolver = context.contentResolver

    fun providePackageInfo(context: Context): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, 0)

    fun providePowerManagerProvider(context: Context): PowerManagerProvider = PowerManagerProvider(context)

    /** The hero reel shows the clips of the current month. */
    fun provideReelConfig(): YearMonthProvider = CurrentMonthProvider()
}
