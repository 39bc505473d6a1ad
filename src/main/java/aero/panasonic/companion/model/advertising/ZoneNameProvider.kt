/*
 * Defines how advertising zone names are looked up. There is one overload per screen type, plus
 * overloads for a root content category string and a legal notice type, and a separate home-screen
 * query. Every method returns a nullable String, so callers must handle screens or categories
 * without a zone. The two favorites screens are told apart through an import alias for the v2
 * class.
 */
package aero.panasonic.companion.model.advertising

import aero.panasonic.companion.view.appinfo.AppInfoActivity
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity
import aero.panasonic.companion.view.favorites.FavoritesActivity
import aero.panasonic.companion.view.favorites.v2.FavoritesActivity as FavoritesActivityV2
import aero.panasonic.companion.view.maps.MapsActivity
import aero.panasonic.companion.view.news.ArticleViewActivity
import aero.panasonic.companion.view.news.NewsActivity

interface ZoneNameProvider {
    fun getHomeScreenZoneName(): String?
    fun getZoneName(favoritesActivity: FavoritesActivity): String?
    fun getZoneName(favoritesActivityV2: FavoritesActivityV2): String?
    fun getZoneName(appInfoActivity: AppInfoActivity): String?
    fun getZoneName(mapsActivity: MapsActivity): String?
    fun getZoneName(newsActivity: NewsActivity): String?
    fun getZoneName(articleViewActivity: ArticleViewActivity): String?
    fun getZoneName(parentalControlsActivity: ParentalControlsActivity): String?
    fun getZoneName(activity: PlaylistActivity): String?
    fun getZoneName(rootCategory: String): String?
    fun getZoneName(zoneType: NoticeZoneType): String?

    enum class NoticeZoneType {
        // The shown implementation matches these values exhaustively, so a new constant needs a
        // branch there.
        TERMS_OF_SERVICE,
        PRIVACY_POLICY
    }
}
