/*
 * Requests one video's details by uid from the entertainment client and turns the outcome into
 * store actions: loading first, then loaded with the video or failed with the throwable.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.async

import redux.AsyncAction
import redux.Dispatcher
import redux.StateProvider

import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.LoadingWebVideo
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.WebVideoFailedToLoad
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.WebVideoLoaded

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient
import com.valnovia.android.entertainment.onboard.client.OnboardCallback
import com.valnovia.android.entertainment.onboard.client.entity.Video

class LoadVideoInfo(private val vseClient: ValnoviaEntertainmentClient, private val uid: String) : AsyncAction {
  override fun execute(dispatcher: Dispatcher, getState: StateProvider) {
    // Uses the same three web video actions as LoadWebVideo, so the store sees the same sequence
    // as from that class, minus its debug logging.
    dispatcher.dispatch(LoadingWebVideo())

    vseClient.getVideo(uid, object : OnboardCallback<Video> {
      override fun onSuccess(video: Video) {
        dispatcher.dispatch(WebVideoLoaded(video))
      }

      override fun onError(e: Throwable) {
        dispatcher.dispatch(WebVideoFailedToLoad(e))
      }
    })
  }
}
