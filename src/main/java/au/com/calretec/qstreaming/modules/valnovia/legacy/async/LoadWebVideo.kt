/*
 * Loads one video's details by uid through the entertainment client, dispatching loading, then
 * loaded or failed web video actions, and writing debug log lines on each outcome.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.async

import logging.DebugLog
import redux.AsyncAction
import redux.Dispatcher
import redux.StateProvider

import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.LoadingWebVideo
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.WebVideoFailedToLoad
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.WebVideoLoaded

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient
import com.valnovia.android.entertainment.onboard.client.OnboardCallback
import com.valnovia.android.entertainment.onboard.client.entity.Video

class LoadWebVideo(private val vseClient: ValnoviaEntertainmentClient, private val uid: String) : AsyncAction {
  override fun execute(dispatcher: Dispatcher, getState: StateProvider) {
    dispatcher.dispatch(LoadingWebVideo())

    vseClient.getVideo(uid,
      object : OnboardCallback<Video> {
        override fun onSuccess(video: Video) {
          DebugLog.log("SUCCESS! VIDEO LOADED!")
          dispatcher.dispatch(WebVideoLoaded(video))
        }

        override fun onError(e: Throwable) {
          // The failure is dispatched before logging, so the store learns of the error even if a
          // log call throws.
          dispatcher.dispatch(WebVideoFailedToLoad(e))
          with(DebugLog) {
            log("ERROR:")
            // A null message is logged as the text "null", because toString is called on the
            // nullable value.
            log(e.message.toString())
            log(e.printStackTrace().toString())
          }
        }
      }
    )
  }
}
