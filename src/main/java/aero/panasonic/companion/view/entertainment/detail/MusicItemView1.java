/*
 * A LinearLayout row that shows one music track and serves as the MusicItemView for
 * MusicItemPresenter. Child views are looked up once in onFinishInflate, so the presenter must not
 * call into the row before inflation finishes. The presenter drives the rest: text and duration,
 * and a three-way playback indicator that swaps the play icon for an animation and changes text
 * styles. It also drives a playlist button whose icon, description and click target it supplies.
 * Playlist changes are confirmed with a short toast.
 */
package aero.panasonic.companion.view.entertainment.detail;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.entertainment.playlist.RemoveItemFromPlayer;
import aero.panasonic.companion.view.widget.AudioAnimationView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.TextViewCompat;

/**
 * Music item view class.
 */
public class MusicItemView1 extends LinearLayout implements MusicItemPresenter.MusicItemView {

    /**
     * These references are set in onFinishInflate and are null before it.
     */
    private TextView songNumber;
    private TextView songTitle;
    private ImageView playIcon;
    private TextView songDuration;
    private AudioAnimationView audioAnimation;
    private ImageView addToPlaylist;

    /**
     * The two-argument form lets the row be inflated from XML; child lookups wait for
     * onFinishInflate.
     */
    public MusicItemView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        playIcon = findViewById(R.id.playIcon);
        // The play icon's drawable is set only here; later state changes only toggle its
        // visibility.
        Drawable playDrawable = VectorDrawableUtils.createVectorDrawable(getContext(), R.drawable.pacm_ic_playnow, R.color.pacm_black_54);
        playIcon.setImageDrawable(playDrawable);
        audioAnimation = findViewById(R.id.audioAnimation);
        songNumber = findViewById(R.id.songNumber);
        songTitle = findViewById(R.id.songTitle);
        songDuration = findViewById(R.id.songDuration);
        addToPlaylist = findViewById(R.id.addToFavoritePlaylist);
    }

    @Override
    public void setText(int index, String title) {
        // Shows a one-based number: index 0 gives "1. ", index 4 gives "5. ".
        final String songNumberNote = (index + 1) + ". ";
        songNumber.setText(songNumberNote);
        songTitle.setText(title);
    }

    @Override
    public void setDuration(String duration) {
        songDuration.setText(duration);
    }

    @Override
    public void setPlaybackState(MusicItemPresenter.PlaybackState state) {
        // PLAYING and PAUSED use the same highlighted styles and differ only in whether the
        // animation runs; PAUSED keeps it visible but stopped.
        switch(state) {
            case PLAYING:
                playIcon.setVisibility(GONE);
                audioAnimation.setVisibility(VISIBLE);
                audioAnimation.start();
                // TextViewCompat applies the style the same way on old and new API levels.
                TextViewCompat.setTextAppearance(songNumber, R.style.pacm_entertainment_playing_track);
                TextViewCompat.setTextAppearance(songTitle, R.style.pacm_entertainment_playing_title);
                TextViewCompat.setTextAppearance(songDuration, R.style.pacm_entertainment_playing_track);
                break;
            case PAUSED:
                playIcon.setVisibility(GONE);
                audioAnimation.setVisibility(VISIBLE);
                audioAnimation.stop();
                TextViewCompat.setTextAppearance(songNumber, R.style.pacm_entertainment_playing_track);
                TextViewCompat.setTextAppearance(songTitle, R.style.pacm_entertainment_playing_title);
                TextViewCompat.setTextAppearance(songDuration, R.style.pacm_entertainment_playing_track);
                break;
            // STOPPED restores the play icon and the normal styles, undoing either other state.
            case STOPPED:
                playIcon.setVisibility(VISIBLE);
                audioAnimation.setVisibility(GONE);
                audioAnimation.stop();
                TextViewCompat.setTextAppearance(songNumber, R.style.pacm_entertainment_paragraph);
                TextViewCompat.setTextAppearance(songTitle, R.style.pacm_entertainment_card_title);
                TextViewCompat.setTextAppearance(songDuration, R.style.pacm_entertainment_copy);
                break;
            default:
                // Do nothing
        }
    }

    @Override
    public void showPlaylistButton(boolean isInPlaylist, final MusicItemPresenter.AddPlaylistClickListener clickListener) {
        addToPlaylist.setVisibility(VISIBLE);
        // The content description names the action a tap will take: remove when the song is in the
        // playlist, add otherwise.
        addToPlaylist.setContentDescription(getContext().getString(isInPlaylist
                                                                   ? R.string.pacm_remove_from_playlist
                                                                   : R.string.pacm_add_to_playlist));
        Drawable addToPlaylistDrawable;
        if (isInPlaylist) {
            // The remove icon takes its colors from the pacm_PlaylistRemove theme, while the add
            // icon uses one color resource.
            addToPlaylistDrawable = VectorDrawableUtils.createVectorDrawable(getContext(),
                    R.drawable.pacm_ic_playlist_remove,
                    new ContextThemeWrapper(getContext(), R.style.pacm_PlaylistRemove).getTheme());
        } else {
            addToPlaylistDrawable = VectorDrawableUtils.createVectorDrawable(getContext(),
                    R.drawable.pacm_ic_playlist_add, R.color.pacm_black_54);
        }
        addToPlaylist.setImageDrawable(addToPlaylistDrawable);

        // Replaces any earlier listener, so a tap reaches only the listener from the latest call.
        addToPlaylist.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClicked();
            }
        });
    }

    @Override
    public void hidePlaylistButton() {
        addToPlaylist.setVisibility(GONE);
        // Clearing the listener keeps a hidden button from calling a handler set earlier.
        addToPlaylist.setOnClickListener(null);
        final int padding = getResources().getDimensionPixelSize(R.dimen.pacm_media_detail_padding1);
        // Left, top and bottom padding become 0; only the right side gets
        // pacm_media_detail_padding1.
        songDuration.setPadding(0, 0, padding, 0);
    }

    @Override
    public void showPlaylistUpdateMessage(boolean isAdded, String songTitle) {
        // The song title fills the placeholder in the added or removed string.
        String message = getResources().getString(isAdded
                        ? R.string.pacm_added_to_playlist
                        : R.string.pacm_removed_from_playlist,
                        songTitle);
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void removeItemFromPlayer(Media media, RemoveItemFromPlayer removeItemFromPlayer) {
    }
}
