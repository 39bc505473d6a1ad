/*
 * Routes queue commands to one of two MediaQueueLauncher implementations held in current. One is
 * the injected VideoQueueLauncher, which is also the starting choice. The other is an audio
 * launcher made afresh by AudioQueueLauncherFactory for the given player on each
 * replaceQueueWithAudio. Replacing and removing run on the caller's thread under this object's
 * lock. play reads current under the lock and then runs that launcher's play on uiExecutor.
 */
package aero.panasonic.seatback;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import java.util.List;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Starts a queue of media on the phone: videos in the video player, audio in the SDK's audio
 * player. The last queue set decides which launcher plays.
 */
@Singleton
public class QueueLauncher {

  /** Holds a queue of media URIs and plays entries of it. */
  public interface MediaQueueLauncher {
    void replaceQueue(List<String> queue, ErrorListener errorListener);

    void play(String id, String path);

    void play(int index, String url);

    void play(int index, String url, String catID, String videoType);

    void removeItems(List<String> ids);

    void removeItem(int idx);
  }

  private final UiExecutor uiExecutor;
  private final AudioQueueLauncherFactory audioQueueLauncherFactory;
  private final VideoQueueLauncher videoQueueLauncher;
  private final MediaPlayerControlListener mediaPlayerControlListener;
  /**
   * Read and written only inside synchronized methods of this object.
   */
  private MediaQueueLauncher current;

  @Inject
  public QueueLauncher(UiExecutor uiExecutor, AudioQueueLauncherFactory audioQueueLauncherFactory,
                       VideoQueueLauncher videoQueueLauncher, MediaPlayerControlListener mediaPlayerControlListener) {
    this.uiExecutor = uiExecutor;
    this.audioQueueLauncherFactory = audioQueueLauncherFactory;
    this.videoQueueLauncher = videoQueueLauncher;
    this.mediaPlayerControlListener = mediaPlayerControlListener;
    this.current = videoQueueLauncher;
  }

  public synchronized void replaceQueue(List<String> queue, ErrorListener errorListener) {
    // Every plain replaceQueue switches back to video, so a previous audio launcher is dropped.
    current = videoQueueLauncher;
    current.replaceQueue(queue, errorListener);
  }

  public synchronized void replaceQueueWithAudio(List<String> queue, MediaPlayerV1 mediaPlayerV1, ErrorListener errorListener) {
    // A new launcher per call means the earlier audio queue and its error listener are not carried
    // over.
    current = audioQueueLauncherFactory.create(mediaPlayerV1);
    current.replaceQueue(queue, errorListener);
  }

  public void play(final String id, final String path) {
    // The launcher is taken now, under the lock. The UI task uses that one even if a replaceQueue
    // changes current before the task runs.
    final MediaQueueLauncher launcher = launcher();
    uiExecutor.execute(() -> launcher.play(id, path));
  }

  public void play(final int index, final String url) {
    final MediaQueueLauncher launcher = launcher();
    uiExecutor.execute(() -> launcher.play(index, url));
  }

  public void play(final int index, final String url, final String catID, final String videoType) {
    final MediaQueueLauncher launcher = launcher();
    uiExecutor.execute(() -> launcher.play(index, url, catID, videoType));
  }

  public synchronized void removeItems(List<String> ids) {
    // Removal goes to whichever launcher is current at call time and runs on the caller's thread,
    // not through uiExecutor.
    current.removeItems(ids);
  }

  public synchronized void removeItem(int idx) {
    current.removeItem(idx);
  }

  private synchronized MediaQueueLauncher launcher() {
    return current;
  }
}
