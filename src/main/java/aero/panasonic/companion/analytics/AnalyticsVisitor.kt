/*
 * Declares a visit overload that returns a String for each media model and each screen class, so a
 * name can be chosen per concrete type. AnalyticsVisitable.accept receives an implementation of
 * this interface. ScreenNameManager.getScreenName takes such visitables.
 */
package aero.panasonic.companion.analytics

import aero.panasonic.companion.model.media.Audiobook
import aero.panasonic.companion.model.media.Game
import aero.panasonic.companion.model.media.GenericCategory
import aero.panasonic.companion.model.media.Magazine
import aero.panasonic.companion.model.media.MediaBundle
import aero.panasonic.companion.model.media.Movie
import aero.panasonic.companion.model.media.MusicAlbum
import aero.panasonic.companion.model.media.MusicSong
import aero.panasonic.companion.model.media.RadioCategory
import aero.panasonic.companion.model.media.ShowcaseCategory
import aero.panasonic.companion.model.media.TVEpisode
import aero.panasonic.companion.model.media.TVSeason
import aero.panasonic.companion.model.media.livetv.LiveTVChannel
import aero.panasonic.companion.model.media.livetv.LiveTVShow
import aero.panasonic.companion.view.BaseActivity
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.KidsZoneActivity
import aero.panasonic.companion.view.NoticeActivity
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.appinfo.AppInfoActivity
import aero.panasonic.companion.view.appinfo.EditMyAccountFragment
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity
import aero.panasonic.companion.view.favorites.FavoritesActivity
import aero.panasonic.companion.view.flights.AddFlightActivity
import aero.panasonic.companion.view.maps.MapsActivity
import aero.panasonic.companion.view.news.ArticleViewActivity
import aero.panasonic.companion.view.news.NewsActivity
import aero.panasonic.companion.view.player.MediaPlayerActivity
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity
import aero.panasonic.companion.view.search.SearchActivity
import aero.panasonic.companion.view.weather.WeatherActivity

/**
 * None of these functions has a body, so every implementation must handle all of them, and adding
 * a type here forces each implementation to change.
 */
interface AnalyticsVisitor {

    //region Media
    fun visit(media: GenericCategory): String
    /**
     * Kotlin picks among these overloads by the argument's declared type at the call site, not by
     * its runtime class, so the caller's static type decides which overload handles a value.
     */
    fun visit(media: Movie): String
    fun visit(media: TVSeason): String
    fun visit(media: TVEpisode): String
    fun visit(media: Audiobook): String
    fun visit(media: MusicAlbum): String
    fun visit(media: MusicSong): String
    fun visit(media: Game): String
    fun visit(media: Magazine): String
    fun visit(showcaseCategory: ShowcaseCategory): String
    fun visit(media: LiveTVShow): String
    fun visit(media: LiveTVChannel): String
    fun visit(media: RadioCategory): String
    /**
     * Media and screen overloads share the name visit, so every parameter type across both groups
     * must be distinct for the interface to compile.
     */
    fun visit(bundle: MediaBundle): String
    //endregion

    //region Screens
    fun visit(destination: BaseActivity): String
    /**
     * Any argument whose declared type is BaseActivity resolves to the overload above, even when
     * the object belongs to a class listed below.
     */
    fun visit(destination: FeaturedActivity): String
    fun visit(activity: KidsZoneActivity): String
    fun visit(noticeActivity: NoticeActivity): String
    fun visit(activity: WebActivity): String
    fun visit(destination: AppInfoActivity) : String
    /**
     * The only fragment among the screen overloads; the rest take activities.
     */
    fun visit(fragment: EditMyAccountFragment) : String
    fun visit(activity: MediaDetailActivity) : String
    fun visit(destination: EpgActivity) : String
    fun visit(activity: PlaylistActivity) : String
    fun visit(destination: FavoritesActivity) : String
    fun visit(activity: AddFlightActivity) : String
    fun visit(destination: MapsActivity) : String
    fun visit(destination: ArticleViewActivity) : String
    fun visit(destination: NewsActivity) : String
    fun visit(destination: MediaPlayerActivity) : String
    fun visit(activity: LiveTVMediaPlayerActivity) : String
    fun visit(destination: SearchActivity) : String
    fun visit(activity: WeatherActivity) : String
    //endregion

}
