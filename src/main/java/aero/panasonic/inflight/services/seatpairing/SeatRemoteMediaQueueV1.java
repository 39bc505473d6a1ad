package aero.panasonic.inflight.services.seatpairing;

import aero.panasonic.inflight.services.seatpairing.model.MediaQueueItem;
import aero.panasonic.inflight.services.seatpairing.model.MediaQueueRequestItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Public entry point for the remote media queue of a paired seat. Every command, query and
 * listener registration goes to the single SeatRemoteMediaQueueRequest held in queue, and this
 * class keeps no queue state of its own. A true return from a command only means it was handed off for
 * sending. Its outcome arrives on the listener.
 */
public class SeatRemoteMediaQueueV1 {

    public enum RepeatModeType {
        NONE,
        ONE,
        ALL,
        UNKNOWN;

        /**
         * Maps a name to a constant without regard to case, e.g. "all" gives ALL. Unlike
         * PlaybackState.fromString nothing is caught here. An unrecognised name throws
         * IllegalArgumentException and a null value throws NullPointerException, so an unmatched
         * name never yields UNKNOWN.
         */
        static RepeatModeType fromString(String value)
        {
            return valueOf(value.toUpperCase());
        }
    }

    public enum PlaybackState {
        UNKNOWN,
        STOPPED,
        PLAYING,
        PAUSED;

        /**
         * Ignores case like RepeatModeType.fromString, but an unrecognised name gives UNKNOWN
         * instead of throwing. A null value still throws NullPointerException, since only
         * IllegalArgumentException is caught.
         */
        static PlaybackState fromString(String value)
        {
            try
            {
                String enumstring = value.toUpperCase();
                // A completed playback is reported as STOPPED, because there is no separate
                // completed state.
                if (enumstring.equalsIgnoreCase("PLAYBACK_COMPLETED")) {
                    return STOPPED;
                }
                return valueOf(enumstring);
            }
            catch (IllegalArgumentException e)
            {
                //Unrecognised state names map to UNKNOWN
            }
            return UNKNOWN;
        }
    }

    private SeatRemoteMediaQueueRequest queue;

    /**
     * Package-private, so instances are only created inside this package from an existing pairing.
     */
    SeatRemoteMediaQueueV1(SeatPairingV1 pairing) {
        queue = new SeatRemoteMediaQueueRequest(pairing);
    }

    /**
     * Load a set of items at the specified start index into the remote media queue.
     *
     * @param items The items list to be loaded
     * @param startIndex The index in the queue to start with
     * @param repeatMode The repeatmode to set on the queue
     * @param shuffleMode The shuffle mode to set on the queue
     * @param listener - Command listener always passed in to give the result of the operation
     *
     * @return TRUE when the command is successfully queue (sending the message), FALSE when the message fails
     */
    public boolean loadMediaQueue(List<MediaQueueRequestItem> items, int startIndex, RepeatModeType repeatMode, boolean shuffleMode, SeatRemoteMediaQueueUpdateCommandListener listener) {
        return queue.loadMediaQueue(items, startIndex, repeatMode, shuffleMode, listener);
    }

    /**
     * Hands the items over without a start index, repeat mode or shuffle mode. Those are only set
     * through loadMediaQueue or the separate setters.
     */
    public boolean launchMedia(List<MediaQueueRequestItem> items, SeatRemoteMediaQueueUpdateCommandListener listener) {
        return queue.launchMedia(items, listener);
    }

    /**
     * Adds a list of items at the specified index in the remote queue.
     *
     * @param items  The items to be added
     * @param index  The index to be added
     * @param listener - Command listener always passed in to give the result of the operation
     *
     * @return TRUE when the command is successfully queue (sending the message), FALSE when the message fails
     *
     * */
    public boolean addItems(List<MediaQueueRequestItem> items, int index, SeatRemoteMediaQueueUpdateCommandListener listener) {
        return queue.addItems(items, index, listener);
    }

    /**
     * Remove the entries with the matching queue-ids.
     *
     * @param ids The queue-ids of the entries to be removed
     * @param listener - Command listener always passed in to give the result of the operation
     *
     * @return TRUE when the command is successfully queue (sending the message), FALSE when the message fails
     */

    public boolean removeItems(List<String> ids, SeatRemoteMediaQueueUpdateCommandListener listener) {
        return queue.removeItems(ids, listener);
    }
    /**
     * Pauses the queue being currently played
     * @param listener - Command listener always passed in to give the result of the operation
     *
     * @return TRUE when the command is successfully queue (sending the message), FALSE when the message fails
     */
    public boolean pause(SeatRemoteMediaQueueListener listener) {
        return queue.pause(listener);
    }

    /**
     * Resumes the queue being paused
     * @param listener - Command listener always passed in to give the result of the operation
     *
     * @return TRUE when the command is successfully queue (sending the message), FALSE when the message fails
     */
    public boolean play(SeatRemoteMediaQueueListener listener) {
        // Resumes by passing a null uri. This keeps it apart from play(String), which turns a null
        // uri into an empty string and so never passes null.
        return queue.play(null, listener);
    }

    /**
     * Plays the given media uri on the queue; a null uri is sent as an empty string
     * @param mediaUri The media uri to be played
     * @param listener - Command listener always passed in to give the result of the operation
     *
     * @return TRUE when the command is successfully queue (sending the message), FALSE when the message fails
     */
    public boolean play(String mediaUri, SeatRemoteMediaQueueListener listener) {
        String uri;
        if (mediaUri == null) {
            uri = "";
        }
        else {
            uri = mediaUri;
        }
        return queue.play(uri, listener);
    }

    /**
     * Stop playing the queue.
     * @param listener - Command listener always passed in to give the result of the operation
     *
     * @return TRUE when the command is successfully queue (sending the message), FALSE when the message fails
     */
    public boolean stop(SeatRemoteMediaQueueListener listener) {
        // Single-argument form of the call. setSubtitleCode uses the two-argument form with the
        // same name.
        return queue.stop(listener);
    }

    /**
     * Remove an item at the specified index for remote media queue.
     *
     * @param index The index of the item to be removed
     * @param listener - Command listener always passed in to give the result of the operation
     * @return TRUE when the command is successfully queue (sending the update), FALSE when the update fails
     *
     */
    public boolean removeItemAtIndex(int index, SeatRemoteMediaQueueUpdateCommandListener listener) {
        return queue.removeItemAtIndex(index, listener);
    }

    /**
     * Empty the current remote media queue.
     *
     * @param listener - Command listener always passed in to give the result of the operation
     * @return TRUE when the command is successfully queue (sending the update), FALSE when the update fails
     */
    public boolean emptyQueue(SeatRemoteMediaQueueUpdateCommandListener listener) {
        return queue.emptyQueue(listener);
    }

    /**
     * Retrieve a local copy of the queue snapshot
     */
    public ArrayList<MediaQueueItem> getItems() {
        return queue.getItems();
    }

    /**
     * Create a bookmark of the current queue item.
     * @return a bookmark reflecting the current item on the queue
     *
     * @throws Exception when the queue is empty
     */
    public SeatBookmarkV1.Bookmark createBookmark() throws Exception {
        SeatBookmarkV1.Bookmark bookmark = new SeatBookmarkV1.Bookmark();

        // The empty check runs before any getCurrentQueueItem call, so an empty queue raises this
        // exception and none of the item reads below run.
        if (getItems().size() == 0) {
            throw new Exception("No items in remote media queue, unable to create bookmark");
        }

        // Each field reads the current item from queue again. All five reads assume the current
        // item does not change between them.
        bookmark.setMediaUri(getCurrentQueueItem().getMediaUri());
        bookmark.setParentMediaUri(getCurrentQueueItem().getParentMediaUri());
        // The item stores elapsed time as a long but returns it as a float, so it is cast back to
        // the long the bookmark takes.
        bookmark.setElapsedTime((long)getCurrentQueueItem().getElapsedTime());
        bookmark.setSubtitleCode(getCurrentQueueItem().getSubtitle());
        bookmark.setSoundtrackCode(getCurrentQueueItem().getSoundtrack());
        return bookmark;
    }

    /**
     * Retrieve the last updated time
     */
    public long getLastUpdated() {
        return queue.getLastUpdated();
    }

    /**
     * Retrieve the index of the current queue item
     */
    public int getCurrentIndex() {
        return queue.getCurrentIndex();
    }

    /**
     * Retrieve the current object being played.
     */
    public MediaQueueItem getCurrentQueueItem() {
        return queue.getCurrentQueueItem();
    }

    /**
     * Retrieve the currently set subtitle code for the queue.
     *
     * @return a subtitle code
     */
    public String getSubtitleCode() {
        return queue.getSubtitleCode();
    }

    /**
     * Retrieve the currently set soundtrack code for the queue.
     *
     * @return a soundtrack code
     */
    public String getSoundtrack() {
        return queue.getSoundtrack();
    }

    /**
     * Retrieve the currently active repeat mode
     */
    public RepeatModeType getRepeatMode() {
        return queue.getRepeatMode();
    }

    /**
     * Retrieve the currently active shuffle mode
     */

    public boolean getShuffleMode() {
        return queue.getShuffleMode();
    }

    /**
     * Get the number of items in the remote media queue
     */
    public int getQueueItemCount() {
        return queue.getQueueItemCount();
    }


    public boolean isActive() {
        return queue.isActive();
    }

    /**
     * Get the current playback state
     */
    public PlaybackState getPlaybackState() {
        return queue.getPlaybackState();
    }

    /**
     * Changes the subtitle of the remote queue.
     *
     * @param subtitle The subtitle to be set on the remote queue
     * @param listener - Command listener always passed in to give the result of the operation
     * @return TRUE when the command is successfully queue (sending the update), FALSE when the update fails
     */
    public boolean setSubtitleCode(String subtitle, SeatRemoteMediaQueueListener listener) {
        return queue.setSubtitleCode(subtitle, listener);
    }

    /**
     * Set the repeat mode for the queue.
     *
     * @param repeatMode The repeat mode for the queue
     * @param listener - Command listener always passed in to give the result of the operation
     *
     * @return TRUE when the command is successfully queue (sending the message), FALSE when the message fails
     */
    public boolean setRepeatMode(RepeatModeType repeatMode, SeatRemoteMediaQueueListener listener) {
        return queue.setRepeatMode(repeatMode, listener);
    }

    /**
     * Set the status of shuffle mode.
     *
     * @param enabled TRUE to turn shuffle mode on, FALSE to turn it off
     * @param listener - Command listener always passed in to give the result of the operation
     *
     * @return TRUE when the command is successfully queue (sending the message), FALSE when the message fails
     */
    public boolean setShuffleMode(boolean enabled, SeatRemoteMediaQueueListener listener) {
        return queue.setShuffleMode(enabled, listener);
    }

    /**
     * Changes the soundtrack of the remote queue.
     *
     * @param soundtrack The soundtrack setting to be set on the remote queue
     * @param listener - Command listener always passed in to give the result of the operation
     * @return TRUE when the command is successfully queue (sending the update), FALSE when the update fails
     */
    public boolean setSoundtrackCode(String soundtrack, SeatRemoteMediaQueueListener listener) {
        return queue.setSoundtrackCode(soundtrack, listener);
    }

    /**
     * Moves the current index to the specified value and starts to play this item.
     *
     * @param index The new index to be played.
     * @param listener - Command listener always passed in to give the result of the operation
     * @return TRUE when the command is successfully queue (sending the update), FALSE when the update fails
     */
    public boolean jumpToIndex(int index, SeatRemoteMediaQueueListener listener) {
        return queue.jumpToIndex(index, listener);
    }

    /**
     * Moves the current index to the next index and starts to play this item.
     *
     * @return TRUE when the command is successfully queue (sending the update), FALSE when the update fails
     */
    public boolean jumpToNext(SeatRemoteMediaQueueListener listener) {
        return queue.jumpToNext(listener);
    }

    /**
     * Moves the current index to the previous index and starts to play this item.
     *
     * @return TRUE when the command is successfully queue (sending the update), FALSE when the update fails
     */
    public boolean jumpToPrev(SeatRemoteMediaQueueListener listener) {
        return queue.jumpToPrev(listener);
    }


    /**
     * Determine if the queue has a next media item for playing or not.
     *
     * @return true if next media item available. false otherwise.
     *
     */
    public boolean hasNext() {
        return queue.hasNext();
    }

    /**
     * Determine if the queue has a previous media item for playing or not.
     *
     * @return true if previous media item available. false otherwise.
     *
     */
    public boolean hasPrev() {
        return queue.hasPrev();
    }

    /**
     * Command send confirmation for the playback commands issued on the remote media queue.
     *
     */
    public interface SeatRemoteMediaQueueListener extends SeatPairingV1.SeatParingListener {

        /**
         * Gets only a send outcome with no payload. Playback commands use this listener.
         */
        public void onSeatRemoteMediaQueueCommandSendSuccess();

        public void onSeatRemoteMediaQueueCommandSendError(Error error);

    }

    /**
     * Command send confirmation for the remote queue update commands, e.g. items added or removed.
     *
     */
    public interface SeatRemoteMediaQueueUpdateCommandListener extends SeatPairingV1.SeatParingListener {

        /**
         * Update commands get a confirmation context object on success, which the playback
         * listener does not receive.
         */
        public void onSeatRemoteMediaQueueCommandSendSuccess(JSONObject confirmContext);

        public void onSeatRemoteMediaQueueCommandSendError(Error error);

    }

    public interface SeatRemoteMediaQueueIndexChangeListener {

        public void onSeatRemoteMediaQueueIndexChanged(int index);

    }

    public interface SeatRemoteMediaQueueChangeListener {

        public void onSeatRemoteMediaQueueChanged();

    }

    public interface SeatRemoteMediaQueuePlaybackStateChangeListener {

        public void onSeatRemoteMediaQueuePlaybackStateChanged(PlaybackState playbackState);

    }

    public interface SeatRemoteMediaQueuePlaybackEndedListener {

        public void onSeatRemoteMediaQueuePlaybackEnded(String uri);

    }


    public interface SeatRemoteMediaQueueSubtitleChangeListener {

        public void onSeatRemoteMediaQueueSubtitleChanged(String subtitle);

    }

    public interface SeatRemoteMediaQueueActiveStatusChangeListener {

        public void onSeatRemoteMediaQueueActiveStatusChanged(boolean active);
    }

    public interface SeatRemoteMediaQueueSoundtrackChangeListener {

        public void onSeatRemoteMediaQueueSoundtrackChanged(String soundtracks);

    }

    public interface SeatRemoteMediaQueueShuffleModeChangeListener {

        public void onSeatRemoteMediaQueueShuffleModeChanged(boolean enabled);

    }

    public interface SeatRemoteMediaQueueRepeatModeChangeListener {

        public void onSeatRemoteMediaQueueRepeatModeChanged(RepeatModeType mode);

    }

    public interface SeatRemoteMediaQueueHasNextPrevChangeListener {

        public void onSeatRemoteMediaQueueHasNextPrevChanged(boolean hasNext, boolean hasPrev);

    }

    /**
     * Registers nothing in this class and only forwards to queue, like every listener setter
     * below.
     */
    public void setSeatRemoteMediaQueueIndexChangeListener(SeatRemoteMediaQueueIndexChangeListener listener) {
        queue.setSeatRemoteMediaQueueIndexChangeListener(listener);
    }

    public void setSeatRemoteMediaQueueChangeListener(SeatRemoteMediaQueueChangeListener listener) {
        queue.setSeatRemoteMediaQueueChangeListener(listener);
    }

    public void setSeatRemoteMediaQueuePlaybackStateChangeListener(SeatRemoteMediaQueuePlaybackStateChangeListener listener) {
        queue.setSeatRemoteMediaQueuePlaybackStateChangeListener(listener);
    }

    public void setRemoteMediaQueueSubtitleChangeListener(SeatRemoteMediaQueueSubtitleChangeListener listener) {
        queue.setRemoteMediaQueueSubtitleChangeListener(listener);
    }

    public void setRemoteMediaQueueActiveStatusChangeListener(SeatRemoteMediaQueueActiveStatusChangeListener listener) {
        queue.setRemoteMediaQueueActiveStatusChangeListener(listener);
    }

    public void setRemoteMediaQueueSoundtrackChangeListener(SeatRemoteMediaQueueSoundtrackChangeListener listener) {
        queue.setRemoteMediaQueueSoundtrackChangeListener(listener);
    }

    public void setRemoteMediaQueueShuffleModeChangeListener(SeatRemoteMediaQueueShuffleModeChangeListener listener) {
        queue.setRemoteMediaQueueShuffleModeChangeListener(listener);
    }

    public void setRemoteMediaQueueRepeatModeChangeListener(SeatRemoteMediaQueueRepeatModeChangeListener listener) {
        queue.setRemoteMediaQueueRepeatModeChangeListener(listener);
    }

    public void setRemoteMediaQueueHasNextPrevChangeListener(SeatRemoteMediaQueueHasNextPrevChangeListener listener) {
        queue.setRemoteMediaQueueHasNextPrevChangeListener(listener);
    }

    public void setSeatRemoteMediaQueuePlaybackEndedListener(SeatRemoteMediaQueuePlaybackEndedListener listener) {
        queue.setSeatRemoteMediaQueuePlaybackEndedListener(listener);
    }
}
