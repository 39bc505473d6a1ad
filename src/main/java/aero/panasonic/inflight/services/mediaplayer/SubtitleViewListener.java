package aero.panasonic.inflight.services.mediaplayer;

import android.view.View;

/** Where the skin's subtitle widget is placed: SkinManager.buildView hands it to the widget factory. */
interface SubtitleViewListener {
    void onSubtitleView(View subtitleView);
}
