package aero.panasonic.companion.view.player.miniplayer

import android.app.Activity
import android.content.Intent
import android.view.View

/**
 * Mini audio player for standalone modules; opens [ExpandedMiniPlayerActivity] when clicked.
 *
 * NOTE: Module mini player [activity] param must be inflated with [CollapsedMiniPlayerViewGroup] with
 * [miniPlayerResId] as resource id.
 */
class ModuleMiniPlayerDelegate(
    private val activity: Activity,
    private val miniPlayerResId: Int,
    private val visibilityChangeListener: CollapsedMiniPlayerViewGroup.VisibilityChangeListener,
    private val presenter: CollapsedMiniPlayerPresenter
) {

    /**
     * Calling onDestroy() before onCreate() throws, because this is still uninitialized.
     */
    private lateinit var miniPlayerViewGroup: CollapsedMiniPlayerViewGroup

    fun onCreate() {

        // Must run after the activity's content view contains a CollapsedMiniPlayerViewGroup with
        // this id.
        miniPlayerViewGroup = activity.findViewById<CollapsedMiniPlayerViewGroup>(miniPlayerResId)!!
        miniPlayerViewGroup.registerVisibilityChangeListener(visibilityChangeListener)

        presenter.attach(miniPlayerViewGroup, true)

        miniPlayerViewGroup.setOnClickListener(object : View.OnClickListener {

            override fun onClick(view: View) {
                // No launch flags are set, so each tap starts another instance.
                activity.startActivity(Intent(activity, ExpandedMiniPlayerActivity::class.java))
            }
        })
    }

    fun onDestroy() {

        miniPlayerViewGroup.unregisterVisibilityChangeListener()
        presenter.detach()
    }
}
