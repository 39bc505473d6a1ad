/*
 * Inflates the mini player layout into this LinearLayout and holds its collapsed and expanded
 * child groups. Each setup call goes to the child that owns that concern. Audio selector, playback
 * location and bottom sheet setup go to the expanded child. Toggle click, rotation and alpha go to
 * the collapsed child. The bottom sheet behavior reaches the expanded child only after a global
 * layout pass.
 */
package aero.panasonic.companion.view.player.miniplayer

import aero.panasonic.companion.R
import aero.panasonic.companion.view.entertainment.AudioSelectorDelegate

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior

class MiniPlayerViewGroup(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null

    internal val collapsedMiniPlayerViewGroup: CollapsedMiniPlayerViewGroup
    internal val expandedMiniPlayerViewGroup : ExpandedMiniPlayerViewGroup

    init {

        LayoutInflater
            .from(context)
            .inflate(R.layout.pacm_mini_player, this)

        // With !!, construction throws if the inflated layout lacks either id, so both properties
        // are non-null afterwards.
        collapsedMiniPlayerViewGroup = findViewById<CollapsedMiniPlayerViewGroup>(R.id.collapsedMiniPlayer)!!
        expandedMiniPlayerViewGroup = findViewById<ExpandedMiniPlayerViewGroup>(R.id.expandedMiniPlayer)!!
    }

    fun setAudioSelectorDelegate(audioSelectorDelegate: AudioSelectorDelegate) {
        expandedMiniPlayerViewGroup.setAudioSelectorDelegate(audioSelectorDelegate)
    }

    fun setPlaybackLocationDelegate(playbackLocationDelegate: PlaybackLocationDelegate) {
        expandedMiniPlayerViewGroup.setPlaybackLocationDelegate(playbackLocationDelegate)
    }

    fun setBottomSheetBehavior(bottomSheetBehavior: BottomSheetBehavior<*>) {

        // The listener removes itself on its first callback, so the behavior is passed on once and
        // not again on every later layout pass.
        this.bottomSheetBehavior = bottomSheetBehavior

        // Wait for expanded view to be measured before setting behavior...
        expandedMiniPlayerViewGroup.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {

                expandedMiniPlayerViewGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)
                expandedMiniPlayerViewGroup.setBottomSheetBehavior(bottomSheetBehavior)
            }
        })
    }

    fun setToggleClickListener(onClickListener: View.OnClickListener) {

        // Set the click listener on the collapsed mini player
        collapsedMiniPlayerViewGroup.setOnClickListener(onClickListener)
    }

    fun setToggleRotation(rotation: Float) {

        collapsedMiniPlayerViewGroup.setToggleRotation(rotation)
    }

    fun setCollapsedAlpha(alpha: Float) {

        collapsedMiniPlayerViewGroup.setCollapsedAlpha(alpha)
    }
}
