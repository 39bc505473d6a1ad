/*
 * Fetches one audio item by uid via the entertainment client and mirrors the request's life cycle
 * in the store: a loading action up front, then a loaded action with the audio or a failure action
 * with the throwable.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.async

import redux.AsyncAction
import redux.Dispatcher
import redux.StateProvider

import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.LoadingWebAudio
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.WebAudioFailedToLoad
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.WebAudioLoaded

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient
import com.valnovia.android.entertainment.onboard.client.OnboardCallback
import com.valnovia.android.entertainment.onboard.client.entity.Audio

class LoadWebAudio(private val vseClient: ValnoviaEntertainmentClient, private val uid: String) : AsyncAction {
  override fun execute(dispatcher: Dispatcher, getState: StateProvider) {
    dispatcher.dispatch(LoadingWebAudio())

    // execute returns nothing, so the outcome reaches the store only through this callback's
    // dispatches.
    vseClient.getAudio(uid, object : OnboardCallback<Audio> {
      override fun onSuccess(audio: Audio) {
        dispatcher.dispatch(WebAudioLoaded(audio))
      }

      override fun onError(e: Throwable) {
        dispatcher.dispatch(WebAudioFailedToLoad(e))
      }
    })
  }
}
