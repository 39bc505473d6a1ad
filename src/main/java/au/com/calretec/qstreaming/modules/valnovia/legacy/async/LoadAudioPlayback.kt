/*
 * Fetches the playback for one audio item through the entertainment client and reports progress to
 * the store as actions. A loading action is dispatched before the request, and the callback then
 * dispatches either the loaded playback or the error.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.async

import redux.AsyncAction
import redux.Dispatcher
import redux.StateProvider

import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.LoadingAudioPlayback
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.AudioPlaybackFailedToLoad
import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.AudioPlaybackLoaded

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient
import com.valnovia.android.entertainment.onboard.client.OnboardCallback
import com.valnovia.android.entertainment.onboard.client.entity.Playback

class LoadAudioPlayback(private val vseClient: ValnoviaEntertainmentClient, private val audioUid: String) : AsyncAction {
  override fun execute(dispatcher: Dispatcher, getState: StateProvider) {
    // Dispatched before the request starts, so the loading action comes before any result even if
    // the callback runs before the call returns.
    dispatcher.dispatch(LoadingAudioPlayback())

    vseClient.getAudioPlayback(audioUid, object : OnboardCallback<Playback> {
      override fun onSuccess(resource: Playback) {
        dispatcher.dispatch(AudioPlaybackLoaded(resource))
      }

      override fun onError(e: Throwable) {
        dispatcher.dispatch(AudioPlaybackFailedToLoad(e))
      }
    })
  }
}
