/*
 * Binds to an external service over AIDL and exposes, as one-shot observables, whether it supports
 * a UDID and the UDID itself. Each public getter starts a bind when its subject is empty, then
 * waits up to one second for the first value. When the connection arrives, the service is asked
 * about support first, and for the UDID only if support is true. Results go into two
 * BehaviorSubjects that replay their latest value, and remote errors publish false or an empty
 * string instead.
 */
package au.com.calretec.qstreaming.common.utils

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import au.com.calretec.calretec.ICalretecEntertainmentService
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.log.Logger
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import rx.Observable
import rx.subjects.BehaviorSubject

@Singleton
open class CalretecAppService @Inject constructor(val logger: Logger, val context: Context) {

    companion object {
        val TAG: String = CalretecAppService::class.java.simpleName
        private const val CONNECT_TIMEOUT = 1000L
    }

    /**
     * Set only while bound and cleared on disconnect, so the next bind call binds again.
     */
    private var calretecEntertainmentService: ICalretecEntertainmentService? = null
    /**
     * These keep their last value indefinitely, so once filled, the getters return at once without
     * binding, even after a disconnect.
     */
    private val udidSubject: BehaviorSubject<String> = BehaviorSubject.create()
    private val isUDIDSupportedSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

    fun isUDIDSupported(): Observable<Boolean> {
        if (!isUDIDSupportedSubject.hasValue()) {
            bindCalretecEntertainmentService()
        }
        // If no value arrives within CONNECT_TIMEOUT milliseconds, for example because the service
        // never connects, timeout raises an error and the result becomes false.
        return isUDIDSupportedSubject.asObservable()
            .first().timeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS).onErrorReturn { e ->
            logger.e(TAG, "isUDIDSupported() Failed. Error:\n${e.printStackTrace()}")
            false
        }
    }

    fun getUDID(): Observable<String> {
        if (!udidSubject.hasValue()) {
            bindCalretecEntertainmentService()
        }
        // When support is false the UDID is never queried, so this subject stays empty and the
        // caller gets an empty string after the 1000 ms timeout.
        return udidSubject.asObservable()
            .first().timeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS).onErrorReturn { e ->
            logger.e(TAG, "getUDID() Failed. Error:\n${e.printStackTrace()}")
            ""
        }
    }

    /**
     * Binding is asynchronous, so results arrive later through serviceConnection; the intent's
     * action and target package come from string resources.
     */
    fun bindCalretecEntertainmentService() {
        if (calretecEntertainmentService == null) {
            val intent = Intent(context.getString(R.string.calretec_entertainment_service_action)).apply {
                setPackage(context.getString(R.string.calretec_app_package_name))
            }
            context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
    }

    private var serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
            calretecEntertainmentService = null
            logger.d(TAG, "Binding - Calretec Entertainment Service disconnected")
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            calretecEntertainmentService = ICalretecEntertainmentService.Stub.asInterface(service)
            logger.d(TAG, "Binding is done - Calretec Entertainment Service connected")
            // These calls resolve to this object's private helpers, not to the outer observable
            // methods.
            if (isUDIDSupported()) {
                getUDID()
            }
        }

        private fun getUDID(): String {
            var udid = ""
            try {
                // If the interface is null nothing is emitted, and waiting callers run into the
                // timeout.
                calretecEntertainmentService?.let {
                    udid = it.udid
                    udidSubject.onNext(it.udid)
                }
            } catch (e: RemoteException) {
                udidSubject.onNext("")
                e.printStackTrace()
            } catch (e: Exception) {
                udidSubject.onNext("")
                e.printStackTrace()
            }
            return udid
        }

        private fun isUDIDSupported(): Boolean {
            var supported = false
            try {
                calretecEntertainmentService?.let {
                    supported = it.isUDIDSupported()
                    isUDIDSupportedSubject.onNext(it.isUDIDSupported())
                }
            } catch (e: RemoteException) {
                isUDIDSupportedSubject.onNext(false)
                e.printStackTrace()
            } catch (e: Exception) {
                isUDIDSupportedSubject.onNext(false)
                e.printStackTrace()
            }
            return supported
        }
    }
}
