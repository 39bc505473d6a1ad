/*
 * Presents a TabbedViewFlipperElement as a row of tabs above a flipper of pages, and keeps the
 * selected tab and the shown page in step through the Otto bus. apply rebuilds the tabs, styling
 * and pages from the element and registers the view on the bus the first time it runs. Attaching
 * and detaching register and unregister the view again. Tab clicks post a TabSelectionChangedEvent
 * keyed by the element id, and the subscriber selects the matching tab and forwards that tab's own
 * event. onMeasure makes the view exactly as tall as its children's natural heights added
 * together.
 */
package au.com.calretec.qstreaming.common.uiframework.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.presentation.TabLayoutMode
import au.com.calretec.qstreaming.common.presentation.TabSelectionChangedEvent
import au.com.calretec.qstreaming.common.presentation.TabbedViewFlipperElement
import au.com.calretec.qstreaming.common.presentation.TabsUpdatedEvent
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.inflateElementsIntoContainer
import au.com.calretec.qstreaming.common.uiframework.setBottomMargin
import au.com.calretec.qstreaming.common.uiframework.setLeftMargin
import au.com.calretec.qstreaming.common.uiframework.setRightMargin
import au.com.calretec.qstreaming.common.uiframework.setTopMargin
import au.com.calretec.qstreaming.common.utils.getColorCompat
import butterknife.bindView
import com.google.android.material.tabs.TabLayout
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import org.jetbrains.anko.backgroundColor
import rx.Observable
import rx.android.schedulers.AndroidSchedulers

class TabbedViewFlipperElementView : LinearLayout, ComponentPresenter<TabbedViewFlipperElement>, TabLayout.OnTabSelectedListener {

    private val tabLayout: TabLayout by bindView(R.id.tab_layout_titles)
    private val viewFlipper: AutoResizingViewFlipper by bindView(R.id.viewflipper_container)
    private val divider: View by bindView(R.id.view_divider)
    private val tabsContainer: FrameLayout by bindView(R.id.frame_layout_tabs_container)

    /**
     * Kept after the first apply so that tab callbacks can post and attach/detach can re-register;
     * it stays null until apply runs.
     */
    private var bus: Bus? = null
    /**
     * Tracks whether this view is currently registered, because Otto throws when an object is
     * registered twice or unregistered while not registered.
     */
    private var registered = false
    /**
     * Set by apply; the tab callbacks and the subscriber read it, so they must not run before
     * apply.
     */
    private lateinit var element: TabbedViewFlipperElement

    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    override fun apply(element: TabbedViewFlipperElement, bus: Bus) {
        this.element = element
        // Only the first apply registers the view; later applies keep that registration.
        if (this.bus == null) {
            this.bus = bus
            bus.register(this)
            registered = true
        }
        // Tabs are cleared before they are added, so re-applying an element does not duplicate
        // them.
        tabLayout.removeAllTabs()
        val tabTitles = element.tabbedElementList.map { it.tabTitle }
        tabTitles.forEach { title ->
            tabLayout.addTab(tabLayout.newTab().setText(title))
        }

        // The titles are posted from the main thread through Rx, so bus listeners receive them
        // there.
        Observable.just(TabsUpdatedEvent(tabTitles))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                bus.post(it)
            })

        tabLayout.tabMode = when (element.tabLayoutMode) {
            TabLayoutMode.MODE_AUTO -> AutoResizingTabLayout.MODE_AUTO
            TabLayoutMode.MODE_FIXED -> AutoResizingTabLayout.MODE_FIXED
            TabLayoutMode.MODE_SCROLLABLE -> AutoResizingTabLayout.MODE_SCROLLABLE
        }

        tabLayout.addOnTabSelectedListener(this)

        if (element.selectedIndicatorColor != null) {
            tabLayout.setSelectedTabIndicatorColor(getColorCompat(context, element.selectedIndicatorColor))
        }

        if (element.dividerColor != null) {
            divider.backgroundColor = getColorCompat(context, element.dividerColor)
            divider.visibility = View.VISIBLE
        } else {
            divider.visibility = View.GONE
        }

        tabLayout.setLeftMargin(resources.getDimensionPixelSize(element.tabsMargineLeft))
        tabLayout.setRightMargin(resources.getDimensionPixelSize(element.tabsMarginRight))
        tabsContainer.setTopMargin(resources.getDimensionPixelSize(element.tabsMarginTop))
        tabsContainer.setBottomMargin(resources.getDimensionPixelSize(element.tabsMarginBottom))

        // The layoutParams are assigned back to themselves so the height change is applied and a
        // new layout is requested.
        if (element.tabsHeight != null) {
            tabLayout.layoutParams.height = resources.getDimensionPixelSize(element.tabsHeight)
            tabLayout.layoutParams = tabLayout.layoutParams
        }

        viewFlipper.isFlipGuestureEnabled = element.enableFlipGuesture
        viewFlipper.removeAllViews()
        val elements = element.tabbedElementList.map { it.element }
        // Pages are added in the same order as the titles, so a tab's position is also its child
        // index in the flipper.
        inflateElementsIntoContainer(elements, viewFlipper, bus).forEach {
            viewFlipper.addView(it)
        }
        viewFlipper.requestLayout()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val currentBus = bus
        if (currentBus != null && !registered) {
            currentBus.register(this)
            registered = true
        }
    }

    override fun onDetachedFromWindow() {
        if (registered) {
            bus?.unregister(this)
            registered = false
        }
        super.onDetachedFromWindow()
    }

    /**
     * A reselected tab posts again, so listeners get that tab's event once more while the same
     * page stays shown.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        if (tab == null) return
        bus?.post(TabSelectionChangedEvent(element.id, tab.position))
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let { tabItem ->
            viewFlipper.displayedChild = tabItem.position
            bus?.post(TabSelectionChangedEvent(element.id, tabItem.position))
        }
    }

    @Subscribe
    fun onTabSelectionChanged(event: TabSelectionChangedEvent) {
        // Events carrying another element's id are ignored, which lets several tabbed views share
        // one bus.
        if (event.tabLayoutId == element.id) {
            // Only selects when the position differs; selecting fires onTabSelected, which posts
            // the same event again, and this check stops that repeat from selecting again.
            if (tabLayout.selectedTabPosition != event.tabIndex) {
                tabLayout.getTabAt(event.tabIndex)?.select()
            }
            // The event's index is used directly, so it must lie within tabbedElementList.
            val tabElement = element.tabbedElementList[event.tabIndex]
            tabElement?.tabSelectedEvent?.let {
                bus?.post(it)
            }
        }
    }

    /**
     * Each child is measured with no height limit, and the sum of the heights plus vertical
     * margins becomes an exact height. For example, tabs of 48 with margins of 8 and 8, a divider
     * of 1 and a flipper of 200 give 265.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var totalHeight = 0

        for (i in 0..childCount - 1) {
            val child = getChildAt(i)
            child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            var childHeight = child.measuredHeight
            // Any negative measured height counts as zero.
            if (childHeight < 0) {
                childHeight = 0
            }
            totalHeight += childHeight

            val params = child.layoutParams as LinearLayout.LayoutParams
            totalHeight += params.topMargin + params.bottomMargin
        }

        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(totalHeight, View.MeasureSpec.EXACTLY))
    }
}
