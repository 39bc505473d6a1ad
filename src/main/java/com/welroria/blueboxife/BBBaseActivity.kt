/*
 * Gives its subclass activities a one-call permission check. On any touch with exactly three
 * pointers down, it also shows a short toast of the app and SDK version from BBOptions.
 * bbCheckPermissions asks the system only when the permission is missing. The user's answer
 * arrives later in onRequestPermissionsResult, which reports only the write-storage request to
 * standard output.
 */
package com.welroria.blueboxife

import android.Manifest.permission
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.MotionEvent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.welroria.blueboxife.util.BBOptions

@SuppressLint("Registered")
open class BBBaseActivity : AppCompatActivity() {
    /*PERMISSIONS BEGIN*/
    enum class BBPermissions(var requestCode:Int,var permissionName : String) {
        /**
         * Each constant carries its own request code, so the result callback can tell which
         * request answered.
         */
        WRITE_EXTERNAL_STORAGE(101, permission.WRITE_EXTERNAL_STORAGE),
        READ_EXTERNAL_STORAGE(102, permission.READ_EXTERNAL_STORAGE),
        INTERNET(103, permission.INTERNET),
        BLUETOOTH(104, permission.BLUETOOTH),
        BLUETOOTH_CONNECT(105, permission.BLUETOOTH_CONNECT);
    }
    /**
     * True means the permission is already granted; false means a request was just sent and the
     * answer is still pending, not that it was denied.
     */
    fun bbCheckPermissions(bbPermission:BBPermissions) : Boolean {
        return if(checkSelfPermission(bbPermission.permissionName)  != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(bbPermission.permissionName),bbPermission.requestCode)
            false
        }else {
            true
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            BBPermissions.WRITE_EXTERNAL_STORAGE.requestCode -> {
                // An empty result array counts as denied.
                if(grantResults.isEmpty()|| grantResults[0] != PackageManager.PERMISSION_GRANTED){
                    println("Permission has been denied by user")
                }else {
                    println("Permission has been granted by user")
                }
            }
            else -> {}
        }
    }
    /*PERMISSIONS END*/

    override fun onTouchEvent(ev: MotionEvent?): Boolean {

        // wait for all 3 fingers

        if (ev != null) {
            if (ev.action == 517 || ev.action == 0 || ev.action == 5) {
                if (ev.pointerCount == 3) {
                    System.out.println(ev.action)
                    Toast.makeText(baseContext,
                      BBOptions.appVersion + "/" + BBOptions.sdkVersion,
                        Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Always passes the event on, so default touch handling is kept whether or not the toast
        // showed.
        return super.onTouchEvent(ev)
    }
}
