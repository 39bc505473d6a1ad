/*
 * Turns a menu item's target-screen definition into an Android Intent that opens the matching
 * screen. The single inflate method checks the concrete definition type and passes it, with the
 * caller's Context, to that activity's own intent factory. Where no factory is used, it builds a
 * plain explicit or ACTION_VIEW intent instead. It holds no state, so the injector's one shared
 * instance can serve every caller. A definition subtype with no branch fails with
 * IllegalArgumentException rather than falling back to a default screen.
 */
package aero.panasonic.companion.view.widget.navdrawer

import aero.panasonic.companion.configuration.ActionViewByUrlScreenIntentDefinition
import aero.panasonic.companion.configuration.AppInfoScreenIntentDefinition
import aero.panasonic.companion.configuration.AudioPlaylistScreenIntentDefinition
import aero.panasonic.companion.configuration.EpgScreenIntentDefinition
import aero.panasonic.companion.configuration.FavoritesScreenIntentDefinition
import aero.panasonic.companion.configuration.FeaturedScreenIntentDefinition
import aero.panasonic.companion.configuration.KidsZoneScreenIntentDefinition
import aero.panasonic.companion.configuration.MapScreenIntentDefinition
import aero.panasonic.companion.configuration.MediaPlayerScreenIntentDefinition
import aero.panasonic.companion.configuration.MediaScreenIntentDefinition
import aero.panasonic.companion.configuration.NewsScreenIntentDefinition
import aero.panasonic.companion.configuration.RemoteControlScreenIntentDefinition
import aero.panasonic.companion.configuration.ShoppingScreenIntentDefinition
import aero.panasonic.companion.configuration.VideoPlaylistScreenIntentDefinition
import aero.panasonic.companion.configuration.WeatherScreenIntentDefinition
import aero.panasonic.companion.configuration.WebScreenIntentDefinition
import aero.panasonic.companion.view.FeaturedActivity
import aero.panasonic.companion.view.KidsZoneActivity
import aero.panasonic.companion.view.WebActivity
import aero.panasonic.companion.view.appinfo.AppInfoActivity
import aero.panasonic.companion.view.entertainment.MediaActivity
import aero.panasonic.companion.view.entertainment.livetv.EpgActivity
import aero.panasonic.companion.view.entertainment.playlist.PlaylistActivity
import aero.panasonic.companion.view.favorites.v2.FavoritesActivity
import aero.panasonic.companion.view.maps.MapsActivity
import aero.panasonic.companion.view.news.NewsActivity
import aero.panasonic.companion.view.player.MediaPlayerActivity
import aero.panasonic.companion.view.remotecontrol.RemoteControlActivity
import aero.panasonic.companion.view.shopping.ShoppingActivity
import aero.panasonic.companion.view.weather.WeatherActivity

import android.content.Context
import android.content.Intent
import android.net.Uri

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Marked singleton with an empty injected constructor, so every injection point receives the same
 * stateless instance.
 */
@Singleton
class TargetScreenIntentInflator @Inject constructor() {

    /**
     * Kotlin's when takes the first matching is-branch, so if one definition type ever extends
     * another, the narrower type must sit above the wider one. KidsZone ignores the definition's
     * data and builds a bare explicit intent. AppInfo receives only the config and titleSource
     * fields, not the whole definition. ActionViewByUrl makes an implicit intent that does not use
     * context, so whichever installed app handles the URL opens it. Uri.parse does not validate
     * the string, and no flags are added, leaving any flags to the caller.
     */
    fun inflate(def: MenuItem.TargetScreenIntentDefinition, context: Context): Intent = when (def) {
        is FeaturedScreenIntentDefinition -> FeaturedActivity.createIntent(context, def)
        is KidsZoneScreenIntentDefinition -> Intent(context, KidsZoneActivity::class.java)
        is FavoritesScreenIntentDefinition -> FavoritesActivity.createIntent(context, def)
        is MediaScreenIntentDefinition -> MediaActivity.createIntent(context, def)
        is MediaPlayerScreenIntentDefinition -> MediaPlayerActivity.createVideoNewsIntent(context, def)
        is MapScreenIntentDefinition -> MapsActivity.createIntent(context, def)
        is EpgScreenIntentDefinition -> EpgActivity.createIntent(context, def)
        is AppInfoScreenIntentDefinition -> AppInfoActivity.newIntent(context, def.config, def.titleSource)
        is VideoPlaylistScreenIntentDefinition -> PlaylistActivity.createVideoPlaylistIntent(context, def)
        is AudioPlaylistScreenIntentDefinition -> PlaylistActivity.createAudioPlaylistIntent(context, def)
        is NewsScreenIntentDefinition -> NewsActivity.createIntent(context, def)
        is ActionViewByUrlScreenIntentDefinition -> Intent(Intent.ACTION_VIEW, Uri.parse(def.url))
        is WebScreenIntentDefinition -> WebActivity.createIntent(context, def)
        is WeatherScreenIntentDefinition -> WeatherActivity.createIntent(context, def)
        is ShoppingScreenIntentDefinition -> ShoppingActivity.createIntent(context, def)
        is RemoteControlScreenIntentDefinition -> RemoteControlActivity.newIntent(context, def)
        else -> throw IllegalArgumentException("Not expecting $def")
    }
}
