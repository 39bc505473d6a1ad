/*
 * Supplies video playback to the shared DRM callback. Each key request loads the item's playback
 * with getVideoPlayback, and the rest of the key and provisioning flow comes from
 * AbstractMediaDrmCallback. The package-private constructor lets a custom MpdParser replace the
 * default one.
 */
package com.valnovia.android.entertainment.player;

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient;
import com.valnovia.android.entertainment.onboard.client.entity.Playback;

import java.io.IOException;

public final class VideoMediaDrmCallback extends AbstractMediaDrmCallback {

    public VideoMediaDrmCallback(ValnoviaEntertainmentClient valnoviaEntertainmentClient, String itemUid) {
        super(valnoviaEntertainmentClient, itemUid);
    }

    VideoMediaDrmCallback(ValnoviaEntertainmentClient valnoviaEntertainmentClient, String itemUid, MpdParser mpdParser) {
        super(valnoviaEntertainmentClient, itemUid, mpdParser);
    }

    @Override
    Playback loadPlayback(String itemUid) throws IOException {
        return valnoviaEntertainmentClient.getVideoPlayback(itemUid);
    }
}
