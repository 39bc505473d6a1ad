/*
 * Defines the home page's events as types nested in one stateless outer class, so a receiver tells
 * events apart by their type. Data classes carry the values an event needs, while objects mark
 * events that need none.
 */
package au.com.calretec.qstreaming.home.data

import au.com.calretec.qstreaming.home.data.model.Media
import au.com.calretec.qstreaming.home.domain.HomeHeaderViewModel
import java.io.Serializable

class HomePageEvent {

    data class ShowLoading(val isLoading: Boolean, val text: String = "")

    /**
     * Only isShown is required; the other fields have defaults, so a message can be built with no
     * action.
     */
    data class ShowMessage(
        val isShown: Boolean,
        val iconImage: Int = 0,
        val text: String = "",
        val actionText: String? = null,
        val action: (() -> Unit)? = null
    )

    data class UpdateEmptyViewVisibility(val visible: Boolean)

    object NoneEvent

    object ScrollMediaCarousel

    data class OpenMediaPlayer(val type: Int)

    /**
     * transitionRect is a var defaulting to an all-zero Rect, so it can be filled in after the
     * event is built.
     */
    data class OpenMediaDetails(val type: String, val media: Media, var transitionRect: Rect = Rect())

    data class AddTrip(val ctaType: HomeHeaderViewModel.AddTripCTAType)

    object ViewWhatsOnCard

    data class Rect(val left: Int = 0, val top: Int = 0, val right: Int = 0, val bottom: Int = 0): Serializable

    object ShowMeHowToConnect

    object OpenBrowser

    object SendPageViewAnalytics

    companion object {
        const val MEDIA_PLAYER_TYPE_VALNOVIA = 0
        const val MEDIA_PLAYER_TYPE_PANASONIC = 1
        const val MEDIA_PLAYER_TYPE_BLUEBOX = 2
    }
}
