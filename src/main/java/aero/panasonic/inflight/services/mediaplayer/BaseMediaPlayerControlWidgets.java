package aero.panasonic.inflight.services.mediaplayer;

import android.content.Context;
import android.widget.FrameLayout;

/** A control skin view wired back to the MediaPlayerV1 it controls. */
public class BaseMediaPlayerControlWidgets extends FrameLayout {
    protected MediaPlayerV1 mediaPlayer;

    public BaseMediaPlayerControlWidgets(Context context) {
        super(context);
    }

    public void setMediaPlayer(MediaPlayerV1 mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public MediaPlayerV1 getMediaPlayer() {
        return mediaPlayer;
    }
}
