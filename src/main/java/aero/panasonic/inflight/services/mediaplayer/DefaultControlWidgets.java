/*
 * Builds a full-width bar pinned to the bottom, with previous, play/pause and next buttons and,
 * when asked, a seek bar taking the remaining width. The bar routes their events to the player set
 * through setMediaPlayer. Every handler does nothing until a player is set and swallows any
 * exception the player throws, so a tap or drag never passes an error up to the view.
 */
package aero.panasonic.inflight.services.mediaplayer;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/** The controls MediaPlayerV1 shows when no skin is given: play/pause, previous, next and (VOD/AOD) a seek bar. */
public class DefaultControlWidgets extends BaseMediaPlayerControlWidgets {
    final Button playPause;
    final Button previous;
    final Button next;
    /**
     * Null when seeking is not supported, so any use must check for null first.
     */
    final SeekBar seekBar;

    public DefaultControlWidgets(Context context, boolean isSeekbarSupported, Rect rect) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        previous = new Button(context);
        previous.setText("Prev");
        playPause = new Button(context);
        playPause.setText("Play/Pause");
        next = new Button(context);
        next.setText("Next");
        bar.addView(previous);
        bar.addView(playPause);
        bar.addView(next);
        if (isSeekbarSupported) {
            seekBar = new SeekBar(context);
            // Width 0 with weight 1 lets the seek bar fill whatever space the three buttons leave.
            bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar s, int progress, boolean fromUser) {
                    // Only user drags seek; progress set from code is ignored, so updating the bar
                    // never feeds back into seeks.
                    if (fromUser && mediaPlayer != null) {
                        try {
                            mediaPlayer.seek(progress);
                        } catch (Exception ignored) {
                        }
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar s) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar s) {
                }
            });
        } else {
            seekBar = null;
        }
        addView(bar, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        playPause.setOnClickListener(v -> {
            if (mediaPlayer == null) return;
            try {
                // Toggles on paused(): a paused player is played, any other state is paused.
                if (mediaPlayer.paused()) mediaPlayer.play(); else mediaPlayer.pause();
            } catch (Exception ignored) {
            }
        });
        previous.setOnClickListener(v -> {
            // Checking the playlist first makes a tap at either end of the playlist a no-op.
            if (mediaPlayer == null || !mediaPlayer.playlistHasPrevious()) return;
            try {
                mediaPlayer.playlistPlayPrevious();
            } catch (Exception ignored) {
            }
        });
        next.setOnClickListener(v -> {
            if (mediaPlayer == null || !mediaPlayer.playlistHasNext()) return;
            try {
                mediaPlayer.playlistPlayNext();
            } catch (Exception ignored) {
            }
        });
    }
}
