/*
 * Sends a play request either to the paired seatback screen through PairingManager or to playback
 * on this device through QueueLauncher. The choice depends on whether a seat is paired and on the
 * configured playback mode. Each public launch method checks pairing and mode, then takes one of
 * three routes: the seatback path, the device path, or asking the caller to pick through
 * LaunchMediaCallback.launchDeviceChooser. When no seat is paired in a seatback-only mode, it
 * pings the network and reports through the callback which prompt to show. Multi-language media
 * can first pass through an audio selector, which supplies soundtrack and subtitle codes. Device
 * queue playback notifies MediaPlayerControlListener, replaces the queue, then plays.
 */
package aero.panasonic.companion.view.entertainment;

import aero.panasonic.companion.R;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.connectivity.PairingManager;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.MultipleLanguageMedia;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.RadioCategory;
import aero.panasonic.companion.model.media.Soundtrack;
import aero.panasonic.companion.model.media.Subtitle;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.BookmarkHelper;
import aero.panasonic.companion.model.playback.InflightBookmark;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.pairing.SeatbackPairActivity;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity;
import aero.panasonic.companion.view.widget.MessageDialogFragment;
import aero.panasonic.inflight.services.mediaplayer.MediaPlayerV1;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1;
import aero.panasonic.seatback.ErrorListener;
import aero.panasonic.seatback.QueueLauncher;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state beyond the collaborators given at construction, so one instance can serve
 * repeated launches for the same Context.
 */
public class MediaLauncher {
    /**
     * Used to start LiveTVMediaPlayerActivity for on-device TV; the dialog helpers below use the
     * Context they are given instead.
     */
    private final Context context;
    private final QueueLauncher queueLauncher;
    private final PairingManager pairingManager;
    private final AppConfiguration appConfiguration;
    private final MediaPlayerControlListener mediaPlayerControlListener;
    private final NetworkDao networkDao;
    private final AudioSelectorDelegateFactory audioSelectorDelegateFactory;
    private final BookmarkHelper bookmarkHelper;
    private final WidevineProvisionUtil widevineProvisionUtil;

    public MediaLauncher(Context context,
                  QueueLauncher queueLauncher,
                  PairingManager pairingManager,
                  AppConfiguration appConfiguration,
                  MediaPlayerControlListener mediaPlayerControlListener,
                  NetworkDao networkDao,
                  AudioSelectorDelegateFactory audioSelectorDelegateFactory,
                  BookmarkHelper bookmarkHelper,
                  WidevineProvisionUtil widevineProvisionUtil) {
        this.context = context;
        this.queueLauncher = queueLauncher;
        this.pairingManager = pairingManager;
        this.appConfiguration = appConfiguration;
        this.mediaPlayerControlListener = mediaPlayerControlListener;
        this.networkDao = networkDao;
        this.audioSelectorDelegateFactory = audioSelectorDelegateFactory;
        this.bookmarkHelper = bookmarkHelper;
        this.widevineProvisionUtil = widevineProvisionUtil;
    }

    /**
     * Hooks the caller implements to show the result of a launch. launchDeviceChooser hands over a
     * DeviceChooserCallback, and the caller must call one of its methods once the user has picked
     * a target.
     */
    public interface LaunchMediaCallback {
        void launchError();
        void onSuccess();
        void launchDeviceChooser(DeviceChooserCallback callback);
        void showSeatbackPairingRequiredDialog();
        void showConnectionToPlaneRequiredDialog();
    }

    /**
     * The caller's answer to launchDeviceChooser; each method runs the matching device or seatback
     * launch path.
     */
    public interface DeviceChooserCallback {
        void launchOnDevice();
        void launchOnSeatback();
    }

    /**
     * The route depends on pairing and mode. Paired with REMOTE_ONLY goes to the seatback, paired
     * with LOCAL_ONLY goes to the device, and paired with any other mode opens the chooser.
     * Unpaired with REMOTE_ONLY pings the network. Unpaired with any other mode plays on the
     * device.
     */
    public void launchMedia(final Media media, final String categoryName, final Activity activity, final LaunchMediaCallback launchMediaCallback) {
        if (pairingManager.isPaired()) {
            switch (appConfiguration.getPlaybackMode()) {
                case REMOTE_ONLY:
                    // Neither onSuccess nor launchError is reported on this path, because the
                    // single-item seatback launch takes no callback.
                    launchMediaOnSeatback(media, activity);
                    break;
                case LOCAL_ONLY:
                    // The method reference adapts the caller's launchError to the single-method
                    // ErrorListener, so device failures come back through the callback.
                    launchMediaOnDevice(media, categoryName, launchMediaCallback::launchError, activity);
                    break;
                case REMOTE_AND_LOCAL:
                // Grouping default with REMOTE_AND_LOCAL means any mode not handled above lets the
                // user choose.
                default:
                    launchPairedDialog(media, categoryName, launchMediaCallback, activity);
                    break;
            }
        } else if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.REMOTE_ONLY) {
            // The ping answers asynchronously. A reachable network means only pairing is missing;
            // a failure means the device is not on the aircraft network.
            networkDao.ping(new NetworkDao.PingListener() {
                @Override
                public void onConnectionReceived(boolean result) {
                    if (result) {
                        launchMediaCallback.showSeatbackPairingRequiredDialog();
                    } else {
                        launchMediaCallback.showConnectionToPlaneRequiredDialog();
                    }
                }
            });
        } else {
            launchMediaOnDevice(media, categoryName, launchMediaCallback::launchError, activity);
        }
    }

    /**
     * The selector appears only when there is a real choice: more than one soundtrack or at least
     * one subtitle. For example, with one soundtrack and no subtitles, the media launches directly
     * with null codes.
     */
    private void launchMultipleLanguageMediaToSeatback(final MultipleLanguageMedia media, final Activity activity) {
        if (media.getSoundtracks().size() > 1 || media.getSubtitles().size() > 0) {
            AudioSelectorDelegate audioSelectorDelegate = audioSelectorDelegateFactory.create(activity);
            audioSelectorDelegate.showAudioSelector(media.getMediaUri(), media.getSubtitles(), media.getSoundtracks(), new AudioSelectorDelegate.SubmitListener() {
                @Override
                public void onSubmit(Subtitle subtitle, Soundtrack soundtrack) {
                    // The seatback always receives ISO codes, whatever useIsoForLocalPlayback
                    // says. A null selection is passed on as a null code.
                    String selectedSoundtrackCode = (soundtrack == null ? null : soundtrack.getIso());
                    String selectedSubtitleCode = (subtitle != null ? subtitle.getIso() : null);
                    launchMediaOnSeatbackWithLanguage(media, selectedSoundtrackCode, selectedSubtitleCode);
                }
            }, media.useIsoForLocalPlayback());
        } else {
            launchMediaOnSeatbackWithLanguage(media, null, null);
        }
    }

    /**
     * Uses the same threshold as the seatback variant. It also preselects the subtitle and
     * soundtrack saved in this media's bookmark, so a resumed title keeps its earlier languages.
     */
    private void launchMultipleLanguageMediaToDevice(final MultipleLanguageMedia media, final String categoryName, final ErrorListener errorListener, final Activity activity) {
        if (media.getSoundtracks().size() > 1 || media.getSubtitles().size() > 0) {
            AudioSelectorDelegate audioSelectorDelegate = audioSelectorDelegateFactory.create(activity);

            String selectedSubtitleCode = null;
            String selectedSoundtrackCode = null;
            // The bookmark is keyed by media URI. When it is null, no preselection is made and
            // both codes stay null.
            InflightBookmark inflightBookmark = bookmarkHelper.getBookmarkData(media.getMediaUri());
            if (inflightBookmark != null) {
                selectedSubtitleCode = inflightBookmark.getSubtitle();
                selectedSoundtrackCode = inflightBookmark.getSoundtrack();
            }

            audioSelectorDelegate.showAudioSelector(media.getMediaUri(), media.getSubtitles(), media.getSoundtracks(), selectedSubtitleCode, selectedSoundtrackCode, new AudioSelectorDelegate.SubmitListener() {
                @Override
                public void onSubmit(Subtitle subtitle, Soundtrack soundtrack) {
                    boolean useIsoForLocalPlayback = media.useIsoForLocalPlayback();
                    // The media's flag decides which identifier device playback gets. For example,
                    // with useIsoForLocalPlayback false, the soundtrack's getCode() value is sent
                    // instead of its ISO code.
                    String selectedSoundtrackCode = (soundtrack == null ? null : (useIsoForLocalPlayback ? soundtrack.getIso() : soundtrack.getCode()));
                    String selectedSubtitleCode = (subtitle != null) ? (useIsoForLocalPlayback ? subtitle.getIso() : subtitle.getCode()) : null;
                    launchMediaOnDeviceWithLanguage(media, categoryName, errorListener, selectedSoundtrackCode, selectedSubtitleCode);
                }
            }, media.useIsoForLocalPlayback());
        } else {
            launchMediaOnDeviceWithLanguage(media, categoryName, errorListener, null, null);
        }
    }

    /**
     * Most branches need a non-null callback. With a null callback the first two branches are
     * skipped, so only the on-device branch can run, and only when songs is non-empty.
     * launchWholeAlbum decides whether the seatback gets the album media or the song list with
     * index.
     */
    public void launchMusic(final Media media, final List<MusicSong> songs, final int index, final String categoryName, final boolean launchWholeAlbum,
                            final MediaPlayerV1 mediaPlayerV1, final LaunchMediaCallback launchMediaCallback) {
        if (pairingManager.isPaired() && launchMediaCallback != null) {
            switch (appConfiguration.getPlaybackMode()) {
                case REMOTE_ONLY:
                    if (launchWholeAlbum) {
                        // The whole album is sent as one media item. No Activity is available
                        // here, so null is passed.
                        launchMediaOnSeatback(media, null);
                    } else {
                        // A List<MusicSong> is not a List<Media> in Java generics, so the songs
                        // are copied into a new list of the wider type.
                        List<Media> normalizedSongs = normalizeSongs(songs);
                        launchMediaOnSeatback(normalizedSongs, index, launchMediaCallback);
                    }
                    break;
                case LOCAL_ONLY:
                    launchSongsOnDevice(songs, index, categoryName, mediaPlayerV1, new ErrorListener() {
                        @Override
                        public void onError() {
                            launchMediaCallback.launchError();
                        }
                    });
                    break;
                case REMOTE_AND_LOCAL:
                default:
                    launchPairedDialog(media, songs, index, categoryName, launchWholeAlbum, mediaPlayerV1, launchMediaCallback);
                    break;
            }
        } else if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.REMOTE_ONLY && launchMediaCallback != null) {
            networkDao.ping(new NetworkDao.PingListener() {
                @Override
                public void onConnectionReceived(boolean result) {
                    if (result) {
                        launchMediaCallback.showSeatbackPairingRequiredDialog();
                    } else {
                        launchMediaCallback.showConnectionToPlaneRequiredDialog();
                    }
                }
            });
        } else if (!songs.isEmpty()) {
            launchSongsOnDevice(songs, index, categoryName, mediaPlayerV1, new ErrorListener() {
                @Override
                public void onError() {
                    if (launchMediaCallback != null) {
                        launchMediaCallback.launchError();
                    }
                }
            });
        }
    }

    /**
     * Same as the full overload, with launchAll set to false.
     */
    public void launchAudio(final List<Media> audios, final int index, final String categoryName, MediaPlayerV1 mediaPlayerV1, LaunchMediaCallback callback) {
        launchAudio(audios, index, categoryName, false, mediaPlayerV1, callback);
    }

    /**
     * Launches audio items on the device or on the seatback, depending on the playback mode.
     * @param playlist              The list of audio items in the selected album/playlist
     * @param index                 The index of the selected item in the playlist
     * @param playlistCategoryName  The name of the playlist selected
     * @param launchAll             Passed on to the seatback launch
     * @param mediaPlayerV1         Audio Player service required to play media
     * @param launchMediaCallback   Callback to handle launching of selected item
     */
    public void launchAudio(List<Media> playlist, final int index, String playlistCategoryName,
                               boolean launchAll, MediaPlayerV1 mediaPlayerV1,
                               final LaunchMediaCallback launchMediaCallback) {
        // Unlike the other entry points, this checks the mode before pairing, so LOCAL_ONLY plays
        // on the device even when a seat is paired. For any mode other than the two named ones, a
        // paired seat opens the chooser and an unpaired one plays locally.
        if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.LOCAL_ONLY) {
            launchAudioOnDevice(index, playlistCategoryName, mediaPlayerV1, playlist, new ErrorListener() {
                @Override
                public void onError() {
                    // launchMediaCallback must be non-null on every path here, because it is
                    // dereferenced on error, ping or chooser.
                    launchMediaCallback.launchError();
                }
            });
        } else if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.REMOTE_ONLY) {
            if (pairingManager.isPaired()) {
                launchMediaOnSeatback(playlist, index, launchAll, launchMediaCallback);
            } else {
                networkDao.ping(new NetworkDao.PingListener() {
                    @Override
                    public void onConnectionReceived(boolean result) {
                        if (result) {
                            launchMediaCallback.showSeatbackPairingRequiredDialog();
                        } else {
                            launchMediaCallback.showConnectionToPlaneRequiredDialog();
                        }
                    }
                });
            }
        } else if (pairingManager.isPaired()) {
            launchMediaCallback.launchDeviceChooser(new DeviceChooserCallback() {
                @Override
                public void launchOnDevice() {
                    launchAudioOnDevice(index, playlistCategoryName, mediaPlayerV1, playlist, launchMediaCallback::launchError);
                }

                @Override
                public void launchOnSeatback() {
                    launchMediaOnSeatback(playlist, index, launchAll, launchMediaCallback);
                }
            });
        } else {
            launchAudioOnDevice(index, playlistCategoryName, mediaPlayerV1, playlist, launchMediaCallback::launchError);
        }
    }

    /**
     * Follows the same pairing and mode table as launchMedia, but device playback goes through the
     * audio queue with the given MediaPlayerV1.
     */
    public void launchRadio(final RadioCategory media, final String categoryName, final MediaPlayerV1 mediaPlayerV1, final LaunchMediaCallback launchMediaCallback) {
        if (pairingManager.isPaired()) {
            switch (appConfiguration.getPlaybackMode()) {
                case REMOTE_ONLY:
                    // Radio has no Activity here, so null is passed along.
                    launchMediaOnSeatback(media, null);
                    break;
                case LOCAL_ONLY:
                    launchRadioOnDevice(media, categoryName, mediaPlayerV1, new ErrorListener() {
                        @Override
                        public void onError() {
                            launchMediaCallback.launchError();
                        }
                    });

                    // onSuccess is reported as soon as device playback has been requested, without
                    // waiting for any result. The error listener handed to the queue remains the
                    // only failure route.
                    launchMediaCallback.onSuccess();
                    break;
                case REMOTE_AND_LOCAL:
                default:
                    // A null Activity is also what the device path receives if the user picks it
                    // in the chooser.
                    launchPairedDialog(media, categoryName, launchMediaCallback, null);
                    break;
            }
        } else if (appConfiguration.getPlaybackMode() == AppConfiguration.PlaybackMode.REMOTE_ONLY) {
            networkDao.ping(new NetworkDao.PingListener() {
                @Override
                public void onConnectionReceived(boolean result) {
                    if (result) {
                        launchMediaCallback.showSeatbackPairingRequiredDialog();
                    } else {
                        launchMediaCallback.showConnectionToPlaneRequiredDialog();
                    }
                }
            });
        } else {
            launchRadioOnDevice(media, categoryName, mediaPlayerV1, new ErrorListener() {
                @Override
                public void onError() {
                    launchMediaCallback.launchError();
                }
            });
        }
    }

    /**
     * Launches selected TV channel on the device or the Seatback screen.
     * @param channel LiveTVChannel to be launched
     * @param categoryName Category Type Name
     * @param launchMediaCallback Callback to be invoked when channel is launched
     */
    public void launchTvChannel(final LiveTVChannel channel, final String categoryName,
                                final LaunchMediaCallback launchMediaCallback) {
        // TV channels read their own mode setting, separate from getPlaybackMode, so TV can be
        // routed differently from other media.
        final AppConfiguration.PlaybackMode playbackMode = appConfiguration.getTvStationPlaybackMode();

        if (pairingManager.isPaired()) {
            switch (playbackMode) {
                case LOCAL_ONLY:
                    // On-device TV skips QueueLauncher and opens the dedicated live TV player with
                    // the channel URI.
                    Intent intent = LiveTVMediaPlayerActivity.newIntent(context, channel.getMediaUri());
                    context.startActivity(intent);
                    break;
                case REMOTE_ONLY:
                    launchTVChannelOnSeatback(channel, launchMediaCallback);
                    break;
                case REMOTE_AND_LOCAL:
                default:
                    launchPairedDialog(channel, categoryName, launchMediaCallback, null);
                    break;
            }
        } else {
            // When unpaired, default is grouped with LOCAL_ONLY, unlike the paired switch, where
            // default opens the chooser.
            switch (playbackMode) {
                case LOCAL_ONLY:
                default:
                    Intent intent = LiveTVMediaPlayerActivity.newIntent(context, channel.getMediaUri());
                    context.startActivity(intent);
                    break;
                case REMOTE_ONLY:
                    networkDao.ping(new NetworkDao.PingListener() {
                        @Override
                        public void onConnectionReceived(boolean result) {
                            if (result) {
                                launchMediaCallback.showSeatbackPairingRequiredDialog();
                            } else {
                                launchMediaCallback.showConnectionToPlaneRequiredDialog();
                            }
                        }
                    });
                    break;
                case REMOTE_AND_LOCAL:
                    // The chooser is still offered while unpaired. Picking the seatback then ends
                    // in the connection-required prompt, because launchPairedDialog checks pairing
                    // again for channels.
                    launchPairedDialog(channel, categoryName, launchMediaCallback, null);
                    break;
            }
        }
    }

    /**
     * Video lists go only to the seatback, whatever the playback mode. Unpaired, the method can
     * only report which prompt to show.
     */
    public void launchVideoList(List<Media> videos, int index, final LaunchMediaCallback launchMediaCallback) {
        if (pairingManager.isPaired()) {
            launchMediaOnSeatback(videos, index, launchMediaCallback);
        } else {
            networkDao.ping(new NetworkDao.PingListener() {
                @Override
                public void onConnectionReceived(boolean result) {
                    if (result) {
                        launchMediaCallback.showSeatbackPairingRequiredDialog();
                    } else {
                        launchMediaCallback.showConnectionToPlaneRequiredDialog();
                    }
                }
            });
        }
    }

    /**
     * Launches a list of songs on the Inflight Audio Player.
     * @param songs                 All songs in the selected playlist
     * @param index                 The index of the selected item in the playlist
     * @param playlistCategoryName  The name of the playlist selected
     * @param mediaPlayerV1         Audio Player service required to play media
     * @param errorListener         Callback to handle error cases in launching the audio item
     */
    private void launchSongsOnDevice(List<MusicSong> songs, int index, String playlistCategoryName,
                                     MediaPlayerV1 mediaPlayerV1, ErrorListener errorListener) {
        // The songs are copied into a List<Media> so they can share the generic audio queue path.
        List<Media> audios = new ArrayList<>();
        audios.addAll(songs);
        launchAudioOnDevice(index, playlistCategoryName, mediaPlayerV1, audios, errorListener);
    }

    /**
     * Launches an audio item on the Inflight Audio Player.
     * @param index                 The index of the selected item in the playlist
     * @param playlistCategoryName  The name of the category selected
     * @param mediaPlayerV1         Audio Player service required to play media
     * @param audios                All audio items in the selected playlist
     * @param errorListener         Callback to handle error cases in launching the audio item
     */
    private void launchAudioOnDevice(int index, String playlistCategoryName,
                                     MediaPlayerV1 mediaPlayerV1, List<Media> audios, ErrorListener errorListener) {
        // The listener sees the new queue before the URLs are handed to QueueLauncher.
        mediaPlayerControlListener.onQueueChanged(audios);

        // URLs keep the list order, so index still selects the same item. For example, index 2
        // plays the third entry.
        List<String> urls = new ArrayList<>();
        for (Media song : audios) {
            urls.add(song.getMediaUri());
        }

        // The queue must be replaced before play, so that index refers to the new queue and not
        // the one that was playing.
        queueLauncher.replaceQueueWithAudio(urls, mediaPlayerV1, errorListener);
        queueLauncher.play(index, playlistCategoryName);
    }

    private void launchRadioOnDevice(RadioCategory media, String categoryName, MediaPlayerV1 mediaPlayerV1, ErrorListener errorListener) {
        List<Media> mediaList = new ArrayList<>();
        mediaList.add(media);

        // A radio launch is a one-item queue, so playback starts at index 0.
        launchAudioOnDevice(0, categoryName, mediaPlayerV1, mediaList, errorListener);
    }


    /**
     * Checked in order. First, when the config requires DRM provisioning, Widevine is not
     * provisioned, and the media is multi-language with ISO local playback, only an error dialog
     * appears. No playback starts and no ErrorListener call is made. Next, the language selector
     * runs if configured. Otherwise the media plays as a one-item queue with null codes.
     */
    private void launchMediaOnDevice(final Media media, final String categoryName, final ErrorListener errorListener, final Activity activity) {
        if (appConfiguration.requireDrmProvisioning() && !widevineProvisionUtil.isProvisioned() && media instanceof MultipleLanguageMedia && ((MultipleLanguageMedia) media).useIsoForLocalPlayback()) {
            // The cast requires activity to be an AppCompatActivity whenever this branch is
            // reached.
            showProvisioningRequiredDialog((AppCompatActivity) activity);
        } else if (appConfiguration.selectLanguageOnLaunch() && media instanceof MultipleLanguageMedia) {
            launchMultipleLanguageMediaToDevice((MultipleLanguageMedia) media, categoryName, errorListener, activity);
        } else {
            ArrayList<Media> mediaList = new ArrayList<>();
            mediaList.add(media);
            launchQueueOnDevice(mediaList, categoryName, errorListener, null, null);
        }
    }

    /**
     * Wraps the single media so the chosen language codes reach QueueLauncher.play.
     */
    private void launchMediaOnDeviceWithLanguage(Media media, String categoryName, ErrorListener errorListener, String selectedSoundtrackCode, String selectedSubtitleCode) {
        ArrayList<Media> mediaList = new ArrayList<>();
        mediaList.add(media);
        launchQueueOnDevice(mediaList, categoryName, errorListener, selectedSoundtrackCode, selectedSubtitleCode);
    }

    /**
     * Shared by every non-audio device launch: it notifies the listener, sends URLs in order, and
     * always plays from index 0 with the given codes.
     */
    private void launchQueueOnDevice(List<Media> mediaItems, String categoryName,
                                     ErrorListener errorListener, String selectedSoundtrackCode,
                                     String selectedSubtitleCode) {
        mediaPlayerControlListener.onQueueChanged(mediaItems);

        List<String> urls = new ArrayList<>();
        for (Media mediaItem : mediaItems) {
            urls.add(mediaItem.getMediaUri());
        }

        // Unlike the audio path, this replaces the queue without a MediaPlayerV1.
        queueLauncher.replaceQueue(urls, errorListener);
        queueLauncher.play(0, categoryName, selectedSoundtrackCode, selectedSubtitleCode);
    }

    /**
     * Uses the language selector when it is configured and the media supports it. Otherwise it
     * hands the media straight to PairingManager, whose outcome is not reported back.
     */
    private void launchMediaOnSeatback(Media media, Activity activity) {
        if (appConfiguration.selectLanguageOnLaunch() && media instanceof MultipleLanguageMedia) {
            launchMultipleLanguageMediaToSeatback((MultipleLanguageMedia) media, activity);
        } else {
            pairingManager.launchMedia(media);
        }
    }

    /**
     * Maps the seatback result onto LaunchMediaCallback; the SeatRemoteControlV1 error detail is
     * dropped.
     */
    private void launchTVChannelOnSeatback(LiveTVChannel channel, LaunchMediaCallback callback) {
        pairingManager.launchTvChannel(channel, new PairingManager.SeatbackLaunchMediaCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(SeatRemoteControlV1.Error error) {
                callback.launchError();
            }
        });
    }

    /**
     * Passes the chosen codes, which may be null, to PairingManager unchanged.
     */
    private void launchMediaOnSeatbackWithLanguage(Media media, String selectedSoundtrackCode, String selectedSubtitleCode) {
        pairingManager.launchMedia(media, selectedSoundtrackCode, selectedSubtitleCode);
    }

    /**
     * Same as the four-argument form, with launchWholeAlbum set to false.
     */
    private void launchMediaOnSeatback(List<Media> mediaList, int index, LaunchMediaCallback launchMediaCallback) {
        launchMediaOnSeatback(mediaList, index, false, launchMediaCallback);
    }

    private void launchMediaOnSeatback(List<Media> mediaList, int index, boolean launchWholeAlbum, LaunchMediaCallback launchMediaCallback) {
        // A null or empty list reports launchError straight away and never contacts the seatback.
        // Index is passed on without a range check here.
        if (mediaList != null && !mediaList.isEmpty()) {
            pairingManager.launchMedia(mediaList, index, launchWholeAlbum, new PairingManager.SeatbackLaunchMediaCallback() {
                @Override
                public void onSuccess() {
                    launchMediaCallback.onSuccess();
                }

                @Override
                public void onError(SeatRemoteControlV1.Error error) {
                    launchMediaCallback.launchError();
                }
            });
        } else {
            launchMediaCallback.launchError();
        }
    }

    /**
     * The chooser for a single media item. Live TV channels are special-cased on both sides,
     * because they do not use the queue or language paths.
     */
    private void launchPairedDialog(final Media media, final String categoryName, final LaunchMediaCallback launchMediaCallback,
                                    final Activity activity) {
        launchMediaCallback.launchDeviceChooser(new DeviceChooserCallback() {
            @Override
            public void launchOnDevice() {
                if (media instanceof LiveTVChannel) {
                    Intent intent = LiveTVMediaPlayerActivity.newIntent(context, media.getMediaUri());
                    context.startActivity(intent);
                } else {
                    launchMediaOnDevice(media, categoryName, launchMediaCallback::launchError, activity);
                }
            }

            @Override
            public void launchOnSeatback() {
                if (media instanceof LiveTVChannel) {
                    // Pairing is checked again because the unpaired REMOTE_AND_LOCAL case of
                    // launchTvChannel also leads here.
                    if (pairingManager.isPaired()) {
                        launchTVChannelOnSeatback((LiveTVChannel) media, launchMediaCallback);
                    } else {
                        launchMediaCallback.showConnectionToPlaneRequiredDialog();
                    }
                } else {
                    launchMediaOnSeatback(media, activity);
                }
            }
        });
    }

    /**
     * The chooser for music. The device side always plays the song list from index; the seatback
     * side matches the REMOTE_ONLY branch of launchMusic.
     */
    private void launchPairedDialog(final Media media, final List<MusicSong> songs, final int index,
                                    final String categoryName, final boolean launchWholeAlbum,
                                    final MediaPlayerV1 mediaPlayerV1,
                                    final LaunchMediaCallback launchMediaCallback) {
        launchMediaCallback.launchDeviceChooser(new DeviceChooserCallback() {
            @Override
            public void launchOnDevice() {
                launchSongsOnDevice(songs, index, categoryName, mediaPlayerV1, new ErrorListener() {
                    @Override
                    public void onError() {
                        launchMediaCallback.launchError();
                    }
                });
            }

            @Override
            public void launchOnSeatback() {
                if (launchWholeAlbum) {
                    launchMediaOnSeatback(media, null);
                } else {
                    List<Media> normalizedSongs = normalizeSongs(songs);
                    launchMediaOnSeatback(normalizedSongs, index, launchMediaCallback);
                }
            }
        });
    }

    /**
     * Builds the message by putting either the "heard" or the "viewed" string, chosen by audio,
     * into the seatback-only template. Pair dismisses the dialog and opens SeatbackPairActivity
     * with the given context; Cancel only dismisses.
     */
    public void showSeatbackPairingRequiredDialog(final Context context, final boolean audio) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String mediaString = context.getString(audio ? R.string.pacm_heard : R.string.pacm_viewed);
        final String dialogMessage = context.getString(R.string.pacm_seatback_only_dialog_msg, mediaString);
        builder.setTitle(R.string.pacm_seatback_only_dialog_title)
                .setMessage(dialogMessage)
                .setPositiveButton(R.string.pacm_pair, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Intent intent = new Intent(context, SeatbackPairActivity.class);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.pacm_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shows the message fragment under the tag "unpaired" in this activity's support fragment
     * manager.
     */
    public void showConnectionToPlaneRequiredDialog(final AppCompatActivity context) {
        MessageDialogFragment.newInstance(R.string.pacm_inflight_playback_only, R.string.pacm_pair_on_aircraft)
                .show(context.getSupportFragmentManager(), "unpaired");
    }

    private void showProvisioningRequiredDialog(AppCompatActivity context) {
        String title = context.getString(R.string.pacm_error_unable_to_play);
        // The app name is formatted into the body text.
        String body = context.getString(R.string.pacm_error_unable_to_play_msg, context.getString(R.string.pacm_app_name));
        MessageDialogFragment.newInstance(title, body).show(context.getSupportFragmentManager(), "provisioning");
    }

    /**
     * Returns a new list on each call, so the caller's song list is never changed.
     */
    private List<Media> normalizeSongs(List<MusicSong> songs) {
        List<Media> normalizedSongs = new ArrayList<>();
        normalizedSongs.addAll(songs);
        return normalizedSongs;
    }
}
