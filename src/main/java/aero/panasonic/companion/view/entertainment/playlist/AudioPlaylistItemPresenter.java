/*
 * Binds one audio playlist entry to its row view and decides whether that entry shows as playing,
 * paused or inactive. present fills in the image, title, subtitle and state, and routes
 * overflow-menu actions and row taps to the playlist presenter's listeners. refreshState
 * recomputes and reapplies only the state, leaving the image, text and listeners untouched. When
 * the configuration's playback mode is LOCAL_ONLY, the state comes from local playback through
 * AudioPlaybackStateManager and AudioPlaylistManager. Any other mode reads it from the paired seat
 * through PairingManager and PairedPlaybackManager.
 */
package aero.panasonic.companion.view.entertainment.playlist;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairedPlaybackManager;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.model.playlist.PlaylistItem;
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController;

import android.text.TextUtils;

import javax.inject.Inject;

public class AudioPlaylistItemPresenter implements PlaylistItemPresenter {
    private final AudioPlaybackStateManager audioPlaybackStateManager;
    private final PairingManager pairingManager;
    private final AppConfiguration appConfiguration;
    private final PairedPlaybackManager pairedPlaybackManager;
    private final AudioPlaylistManager audioPlaylistManager;

    @Inject
    public AudioPlaylistItemPresenter(AudioPlaybackStateManager audioPlaybackStateManager,
                                      PairingManager pairingManager,
                                      AppConfiguration appConfiguration,
                                      PairedPlaybackManager pairedPlaybackManager,
                                      AudioPlaylistManager audioPlaylistManager) {
        this.audioPlaybackStateManager = audioPlaybackStateManager;
        this.pairingManager = pairingManager;
        this.appConfiguration = appConfiguration;
        this.pairedPlaybackManager = pairedPlaybackManager;
        this.audioPlaylistManager = audioPlaylistManager;
    }

    /**
     * Each listener captures the final item, so a callback acts on the item that was bound by this
     * call, not on whatever the view shows later.
     */
    @Override
    public void present(final PlaylistItemView view,
                        final PlaylistItem item,
                        final PlaylistPresenter.ItemPlayListener itemPlayListener,
                        final PlaylistPresenter.ItemRemoveListener itemRemoveListener) {
        view.setImage(item.getMedia());
        view.setTitle(item.getTitle());
        view.setSubtitle(item.getSubtitle());
        view.setState(getState(item.getMedia()), Mode.AUDIO);
        view.setOverflowClickListener(new OverflowClickListener() {
            @Override
            public void onPlayNowClicked() {
                itemPlayListener.onPlayItem(item);
            }

            @Override
            public void onRemoveClicked() {
                // Removal passes true as the second argument. Its meaning is decided by the
                // ItemRemoveListener.
                itemRemoveListener.onItemRemoved(item, true);
            }
        });
        // A plain row tap does the same thing as the overflow menu's "play now": both hand the
        // item to itemPlayListener.
        view.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClicked() {
                itemPlayListener.onPlayItem(item);
            }
        });
    }

    @Override
    public void refreshState(PlaylistItemView view, PlaylistItem item) {
        view.setState(getState(item.getMedia()), Mode.AUDIO);
    }

    /**
     * Only LOCAL_ONLY takes the local path. Every other playback mode falls through to the remote,
     * paired-seat check.
     */
    private State getState(Media media) {
        if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.LOCAL_ONLY) {
            return getLocalState(media);
        } else {
            return getRemoteState(media);
        }
    }

    /**
     * An item counts as active only if the playing list matches this playlist's media URIs and the
     * current URI equals the item's URI. For example, if the same track is playing from a
     * different list, isCurrentMediaList is false, so the row shows INACTIVE even though the URIs
     * match.
     */
    private State getLocalState(Media media) {
        if (!audioPlaybackStateManager.isCurrentMediaList(audioPlaylistManager.getMediaUris())) {
            return State.INACTIVE;
        } else if (audioPlaybackStateManager.currentMediaUri() != null &&
                TextUtils.equals(media.getMediaUri(), audioPlaybackStateManager.currentMediaUri())) {
            // Playing maps to PLAYING, and Stopped or PlaylistEnd map to INACTIVE. Any other
            // manager state is shown as PAUSED.
            if (audioPlaybackStateManager.getState() == AudioPlaybackStateManager.State.Playing) {
                return State.PLAYING;
            } else if (audioPlaybackStateManager.getState() == AudioPlaybackStateManager.State.Stopped
                    || audioPlaybackStateManager.getState() == AudioPlaybackStateManager.State.PlaylistEnd) {
                return State.INACTIVE;
            } else {
                return State.PAUSED;
            }
        } else {
            return State.INACTIVE;
        }
    }

    /**
     * If the seat is not paired, the result is INACTIVE whatever PairedPlaybackManager last
     * reported.
     */
    private State getRemoteState(Media media) {
        if (pairingManager.isPaired()) {
            // Unlike the local path, this only compares URIs and does not check which list the
            // seat is playing. The same null guard stops two null URIs from matching.
            if (pairedPlaybackManager.getCurrentMediaUri() != null &&
                    TextUtils.equals(media.getMediaUri(), pairedPlaybackManager.getCurrentMediaUri())) {
                // STATE_PLAYING maps to PLAYING and STATE_STOPPED maps to INACTIVE. Every other
                // seat playback state is shown as PAUSED.
                if (pairedPlaybackManager.getCurrentPlaybackState()
                        == SeatMediaRemoteController.MediaPlaybackState.STATE_PLAYING) {
                    return State.PLAYING;
                } else if (pairedPlaybackManager.getCurrentPlaybackState()
                        == SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED) {
                    return State.INACTIVE;
                } else {
                    return State.PAUSED;
                }
            } else {
                return State.INACTIVE;
            }
        } else {
            return State.INACTIVE;
        }
    }
}
