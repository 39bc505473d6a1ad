/*
 * Builds the home screen header as a list of UI components and picks one of two layouts from a
 * network check. createDisplayElements reads isCalretecWifi and hands off to either the connected
 * builder, which gives a greeting title and a content line, or the not-connected builder, which
 * gives a logo, two title lines, a welcome statement and a connect button whose click event is
 * HomePageEvent.ShowMeHowToConnect. Each builder wraps a fixed list in Observable.just, so a
 * subscriber gets exactly one emission and then completion. The injected fields must be set before
 * the first build, because the lazy network check reads networkConnectivityUtil.
 */
package au.com.calretec.qstreaming.home.domain

import au.com.calretec.qstreaming.R
import au.com.calretec.qstreaming.common.config.EnvironmentConfig
import au.com.calretec.qstreaming.common.network.NetworkConnectivityUtil
import au.com.calretec.qstreaming.common.uiframework.Component
import au.com.calretec.qstreaming.common.uiframework.presentation.components.ImageComponent
import au.com.calretec.qstreaming.common.uiframework.presentation.components.CalretecTextComponent
import au.com.calretec.qstreaming.common.uiframework.presentation.utils.FontType
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer
import au.com.calretec.qstreaming.di.scopes.ForActivity
import au.com.calretec.qstreaming.home.data.HomePageEvent
import javax.inject.Inject
import rx.Observable
import rx.Subscription
import rx.subscriptions.CompositeSubscription

@ForActivity
class HomeHeaderViewModel @Inject constructor() : ComponentProducer<Unit>()  {

    /**
     * Field-injected, so it must be set before the first display build; touching isCalretecWifi
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var environmentConfig : EnvironmentConfig

    @Inject lateinit var networkConnectivityUtil: NetworkConnectivityUtil

    /**
     * This is computed once, on first read, and then cached for the life of the instance, so a
     * later change of network does not change which layout this object builds.
     * createDisplayElements and the connected builder's title choice both read this one cached
     * value.
     */
    private val isCalretecWifi by lazy {
        networkConnectivityUtil.isCalretecWifi()
    }

    /**
     * Groups subscriptions so that clearSubscription can drop them together; clear() unsubscribes
     * its members but leaves the composite usable for later additions.
     */
    private val subscriptions = CompositeSubscription()

    enum class AddTripCTAType {
        NO_QMA,
        QMA_WITHOUT_DIGIPUBS,
        QMA_WITHOUT_FLIGHTS,
        NOT_APPLICABLE
    }

    private var hasSentAnalytics: Boolean = false
    private var refreshSubscription: Subscription? = null

    /**
     * Emits a single Unit and completes, so a refresh brings in no new data; what the header shows
     * depends only on the cached isCalretecWifi value.
     */
    override fun refresh() : Observable<Unit> {
        // In RxJava 1, removing a subscription from a CompositeSubscription also unsubscribes it.
        subscriptions.remove(refreshSubscription)
        return Observable.just(Unit)
    }

    /**
     * Unsubscribes and removes every subscription held so far without closing the composite, so
     * new ones can still be added afterwards.
     */
    fun clearSubscription() {
        subscriptions.clear()
    }

    /**
     * startingObject is not read here. The list order is the display order: logo, the two title
     * lines, the welcome statement, then the connect button. Texts are resolved from string
     * resources at call time, and the ids let each component be told apart from its siblings.
     */
    private  fun  createHomeNotConnectedDisplayElements(startingObject: Unit) : Observable<List<Component>> {
        return Observable.just(listOf(
                ImageComponent(R.mipmap.entertainment_logo),
                CalretecTextComponent(
                        text = context.getString(R.string.calretec),
                        common = Component.CommonAttributes(
                                layoutParams = Component.LayoutParams(marginTop = R.dimen.entertainment_heading_top_margin,
                                        layoutGravity = Component.LayoutParams.CENTER)
                        ),
                        textSize = R.dimen.home_header_title_font_size,
                        id = "header_title_calretec"
                ),

                CalretecTextComponent(
                        text = context.getString(R.string.entertainment),
                        fontType = FontType.MEDIUM,
                        common = Component.CommonAttributes(
                                layoutParams = Component.LayoutParams(layoutGravity = Component.LayoutParams.CENTER)
                        ),
                        textSize = R.dimen.home_header_title_font_size,
                        id = "header_title_entertainment"
                ),

                CalretecTextComponent(
                        text = context.getString(R.string.welcome_main_statement),
                        textSize = R.dimen.entertainment_main_txt_size,
                        common = Component.CommonAttributes(
                                layoutParams = Component.LayoutParams(marginTop = R.dimen.entertainment_main_txt_top_margin,
                                        marginLeft = R.dimen.generic_spacing_outer,
                                        marginRight = R.dimen.generic_spacing_outer,
                                        gravity = Component.LayoutParams.CENTER)
                        ),
                        id = "header_title_main_content"
                ),

                CalretecTextComponent(
                        text = context.getString(R.string.connect_btn_title),
                        textColor = R.color.bayblue,
                        fontType = FontType.MEDIUM,
                        textSize = R.dimen.entertainment_launch_tutorial_button_txt_size,
                        letterSpacing = R.dimen.launch_tutorial_button_letter_spacing,
                        common = Component.CommonAttributes(
                                layoutParams = Component.LayoutParams(marginTop = R.dimen.entertainment_launch_tutorial_button_top_margin,
                                        layoutGravity = Component.LayoutParams.CENTER,
                                        gravity = Component.LayoutParams.CENTER),
                                clickEvent = HomePageEvent.ShowMeHowToConnect
                        ),
                        id = "header_title_connect_button"
                )
        ))
    }

    private fun createDisplayHomeConnectedElements(startingObject: Unit) : Observable<List<Component>> {
        // The welcome string is used when isCalretecWifi is true, and the hello string otherwise.
        val headerText = if (isCalretecWifi) context.getString(R.string.home_header_title_welcome) else context.getString(R.string.home_header_title_hello)
        return Observable.just(listOf(
                CalretecTextComponent(id = "header_title",
                        text = headerText,
                        textSize = R.dimen.home_header_title_font_size,
                        common = Component.CommonAttributes(
                                layoutParams = Component.LayoutParams(marginLeft = R.dimen.generic_spacing_outer,
                                        marginBottom = R.dimen.home_header_title_margin_bottom
                                )
                        )
                ),
                CalretecTextComponent(id = "header_content",
                        text = context.getString(R.string.home_header_content_not_find_flights),
                        textSize = R.dimen.home_header_content_font_size,
                        textColor = R.color.home_header_content,
                        common = Component.CommonAttributes(
                                layoutParams = Component.LayoutParams(marginLeft = R.dimen.generic_spacing_outer)
                        )
                )

        ))
    }

    /**
     * For example, when isCalretecWifi is true the result is a two-item list with ids header_title
     * and header_content. Otherwise it is a five-item list that starts with the logo image and
     * ends with header_title_connect_button.
     */
    override fun createDisplayElements(startingObject: Unit) : Observable<List<Component>> {
        return if (isCalretecWifi) createDisplayHomeConnectedElements(startingObject) else createHomeNotConnectedDisplayElements(startingObject)
    }

    override fun go(startingObject: Unit) {
        super.go(startingObject)
    }
}
