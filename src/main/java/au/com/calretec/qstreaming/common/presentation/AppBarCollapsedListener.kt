/*
 * Turns app bar offset changes into collapse-percentage callbacks. Subclasses are notified only
 * when the percentage differs from the last value seen.
 */
package au.com.calretec.qstreaming.common.presentation

import au.com.calretec.qstreaming.common.utils.collapsedPercentage

import com.google.android.material.appbar.AppBarLayout

abstract class AppBarCollapsedListener : AppBarLayout.OnOffsetChangedListener {

    /**
     * Because this starts at 0, a first offset change that is still at 0 percent gives no
     * callback.
     */
    private var lastCollapsedPercentage = 0

    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        val collapsedPercentage = appBarLayout.collapsedPercentage

        if (lastCollapsedPercentage != collapsedPercentage) {
            onCollapsePercentage(appBarLayout.collapsedPercentage)
        }

        lastCollapsedPercentage = collapsedPercentage
    }

    abstract fun onCollapsePercentage(
        collapsePercent: Int
    )
}
