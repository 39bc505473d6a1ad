/*
 * Holds an ordered list of media ids and starts MediaPlayerActivity for one entry, chosen either
 * by id or by index. replaceQueue and removeItems are synchronized. The play methods and
 * removeItem read or change the same list without locking. When the requested entry cannot be
 * found, a short toast is shown instead of starting the activity.
 */
package aero.panasonic.seatback;

import aero.panasonic.companion.R;
import aero.panasonic.companion.view.player.MediaPlayerActivity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class VideoQueueLauncher implements QueueLauncher.MediaQueueLauncher {

    private final Context context;
    /**
     * The list object itself is never replaced; replaceQueue clears it and refills it.
     */
    private List<String> queue = new ArrayList<>();

    @Inject
    public VideoQueueLauncher(Context context) {
        this.context = context;
    }

    @Override
    public synchronized void replaceQueue(List<String> queue, ErrorListener errorListener) {
        this.queue.clear();
        this.queue.addAll(queue);
    }


    @Override
    public void play(final String id, String path) {
        // A linear scan in which the first matching id wins when ids repeat. For a queue [a, b]
        // and id c, index 0 is skipped, index 1 is the last entry, and so the error is shown. An
        // empty queue never enters the loop, so nothing launches and no toast appears.
        for (int i = 0; i < queue.size(); i++) {
            String nextId = queue.get(i);
            if (!nextId.equals(id)) {
                if (i == queue.size() - 1) {
                    showError();
                }
                continue;
            }
            MediaPlayerActivity.MediaLoadSpecs specs = new MediaPlayerActivity.MediaLoadSpecs(nextId, path, false, false, null, null);
            Intent intent = MediaPlayerActivity.newIntent(context, specs);
            // Needed because the injected Context is not required to be an Activity, and Android
            // requires a new task when an activity is started from any other kind of context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            break;
        }
    }

    @Override
    public void play(int index, String url) {
        // Delegates with null catID and videoType, matching the arguments that the id-based play
        // passes.
        play(index, url, null, null);
    }

    @Override
    public void play(int index, final String url, String catID, String videoType) {
        // Only the upper bound is checked. A negative index reaches queue.get and throws
        // IndexOutOfBoundsException instead of showing the toast.
        if (index < queue.size()) {
            MediaPlayerActivity.MediaLoadSpecs specs = new MediaPlayerActivity.MediaLoadSpecs(queue.get(index), url, false, false, catID, videoType);
            Intent intent = MediaPlayerActivity.newIntent(context, specs);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            showError();
        }
    }

    private void showError() {
        Toast.makeText(context, R.string.pacm_error_launching_media, Toast.LENGTH_SHORT).show();
    }

    @Override
    public synchronized void removeItems(List<String> ids) {
        // removeAll drops every occurrence of each given id, including duplicates.
        queue.removeAll(ids);
    }

    @Override
    public void removeItem(int idx) {
        // Removes by position, so the ids after idx shift down by one, and later index-based play
        // calls see the new positions.
        queue.remove(idx);
    }
}
