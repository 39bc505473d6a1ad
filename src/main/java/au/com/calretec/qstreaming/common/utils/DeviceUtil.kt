/*
 * Checks whether packages are installed through the PackageManager and remembers each answer, so
 * lookups that fail for other reasons can reuse the last known result.
 */
package au.com.calretec.qstreaming.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.TransactionTooLargeException
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.log.Logger
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
open class DeviceUtil @Inject constructor(val logger: Logger) {
    companion object {
        // Resolved from inside the companion object, so this is the companion's class name
        val TAG: String = DeviceUtil.javaClass.simpleName
    }
    
    /**
     * Injected by setter after construction; calling either check before injection throws, because
     * the property is lateinit.
     */
    @set:Inject
    protected lateinit var context: Context

    /**
     * Written only while holding the instance lock in isAppInstalled.
     */
    private val appsInstallationStatus = HashMap<String, Boolean>()

    /**
     * A missing package is recorded as false; other exceptions leave the cache unchanged, so a
     * package found earlier still returns true and one never checked returns false.
     */
    open fun isAppInstalled(packageName: String): Boolean {
        synchronized(this) {
            try {
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                appsInstallationStatus[packageName] = true
                return true
            } catch (exception: PackageManager.NameNotFoundException) {
                appsInstallationStatus[packageName] = false
                logger.d(TAG, "Failed to get package info for $packageName, PackageManager cannot find the package name.", exception)
            } catch (exception: TransactionTooLargeException) {
                logger.d(TAG, "Failed to get package info for $packageName, Transaction is too large.", exception)
            } catch (exception: Exception) {
                logger.d(TAG, "Failed to get package info for $packageName, Unknown error.", exception)
            }
            // Fall back to the last known status for this package
            return appsInstallationStatus[packageName] ?: false
        }
    }

    open fun isQMAInstalled(): Boolean {
        // The package name to check comes from a string resource.
        var qmaPackageName = context.getString(R.string.qma_packageName)
        return isAppInstalled(qmaPackageName)
    }
}
