/*
 * Creates, for a given MediaPlayerV1, a MediaQueueLauncher that keeps its own list of media ids
 * and plays entries of it in that player. replaceQueue stores the list and the error listener. The
 * play overloads resolve an id or index against that list, load a copy of the whole list into the
 * player and jump to the index. The remove methods drop entries from the local list and tell
 * AudioManager the same index. An unknown id, an out-of-range index or an exception from the
 * player in play goes to the stored ErrorListener.
 */
package aero.panasonic.seatback;

import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;

/** Makes the launcher that plays an audio queue in the SDK's audio player. */
@Singleton
public class AudioQueueLauncherFactory {

  private final AudioManager audioManager;

  @Inject
  public AudioQueueLauncherFactory(AudioManager audioManager) {
    this.audioManager = audioManager;
  }

  public QueueLauncher.MediaQueueLauncher create(final MediaPlayerV1 mediaPlayerV1) {
    return new QueueLauncher.MediaQueueLauncher() {
      private final List<String> queue = new ArrayList<>();
      private ErrorListener errorListener;

      @Override
      public synchronized void replaceQueue(List<String> newQueue, ErrorListener listener) {
        queue.clear();
        queue.addAll(newQueue);
        errorListener = listener;
      }

      @Override
      public void play(String id, String path) {
        // Needs replaceQueue first: on an empty queue indexOf is -1 and fail runs. path is passed
        // on as the url of the index overload.
        int index = queue.indexOf(id);
        if (index < 0) {
          fail();
        } else {
          play(index, path);
        }
      }

      @Override
      public void play(int index, String url) {
        play(index, url, null, null);
      }

      @Override
      public void play(int index, String url, String catID, String videoType) {
        if (index < 0 || index >= queue.size()) {
          fail();
          return;
        }
        try {
          // The player gets a fresh copy of the whole list on every play. For example, queue [a,
          // b, c] with index 2 loads all three and starts c.
          mediaPlayerV1.loadMedia(new ArrayList<>(queue), false);
          mediaPlayerV1.playlistPlayItemByIndex(index);
        } catch (Exception e) {
          fail();
        }
      }

      @Override
      public synchronized void removeItems(List<String> ids) {
        for (String id : ids) {
          // Each id is looked up after the earlier removals, so the index sent to AudioManager
          // matches the list at that moment. Removing [a, c] from [a, b, c] uses 0, then 1.
          // Unknown ids are skipped, and a duplicated id loses only its first occurrence.
          int index = queue.indexOf(id);
          if (index >= 0) {
            queue.remove(index);
            audioManager.removeMediaFromQueue(index, mediaPlayerV1);
          }
        }
      }

      @Override
      public synchronized void removeItem(int idx) {
        if (idx >= 0 && idx < queue.size()) {
          queue.remove(idx);
          audioManager.removeMediaFromQueue(idx, mediaPlayerV1);
        }
      }

      private void fail() {
        if (errorListener != null) {
          errorListener.onError();
        }
      }
    };
  }
}
