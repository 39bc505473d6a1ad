/*
 * Decides whether to prompt for fine location access or to show a banner describing what is
 * missing, and publishes the outcome on two subjects that a screen subscribes to. start emits a
 * permission request only when GPS is on but access is not granted; otherwise it emits a UI state.
 * refresh always emits the current state. getUIState asks PermissionChecker on every call, so each
 * result follows the live system settings. Both are PublishSubjects, so a subscriber sees only
 * events emitted after it subscribes, and subscriptions must be in place before start or refresh
 * is called.
 */
package au.com.calretec.qstreaming.home.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import au.com.calretec.qstreaming.R

import rx.subjects.PublishSubject

class LocationPermissionCoordinator(private val context: Context) {

    private val askPermissionSubject = PublishSubject.create<Unit>()
    private val updateUISubject = PublishSubject.create<LocationPermissionUIState>()
    /**
     * Mutable, so another checker can be swapped in; every decision in start and getUIState reads
     * through this field.
     */
    var permissionChecker: PermissionChecker = PermissionChecker(context)

    fun requestPermissionObservable(): PublishSubject<Unit> {
        return askPermissionSubject
    }

    fun updateUIObservable(): PublishSubject<LocationPermissionUIState> {
        return updateUISubject
    }

    fun start() {
        if (permissionChecker.isLocationServiceEnabled()
                && !permissionChecker.isLocationPermissionGranted()) {
            askPermissionSubject.onNext(Unit)
        } else {
            updateUISubject.onNext(getUIState())
        }
    }

    fun refresh() {
        updateUISubject.onNext(getUIState())
    }

    fun getUIState(): LocationPermissionUIState {
        // Branches are checked in order, so a disabled GPS provider wins over permission state:
        // GPS off with permission denied still yields OPEN_DEVICE_SETTINGS rather than a
        // permission prompt.
        return when {
            permissionChecker.isLocationServiceEnabled()
                    && permissionChecker.isLocationPermissionGranted() ->
                LocationPermissionUIState(false)
            !permissionChecker.isLocationServiceEnabled() -> {
                LocationPermissionUIState(
                        visible = true,
                        message = context.getString(R.string.location_device_off_message),
                        cta = context.getString(R.string.location_permission_cta_location_service),
                        ctaType = LocationPermissionCTAType.OPEN_DEVICE_SETTINGS)
            }
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again, so both cases land on app settings. For
            // example, GPS on, denied and rationale true falls through to ASK_PERMISSION.
            !permissionChecker.canRequestLocationPermission() -> {
                LocationPermissionUIState(
                        visible = true,
                        message = context.getString(R.string.location_permission_message),
                        cta = context.getString(R.string.location_permission_generic_cta),
                        ctaType = LocationPermissionCTAType.OPEN_APP_SETTINGS)
            }
            else -> {
                LocationPermissionUIState(
                        visible = true,
                        message = context.getString(R.string.location_permission_message),
                        cta = context.getString(R.string.location_permission_cta),
                        ctaType = LocationPermissionCTAType.ASK_PERMISSION)
            }
        }
    }

    /**
     * visible false with empty message and cta and a null ctaType is the hidden state; every
     * visible state sets all three fields.
     */
    data class LocationPermissionUIState(
            val visible: Boolean,
            val message: String = "",
            val cta: String = "",
            val ctaType: LocationPermissionCTAType? = null)

    enum class LocationPermissionCTAType {
        OPEN_DEVICE_SETTINGS, OPEN_APP_SETTINGS, ASK_PERMISSION
    }

    class PermissionChecker(val context: Context) {

        fun isLocationPermissionGranted(): Boolean {
            return ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        }

        fun isLocationServiceEnabled(): Boolean {
            val manager = context.getSystemService(Context.LOCATION_SERVICE)
                    as LocationManager
            // Only the GPS provider is checked, so a device with just network location enabled
            // counts as off.
            return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        }

        fun canRequestLocationPermission(): Boolean {
            // A non-Activity context cannot query the rationale and is treated as unable to
            // request, which sends the UI to app settings.
            return if (context is Activity) {
                ActivityCompat.shouldShowRequestPermissionRationale(context,
                        Manifest.permission.ACCESS_FINE_LOCATION)
            } else {
                false
            }
        }
    }
}
