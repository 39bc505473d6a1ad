/*
 * Lays out every adapter item in one pass as a masonry grid of columnCount equal-width columns.
 * Each column's current bottom is tracked, and each item goes to the lowest run of columns that
 * fits its span. Scrolling only shifts the attached children, clamped at the first child's top and
 * the lowest bottom. scrollY holds the net shift and is reapplied after each relayout.
 * scrollToPosition stores a target whose top sets scrollY in the next layout.
 */
package aero.panasonic.companion.view.featured.template2

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.max
import kotlin.math.min

// Places each item at the top of the lowest run of columns that fits its column span
class MasonryLayoutManager(private val columnCount: Int) : RecyclerView.LayoutManager() {
    private var scrollY = 0
    /**
     * Set by scrollToPosition and cleared once a layout has placed that item.
     */
    private var firstVisibleItem = RecyclerView.NO_POSITION

    /**
     * Returns the child with the greatest bottom, preferring the higher index on ties, or null
     * when there are no children.
     */
    private fun getBottomView() : View? {
        var bottomItem : View? = null
        val numItemsToTest = childCount
        for (i in 1..numItemsToTest) {
            val candidateItem = getChildAt(childCount - i)
            if (candidateItem != null && (bottomItem == null || candidateItem.bottom > bottomItem.bottom)) {
                bottomItem = candidateItem
            }
        }
        return bottomItem
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (recycler == null || state == null) {
            return
        }

        // After everything is detached to scrap, the childCount check below lets all items be
        // re-added and placed from scratch.
        detachAndScrapAttachedViews(recycler) //Put active views on scrap

        var scrollToY = RecyclerView.NO_POSITION

        if (childCount == 0) {
            // Integer division: a width of 1000 in 3 columns gives 333px columns. Full-span items
            // take the whole width instead.
            val columnWidth = width / columnCount

            val columns = IntArray(columnCount)

            for (i in 0 until state.itemCount) {
                val view = recycler.getViewForPosition(i)

                val layoutParams = view.layoutParams as LayoutParams
                val columnSpan = if (layoutParams.isFullSpan) columnCount else layoutParams.columnSpan
                val measuredWidth = if (layoutParams.isFullSpan) width else columnWidth * columnSpan


                // Adds the view to the layout
                addView(view)
                view.measure(
                        View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                // Point x is a column index and y an unscrolled top. The result is null only when
                // the span exceeds columnCount, and then the view is removed again.
                val point = findNextPoint(columns, columnSpan, view.measuredHeight)
                if (point != null) {
                    val left = point.x * columnWidth
                    val top = point.y

                    layoutDecorated(view, left, top,
                            left + view.measuredWidth,
                            top + view.measuredHeight)
                    if (i == firstVisibleItem) {
                        scrollToY = top
                    }
                } else {
                    removeView(view)
                }
            }

        }
        // The target's unscrolled top becomes the offset, so that item lands at the top once
        // offsetChildrenVertical applies scrollY.
        if (firstVisibleItem != RecyclerView.NO_POSITION && scrollToY != RecyclerView.NO_POSITION) {
            scrollY = -scrollToY
            firstVisibleItem = RecyclerView.NO_POSITION
        }
        offsetChildrenVertical(scrollY)
    }


    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
    }

    override fun generateLayoutParams(c: Context, attrs: AttributeSet): LayoutParams {
        return LayoutParams(c, attrs)
    }

    /**
     * With columns [0, 80, 20] and span 2, start 0 is the lowest fit, but column 1 is higher. The
     * run search finds starts 0 and 1 both topped at 80 and keeps 0. The item goes to (0, 80), and
     * columns become [80+rowSpan, 80+rowSpan, 20].
     */
    private fun findNextPoint(columns: IntArray, columnSpan: Int, rowSpan: Int): Point? {
        var minColumn: Int = getLowestThatFits(columns, columnSpan)
        if (minColumn == RecyclerView.NO_POSITION) {
            return null
        }
        var minHeight = columns[minColumn]

        // Check to be sure that all of the columns cover the columnSpan and have the same height
        var allColumnsSameHeight = true
        for (c in 0 until columnSpan) {
            if (columns[minColumn + c] > minHeight) {
                allColumnsSameHeight = false
            }
        }
        // When the columns a multi-column item covers are not at the same height, the run of
        // columns whose highest column is lowest is used, and the item starts at that height.
        if (!allColumnsSameHeight) {
            minColumn = getLowestRunThatFits(columns, columnSpan)
            for (c in 0 until columnSpan) {
                minHeight = max(minHeight, columns[minColumn + c])
            }
        }

        for (c in 0 until columnSpan) {
            columns[minColumn + c] = minHeight + rowSpan
        }
        return Point(minColumn, minHeight)
    }

    /**
     * On ties the leftmost run wins, because only a strictly lower top replaces the best.
     */
    private fun getLowestRunThatFits(columns: IntArray, columnSpan: Int): Int {
        var bestColumn = 0
        var bestTop = Int.MAX_VALUE
        for (start in 0..columnCount - columnSpan) {
            var top = 0
            for (c in start until start + columnSpan) {
                top = max(top, columns[c])
            }
            if (top < bestTop) {
                bestTop = top
                bestColumn = start
            }
        }
        return bestColumn
    }

    /**
     * Returns the leftmost lowest column where the span does not pass the right edge, or
     * NO_POSITION when the span exceeds columnCount. NO_POSITION also marks "no height yet", which
     * works because bottoms are never negative.
     */
    private fun getLowestThatFits(columns: IntArray, columnSpan: Int): Int {
        var minHeight = RecyclerView.NO_POSITION
        var minHeightIndex = RecyclerView.NO_POSITION

        for (c in columns.indices) {
            if ((minHeight == RecyclerView.NO_POSITION || columns[c] < minHeight) && (c + columnSpan <= columnCount)) {
                minHeight = columns[c]
                minHeightIndex = c
            }
        }
        return minHeightIndex
    }


    /**
     * Returns the distance consumed, the negation of the shift applied. With height 1000, a lowest
     * bottom of 1100 and dy 300, the result is max(-300, -100) = -100, so 100 is consumed. With
     * child 0's top at -50 and dy -200, the result is min(200, 50) = 50.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        if (childCount == 0 || dy == 0) {
            return 0
        }

        var scrollBy: Int
        val topView : View? = getChildAt(0)
        val bottomView : View? = getBottomView()

        if (dy > 0) {
            scrollBy = if (bottomView != null) {
                max(-dy, if (bottomView.bottom >= height) (height - bottomView.bottom) else 0)
            } else {
                -dy
            }
        } else {
            scrollBy = if (topView != null) {
                min(-dy, -topView.top)
            } else {
                -dy
            }
        }

        // onLayoutChildren places items from unscrolled coordinates and reapplies this total.
        scrollY += scrollBy
        offsetChildrenVertical(scrollBy)
        return -scrollBy

    }

    override fun canScrollVertically(): Boolean {
        return true
    }

    override fun scrollToPosition(position: Int) {
        firstVisibleItem = position
        requestLayout()
    }

    /**
     * Children are added in adapter order, so this is the lowest overlapping position, not
     * necessarily the highest item on screen.
     */
    fun findFirstVisibleItemPosition(): Int {
        val child = findOneVisibleChild(0, childCount, false, true)
        return if (child == null) RecyclerView.NO_POSITION else getPosition(child)
    }

    /**
     * Steps from fromIndex toward the exclusive toIndex. Without completelyVisible, it returns the
     * first child overlapping the padded area. With it, it returns the first fully inside, else
     * the first partial one if accepted, else null.
     */
    private fun findOneVisibleChild(fromIndex: Int, toIndex: Int, completelyVisible: Boolean,
                                    acceptPartiallyVisible: Boolean): View? {
        val helper = OrientationHelper.createVerticalHelper(this);

        val start = helper.startAfterPadding
        val end = helper.endAfterPadding
        val next = if (toIndex > fromIndex) 1 else -1
        var partiallyVisible: View? = null
        var i = fromIndex
        while (i != toIndex) {
            val child = getChildAt(i)
            val childStart = helper.getDecoratedStart(child)
            val childEnd = helper.getDecoratedEnd(child)
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    if (childStart >= start && childEnd <= end) {
                        return child
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child
                    }
                } else {
                    return child
                }
            }
            i += next
        }
        return partiallyVisible
    }

    class LayoutParams : RecyclerView.LayoutParams {
        var isFullSpan: Boolean = false
        var columnSpan: Int = 1

        constructor(width: Int, height: Int) : super(width, height)

        constructor(c: Context, attrs: AttributeSet) : super(c, attrs)
    }
}
