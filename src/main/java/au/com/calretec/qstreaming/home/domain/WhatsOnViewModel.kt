/*
 * Builds the home screen's "what's on" section as a list of UI components, fed by one refreshed
 * media-content request. createDisplayElements first checks connectivity, then either emits an
 * empty list or hands off to getWhatsOnComponents. getWhatsOnComponents turns each metadata value
 * from getWhatsonMetadata into a header text component followed by a carousel of media elements.
 * getWhatsonMetadata keeps only loaded states that carry data and turns any upstream error into an
 * empty stream, so on failure the section emits nothing. Both lateinit dependencies must be
 * injected before createDisplayElements is called.
 */
package au.com.calretec.qstreaming.home.domain

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.data.State
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.elements.CasualCarouselElement
import au.com.calretec.qstreaming.common.uiframework.presentation.components.CalretecTextComponent
import au.com.calretec.qstreaming.common.uiframework.presentation.utils.FontType
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer
import au.com.calretec.qstreaming.di.scopes.ForActivity
import au.com.calretec.qstreaming.home.data.HomePageEvent
import au.com.calretec.qstreaming.home.data.MediaContentProvider
import au.com.calretec.qstreaming.home.data.model.EntertainmentMetadata
import au.com.calretec.qstreaming.home.network.MediaContentRequestParams

import javax.inject.Inject

import rx.Observable

@ForActivity
class WhatsOnViewModel @Inject constructor() : ComponentProducer<Unit>() {

    @Inject
    internal lateinit var mediaContentProvider: MediaContentProvider

    @Inject
    internal lateinit var networkConnectivityUtil: NetworkConnectivityUtil

    /**
     * Created once per instance and reused for every request; since it is an internal var, it can
     * be replaced before createDisplayElements is subscribed.
     */
    internal var mediaContentRequestParams = MediaContentRequestParams.createWhatsOnRequestParams()

    override fun createDisplayElements(startingObject: Unit): Observable<List<Component>> {
        // No "what's on" section is shown while connected to the Calretec wifi
        return if (networkConnectivityUtil.isCalretecWifi()) {
            // This is a one-item stream holding an empty list, not an empty stream, so the
            // consumer still receives exactly one emission.
            Observable.just(listOf())
        } else {
            getWhatsOnComponents()
        }
    }

    internal fun getWhatsOnComponents(): Observable<List<Component>> {
        // One header-plus-carousel pair is emitted for each metadata value, so every Loaded state
        // from the provider rebuilds the whole section.
        return getWhatsonMetadata()
            .map {
                // The header always comes first; the carousel has sort 0, and its items follow the
                // order of getWhatsOnMedias, each using the media position as its sort key
                // (position 3 becomes sort 3L).
                listOf(
                    CalretecTextComponent(
                        id = "what's on header",
                        text = context.getString(R.string.home_whats_new_title),
                        textSize = R.dimen.home_generic_font_size,
                        fontType = FontType.MEDIUM,
                        common = Component.CommonAttributes(
                            layoutParams = Component.LayoutParams(
                                marginLeft = R.dimen.generic_spacing_outer,
                                marginBottom = R.dimen.home_generic_title_margin_bottom
                            )
                        )
                    ),
                    CasualCarouselElement(
                        id = "what's on carousel",
                        viewId = R.id.whats_on_carousel_on_home,
                        items = it.getWhatsOnMedias().map { media ->
                            WhatsOnMediaElement(
                                title = media.title,
                                poster = media.poster,
                                sort = media.position.toLong(),
                                clickEvent = media.getClickEvent(),
                                onVisibleEmitEvent = null
                            )
                        },
                        backgroundColor = R.color.carousel_background,
                        leftPadding = R.dimen.whatson_carousel_margin,
                        rightPadding = R.dimen.whatson_carousel_margin,
                        viewEvent = HomePageEvent.ViewWhatsOnCard,
                        scrollEvent = HomePageEvent.ScrollMediaCarousel,
                        sort = 0
                    )
                )
            }
    }

    internal fun getWhatsonMetadata(): Observable<EntertainmentMetadata> {
        return mediaContentProvider.getRefreshed(mediaContentRequestParams)
            .filter {
                // Every state is logged, but only Loaded states with non-null data pass; Loading
                // and any other states are dropped rather than forwarded.
                if (it is State.Loading) {
                    logger.d(TAG, "Loading WhatsOn")
                } else {
                    logger.d(TAG, "Loading Error in fetching WhatsOn")
                }
                (it is State.Loaded) && (it.data != null)
            }
            .map { State.getData(it)!! }
            .onErrorResumeNext {
                // The error is logged and swallowed: the stream completes without emitting, so
                // createDisplayElements produces no list rather than an error.
                logger.e(TAG, "Error in fetching WhatsOn from MediaContentProvider")
                Observable.empty()
            }
    }

    companion object {
        val TAG = WhatsOnViewModel::class.java.simpleName
    }
}
