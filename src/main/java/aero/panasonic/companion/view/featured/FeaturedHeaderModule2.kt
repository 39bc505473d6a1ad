/*
 * Shows a header on the featured screen as a swipeable pager of media and banner-ad items that can
 * advance on its own. The module creates one presenter, inflates the header layout and decides
 * whether to show by asking GetFeaturedHeaderItems for items sized to a hero-ad dimension picked
 * from the screen width. HeaderView turns a list of items into pager pages through HeaderAdapter,
 * wrapping it in an InfinitePagerAdapter when there is more than one item. While the view is
 * attached, visible and not being touched, and no accessibility service is on, a timer moves to
 * the next page every three seconds. HeaderAdapter binds each item into a recycled page and wires
 * its clicks to a banner destination, a media detail screen or playback.
 */
package aero.panasonic.companion.view.featured

import aero.panasonic.companion.R
import aero.panasonic.companion.configuration.AppConfiguration
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.domain.featured.BannerAdHeaderItem
import aero.panasonic.companion.domain.featured.GetFeaturedHeaderItems
import aero.panasonic.companion.domain.featured.HeaderItem
import aero.panasonic.companion.domain.featured.MediaHeaderItem
import aero.panasonic.companion.model.advertising.Banner
import aero.panasonic.companion.model.media.CategoryIdentifier
import aero.panasonic.companion.model.media.Media
import aero.panasonic.companion.util.exhaustive
import android.text.TextUtils
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.entertainment.MediaLauncher
import aero.panasonic.companion.view.entertainment.MediaLauncherFactory
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter
import aero.panasonic.companion.view.featured.template2.FeaturedTemplateRecyclerView2
import aero.panasonic.companion.view.stringresolver.SimpleStringSource
import aero.panasonic.companion.view.widget.RemoteImageView
import aero.panasonic.companion.view.widget.home.InfinitePagerAdapter
import aero.panasonic.companion.view.widget.home.RecyclingPagerAdapter
import aero.panasonic.companion.util.NullObject
import aero.panasonic.inflight.services.advertising.DestinationType

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

import io.reactivex.Observable

import java.util.Timer
import java.util.TimerTask


class FeaturedHeaderModule2(private val categoryIdentifier: CategoryIdentifier,
						   private val getFeaturedHeaderItems: GetFeaturedHeaderItems,
						   private val context: Context,
						   appConfiguration: AppConfiguration,
						   mediaLauncherFactory: MediaLauncherFactory,
						   type: MediaDetailPresenter.Type) : FeaturedModule<FeaturedHeaderModulePresenter2, FeaturedHeaderModulePresenter2.HeaderModuleView> {

	/**
	 * Built once when the module is constructed; the view holder from createViewHolder receives
	 * this same instance.
	 */
	override val presenter: FeaturedHeaderModulePresenter2 = FeaturedHeaderModulePresenter2(categoryIdentifier,
			getFeaturedHeaderItems,
			appConfiguration,
			mediaLauncherFactory,
			type)

	/**
	 * The holder gets the same hero-ad size that shouldDisplay computes, because both call
	 * getHeroAdSize against the same context.
	 */
	override fun createViewHolder(context: Context): FeaturedHeader2ViewHolder {
		return FeaturedHeader2ViewHolder(createView(context), presenter, getHeroAdSize())
	}

	override fun createView(context: Context): FeaturedHeaderModulePresenter2.HeaderModuleView {
		return LayoutInflater.from(context)
				.inflate(R.layout.pacm_featured_header_2, null) as FeaturedHeaderModulePresenter2.HeaderModuleView
	}

	/**
	 * Only the first emitted list counts: a non-empty list gives true, while an empty list, a
	 * stream that completes without emitting, or an error all give false.
	 */
	override fun shouldDisplay(params: FeaturedDisplayParams): Observable<Boolean> {
		val (width, height) = getHeroAdSize()
		return getFeaturedHeaderItems(categoryIdentifier, width, height).map { it.isNotEmpty() }.first(false).onErrorReturnItem(false).toObservable()
	}

	/**
	 * Returns [width, height]. Example: a 1080x1920 portrait screen gives a ratio of about 1.78,
	 * so the candidates are 1242x828 and 2560x1280, and 1242 is the first width above 1080. A
	 * 1440x900 landscape screen gives a ratio of 0.625, which adds 2048x682, and that size is
	 * picked. If the WindowManager is missing, the metrics stay 0, the ratio is NaN so the 2048
	 * entry is skipped, and 1242x828 is returned.
	 */
	private fun getHeroAdSize(): Array<Int> {
		val displayMetrics = DisplayMetrics()
		(context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.getMetrics(displayMetrics)
		val width = displayMetrics.widthPixels
		val ratio = displayMetrics.heightPixels.toFloat() / displayMetrics.widthPixels

		val dimensions = mutableListOf<Array<Int>>()
		dimensions.add(arrayOf(1242, 828))
		if (ratio < 0.7) {
			dimensions.add(arrayOf(2048, 682))
		}
		dimensions.add(arrayOf(2560, 1280))

		// Smallest ad size wider than the screen, otherwise the first one
		return dimensions.firstOrNull { it[0] > width } ?: dimensions.first()
	}

	class HeaderView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), FeaturedHeaderModulePresenter2.HeaderModuleView, FeaturedTemplateRecyclerView2.FullSpanModule {
        /**
         * Looked up again on every access and asserted non-null, so a layout without these ids
         * throws as soon as the pager or indicator is used.
         */
        private val customViewPager: aero.panasonic.companion.view.widget.CustomViewPager
            get() = findViewById<aero.panasonic.companion.view.widget.CustomViewPager>(R.id.customViewPager)!!
        private val pagerIndicator: aero.panasonic.companion.view.widget.TabContainer
            get() = findViewById<aero.panasonic.companion.view.widget.TabContainer>(R.id.pagerIndicator)!!

		/**
		 * The template offers every module the whole screen's height; the header takes only its
		 * pager's (its layout's wrap_content), so the next modules follow on the first screen.
		 */
		override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
			super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
		}

		/**
		 * Restarts auto-advance each time the header comes back on screen, for example when a
		 * recycled row is reattached.
		 */
		override fun onAttachedToWindow() {
			super.onAttachedToWindow()
			stopTimer()
			startTimer()
			customViewPager.requestLayout()
		}

		override fun onDetachedFromWindow() {
			super.onDetachedFromWindow()
			stopTimer()
		}

		/**
		 * Pauses the timer while the window is hidden and resumes it when the window is shown
		 * again.
		 */
		override fun onWindowVisibilityChanged(visibility: Int) {
			super.onWindowVisibilityChanged(visibility)
			if (visibility != View.VISIBLE) {
				stopTimer()
			} else {
				startTimer()
			}
		}

		private fun isAccessibilityEnabled(context: Context): Boolean {
			val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

			// The mask -1 sets every feedback-type bit, so any enabled accessibility service
			// counts and turns auto-advance off.
			return manager?.getEnabledAccessibilityServiceList(-1)?.isNotEmpty() ?: false
		}

		/**
		 * Non-null only while auto-advance is running; startTimer and stopTimer are the only
		 * places that change it.
		 */
		private var timer : Timer? = null
		/**
		 * Does nothing when accessibility is on. Otherwise it discards any existing timer first,
		 * so one view never runs two timers at once.
		 */
		private fun startTimer() {
			val context = context
			if (isAccessibilityEnabled(context)) {
				return
			} else {
				stopTimer()
				timer = Timer()
				timer?.scheduleAtFixedRate(object : TimerTask() {
					override fun run() {
						// TimerTask runs on the Timer's background thread, so the page change is
						// posted to the pager's UI thread.
						customViewPager?.post {
							val adapter = customViewPager?.adapter
							if (adapter != null && adapter.count > 1) {
								val numItems = adapter.count
								// Wraps around. For example, with a count of 5 and the current
								// item at 4, the next item is 0.
								val nextItem = (customViewPager.currentItem + 1) % numItems
								customViewPager.setCurrentItem(nextItem, true)
							}
						}
					}
				}, 3000, 3000)
			}
		}
		/**
		 * A cancelled java.util.Timer cannot be rescheduled, so the field is cleared and the next
		 * start builds a new one.
		 */
		private fun stopTimer() {
			timer?.cancel()
			timer?.purge()
			timer = null
		}

		override fun displayHeaderItems(items: List<HeaderItem>, showPlayButton: Boolean, mediaLauncherFactory: MediaLauncherFactory, type: MediaDetailPresenter.Type, loadAdsInWebview: Boolean) {
			val adapter =  HeaderAdapter(items, showPlayButton, mediaLauncherFactory, type, loadAdsInWebview)
			var showInfinitePager = true

			// When an infinite adapter is already set and there are still several items, only its
			// wrapped adapter is swapped instead of installing a new adapter.
			if (customViewPager.adapter != null && customViewPager.adapter is InfinitePagerAdapter && items.size > 1) {
				(customViewPager.adapter as InfinitePagerAdapter).setWrappedPagerAdapter(adapter)
				showInfinitePager = false
			}

			if (showInfinitePager) {
				// With zero or one item the plain adapter is used, so a single page neither loops
				// nor shows the indicator.
				customViewPager.adapter = if (items.size > 1) InfinitePagerAdapter(adapter) else adapter
			}
			pagerIndicator.setViewPager(customViewPager)
			pagerIndicator.visibility = if (items.size > 1) View.VISIBLE else View.GONE
			if (items.size > 1) {
				// Touching the pager pauses auto-advance until the finger lifts. Returning false
				// lets the pager still handle the swipe itself.
				customViewPager.setOnTouchListener { view, motionEvent ->
					if (motionEvent.action != MotionEvent.ACTION_UP) {
						stopTimer()
					} else {
						startTimer()
					}
					return@setOnTouchListener false
				}
			}
		}

	}

	/**
	 * Adapts a list of HeaderItem into pager pages that all share one layout.
	 */
	class HeaderAdapter(private val items: List<HeaderItem>,
						private val showPlayButton: Boolean,
						private val mediaLauncherFactory: MediaLauncherFactory,
	                    private val type: MediaDetailPresenter.Type,
						private val loadAdsInWebview: Boolean) : RecyclingPagerAdapter() {

		override fun getCount(): Int = items.size

		override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
			// Pages are recycled, so each bind sets the title and play-button visibility and the
			// click listener again, overwriting what a previous item left.
			val view = convertView ?: View.inflate(container.context,
					R.layout.pacm_featured_header_pager_view_1, null)

			when (val item = items[position]) {
				is BannerAdHeaderItem -> showBannerAdView(item.banner, view)
				is MediaHeaderItem -> showMediaView(item.media, view, type)
			}.exhaustive

			return view
		}

		/**
		 * Banner pages show only the image. A tap does something only when the destination type is
		 * Url and the destination is non-empty.
		 */
		private fun showBannerAdView(banner: Banner, view: View) {
			view.findViewById<View>(R.id.playButton)!!.visibility = View.GONE
			view.findViewById<View>(R.id.title)!!.visibility = View.GONE
			view.findViewById<RemoteImageView>(R.id.image)!!.setImageURL(banner.imageUrl)
			view.setOnClickListener {

				if (banner.destinationType == DestinationType.Url && !TextUtils.isEmpty(banner.destination)) {
					// Depending on loadAdsInWebview, the URL opens either in the in-app
					// WebActivity with JavaScript enabled and an empty title, or through an
					// ACTION_VIEW intent.
					val bannerLauncher: Intent = if (loadAdsInWebview) {
						val intentDefinition = WebScreenIntentDefinition.Builder()
								.urlSource(SimpleStringSource(banner.destination))
								.enableJavascript(true)
								.titleSource(SimpleStringSource(""))
								.build()
						WebActivity.createIntent(view.context, intentDefinition)
					} else
						Intent(Intent.ACTION_VIEW, Uri.parse(banner.destination))

					view.context.startActivity(bannerLauncher)

				}
			}
		}

		/**
		 * Media pages show the title and image, and the play button appears only when
		 * showPlayButton is true.
		 */
		private fun showMediaView(media: Media, view: View, type: MediaDetailPresenter.Type) {
			val title = view.findViewById<TextView>(R.id.title)!!
			val playButton = view.findViewById<View>(R.id.playButton)!!
			val imageRequest = view.findViewById<RemoteImageView>(R.id.image)!!

			title.text = media.title
			title.visibility = View.VISIBLE

			if (showPlayButton) {
				showPlayButton(media, playButton)
			} else {
				playButton.visibility = View.GONE
			}

			imageRequest.setImageRequest(media)
			view.setOnClickListener {
				val context = view.context
				val detailIntent = MediaDetailActivity.newIntent(context, media, null, type)
				// When no detail intent is available for this media and type, a short "not
				// implemented" toast is shown instead.
				if (detailIntent == null) {
					Toast.makeText(context, R.string.pacm_dev_not_implemented, Toast.LENGTH_SHORT).show()
				} else {
					context.startActivity(detailIntent)
				}
			}
		}

		/**
		 * The media launcher needs an Activity, so the play button stays hidden when the view's
		 * context is not one.
		 */
		private fun showPlayButton(media: Media, playButton: View) {
			val activity = playButton.context as? Activity
			if (activity != null) {
				val launcher = mediaLauncherFactory.create(activity)

				playButton.setOnClickListener {
					// Playback uses the media's own category id.
					launcher.launchMedia(media, media.categoryId, activity, NullObject.create(MediaLauncher.LaunchMediaCallback::class.java))
				}

				playButton.visibility = View.VISIBLE
			} else {
				playButton.visibility = View.GONE
			}
		}
	}
}
