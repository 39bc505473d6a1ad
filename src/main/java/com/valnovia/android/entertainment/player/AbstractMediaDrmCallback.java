/*
 * Answers ExoPlayer's DRM key and provisioning requests for one item through the entertainment
 * client. For a key request it loads the item's playback, downloads its MPD manifest and reads the
 * key ID with an MpdParser. It then posts the drm token, key ID and player request bytes to the
 * Widevine license URL from the player config. Subclasses decide only how the playback is loaded,
 * through loadPlayback.
 */
package com.valnovia.android.entertainment.player;

import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

import com.valnovia.android.entertainment.ValnoviaEntertainmentClient;
import com.valnovia.android.entertainment.onboard.client.entity.Playback;
import com.valnovia.android.entertainment.onboard.client.entity.PlayerConfig;
import com.valnovia.android.entertainment.onboard.client.internal.WidevineRequestBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

abstract class AbstractMediaDrmCallback implements MediaDrmCallback {
    private final String itemUid;
    private final MpdParser mpdParser;
    /**
     * Null until the first key request fetches it. After that it is reused, so later key requests
     * on this instance skip the config call.
     */
    private PlayerConfig playerConfig;

    final ValnoviaEntertainmentClient valnoviaEntertainmentClient;

    AbstractMediaDrmCallback(ValnoviaEntertainmentClient valnoviaEntertainmentClient, String itemUid) {
        this(valnoviaEntertainmentClient, itemUid, new DefaultMpdParser());
    }

    AbstractMediaDrmCallback(ValnoviaEntertainmentClient valnoviaEntertainmentClient, String itemUid, MpdParser mpdParser) {
        this.valnoviaEntertainmentClient = valnoviaEntertainmentClient;
        this.itemUid = itemUid;
        this.mpdParser = mpdParser;
    }

    abstract Playback loadPlayback(String itemUid) throws IOException;

    /**
     * Boxes each byte, in order, because WidevineRequestBody carries the DRM info as List<Byte>.
     * An empty array gives an empty list.
     */
    static List<Byte> toList(byte[] data) {
        List<Byte> result = new ArrayList<>(data.length);
        for (byte b : data) {
            result.add(b);
        }
        return result;
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) {
        byte[] result = null;
        try {
            // Each key request loads the playback and re-downloads the manifest afresh. Only the
            // player config is cached between requests.
            Playback playback = loadPlayback(itemUid);
            String drmToken = playback.drmToken();
            InputStream manifest = valnoviaEntertainmentClient.requestMpd(playback.manifest());
            String kid = mpdParser.extractKid(manifest);
            WidevineRequestBody widevineRequestBody = WidevineRequestBody.builder()
                .token(drmToken)
                .kid(kid)
                .drmInfo(toList(request.getData()))
                .build();
            if (playerConfig == null) {
                playerConfig = valnoviaEntertainmentClient.getPlayerConfig();
            }
            result = valnoviaEntertainmentClient
                .requestKeys(playerConfig.drm().widevineLicenseUrl(), widevineRequestBody);
        } catch (Exception e){
            // Checked and unchecked failures anywhere in the chain both leave as a
            // RuntimeException wrapping the cause, since this override declares no checked
            // exceptions.
            throw new RuntimeException(e);
        }
        return result;
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) {
        byte[] result = null;
        try {
            // Appends the request data, decoded as UTF-8 text, to the platform's default URL as a
            // signedRequest parameter. The leading "&" expects the default URL to already carry a
            // query string.
            String provisionUrl = request.getDefaultUrl() + "&signedRequest=" + new String(request.getData(), "UTF-8");
            result = valnoviaEntertainmentClient.requestProvision(provisionUrl);
        } catch (Exception ignored) {
        }
        return result;
    }
}
