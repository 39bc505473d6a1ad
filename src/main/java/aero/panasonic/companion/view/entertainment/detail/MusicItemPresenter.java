/*
 * Fills one row of a music detail list from a MusicSong or a RadioCategory and keeps its playlist
 * button and playback indicator in step with app state. Both present overloads write title and
 * duration to a MusicItemView, then call setUpPlaybackState. setUpPlaybackState reads playback
 * from the paired seat through PairingManager, or else from the local AudioManager. Only the song
 * overload can show the playlist button, whose click handler adds or removes the song through
 * AudioPlaylistManager and redraws the button.
 */
package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.audio.AudioManager;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.playlist.AudioPlaylistManager;
import aero.panasonic.companion.view.entertainment.playlist.RemoveItemFromPlayer;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;

import javax.inject.Inject;

/**
 * Music item presenter class.
 */
public class MusicItemPresenter {

    /**
     * Injected collaborators fixed at construction; the presenter holds no other state, so one
     * instance can present many rows.
     */
    private final AudioPlaylistManager audioPlaylistManager;
    private final AppConfiguration appConfiguration;
    private final PairingManager pairingManager;
    private final AudioManager audioManager;
    private final RemoveItemFromPlayer removeItemFromPlayer;

    @Inject
    public MusicItemPresenter(AudioPlaylistManager audioPlaylistManager,
                              AppConfiguration appConfiguration,
                              PairingManager pairingManager,
                              AudioManager audioManager,
                              RemoveItemFromPlayer removeItemFromPlayer) {
        this.audioPlaylistManager = audioPlaylistManager;
        this.appConfiguration = appConfiguration;
        this.pairingManager = pairingManager;
        this.audioManager = audioManager;
        this.removeItemFromPlayer = removeItemFromPlayer;
    }

    /**
     * position is zero-based and passed straight to setText; mediaPlayerV1 is used only when a
     * click removes the song from the playlist.
     */
    public void present(final MusicItemView view, final int position, final MusicSong song, final MediaPlayerV1 mediaPlayerV1) {
        String title = song.getTitle();
        String duration = song.getDuration();
        view.setText(position, title);
        view.setDuration(duration);

        // Audiobooks never get the button, even when the configuration allows playlists; if either
        // check fails the button is hidden.
        if (appConfiguration.supportsAudioPlaylist() && !isAudiobook(song)) {
            final boolean isInPlaylist = audioPlaylistManager.contains(song);
            // isInPlaylist only picks the first icon; the handler asks the playlist again on each
            // click, so a change made elsewhere is still honoured.
            view.showPlaylistButton(isInPlaylist, new AddPlaylistClickListener() {
                @Override
                public void onClicked() {
                    if (audioPlaylistManager.contains(song)) {
                        audioPlaylistManager.removeFromPlaylist(song);
                        // The same listener is passed back so the redrawn button keeps working,
                        // and membership is read again rather than assumed false.
                        view.showPlaylistButton(audioPlaylistManager.contains(song), this);
                        view.showPlaylistUpdateMessage(false, song.getTitle());
                        view.removeItemFromPlayer(song, removeItemFromPlayer);
                        removeItemFromPlayer.removeItem(song, mediaPlayerV1);
                    } else {
                        // Saved because inside the anonymous callback below, this would mean the
                        // PlaylistAddCallback, not the click listener.
                        final AddPlaylistClickListener clickListener = this;
                        // Button and message change only when onAdded fires; until then the icon
                        // still shows the add state.
                        audioPlaylistManager.addToPlaylist(song, new AudioPlaylistManager.PlaylistAddCallback() {
                            @Override
                            public void onAdded() {
                                view.showPlaylistButton(true, clickListener);
                                view.showPlaylistUpdateMessage(true, song.getTitle());
                            }
                        }, true);
                    }
                }
            });
        } else {
            view.hidePlaylistButton();
        }

        setUpPlaybackState(song, view);
    }

    /**
     * Exact, case-sensitive match; a null subtype counts as not an audiobook, and the null check
     * keeps equals from being called on null.
     */
    private boolean isAudiobook(MusicSong song) {
        return song.getContentSubtype() != null && song.getContentSubtype().equals("audiobooks");
    }

    /**
     * Radio categories always pass index 0, which the row shows as "1. ", and never get a playlist
     * button.
     */
    public void present(MusicItemView view, RadioCategory radioCategory) {
        String title = radioCategory.getTitle();
        String duration = radioCategory.getDuration();
        view.setText(0, title);
        view.setDuration(duration);
        view.hidePlaylistButton();
        setUpPlaybackState(radioCategory, view);
    }

    /**
     * REMOTE_ONLY mode without a pairing falls through to the local AudioManager branch.
     */
    private void setUpPlaybackState(final Media media, final MusicItemView view) {
        // check for playback state
        if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.REMOTE_ONLY && pairingManager.isPaired()) {
            // Set at once because the seat reply arrives later through the callback; otherwise the
            // row would keep the state it showed before.
            view.setPlaybackState(PlaybackState.STOPPED);
            pairingManager.requestSeatInfo(new PairingManager.SeatInfoCallback() {
                @Override
                public void onComplete(PairingManager.SeatInfoResponse seatInfo) {
                    // A seat playing nothing or other media leaves this row stopped; for example,
                    // a matching URI with STATE_PAUSED ends as PAUSED.
                    if (seatInfo.getMediaUri() == null || !seatInfo.getMediaUri().equals(media.getMediaUri())) {
                        view.setPlaybackState(PlaybackState.STOPPED);
                    } else {
                        switch (seatInfo.getMediaPlaybackState()) {
                            case STATE_PLAYING:
                                view.setPlaybackState(PlaybackState.PLAYING);
                                break;
                            case STATE_PAUSED:
                                view.setPlaybackState(PlaybackState.PAUSED);
                                break;
                            case STATE_STOPPED:
                                view.setPlaybackState(PlaybackState.STOPPED);
                                break;
                            // Other seat states leave the view as it is, normally the STOPPED set
                            // before the request.
                            default:
                                // Do nothing
                        }
                    }
                }
            });
        } else {
            if (audioManager.currentMediaUri() != null && audioManager.currentMediaUri().equals(media.getMediaUri())) {
                // If the current local list is the audio playlist's list, the row shows STOPPED
                // even for the same URI, so playback from the playlist does not mark this row.
                if (audioManager.isCurrentMediaList(audioPlaylistManager.getMediaList())) {
                    view.setPlaybackState(PlaybackState.STOPPED);
                } else {
                    switch (audioManager.getPlaybackState()) {
                        case Playing:
                            view.setPlaybackState(PlaybackState.PLAYING);
                            break;
                        case Paused:
                            view.setPlaybackState(PlaybackState.PAUSED);
                            break;
                        // PlaylistEnd is shown the same as Stopped.
                        case PlaylistEnd:
                        case Stopped:
                            view.setPlaybackState(PlaybackState.STOPPED);
                            break;
                        default:
                            // Do nothing
                    }
                }
            } else {
                view.setPlaybackState(PlaybackState.STOPPED);
            }
        }
    }

    /**
     * The presenter reduces both seat and local states to these three values.
     */
    enum PlaybackState {
        PLAYING,
        PAUSED,
        STOPPED,
    }

    public interface MusicItemView {

        void setText(int index, String songTitle);

        void setDuration(String duration);

        void setPlaybackState(PlaybackState state);

        void showPlaylistButton(boolean isInPlaylist, AddPlaylistClickListener clickListener);

        void hidePlaylistButton();

        void showPlaylistUpdateMessage(boolean isAdded, String songTitle);

        void removeItemFromPlayer(Media media, RemoveItemFromPlayer removeItemFromPlayer);
    }

    /**
     * Invoked on each tap of the playlist button; the presenter's implementation decides add or
     * remove at click time.
     */
    interface AddPlaylistClickListener {
        void onClicked();
    }
}
