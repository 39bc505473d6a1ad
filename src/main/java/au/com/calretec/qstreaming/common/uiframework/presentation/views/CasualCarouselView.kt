/*
 * Binds a CasualCarouselElement to a horizontally scrolling RecyclerView and sends its events to
 * an Otto Bus. onFinishInflate must run before apply, because it installs the LinearLayoutManager
 * that apply later casts. apply sizes and pads the list and feeds element.items to a
 * ComponentListAdapter that is created once. It also notifies children implementing
 * CarouselChildViewRecycleListener when they are recycled, and posts scrollEvent on the first
 * scroll state change.
 */
package au.com.calretec.qstreaming.common.uiframework.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.elements.CasualCarouselElement
import au.com.calretec.qstreaming.common.uiframework.setInternalPadding
import au.com.calretec.qstreaming.common.uiframework.support.ComponentListAdapter
import au.com.calretec.qstreaming.common.utils.fixTopScrollingAfterInsertingElement
import au.com.calretec.qstreaming.common.utils.getColorCompat
import au.com.calretec.qstreaming.common.utils.observeOnViewEvent

import butterknife.bindView

import com.squareup.otto.Bus

class CasualCarouselView : FrameLayout, ComponentPresenter<CasualCarouselElement> {
  override val itemAnimator = getDefaultAnimator(this)

  private val horizontalRecycler: RecyclerView by bindView(R.id.horizontal_recycler)
  lateinit var bus: Bus
  lateinit var element: CasualCarouselElement

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  override fun onFinishInflate() {
    super.onFinishInflate()
    // The orientation is horizontal and the layout is not reversed. apply casts this manager back
    // to LinearLayoutManager, so a manager of another type would make that cast throw.
    horizontalRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
  }

  override fun apply(element: CasualCarouselElement, bus: Bus) {
    super<ComponentPresenter>.apply(element, bus)

    if (element.isCenterHorizontal) {
      (horizontalRecycler.layoutParams as LayoutParams).gravity = Gravity.CENTER_HORIZONTAL
    }

    // The adapter and the internal padding are set up only on the first apply. Later calls reuse
    // the same adapter and keep the padding taken from the first element.
    if (horizontalRecycler.adapter !is ComponentListAdapter) {
      horizontalRecycler.adapter = ComponentListAdapter(bus, true)
      horizontalRecycler.setInternalPadding(
          resources.getDimension(element.leftPadding).toInt(),
          resources.getDimension(element.topPadding).toInt(),
          resources.getDimension(element.rightPadding).toInt(),
          resources.getDimension(element.bottomPadding).toInt()
      )
    }
    // Only recycled item views that implement CarouselChildViewRecycleListener are told about
    // recycling; other views are ignored.
    horizontalRecycler.setRecyclerListener {
      val view = it.itemView
      if (view != null && view is CarouselChildViewRecycleListener) {
        view.onViewRecycled()
      }
    }

    // A contentHeight of zero leaves the height alone. Otherwise the height is top padding plus
    // bottom padding plus content height, each truncated to whole pixels separately; for example,
    // 16.5, 16.5 and 240.0 give 16 + 16 + 240 = 272.
    if (element.contentHeight != 0) {
      horizontalRecycler.layoutParams.height = resources.getDimension(element.topPadding)
          .toInt() + resources.getDimension(element.bottomPadding).toInt() +
          resources.getDimension(
              element.contentHeight).toInt()
      // Assigning layoutParams back, instead of only changing the height field, makes the view
      // request a new layout with the new height.
      with(horizontalRecycler) {
        layoutParams = horizontalRecycler.layoutParams
      }
    }

    this.bus = bus
    this.element = element
    element.backgroundColor?.let { context.let { context ->
      horizontalRecycler.setBackgroundColor(getColorCompat(context, it))
    } }

    // When items is null, the adapter keeps its current list.
    element.items?.let {
      val adapter = horizontalRecycler.adapter as ComponentListAdapter
      adapter.setAndAnimate(it)
      fixTopScrollingAfterInsertingElement(horizontalRecycler.layoutManager as LinearLayoutManager)
    }

    horizontalRecycler.observeOnViewEvent(bus, element.viewEvent)

    // onScrollStateChanged fires on every state transition. The first drag or fling therefore
    // posts scrollEvent, if there is one, and the listener then removes itself.
    horizontalRecycler.addOnScrollListener(CarouselScrollListener().apply {
      handler = {
        element.scrollEvent?.apply {
          bus.post(this)
        }
        // Remove scroll listener after event has been triggered at least once.
        horizontalRecycler.removeOnScrollListener(this)
      }
    })
  }

  interface CarouselChildViewRecycleListener {
    fun onViewRecycled()
  }

  class CarouselScrollListener : RecyclerView.OnScrollListener() {

    var handler: (() -> Unit)? = null

    override fun onScrollStateChanged(recyclerView: RecyclerView,
                                      newState: Int) {
      super.onScrollStateChanged(recyclerView, newState)
      handler?.invoke()
    }
  }

}
