/*
 * Posts AudioEvent.VolumeChanged on the Otto bus whenever MediaRouter reports a volume change on a
 * user route. Construction does all the setup: the init block registers context on the bus and
 * attaches a MediaRouterCallback. Every other callback method is an empty override.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers

import android.content.Context
import android.media.MediaRouter
import au.com.calretec.qstreaming.modules.valnovia.legacy.events.AudioEvent
import com.squareup.otto.Bus

class VolumeChangeListener(
    private val context: Context,
    private val bus: Bus
) {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this has to stay
     * above init. Otherwise addCallback would run on an uninitialised field.
     */
    private val mediaRouter: MediaRouter =
        context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter

    init {
        bus.register(context)

        // CALLBACK_FLAG_UNFILTERED_EVENTS asks for callbacks on events for all routes, not just
        // those of the given type, so volume changes on any route are reported.
        mediaRouter.addCallback(
            MediaRouter.ROUTE_TYPE_USER,
            MediaRouterCallback(),
            MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS
        )
    }

    /**
     * This is an inner class so it can reach the outer bus.
     */
    private inner class MediaRouterCallback : MediaRouter.Callback() {
        override fun onRouteVolumeChanged(
            router: MediaRouter,
            info: MediaRouter.RouteInfo
        ) {
            // The event carries no route or volume level, so subscribers have to read the current
            // volume themselves.
            bus.post(AudioEvent.VolumeChanged)
        }

        override fun onRouteAdded(router: MediaRouter, info: MediaRouter.RouteInfo) {
            // Not required
        }

        override fun onRouteSelected(
            router: MediaRouter,
            type: Int,
            info: MediaRouter.RouteInfo
        ) {
            // Not required
        }

        override fun onRouteUnselected(
            router: MediaRouter,
            type: Int,
            info: MediaRouter.RouteInfo
        ) {
            // Not required
        }

        override fun onRouteRemoved(router: MediaRouter, info: MediaRouter.RouteInfo) {
            // Not required
        }

        override fun onRouteChanged(router: MediaRouter, info: MediaRouter.RouteInfo) {
            // Not required
        }

        override fun onRouteGrouped(
            router: MediaRouter,
            info: MediaRouter.RouteInfo,
            group: MediaRouter.RouteGroup,
            index: Int
        ) {
            // Not required
        }

        override fun onRouteUngrouped(
            router: MediaRouter,
            info: MediaRouter.RouteInfo,
            group: MediaRouter.RouteGroup
        ) {
            // Not required
        }
    }

}
