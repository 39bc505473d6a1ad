/*
 * Turns analytics targets into the strings reported as screen names. getScreenName hands a
 * visitable to the single private visitor, and the visit overload for the target's type builds the
 * name. Media and categories give a type prefix plus the title, and screens go through screen() to
 * prefer the activity's own analytics name. Category identifiers, browser URLs and events are
 * named directly, without the visitor. The class holds no state besides that visitor.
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
 * The screen names analytics reports when no host-specific [ScreenNameManager] is configured:
 * the media type and title for media, the launching menu entry's analytics name (else the
 * screen's kind) for screens.
 */
class DefaultScreenNameManager : ScreenNameManager {

    /**
     * One visitor object, created with the manager and reused by every getScreenName call; its
     * overloads only read their argument, so nothing carries over between calls.
     */
    private val visitor = object : AnalyticsVisitor {
        // Category titles are joined as they are, without the empty-string fallback that the media
        // overloads apply to a missing title.
        override fun visit(media: GenericCategory): String = "Category: " + media.title
        // A missing title still keeps the prefix: a Movie with a null title reports "Movie: ", and
        // one titled "Up" reports "Movie: Up".
        override fun visit(media: Movie): String = "Movie: " + (media.title ?: "")
        override fun visit(media: TVSeason): String = "TVSeason: " + (media.title ?: "")
        override fun visit(media: TVEpisode): String = "TVEpisode: " + (media.title ?: "")
        override fun visit(media: Audiobook): String = "Audiobook: " + (media.title ?: "")
        override fun visit(media: MusicAlbum): String = "MusicAlbum: " + (media.title ?: "")
        override fun visit(media: MusicSong): String = "MusicSong: " + (media.title ?: "")
        override fun visit(media: Game): String = "Game: " + (media.title ?: "")
        override fun visit(media: Magazine): String = "Magazine: " + (media.title ?: "")
        override fun visit(showcaseCategory: ShowcaseCategory): String = "Category: " + showcaseCategory.title
        override fun visit(media: LiveTVShow): String = "LiveTVShow: " + (media.title ?: "")
        override fun visit(media: LiveTVChannel): String = "LiveTVChannel: " + (media.title ?: "")
        override fun visit(media: RadioCategory): String = "RadioCategory: " + (media.title ?: "")
        override fun visit(bundle: MediaBundle): String = "MediaBundle: " + (bundle.title ?: "")
        // Every screen overload passes its own fixed kind, so two screens without analytics names
        // are told apart only by that kind.
        override fun visit(destination: BaseActivity): String = screen(destination, "Base")
        override fun visit(destination: FeaturedActivity): String = screen(destination, "Featured")
        override fun visit(activity: KidsZoneActivity): String = screen(activity, "KidsZone")
        override fun visit(noticeActivity: NoticeActivity): String = screen(noticeActivity, "Notice")
        override fun visit(activity: WebActivity): String = screen(activity, "Web")
        override fun visit(destination: AppInfoActivity): String = screen(destination, "AppInfo")
        // A fragment, not a BaseActivity, so it cannot go through screen() and always reports this
        // fixed name.
        override fun visit(fragment: EditMyAccountFragment): String = "Edit My Account"
        override fun visit(activity: MediaDetailActivity): String = screen(activity, "MediaDetail")
        override fun visit(destination: EpgActivity): String = screen(destination, "Epg")
        override fun visit(activity: PlaylistActivity): String = screen(activity, "Playlist")
        override fun visit(destination: FavoritesActivity): String = screen(destination, "Favorites")
        override fun visit(activity: AddFlightActivity): String = screen(activity, "AddFlight")
        override fun visit(destination: MapsActivity): String = screen(destination, "Maps")
        override fun visit(destination: ArticleViewActivity): String = screen(destination, "ArticleView")
        override fun visit(destination: NewsActivity): String = screen(destination, "News")
        override fun visit(destination: MediaPlayerActivity): String = screen(destination, "MediaPlayer")
        override fun visit(activity: LiveTVMediaPlayerActivity): String = screen(activity, "LiveTVMediaPlayer")
        override fun visit(destination: SearchActivity): String = screen(destination, "Search")
        override fun visit(activity: WeatherActivity): String = screen(activity, "Weather")

        // An analytics name wins only when it is non-null and non-empty. For example, a
        // WeatherActivity whose analyticsName is "Forecast" reports "Forecast", while one with ""
        // or null falls back to "Weather".
        private fun screen(activity: BaseActivity, kind: String): String =
                activity.analyticsName?.takeIf { it.isNotEmpty() } ?: kind
    }

    /**
     * Double dispatch: accept on the visitable picks the visit overload for its runtime type and
     * returns that overload's string unchanged.
     */
    override fun getScreenName(analyticsVisitable: AnalyticsVisitable): String = analyticsVisitable.accept(visitor)

    /**
     * Example: identifier "movies" with subcategory "action" gives "Category: movies/action"; a
     * null or empty subcategory drops the slash and gives "Category: movies".
     */
    override fun getScreenNameForCategory(identifier: String, subCategory: String?): String =
            if (subCategory.isNullOrEmpty()) "Category: $identifier" else "Category: $identifier/$subCategory"

    /**
     * The whole URL is reported as given, query string included, after the "Browser: " prefix.
     */
    override fun getScreenNameForUrl(url: String): String = "Browser: $url"

    /**
     * Uses the enum constant's declared name, so renaming a constant changes the reported screen
     * name.
     */
    override fun getScreenNameForEvent(eventType: AnalyticsManager.EventType): String = eventType.name
}
