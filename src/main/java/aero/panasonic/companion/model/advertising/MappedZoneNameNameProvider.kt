/*
 * Resolves advertising zone names by looking up a fixed Zone key in the map passed to the
 * constructor, and returns null whenever the map has no entry for that key. Each screen overload
 * maps to one Zone, and both favorites screen variants share FAVORITES. Root category strings map
 * to content zones, and notice types map to the legal zones.
 */
package aero.panasonic.companion.model.advertising

import aero.panasonic.companion.view.appinfo.AppInfoActivity
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity
import aero.panasonic.companion.view.favorites.v2.FavoritesActivity
import aero.panasonic.companion.view.maps.MapsActivity
import aero.panasonic.companion.view.news.ArticleViewActivity
import aero.panasonic.companion.view.news.NewsActivity

class MappedZoneNameNameProvider(private val map: Map<Zone, String>) : ZoneNameProvider {

    enum class Zone {
        SETTINGS,
        MAPS,
        NEWS,
        ARTICLE,
        PARENTAL_CONTROLS,
        AUDIO_PLAYLIST,
        MOVIES,
        AUDIO_BOOKS,
        MUSIC,
        TV,
        GAMES,
        PRIVACY,
        TERMS_OF_SERVICE,
        HOME,
        FAVORITES
    }

    /**
     * The home name is read once at construction, while every other lookup reads the map on each
     * call.
     */
    private val homeScreenZoneName = map[Zone.HOME]

    override fun getHomeScreenZoneName(): String? = homeScreenZoneName

    override fun getZoneName(favoritesActivityV2: FavoritesActivity) = map[Zone.FAVORITES]

    override fun getZoneName(favoritesActivity: aero.panasonic.companion.view.favorites.FavoritesActivity) = map[Zone.FAVORITES]

    override fun getZoneName(appInfoActivity: AppInfoActivity) = map[Zone.SETTINGS]

    override fun getZoneName(mapsActivity: MapsActivity) = map[Zone.MAPS]

    override fun getZoneName(newsActivity: NewsActivity) = map[Zone.NEWS]

    override fun getZoneName(articleViewActivity: ArticleViewActivity) = map[Zone.ARTICLE]

    override fun getZoneName(parentalControlsActivity: ParentalControlsActivity) = map[Zone.PARENTAL_CONTROLS]

    override fun getZoneName(activity: PlaylistActivity) = map[Zone.AUDIO_PLAYLIST]

    override fun getZoneName(rootCategory: String): String? {
        // The match is exact and case-sensitive, so "Movies" or an unlisted category such as
        // "news" gives null without touching the map.
        return when(rootCategory) {
            "movies" -> map[Zone.MOVIES]
            "tv" -> map[Zone.TV]
            "games" -> map[Zone.GAMES]
            "music" -> map[Zone.MUSIC]
            "audiobooks" -> map[Zone.AUDIO_BOOKS]
            else -> null
        }
    }

    override fun getZoneName(zoneType: ZoneNameProvider.NoticeZoneType): String? {
        // This when has no else branch, so adding a NoticeZoneType constant stops this from
        // compiling until a branch is added.
        return when (zoneType) {
            ZoneNameProvider.NoticeZoneType.PRIVACY_POLICY -> map[Zone.PRIVACY]
            ZoneNameProvider.NoticeZoneType.TERMS_OF_SERVICE -> map[Zone.TERMS_OF_SERVICE]
        }
    }
}
