/*
 * Binds to an outside service named by a resource action and package, and exposes its UDID and
 * UDID-support flag as RxJava 1 observables. Each public getter starts a bind if its subject holds
 * no value yet. It then returns the subject's first value, falling back to "" or false after a
 * 1000 ms timeout. When the connection comes up, the callback stores the AIDL proxy and asks
 * whether UDID is supported. Only on true does it fetch the UDID, so on unsupported devices
 * getUDID waits out the timeout and yields "".
 */
package au.com.calretec.qstreaming.base.common.utils

import rx.Observable

import rx.subjects.BehaviorSubject

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException

import au.com.calretec.qstreaming.base.R
import au.com.calretec.qstreaming.base.aidl.ICalretecEntertainmentService

import java.util.concurrent.TimeUnit

open class CalretecAppService(val context: Context) {
    private var calretecEntertainmentService: ICalretecEntertainmentService? = null
    /**
     * BehaviorSubject replays its latest value to new subscribers, so one connection's results
     * serve later callers without another bind.
     */
    private val udidSubject = BehaviorSubject.create<String>()
    private val isUDIDSupportedSubject = BehaviorSubject.create<Boolean>()
    private var serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            calretecEntertainmentService = ICalretecEntertainmentService.Stub.asInterface(service)
            timber.log.Timber.d("Binding is done - Calretec Entertainment Service connected")

            // These calls resolve to the object's own private methods, not to the outer public
            // observables of the same name.
            if (isUDIDSupported()) {
                getUDID()
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // The subjects keep their earlier values, so the getters still answer from them and do
            // not rebind after a disconnect.
            calretecEntertainmentService = null
            timber.log.Timber.d("Binding - Calretec Entertainment Service disconnected")
        }

        private fun getUDID(): String {
            val udid =
                calretecEntertainmentService?.let {
                    // Keeps the first result even if publishing it fails
                    var udid = ""
                    try {
                        udid = it.getUDID()
                        udidSubject.onNext(it.getUDID())
                    } catch (e: RemoteException) {
                        // Publishing "" on failure gives waiting subscribers an answer straight
                        // away instead of leaving them to time out.
                        udidSubject.onNext("")
                        e.printStackTrace()
                    } catch (e: Exception) {
                        udidSubject.onNext("")
                        e.printStackTrace()
                    }
                    udid
                } ?: ""
            return udid
        }

        private fun isUDIDSupported(): Boolean {
            val isUDIDSupported =
                calretecEntertainmentService?.let {
                    // Keeps the first result even if publishing it fails
                    var isSupported = false
                    try {
                        isSupported = it.isUDIDSupported
                        isUDIDSupportedSubject.onNext(it.isUDIDSupported)
                    } catch (e: RemoteException) {
                        isUDIDSupportedSubject.onNext(false)
                        e.printStackTrace()
                    } catch (e: Exception) {
                        isUDIDSupportedSubject.onNext(false)
                        e.printStackTrace()
                    }
                    isSupported
                } ?: false

            return isUDIDSupported
        }
    }

    fun bindCalretecEntertainmentService() {
        if (calretecEntertainmentService == null) {
            Intent(context.getString(R.string.calretec_entertainment_service_action)).apply {
                setPackage(context.getString(R.string.calretec_app_package_name))
            }.also {
                // BIND_AUTO_CREATE starts the remote service if it is not already running.
                context.bindService(it, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
    }

    fun getUDID(): Observable<String> {
        if (!udidSubject.hasValue()) bindCalretecEntertainmentService()

        // first() ends the stream after one value. The timeout covers binding plus the remote
        // calls. onErrorReturn turns a timeout or any other error into "". For example, if the
        // service package is absent, nothing is ever published, and "" arrives after 1000 ms.
        return udidSubject
            .asObservable()
            .first()
            .timeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .onErrorReturn { e ->
                e.printStackTrace()

                timber.log.Timber.e("getUDID() Failed. Error:\n$e")

                ""
            }
    }

    fun isUDIDSupported(): Observable<Boolean> {
        // Follows the same bind, first, timeout and fallback path as getUDID, with false as the
        // fallback.
        if (!isUDIDSupportedSubject.hasValue()) bindCalretecEntertainmentService()

        return isUDIDSupportedSubject
            .asObservable()
            .first()
            .timeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .onErrorReturn { e ->
                e.printStackTrace()

                timber.log.Timber.e("isUDIDSupported() Failed. Error:\n$e")

                false
            }
    }

    companion object {
        /**
         * In milliseconds, as used by both timeout calls.
         */
        private const val CONNECT_TIMEOUT = 1000L
    }
}
