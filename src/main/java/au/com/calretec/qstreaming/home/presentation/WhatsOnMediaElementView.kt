/*
 * Shows one poster tile in a carousel. `apply` binds a `WhatsOnMediaElement`'s title and poster,
 * and the image-load callbacks decide which of the title text, shimmer and poster stay visible. A
 * tap posts the component's click event on the bus given to `apply`. Before posting, an
 * `OpenMediaDetails` event is given the view's on-screen bounds. When the carousel recycles the
 * view, the poster's Glide request is cleared.
 */
package au.com.calretec.qstreaming.home.presentation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.presentation.ShimmerView
import au.com.calretec.qstreaming.common.uiframework.ComponentAnimator
import au.com.calretec.qstreaming.common.uiframework.ComponentPresenter
import au.com.calretec.qstreaming.common.uiframework.presentation.utils.FontType
import au.com.calretec.qstreaming.common.uiframework.presentation.views.CasualCarouselView
import au.com.calretec.qstreaming.common.uiframework.presentation.views.NormalImageView
import au.com.calretec.qstreaming.common.uiframework.presentation.views.CalretecTextView
import au.com.calretec.qstreaming.common.utils.observeOnViewEvent
import au.com.calretec.qstreaming.home.data.HomePageEvent
import au.com.calretec.qstreaming.home.domain.WhatsOnMediaElement

import butterknife.bindView

import com.bumptech.glide.Glide
import com.squareup.otto.Bus

class WhatsOnMediaElementView : FrameLayout, CasualCarouselView.CarouselChildViewRecycleListener, ComponentPresenter<WhatsOnMediaElement> {

    /**
     * Holds the bus from the most recent `apply` call.
     */
    private var bus: Bus? = null
    override val itemAnimator: ComponentAnimator = getDefaultAnimator(this)

    private val movieName: CalretecTextView by bindView(R.id.movie_name)
    private val moviePoster: NormalImageView by bindView(R.id.movie_poster)
    private val shimmer: ShimmerView by bindView(R.id.whatson_shimmer)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onViewRecycled() {
        // Clears any pending or finished Glide load on the poster before the view is reused for
        // another item.
        Glide.clear(moviePoster)
    }

    override fun apply(component: WhatsOnMediaElement, bus: Bus) {
        this.bus = bus
        with(movieName) {
            setFont(FontType.MEDIUM)
            text = component.title
        }
        with(moviePoster) {
            contentDescription = component.title
            // With no placeholder, the shimmer covers the tile until a callback runs. On success
            // only the poster stays shown. On error the title text is shown as well, so the tile
            // still names the item.
            loadImageWithMeasuredSize(component.poster, placeHolderImage = null, onSuccess = {
                movieName.visibility = View.GONE
                shimmer.visibility = View.GONE
                moviePoster.visibility = View.VISIBLE
            }, onError = {
                shimmer.visibility = View.GONE
                moviePoster.visibility = View.VISIBLE
                movieName.visibility = View.VISIBLE
            }, forceRefresh = false)
        }

        // The listener captures this call's component and bus, so each `apply` replaces what a tap
        // posts.
        setOnClickListener {
            // A null `clickEvent` means a tap posts nothing.
            component.clickEvent?.apply {
                if (this is HomePageEvent.OpenMediaDetails) {
                    val rect = Rect()
                    // Fills `rect` with the visible part of this view in screen coordinates. For
                    // example, left 10, top 200, right 310, bottom 650 is copied field by field
                    // into the event's own `Rect`.
                    getGlobalVisibleRect(rect)
                    transitionRect = HomePageEvent.Rect(rect.left, rect.top, rect.right, rect.bottom)
                }

                // Every non-null click event is posted, whether or not it is an `OpenMediaDetails`
                // event.
                bus.post(this)
            }

        }

        // This is optional. When present, the event is handed to `observeOnViewEvent` together
        // with this view and the bus.
        component.onVisibleEmitEvent?.apply {
            observeOnViewEvent(this@WhatsOnMediaElementView, bus, this)
        }

    }


}
