/*
 * Watches network connectivity while its activity is in the foreground. When the link drops, it
 * saves a pairing bookmark and shows a no-connectivity dialog, which is dismissed once the
 * connection returns. On resume it listens through one of two sources chosen by the app
 * configuration: a system connectivity broadcast receiver when ground mode is supported, or ping
 * results from the network DAO otherwise. On pause it stops that same source and drops its
 * subscriptions, so resume and pause must come in pairs.
 */
package aero.panasonic.companion.view.connectivity

import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.connectivity.NetworkConnectivityReceiver
import aero.panasonic.companion.connectivity.PairingManager
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.delegate.ActivityDelegate

import android.app.Activity
import android.app.AlertDialog
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class ConnectivityDelegate(private val activity: Activity,
                           private val appConfiguration: AppConfiguration,
                           private val pairingManager: PairingManager,
                           private val networkDao: NetworkDao,
                           private val connectivityReceiver: NetworkConnectivityReceiver): ActivityDelegate, NetworkDao.PingListener {
    /**
     * Created lazily on the first drop and reused afterwards, so at most one dialog exists per
     * delegate.
     */
    private var dialog: AlertDialog? = null

    private val disposable = CompositeDisposable()

    override fun onCreate() {

    }
    override fun onStart() {

    }
    override fun onPostCreate() {

    }
    override fun onResume() {

        // The same check must give the same answer in onPause, because unregistering a receiver
        // that was never registered throws.
        if (appConfiguration.supportsGroundMode()) {
            activity.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            disposable.add(connectivityReceiver.isConnected().defaultSchedulers().subscribeBy(
                    onNext = { connected ->

                        if(!connected){
                            onConnectivityDropped()
                        }else{
                            dialog?.dismiss()
                        }
                    }
            ))
        }else{
            networkDao.registerListener(this)
        }
    }
    override fun onStop() {

    }
    override fun onPause() {
        if (appConfiguration.supportsGroundMode()) {
            activity.unregisterReceiver(connectivityReceiver)
        }else{
            networkDao.unregisterListener(this)
        }

        // clear, unlike dispose, leaves the container usable, so the next onResume can add a fresh
        // subscription.
        disposable.clear()
    }
    override fun onDestroy() {

    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean{
        return false
    }
    override fun onBackPressed(): Boolean{
        return false
    }

    /**
     * Ping callback for the non-ground-mode path; it reacts exactly as the broadcast subscription
     * does.
     */
    override fun onConnectionReceived(connected: Boolean) {
        if(!connected){
            onConnectivityDropped()
        }else{
            dialog?.dismiss()
        }
    }

    private fun onConnectivityDropped(){
        // The bookmark is saved before the dialog is shown, and again on every reported drop.
        pairingManager.saveBookmark()
        showNoConnectivityDialog()
    }

    private fun showNoConnectivityDialog(){
        // Skips the dialog while the activity is finishing, although the bookmark has already been
        // saved.
        if (!activity.isFinishing) {
            if(dialog == null) {
                dialog = ConnectivityDroppedDialogFactory.create(activity, appConfiguration.isConfiguredAsModules, appConfiguration.onExitModulesHandler).apply {
                    show()
                }
            }else{
                dialog?.show()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent) = false
    override fun onKeyUp(keyCode: Int, event: KeyEvent) = false
    override fun onOptionsItemSelected(item: MenuItem) = false
}
