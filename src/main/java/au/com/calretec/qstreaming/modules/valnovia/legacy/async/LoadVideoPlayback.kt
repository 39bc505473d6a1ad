/*
 * Loads the playback for one video by uid through the entertainment client. It dispatches a
 * loading action before the request, then, from the callback, a loaded action carrying the
 * playback or a failed action carrying the error.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.async

import redux.AsyncAction
import redux.Dispatcher
import redux.StateProvider

import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.LoadingVideoPlayback
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.VideoPlaybackFailedToLoad
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.VideoPlaybackLoaded

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient
import com.valnovia.android.entertainment.onboard.client.OnboardCallback
import com.valnovia.android.entertainment.onboard.client.entity.Playback

class LoadVideoPlayback(private val vseClient: ValnoviaEntertainmentClient, private val videoUid: String) : AsyncAction {
  override fun execute(dispatcher: Dispatcher, getState: StateProvider) {
    dispatcher.dispatch(LoadingVideoPlayback())

    // Both callbacks only dispatch: the playback or error is handed to the store as it arrives,
    // with no checks here.
    vseClient.getVideoPlayback(videoUid, object : OnboardCallback<Playback> {
      override fun onSuccess(resource: Playback) {
        dispatcher.dispatch(VideoPlaybackLoaded(resource))
      }

      override fun onError(e: Throwable) {
        dispatcher.dispatch(VideoPlaybackFailedToLoad(e))
      }
    })
  }
}
