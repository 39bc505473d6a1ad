/*
 * Holds the collaborators supplied by dependency injection and builds a MediaLauncher for a given
 * Context. The Context is the only value that varies from one create call to the next.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.seatback.QueueLauncher;

import android.content.Context;

import javax.inject.Inject;

public class MediaLauncherFactory {
    private final PairingManager pairingManager;
    private final QueueLauncher queueLauncher;
    private final AppConfiguration appConfiguration;
    private final MediaPlayerControlListener mediaPlayerControlListener;
    private final AudioSelectorDelegateFactory audioSelectorDelegateFactory;
    private final NetworkDao networkDao;
    private final BookmarkHelper bookmarkHelper;
    private final WidevineProvisionUtil widevineProvisionUtil;

    @Inject
    public MediaLauncherFactory(PairingManager pairingManager, QueueLauncher queueLauncher, AppConfiguration appConfiguration, MediaPlayerControlListener mediaPlayerControlListener, AudioSelectorDelegateFactory audioSelectorDelegateFactory, NetworkDao networkDao, BookmarkHelper bookmarkHelper, WidevineProvisionUtil widevineProvisionUtil) {
        this.pairingManager = pairingManager;
        this.queueLauncher = queueLauncher;
        this.appConfiguration = appConfiguration;
        this.mediaPlayerControlListener = mediaPlayerControlListener;
        this.audioSelectorDelegateFactory = audioSelectorDelegateFactory;
        this.networkDao = networkDao;
        this.bookmarkHelper = bookmarkHelper;
        this.widevineProvisionUtil = widevineProvisionUtil;
    }

    /**
     * Each call returns a new MediaLauncher, and all instances share the same injected
     * collaborators.
     */
    public MediaLauncher create(Context context) {
        return new MediaLauncher(context, queueLauncher, pairingManager, appConfiguration, mediaPlayerControlListener, networkDao, audioSelectorDelegateFactory, bookmarkHelper, widevineProvisionUtil);
    }
}
