/*
 * Shows a splash layout for half a second each time it resumes, then routes to one of two home
 * screens depending on Wi-Fi and closes itself. The delay runs as an Rx timer delivered on the
 * main thread and is cancelled in onPause. Leaving before it fires stops the navigation, and
 * coming back starts the full delay again.
 */
package au.com.calretec.qstreaming.home.presentation

import android.content.pm.ActivityInfo
import android.os.Bundle

import au.com.calretec.qstreaming.ModuleCoordinator
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.presentation.BaseActivity
import au.com.calretec.qstreaming.di.components.ActivityComponent

import butterknife.ButterKnife

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import net.hockeyapp.android.UpdateManager

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.Subscription

class SplashActivity : BaseActivity() {

    override val enableAutoTrackPage: Boolean = false

    @Inject lateinit var moduleCoordinator: ModuleCoordinator

    private var timerSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activityComponent = ActivityComponent.Initialiser.init(this)
        component = activityComponent
        // Unlike the not-connected home activity, injection here runs after super.onCreate.
        activityComponent.inject(this)

        if (resources.getBoolean(R.bool.portrait_only)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.layout_activity_splash)
        ButterKnife.inject(this)
    }

    override fun onResume() {
        super.onResume()
        bus.register(this)

        // 1000 / 2 gives a 500 ms delay. The subscription is kept so that onPause can cancel it.
        timerSubscription = Observable.timer(1000 / 2, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe {
                    navigateToHome()
                }
    }

    /**
     * The only call passes no argument, so shouldLaunchDigipubs is always false from this screen.
     */
    private fun navigateToHome(shouldLaunchDigipubs: Boolean = false) {

        // Being on Calretec Wi-Fi selects the connected home, otherwise the not-connected one.
        if(networkConnectivityUtil.isConnectedToCalretecWifi())
            moduleCoordinator.checkAndLaunchHomeConnectedActivity(shouldLaunchDigipubs)
        else
            moduleCoordinator.launchHomeNotConnectedActivity(shouldLaunchDigipubs)
        // Finishing removes the splash from the back stack, so pressing back on the home screen
        // does not return here.
        finish()

    }

    override fun onPause() {
        super.onPause()

        bus.unregister(this)
        timerSubscription?.unsubscribe()

        // Clearing the intent data means a later resume of this same instance no longer sees the
        // launch URI.
        intent.data = null
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    private fun checkForUpdates() {
        UpdateManager.register(this)
    }

    private fun unregisterManagers() {
        UpdateManager.unregister()
    }

}
