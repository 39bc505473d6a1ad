/*
 * Turns connectivity broadcasts into a Boolean stream. Each received intent re-reads the active
 * network and pushes connected-or-connecting into a BehaviorSubject, so a new subscriber gets the
 * latest value at once, but only after a first broadcast.
 */
package aero.panasonic.companion.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

class NetworkConnectivityReceiver @Inject constructor() : BroadcastReceiver() {
    private val subject = BehaviorSubject.create<Boolean>()

    override fun onReceive(context: Context?, intent: Intent?) {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val networkInfo = connectivityManager?.activeNetworkInfo
        // A null context or no active network emits false.
        subject.onNext(networkInfo != null && networkInfo.isConnectedOrConnecting)
    }

    fun isConnected(): Observable<Boolean> {
        return subject
    }
}
