package au.com.calretec.qstreaming.home.domain

import android.view.Gravity
import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.presentation.components.EmptyViewComponent
import au.com.calretec.qstreaming.common.uiframework.presentation.components.CalretecProgressBarComponent
import au.com.calretec.qstreaming.common.uiframework.presentation.components.CalretecTextComponent
import au.com.calretec.qstreaming.common.uiframework.presentation.utils.FontType
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer
import au.com.calretec.qstreaming.common.utils.insertBetween
import au.com.calretec.qstreaming.di.scopes.ForActivity
import au.com.calretec.qstreaming.home.data.HomePageEvent
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.functions.Func2

/**
 * This is the middle part of the entertainment home page. It displays the viewing options that are available to users.
 */
@ForActivity
class EntertainmentOptionsViewModel @Inject
constructor(val environmentConfig: EnvironmentConfig) : ComponentProducer<Unit>() {

    // Field injection happens after construction, so the build methods throw
    // UninitializedPropertyAccessException if they run before injection.
    @Inject lateinit var networkConnectivityUtil: NetworkConnectivityUtil

    override fun createDisplayElements(startingObject: Unit): Observable<List<Component>> {
        // Each value from isValnoviaStreamingAvailable rebuilds the whole option list, so a later
        // value replaces the earlier layout.
        return networkConnectivityUtil.isValnoviaStreamingAvailable().flatMap { isValnoviaStreamingAvailable ->
            Observable.zip(
                getPersonalDeviceOptionList(isValnoviaStreamingAvailable),
                getSeatbackOptionList(isValnoviaStreamingAvailable),
                Func2<List<Component>, List<Component>, List<Component>> { personalDeviceOptions, seatbackOptions -> personalDeviceOptions + seatbackOptions }
            )
                .startWith(listOf<Component>(CalretecProgressBarComponent().apply {
                    // The progress bar goes first so something shows while the options are still
                    // pending.
                    common = Component.CommonAttributes(Component.LayoutParams(layoutGravity = Component.LayoutParams.CENTER))
                }))
                .debounce(DEBOUNCE_IN_MILLISECONDS, TimeUnit.MILLISECONDS)
        }
    }

    /**
     * Gets the list of personal device options.
     */
    internal fun getPersonalDeviceOptionList(isValnoviaStreamingAvailable: Boolean?): Observable<List<Component>> {
        // Both sources come from Observable.just, so this emits once. A missing option is null and
        // dropped by listOfNotNull.
        return Observable.combineLatest(
            getWifiOption(),
            getStreamingOption(isValnoviaStreamingAvailable),
            { wifiOption, streamingOption ->
                val optionsList = listOfNotNull(wifiOption, streamingOption)
                // An empty section gets no header and no dividers, so it takes no space on the
                // page.
                if (optionsList.isNotEmpty()) {
                    return@combineLatest wrapOptionListWithDivider(R.string.home_options_title_personal_device, optionsList)
                } else {
                    return@combineLatest listOf<Component>()
                }
            })
    }

    /**
     * Gets the list of seatback options.
     */
    internal fun getSeatbackOptionList(isValnoviaStreamingAvailable: Boolean?): Observable<List<Component>> {
        // Only an explicit false counts here, not null. Seatback and streaming are never shown
        // together on Valnovia Wi-Fi.
        val list = if (networkConnectivityUtil.isValnoviaWifi() && isValnoviaStreamingAvailable == false) {
            wrapOptionListWithDivider(R.string.home_options_title_seat_back,
                listOf(EntertainmentOptionComponent(R.drawable.ic_movies_white, context.getString(R.string.home_option_qstreaming))))
        } else {
            emptyList()
        }
        return Observable.just(list)
    }

    internal fun getWifiOption(): Observable<Component> {
        // The Wi-Fi option needs both the Calretec and the Valnovia check to pass. Otherwise this
        // emits null, which the caller drops.
        return if (networkConnectivityUtil.isCalretecWifi()) {
            val menuOption = if (networkConnectivityUtil.isValnoviaWifi()) {
                EntertainmentOptionComponent(R.drawable.ic_wifi_round_white, context.getString(R.string.home_option_wifi),
                    R.drawable.ic_chevron_right, HomePageEvent.OpenBrowser)
            } else {
                null
            }
            Observable.just(menuOption)
        } else {
            Observable.just(null)
        }
    }

    internal fun getStreamingOption(isValnoviaStreamingAvailable: Boolean?): Observable<Component> {
        // Panasonic and Bluebox always offer streaming. Valnovia needs isValnoviaStreamingAvailable to
        // be exactly true.
        val menuOption = if (networkConnectivityUtil.isPanasonicWifi() ||
                networkConnectivityUtil.isBlueboxWifi() ||
                isValnoviaWifiStreamingAvailable(isValnoviaStreamingAvailable)) {
            EntertainmentOptionComponent(R.drawable.ic_movies_white,
                context.getString(R.string.home_option_qstreaming), R.drawable.ic_chevron_right, getOpenMediaPlayerEvent())
        } else {
            null
        }
        return Observable.just(menuOption)
    }

    // The checks run in this order, so if more than one network check passes, Valnovia wins, then
    // Panasonic. When called from getStreamingOption, one of the checks has passed, so the result
    // is not null.
    internal fun getOpenMediaPlayerEvent(): HomePageEvent.OpenMediaPlayer? {
        return if (networkConnectivityUtil.isValnoviaWifi()) {
            HomePageEvent.OpenMediaPlayer(HomePageEvent.MEDIA_PLAYER_TYPE_VALNOVIA)
        } else if (networkConnectivityUtil.isPanasonicWifi()) {
            HomePageEvent.OpenMediaPlayer(HomePageEvent.MEDIA_PLAYER_TYPE_PANASONIC)
        } else if (networkConnectivityUtil.isBlueboxWifi()) {
            HomePageEvent.OpenMediaPlayer(HomePageEvent.MEDIA_PLAYER_TYPE_BLUEBOX)
        } else {
            null
        }
    }

    // The result is the header, a long divider, the options joined by insertBetween using short
    // dividers, and a closing long divider.
    internal fun wrapOptionListWithDivider(header: Int, optionComponents: List<Component>): List<Component> =
        listOf(
            CalretecTextComponent(
                context.getString(header),
                textSize = R.dimen.home_generic_font_size,
                fontType = FontType.MEDIUM,
                common = Component.CommonAttributes(layoutParams = Component.LayoutParams(
                    height = R.dimen.home_entertainment_options_title_height, gravity = Gravity.BOTTOM,
                    marginLeft = R.dimen.generic_spacing_outer, marginBottom = R.dimen.home_generic_title_margin_bottom))),
            EmptyViewComponent.getDivider().apply { id = DIVIDER_LONG }) +
            optionComponents.insertBetween { shorterDividerComponent } +
            EmptyViewComponent.getDivider().apply { id = DIVIDER_LONG }

    //Add a divider for the entertainment option which has the same margin-left as the text of the entertainment option component
    private val shorterDividerComponent: Component get() = EmptyViewComponent.getDivider().apply {
        // This is a getter, so each access applies these settings again.
        id = DIVIDER_SHORT
        // The left margin is set only when common and layoutParams are both non-null.
        common?.layoutParams?.marginLeft = R.dimen.home_entertainment_options_divider_margin_left
    }

    private fun isValnoviaWifiStreamingAvailable(isValnoviaStreamingAvailable: Boolean?) =
        networkConnectivityUtil.isValnoviaWifi() && isValnoviaStreamingAvailable == true

    companion object {
        const val DEBOUNCE_IN_MILLISECONDS = 50L
        /**
         * These ids tell the long and short dividers apart.
         */
        const val DIVIDER_LONG = "long divider"
        const val DIVIDER_SHORT = "short divider"
    }
}
