/*
 * Connects the companion app to a paired seatback player: it pairs with a seat, sends media, queue
 * and transport commands to it, and turns the seat's player events back into local state. The
 * constructor starts the seat pairing service asynchronously, and pairing, queueV1 and
 * remoteControl are set and the seat listeners wired only when that callback succeeds, so the
 * command methods depend on it having run first. Player-info events update the shared
 * currentMedia, currentState, cached volume and pending bookmark, and saving or deleting that
 * bookmark decides the latest playback recorded with PlaybackManager. State changes reach
 * registered listeners through the UI executor, while media lookups and connectivity pings run on
 * the background executor.
 */
package aero.panasonic.companion.connectivity;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.Media;
import aero.panasonic.companion.model.media.Movie;
import aero.panasonic.companion.model.media.MusicAlbum;
import aero.panasonic.companion.model.media.MusicSong;
import aero.panasonic.companion.model.media.TVEpisode;
import aero.panasonic.companion.model.media.TVSeason;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.playback.Playback;
import aero.panasonic.companion.model.playback.PlaybackManager;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.userdata.UserDataStore;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.seatpairing.SeatBookmarkV1;
import aero.panasonic.inflight.services.seatpairing.SeatMediaRemoteController;
import aero.panasonic.inflight.services.seatpairing.SeatPairingV1;
import aero.panasonic.inflight.services.seatpairing.SeatPropertyTransferV1;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteControlV1;
import aero.panasonic.inflight.services.seatpairing.SeatRemoteMediaQueueV1;
import aero.panasonic.inflight.services.seatpairing.model.MediaQueueItem;
import aero.panasonic.inflight.services.seatpairing.model.MediaQueueRequestItem;
import aero.panasonic.inflight.services.user.preferences.PreferencesV1;
import aero.panasonic.inflight.services.user.profile.ProfileV1;

import android.content.Context;
import android.os.Build;

import androidx.core.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class PairingManager implements PairStateManager, SeatPairingV1.SeatPairingStatusChangedListener {

  private static final Logger LOG = LoggerFactory.getLogger(PairingManager.class);

  /**
   * Receivers of onStateUpdated, notified together in one UI-executor task by refreshListeners
   * whenever controller, player-info or queue events arrive or unpairing completes.
   */
  private final List<PairStateManager.OnStateUpdatedListener> listeners = new ArrayList<>();
  /**
   * Receivers of pair-status changes; refreshStatusChangeListeners gives each its own UI-executor
   * task, and the status is read when that task runs.
   */
  private final List<PairStatusChangeListener> statusChangeListeners = new ArrayList<>();

  private final SeatClassManager seatClassManager;
  private final UserDataStore    userDataStore;
  private final Executor         backgroundExecutor;
  private final UiExecutor       uiExecutor;
  private final MediaDao         mediaDao;
  private final AppConfiguration appConfiguration;
  private final PairedLaunchManager pairedLaunchManager;
  private final Context          context;
  private final PlaybackManager  playbackManager;
  private final ParentalControlsManager parentalControlsManager;
  private final NetworkDao       networkDao;

  /**
   * Stores the collaborators, then starts the seat pairing service. The service fields stay null
   * until onInitServiceComplete runs with a service, so methods using pairing, queueV1,
   * remoteControl or mediaRemoteController depend on that callback having succeeded first.
   */
  @Inject
  public PairingManager(Context context, UserDataStore userDataStore, Executor backgroundExecutor,
                        UiExecutor uiExecutor, AppConfiguration appConfiguration, MediaDao mediaDao, InFlight inFlight,
                        SeatClassManager seatClassManager, PairedLaunchManager pairedLaunchManager,
                        PlaybackManager playbackManager, ParentalControlsManager parentalControlsManager,
                        NetworkDao networkDao) {
    this.seatClassManager = seatClassManager;
    this.userDataStore = userDataStore;
    this.backgroundExecutor = backgroundExecutor;
    this.uiExecutor = uiExecutor;
    this.mediaDao = mediaDao;
    this.appConfiguration = appConfiguration;
    this.pairedLaunchManager = pairedLaunchManager;
    this.context = context;
    this.playbackManager = playbackManager;
    this.parentalControlsManager = parentalControlsManager;
    this.networkDao = networkDao;

    // initService reports through this callback rather than returning a value; a null service
    // leaves everything unwired, as a failure does, but without logging.
    SeatPairingV1.initService(context, new IInFlightCallback() {
      @Override
      public void onInitServiceComplete(Object service, String version) {
        if (service != null) {
          pairing = (SeatPairingV1) service;
          // Registering this object makes onSeatPairingStatusChange forward session status changes
          // to the status-change listeners.
          pairing.setSeatPairingStatusChangedListener(PairingManager.this);
          // The media queue comes from the pairing session, so it can only be fetched after
          // pairing is set.
          queueV1 = pairing.getSeatRemoteMediaQueue();

          // The remote control is created here and bound to the pairing session further down,
          // after its listeners are set.
          remoteControl = new SeatRemoteControlV1(context);
          remoteControl.setSeatMediaRemoteControllerChangedListener(new SeatRemoteControlV1.SeatMediaRemoteControllerChangedListener() {
            @Override
            public void onSeatMediaRemoteControllerChanged(ArrayList<SeatMediaRemoteController> ar) {
              // Keeps only the first controller in the list; a null or empty list, or a null first
              // entry, leaves the previous controller in place, but listeners are refreshed either
              // way.
              if (ar != null) {
                if (ar.size() > 0) {
                  if (ar.get(0) != null) {
                    mediaRemoteController = ar.get(0);
                  }
                }
              }
              refreshListeners();
            }
          });
          remoteControl.setSeatRemoteControllerInfoChangedListener(new SeatRemoteControlV1.SeatRemoteControllerInfoChangedListener() {
            @Override
            public void onSeatMediaRemoteControllerInfoChanged(SeatMediaRemoteController remoteController, int first, int second) {
              // Each info event replaces the controller and refreshes currentState and the cached
              // volume, so these reflect the seat's latest report.
              mediaRemoteController = remoteController;

              SeatMediaRemoteController.MediaPlaybackState playbackState = remoteController.getSeatPlayerInfo().getMediaPlaybackState();
              String uri = remoteController.getSeatPlayerInfo().getMediaUri();
              currentState = playbackState;
              // The float volume is truncated by the cast, e.g. 37.9 becomes 37; this is the base
              // that increaseVolume and decreaseVolume step from.
              cachedSeatbackVolume = (int) remoteController.getSeatPlayerInfo().getVolume();

              // logPlayState also reads the pairing status, which is set by now because this
              // listener is only wired after pairing is.
              logPlayState(remoteController.getSeatPlayerInfo());

              // update our playback percentage
              if (uri != null && currentMedia != null && uri.equals(currentMedia.getMediaUri()) &&
                      (currentMedia instanceof Movie || currentMedia instanceof TVEpisode)) {
                // handle updating bookmark if paused after playing
                if (pendingBookmark != null &&
                    (playbackState == SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED ||
                     playbackState == SeatMediaRemoteController.MediaPlaybackState.STATE_PAUSED)) {
                  // The bookmark block uses the currentMedia known from earlier events, since
                  // currentMedia is only refetched after it. On pause or stop the watched fraction
                  // is the bookmark's elapsed time over getDuration, e.g. 1800 of 7200 gives 0.25,
                  // kept in playbackPercentage for saveBookmark.
                  float elapsedTime = pendingBookmark.second.getElapsedTime();
                  float duration = getDuration();
                  // A duration of 0 makes the float division give infinity or NaN, neither of
                  // which compares below WATCHED, so that case deletes the bookmark.
                  playbackPercentage = elapsedTime / duration;
                  // Below the WATCHED threshold the position is saved for resuming; at or above it
                  // the media counts as watched and its bookmark file is removed.
                  if (playbackPercentage < PlaybackManager.WATCHED) {
                    saveBookmark();
                  } else {
                    deleteBookmark();
                  }
                } else {
                  try {
                    // When no bookmark is pending, or the seat is not paused or stopped, a fresh
                    // bookmark is captured from the queue under this event's URI, so the latest
                    // position is ready when a later pause or stop arrives.
                    pendingBookmark = new Pair<>(remoteController.getSeatPlayerInfo().getMediaUri(), queueV1.createBookmark());
                  } catch (Exception e) {
                    // A failed capture keeps the previous pending bookmark and is only logged.
                    LOG.error("Error updating bookmark for " + currentMedia.getTitle() + ".");
                  }
                }
              }

              // Stopped clears currentMedia at once; any other state looks the media up again on
              // the background executor, away from the UI thread.
              if (playbackState.equals(SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED)) {
                currentMedia = null;
              } else {
                // only get current media from the database if we are not currently stopped
                backgroundExecutor.execute(new Runnable() {
                  @Override
                  public void run() {
                    // Replaces currentMedia with the detail for the URI in the controller's latest
                    // info, then notifies listeners a second time now that the media is known.
                    currentMedia = mediaDao.getMediaDetail(remoteController.getSeatPlayerInfo().getMediaUri());
                    refreshListeners();
                  }
                });
              }

              // Listeners hear of the new state immediately, before the background lookup
              // finishes.
              refreshListeners();
            }
          });
          // Binds the remote control to the pairing session; private launchMedia binds it again
          // before each load.
          remoteControl.setSeatPairingSessionObject(pairing);

          // The three queue listeners use no data from their events; each only triggers a listener
          // refresh.
          queueV1.setSeatRemoteMediaQueueChangeListener(new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueChangeListener() {
            @Override
            public void onSeatRemoteMediaQueueChanged() {
              refreshListeners();
            }
          });

          queueV1.setSeatRemoteMediaQueuePlaybackEndedListener(new SeatRemoteMediaQueueV1.SeatRemoteMediaQueuePlaybackEndedListener() {
            @Override
            public void onSeatRemoteMediaQueuePlaybackEnded(String uri) {
              refreshListeners();
            }
          });

          queueV1.setRemoteMediaQueueActiveStatusChangeListener(new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueActiveStatusChangeListener() {
            @Override
            public void onSeatRemoteMediaQueueActiveStatusChanged(boolean active) {
              refreshListeners();
            }
          });
        }
      }

      @Override
      public void onInitServiceFailed(String appId, InFlight.Error error) {
        // Failure is only logged; pairing and the other service fields stay null.
        LOG.error("Error initializing pairing. InFlight error={}", error.name());
      }
    }, inFlight);
  }

  /**
   * Writes the pending bookmark to a file named from its URI, then records currentMedia with
   * playbackPercentage as the latest playback; if anything in the try throws, including a null
   * pendingBookmark, nothing is recorded and only an error is logged.
   */
  public void saveBookmark() {
    try {
      String uri = pendingBookmark.first;
      pendingBookmark.second.saveBookmark(getBookmarkPath(uri));

      // only save playback when we have successfully saved a bookmark
      Playback playback = new Playback();
      playback.setMedia(currentMedia);
      playback.setPercentage(playbackPercentage);
      playbackManager.setLatestPlayback(playback);
    } catch (Exception e) {
      LOG.error("Error attempting to save bookmark.");
    }
  }

  /**
   * Removes the bookmark file for the pending URI, so later launches attach no bookmark for it; a
   * missing file is skipped and the result of delete is not checked.
   */
  private void deleteBookmark() {
    String uri = pendingBookmark.first;
    File file = new File(getBookmarkPath(uri));
    if (file.exists()) {
      file.delete();
    }
  }

  /**
   * Bookmark files sit in the app's files directory, named from the raw URI, e.g. URI abc maps to
   * filesDir/bookmark_abc; the URI is not escaped, so its characters become part of the path.
   */
  private String getBookmarkPath(String uri) {
    return context.getFilesDir() + "/bookmark_" + uri;
  }

  /**
   * Returns a bookmark read from the saved file for the URI, or null when no file exists; the
   * launch methods attach the result to each queue item.
   */
  private SeatBookmarkV1.Bookmark getBookmark(String mediaUri) {
    if (new File(getBookmarkPath(mediaUri)).exists()) {
      return new SeatBookmarkV1.Bookmark(getBookmarkPath(mediaUri));
    }
    return null;
  }

  /**
   * Null until the pairing service has finished initialising.
   */
  public SeatPairingV1 getPairing() {
    return pairing;
  }

  /************* Seatback Initialization ******************/

  private SeatPairingV1 pairing;
  /**
   * Seat media queue from the pairing session, used for loading, clearing, pausing and the
   * soundtrack and subtitle codes.
   */
  private SeatRemoteMediaQueueV1 queueV1;
  private SeatRemoteControlV1 remoteControl;
  /**
   * Controller last reported by the seat; null until the first controller or info event. The play,
   * stop, skip, track and seek commands call it directly, while setVolume and getSeatInfo check it
   * for null.
   */
  private SeatMediaRemoteController mediaRemoteController;
  /**
   * Playback state from the latest info event; getCurrentMedia and isCurrentlyPlaying treat
   * STATE_STOPPED as nothing playing.
   */
  private SeatMediaRemoteController.MediaPlaybackState currentState;
  private int cachedSeatbackVolume;

  /**
   * Media URI paired with the bookmark captured for it; replaced while playing and written or
   * removed when the seat reports a pause or stop.
   */
  private Pair<String, SeatBookmarkV1.Bookmark> pendingBookmark;
  /**
   * Watched fraction last computed from the pending bookmark, stored with the playback by
   * saveBookmark.
   */
  private float playbackPercentage;

  /**
   * Snapshot of the seat player info, with each field read once at construction, so later player
   * events do not change the values a SeatInfoCallback reads.
   */
  public class SeatInfoResponse {
    private String mediaUri;
    private String globalUri;
    private SeatMediaRemoteController.MediaPlaybackState playbackState;
    private float mediaElapsedTime;
    private float volume;
    private String remoteControllerId;
    private Date timeLastUpdated;
    private String soundtrack;
    private String subtitle;
    private SeatRemoteControlV1.MediaType mediaType;
    private String contentType;

    public SeatInfoResponse(SeatMediaRemoteController.SeatMediaPlayerInfo seatMediaPlayerInfo) {
      mediaUri = seatMediaPlayerInfo.getMediaUri();
      globalUri = seatMediaPlayerInfo.getGlobalUri();
      playbackState = seatMediaPlayerInfo.getMediaPlaybackState();
      mediaElapsedTime = seatMediaPlayerInfo.getMediaElapsedTime();
      volume = seatMediaPlayerInfo.getVolume();
      remoteControllerId = seatMediaPlayerInfo.getRemoteControllerId();
      timeLastUpdated = seatMediaPlayerInfo.getTimeLastUpdated();
      soundtrack = seatMediaPlayerInfo.getSoundTrack();
      subtitle = seatMediaPlayerInfo.getSubtitle();
      mediaType = seatMediaPlayerInfo.getMediatype();
      contentType = seatMediaPlayerInfo.getContentType();
    }

    public String getMediaUri() {
      return mediaUri;
    }

    public String getGlobalUri() {
      return globalUri;
    }

    public SeatMediaRemoteController.MediaPlaybackState getMediaPlaybackState() {
      return playbackState;
    }

    public float getMediaElapsedTime() {
      return mediaElapsedTime;
    }

    public float getVolume() {
      return volume;
    }

    public String getRemoteControllerId() {
      return remoteControllerId;
    }

    public Date getTimeLastUpdated() {
      return timeLastUpdated;
    }

    public String getSoundtrack() {
      return soundtrack;
    }

    public String getSubtitle() {
      return subtitle;
    }

    public SeatRemoteControlV1.MediaType getMediaType() {
      return mediaType;
    }

    public String getContentType() {
      return contentType;
    }

    /**
     * Summarises only state, URI, elapsed time and volume.
     */
    @Override
    public String toString() {
      return "playbackState = " + playbackState + ", mediaUri = " + mediaUri + ", elapsed time = "
              + mediaElapsedTime + ", volume = " + volume;
    }
  }

  /**
   * Dumps each player-info field at debug level, plus seat class and number from the pairing
   * status; called on every info event.
   */
  private void logPlayState(SeatMediaRemoteController.SeatMediaPlayerInfo info) {
    LOG.debug("receivedPlayerInfoChangedEvent");
    LOG.debug("remoteControllerId={}", info.getRemoteControllerId());
    LOG.debug("playbackState={}", info.getMediaPlaybackState().name());
    LOG.debug("elapsedTime={}", info.getMediaElapsedTime());
    LOG.debug("mediaUri={}", info.getMediaUri());
    LOG.debug("globalUri={}", info.getGlobalUri());
    LOG.debug("mediaType={}", info.getMediatype().name());
    LOG.debug("contentType={}", info.getContentType());
    LOG.debug("subtitle={}", info.getSubtitle());
    LOG.debug("soundtrack={}", info.getSoundTrack());
    LOG.debug("volume={}", info.getVolume());
    LOG.debug("timeLastUpdated={}", info.getTimeLastUpdated().toString());
    LOG.debug("seat class={}", pairing.getPairingStatusInfo().getSeatClass());
    LOG.debug("seat number={}", pairing.getPairingStatusInfo().getmSeatNumber());
    LOG.debug("-------------------------------");
  }

  /******************** Pairing ***************************/

  @Override
  public void getState(final PairStateManager.StateReceivedListener listener) {
    // Connectivity decides first: a failed ping gives WIFI_NO whatever the pairing, otherwise
    // isPaired picks between the paired and unpaired states. The result reaches the listener from
    // inside the ping callback.
    networkDao.ping(new NetworkDao.PingListener() {
      @Override
      public void onConnectionReceived(boolean success) {
        PairStateManager.State state;
        if (!success) {
          state = PairStateManager.State.WIFI_NO;
        } else if (isPaired()) {
          state = PairStateManager.State.WIFI_YES_PAIRED_YES;
        } else {
          state = PairStateManager.State.WIFI_YES_PAIRED_NO;
        }

        listener.onStateReceived(state);
      }
    });
  }

  /**
   * Paired gives the seat number reported by the pairing session. Unpaired in REMOTE_INITIATED
   * mode gives a single-space placeholder, and any other mode gives the number kept in
   * userDataStore.
   */
  public String getSeatNumber() {
    if (isPaired()) {
      return pairing.getPairingStatusInfo().getmSeatNumber();
    } else {
      if (appConfiguration.getPairingMode().equals(AppConfiguration.PairingMode.REMOTE_INITIATED)) {
        return " ";
      } else {
        return userDataStore.getSeatNumber(null);
      }
    }
  }

  public void setSeatNumber(String number) {
    userDataStore.setSeatNumber(number);
  }

  /**
   * Stores the typed seat number before asking the seat to start pairing, so getSeatNumber returns
   * it while unpaired outside REMOTE_INITIATED mode; the device model from Build.MODEL is sent
   * along.
   */
  public void initPair(String seatNumber, SeatPairingV1.SeatInitiatePairingCompleteListener initiatePairingCompleteListener) {
    setSeatNumber(seatNumber);
    pairing.initiatePairingWithSeatNumber(seatNumber, Build.MODEL, "message?", initiatePairingCompleteListener);
  }

  public void pairWithSeatback(final String code, final SeatPairingV1.SeatPairingCompleteListener listener) {
    // The passcode is sent with the current seat number from getSeatNumber, which may be the
    // stored or placeholder value; no seat class (the seat's answer gives it) and this device.
    pairing.pairWithPasscode(code, "", getSeatNumber(), Build.MODEL, new SeatPairingV1.SeatPairingCompleteListener() {
      // Errors pass straight to the caller; nothing local changes.
      @Override
      public void onSeatPairingError(SeatPairingV1.Error error) {
        listener.onSeatPairingError(error);
      }

      @Override
      public void onSeatPairingComplete() {
        // The caller hears of success first; then the seat class and number the seat reports
        // replace the stored ones, the profile and parental rating are pushed to the seat, and
        // status listeners are notified last.
        listener.onSeatPairingComplete();

        LOG.debug("seat class={}", pairing.getPairingStatusInfo().getSeatClass());
        LOG.debug("seat number={}", pairing.getPairingStatusInfo().getmSeatNumber());
        seatClassManager.setSeatClass(pairing.getPairingStatusInfo().getSeatClass());
        setSeatNumber(pairing.getPairingStatusInfo().getmSeatNumber());

        ProfileV1 profile = new ProfileV1();
        // The profile carries only the first and last names from userDataStore; the transfer
        // outcome is only logged.
        profile.setFirstName(userDataStore.getFirstName(""));
        profile.setLastName(userDataStore.getLastName(""));
        JSONObject message = profile.toJson();
        pairing.getUserPrefsTransfer().sendRequestToSetSeatProperty(message, new SeatPropertyTransferV1.SeatPropertyTransferListener() {
          @Override
          public void onSeaPropertyTransferError(aero.panasonic.inflight.services.seatpairing.Error e) {
            LOG.error("Error syncing user profile={}", e.name());
          }

          @Override
          public void onSeatPropertyTransferSuccess() {
            LOG.debug("User profile sync success");
          }
        });

        // The rating sent is the parental-controls code when enabled and 0 when disabled, e.g.
        // enabled with code 12 sends 12; it is sent only if isPaired reports true at this point.
        boolean parentalControlsEnabled = parentalControlsManager.isEnabled();
        int code = parentalControlsManager.getCode();
        if (isPaired()) {
          sendUserPreferences(parentalControlsEnabled ? code : 0);
        }
        refreshStatusChangeListeners();
      }
    });
  }

  /**
   * Builds preferences with the rating as text, e.g. 0 becomes the string 0, and sends them as a
   * seat property; success or error is only logged.
   */
  private void sendUserPreferences(int rating) {
    PreferencesV1 localPreferences = new PreferencesV1(context);
    localPreferences.setParentalControlRating(Integer.toString(rating));
    pairing.getUserPrefsTransfer().sendRequestToSetSeatProperty(localPreferences.toJson(), new SeatPropertyTransferV1.SeatPropertyTransferListener() {
      @Override
      public void onSeaPropertyTransferError(aero.panasonic.inflight.services.seatpairing.Error e) {
        LOG.error("Error syncing user preferences={}", e.name());
      }

      @Override
      public void onSeatPropertyTransferSuccess() {
        LOG.debug("User preferences sync success");
      }
    });
  }

  /**
   * Only a successful unpair clears the stored paired flag and notifies both listener sets; an
   * unpair error leaves all state as it was.
   */
  public void unpair() {
    pairing.unpairFromSeat(new SeatPairingV1.SeatUnPairingCompleteListener() {
      @Override
      public void onSeatUnPairingComplete() {
        setPaired(false);
        refreshListeners();
        refreshStatusChangeListeners();
      }

      @Override
      public void onSeatUnpairError(SeatPairingV1.Error error) {
        // do nothing
      }
    });
  }

  /**
   * Forwards to the pairing session, so it needs pairing to be initialised.
   */
  public void setInitPairingRejectedListener(SeatPairingV1.SeatPairingInitiatePairRejectedListener listener) {
    pairing.setSeatPairingInitiatePairRejectedListener(listener);
  }

  /**
   * Result callback for the launch methods that report back; the single-media launchMedia forms
   * report nothing to their caller.
   */
  public interface SeatbackLaunchMediaCallback {
    void onSuccess();
    void onError(SeatRemoteControlV1.Error error);
  }

  /**
   * Records the URI as launching with pairedLaunchManager, then queues the single item with no
   * content type, soundtrack or subtitle.
   */
  public void launchMedia(Media media) {
    pairedLaunchManager.setLaunchingUri(media.getMediaUri());
    launchMedia(media.getMediaUri(), null, null, null, media.getCategoryId());
  }

  /**
   * Live channels bypass the queue and go straight to the remote control; success or error is
   * passed to the callback as received.
   */
  public void launchTvChannel(LiveTVChannel channel, final SeatbackLaunchMediaCallback callback) {
    pairedLaunchManager.setLaunchingUri(channel.getMediaUri());
    remoteControl.launchMedia(channel.getMediaUri(), null, "tvchannel", null, new SeatRemoteControlV1.SeatRemoteControlListener() {
      @Override
      public void onSeatRemoteControlCommandSendSuccess() {
        callback.onSuccess();
      }

      @Override
      public void onSeatRemoteControlCommandSendError(SeatRemoteControlV1.Error error) {
        callback.onError(error);
      }
    });
  }

  /**
   * Like launchMedia(Media), but also sends the soundtrack and subtitle codes when they are
   * non-null.
   */
  public void launchMedia(Media media, String soundtrack, String subtitle) {
    pairedLaunchManager.setLaunchingUri(media.getMediaUri());
    launchMedia(media.getMediaUri(), null, soundtrack, subtitle, media.getCategoryId());
  }

  /**
   * Hides currentMedia while the seat reports STATE_STOPPED, even if a lookup has just set it.
   */
  public synchronized Media getCurrentMedia() {
    if (currentState == SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED) {
      return null;
    }
    return currentMedia;
  }

  /**
   * True only when the URIs match and the seat is not stopped.
   */
  public boolean isCurrentlyPlaying(Media media) {
    return currentMedia != null && media.getMediaUri().equals(currentMedia.getMediaUri()) &&
            currentState != SeatMediaRemoteController.MediaPlaybackState.STATE_STOPPED;
  }

  /**
   * Media the seat is playing, looked up by URI; written by the info listener, its background
   * lookup and requestSeatInfo.
   */
  private Media currentMedia;

  /**
   * Uses each supported type's getDurationInSeconds; null or any other type gives 0, which the
   * bookmark logic then treats as fully watched.
   */
  public int getDuration() {
    if (currentMedia == null) {
      return 0;
    } else if (currentMedia instanceof Movie) {
      return ((Movie) currentMedia).getDurationInSeconds();
    } else if (currentMedia instanceof MusicAlbum) {
      return ((MusicAlbum) currentMedia).getDurationInSeconds();
    } else if (currentMedia instanceof MusicSong) {
      return ((MusicSong) currentMedia).getDurationInSeconds();
    } else if (currentMedia instanceof TVEpisode) {
      return ((TVEpisode) currentMedia).getDurationInSeconds();
    } else if (currentMedia instanceof TVSeason) {
      return ((TVSeason) currentMedia).getDurationInSeconds();
    }
    return 0;
  }

  /**
   * Rebinds the session, then loads a one-item queue at index 0 with no repeat, attaching any
   * saved bookmark. Soundtrack and subtitle are sent as separate queue commands right after,
   * without waiting for the load to succeed.
   */
  private void launchMedia(String mediaUri, String contentType, String soundtrack, String subtitle, String categoryId) {
    remoteControl.setSeatPairingSessionObject(pairing);

    LOG.debug("media item soundtrack={}, subtitle={}",soundtrack,subtitle);

    MediaQueueRequestItem item = new MediaQueueRequestItem(contentType,
            mediaUri, soundtrack, subtitle);
    item.setBookmark(getBookmark(mediaUri));

    if (categoryId != null) {
      item.setCategoryId(categoryId);
    }

    List<MediaQueueRequestItem> mediaItem = new ArrayList<>();
    mediaItem.add(item);
    queueV1.loadMediaQueue(mediaItem, 0, SeatRemoteMediaQueueV1.RepeatModeType.NONE, true, new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener() {
      @Override
      public void onSeatRemoteMediaQueueCommandSendSuccess(JSONObject object) { LOG.debug("queue send success");  }

      @Override
      public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error error) { LOG.error("queue send error: {}", error.name()); }
    });

    if (soundtrack != null) {
      setSoundTrack(soundtrack);
    }

    if (subtitle != null) {
      setSubtitle(subtitle);
    }

  }

  /**
   * Builds one queue item per media in list order, each with its category and any saved bookmark,
   * then clears the seat queue and loads the new one starting at selectedPosition.
   * selectedPosition must be a valid index into mediaList, because its URI is read first.
   */
  public void launchMedia(List<Media> mediaList, int selectedPosition, boolean isContinuousPlay, final SeatbackLaunchMediaCallback callback) {
    List<MediaQueueRequestItem> mediaItems = new ArrayList<>();

    pairedLaunchManager.setLaunchingUri(mediaList.get(selectedPosition).getMediaUri());

    for (Media media : mediaList) {
      MediaQueueRequestItem item = new MediaQueueRequestItem(media.getMediaUri());
      if (media.getCategoryId() != null) {
        item.setCategoryId(media.getCategoryId());
      }
      item.setBookmark(getBookmark(media.getMediaUri()));
      // Songs carry extras: source is playlist for continuous play and album otherwise, plus the
      // parent URI; if building the JSON fails, the item is queued without extras.
      if (media instanceof MusicSong) {
        JSONObject extras = new JSONObject();
        try {
          extras.put("source", isContinuousPlay ? "playlist" : "album");
          extras.put("parentUri", ((MusicSong) media).getParentMediaUri());
          item.setExtras(extras);
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
      mediaItems.add(item);
    }

    // The empty and load commands are sent back to back; the load does not wait for the empty to
    // succeed, and the empty's result is ignored.
    queueV1.emptyQueue(new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener() {
      @Override
      public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error error) {

      }

      @Override
      public void onSeatRemoteMediaQueueCommandSendSuccess(JSONObject msgBody) {

      }
    });

    queueV1.loadMediaQueue(mediaItems, selectedPosition, SeatRemoteMediaQueueV1.RepeatModeType.NONE, true, new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener() {
      @Override
      public void onSeatRemoteMediaQueueCommandSendSuccess(JSONObject msgBody) {
        LOG.debug("Launch media list success");
        callback.onSuccess();
      }

      @Override
      public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error error) {
        LOG.error("Launch media list error: {}", error.name());
        // The queue reports a different error type than SeatRemoteControlV1.Error, so callers
        // receive null here and must handle a null error.
        callback.onError(null);
      }
    });
  }

  /**
   * The argument is passed as the queue index to remove; the outcome is only logged.
   */
  public void removeFromQueue(int mediaId) {
    queueV1.removeItemAtIndex(mediaId, new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueUpdateCommandListener() {
      @Override
      public void onSeatRemoteMediaQueueCommandSendSuccess(JSONObject object) { LOG.debug("Remove queue item success");  }

      @Override
      public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error error) { LOG.error("Error removing queue item: {}", error.name()); }
    });
  }

  /**
   * Compares the list with the seat queue position by position: both must be non-empty, of equal
   * length, with equal URIs at each index. E.g. [A, B] against queue [B, A] is false.
   */
  public boolean isInQueue(List<Media> mediaList) {
    ArrayList<MediaQueueItem> queueItems = queueV1.getItems();

    if (mediaList.isEmpty() || queueItems.isEmpty() || mediaList.size() != queueItems.size()) {
      return false;
    }

    for (int i = 0; i < mediaList.size(); i++) {
      Media mediaItem = mediaList.get(i);
      MediaQueueItem queueItem = queueItems.get(i);
      if (!mediaItem.getMediaUri().equals(queueItem.getMediaUri())) {
        return false;
      }
    }

    return true;
  }

  /**
   * Only the flag in userDataStore changes; isPaired does not read it.
   */
  public void setPaired(boolean paired) {
    userDataStore.setPaired(paired);
  }

  /**
   * The ping listener writes into a one-element array so the anonymous class can set a value this
   * method reads. The result is false unless the ping has reported success and the session status
   * is PAIRED by the time ping returns; an uninitialised session also gives false.
   */
  @Override
  public boolean isPaired() {
    final boolean[] paired = new boolean[]{false};
    networkDao.ping(new NetworkDao.PingListener() {
      @Override
      public void onConnectionReceived(boolean success) {
        if (success) {
          paired[0] = pairing != null && pairing.getPairStatus() == SeatPairingV1.PairStatus.PAIRED;
        }
      }
    });
    return paired[0];
  }

  /**
   * True for music albums and songs only; null or other media count as not audio.
   */
  public boolean isAudio() {
    return currentMedia != null &&
            (currentMedia instanceof MusicAlbum || currentMedia instanceof MusicSong);
  }

  /**
   * Play, stop, skip, track and seek go through the seat's media controller and need one to have
   * been reported; pause goes through the queue instead. Each outcome is only logged.
   */
  public void play() {
    mediaRemoteController.sendPlayMediaItemCmd(new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
      @Override
      public void onSeatMediaRemoteControlCommandSendSuccess() {
        LOG.debug("Seatback play command success");
      }

      @Override
      public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
        LOG.error("Seatback play command failed. error={}", error.name());
      }
    });
  }

  public void pause() {
    queueV1.pause(new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener() {
      @Override
      public void onSeatRemoteMediaQueueCommandSendSuccess() {
        LOG.debug("Seatback pause command success");
      }

      @Override
      public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error error) {
        LOG.error("Seatback pause command failed. error={}", error.name());
      }
    });
  }

  public void stop() {
    mediaRemoteController.sendStopMediaItemCmd(new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
      @Override
      public void onSeatMediaRemoteControlCommandSendSuccess() {
        LOG.debug("Seatback stop command success");
      }

      @Override
      public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
        LOG.error("Seatback stop command failed. error={}", error.name());
      }
    });
  }

  public void skipForward() {
    mediaRemoteController.sendSkipForwardCmd(new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
      @Override
      public void onSeatMediaRemoteControlCommandSendSuccess() {
        LOG.debug("Seatback skip forward command success");
      }

      @Override
      public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
        LOG.error("Seatback skip forward command failed. error={}", error.name());
      }
    });
  }

  public void skipBackward() {
    mediaRemoteController.sendSkipBackwardCmd(new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
      @Override
      public void onSeatMediaRemoteControlCommandSendSuccess() {
        LOG.debug("Seatback skip backward command success");
      }

      @Override
      public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
        LOG.error("Seatback skip backward failed. error={}", error.name());
      }
    });
  }

  public void previousTrack() {
    mediaRemoteController.sendPlayPreviousTrackCmd(new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
      @Override
      public void onSeatMediaRemoteControlCommandSendSuccess() {
        LOG.debug("Seatback sendPlayPreviousTrackCmd success");
      }

      @Override
      public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
        LOG.error("Seatback sendPlayPreviousTrackCmd failed. error={}", error.name());
      }
    });
  }

  public void nextTrack() {
    mediaRemoteController.sendPlayNextTrackCmd(new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
      @Override
      public void onSeatMediaRemoteControlCommandSendSuccess() {
        LOG.debug("Seatback sendPlayNextTrackCmd success");
      }

      @Override
      public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
        LOG.error("Seatback sendPlayNextTrackCmd failed. error={}", error.name());
      }
    });
  }

  /**
   * Sends a seek to elapsedTime through the seat controller; the outcome is only logged.
   */
  public void updateElapsedTime(int elapsedTime) {
    mediaRemoteController.sendSeekToCmd(elapsedTime, new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
      @Override
      public void onSeatMediaRemoteControlCommandSendSuccess() {
        LOG.debug("Seatback set elapsed time command success");
      }

      @Override
      public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
        LOG.error("Seatback set elapsed time command failed. error={}", error.name());
      }
    });
  }

  /**
   * Sets the subtitle code on the seat queue; getSubtitle reads the queue's current code back.
   */
  public void setSubtitle(String subtitleCode) {
    LOG.debug("set queue subtitle code={}", subtitleCode);
    queueV1.setSubtitleCode(subtitleCode, new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener() {
      @Override
      public void onSeatRemoteMediaQueueCommandSendSuccess() {
        LOG.debug("Seatback set subtitle command success");
      }

      @Override
      public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error e) {
        LOG.error("Seatback set subtitle command failed. error={}", e.name());
      }
    });
  }

  public String getSubtitle() {
    return queueV1.getSubtitleCode();
  }

  public String getSoundTrack() {
    return queueV1.getSoundtrack();
  }

  public void setSoundTrack(String soundtrackCode) {
    LOG.debug("set queue soundtrack code={}", soundtrackCode);
    queueV1.setSoundtrackCode(soundtrackCode, new SeatRemoteMediaQueueV1.SeatRemoteMediaQueueListener() {
      @Override
      public void onSeatRemoteMediaQueueCommandSendSuccess() {
        LOG.debug("Seatback set soundtrack command success");
      }
      @Override
      public void onSeatRemoteMediaQueueCommandSendError(aero.panasonic.inflight.services.seatpairing.Error e) {
        LOG.error("Seatback set soundtrack command failed. error={}", e.name());
      }
    });
  }

  /**
   * Step used by increaseVolume and decreaseVolume on the 0 to 100 range that setVolume clamps to.
   */
  private static final int VOLUME_INCREMENT = 4;
  /**
   * The cache moves before sending and is not clamped itself: at 98 it becomes 102 while setVolume
   * sends 100, until the next info event resets it from the seat.
   */
  public void increaseVolume() {
    cachedSeatbackVolume += VOLUME_INCREMENT;
    setVolume(cachedSeatbackVolume);
  }

  public void decreaseVolume() {
    cachedSeatbackVolume -= VOLUME_INCREMENT;
    setVolume(cachedSeatbackVolume);
  }

  /**
   * Does nothing without a controller; otherwise clamps to 0 to 100, e.g. -4 sends 0 and 105 sends
   * 100.
   */
  public void setVolume(int volume) {
    if (mediaRemoteController != null) {
      if (volume > 100) volume = 100;
      if (volume < 0) volume = 0;
      mediaRemoteController.sendSetVolumeCmd(volume, new SeatMediaRemoteController.SeatMediaRemoteControlListener() {
        @Override
        public void onSeatMediaRemoteControlCommandSendSuccess() {
          LOG.debug("Seatback set volume command success");
        }

        @Override
        public void onSeatMediaRemoteControlCommandSendError(SeatMediaRemoteController.Error error) {
          LOG.error("Seatback set volume command failed. error={}", error.name());
        }
      });
    }
  }

  /**
   * Null until a controller has been reported.
   */
  public SeatMediaRemoteController.SeatMediaPlayerInfo getSeatInfo() {
    return mediaRemoteController == null ? null : mediaRemoteController.getSeatPlayerInfo();
  }

  /**
   * On the background executor it pings, and only on success with player info present refetches
   * currentMedia when the URI has changed, then hands a snapshot to the callback on the UI
   * executor. A failed ping or missing info means the callback is never called.
   */
  public void requestSeatInfo(final SeatInfoCallback callback) {
    backgroundExecutor.execute(new Runnable() {
      @Override
      public void run() {
        networkDao.ping(new NetworkDao.PingListener() {
          @Override
          public void onConnectionReceived(boolean success) {
            if (success) {
              final SeatMediaRemoteController.SeatMediaPlayerInfo info = getSeatInfo();
              if (info != null) {
                String mediaUri = info.getMediaUri();
                if (currentMedia == null || !currentMedia.getMediaUri().equals(mediaUri)) {
                  try {
                    currentMedia = mediaDao.getMediaDetail(mediaUri);
                  } catch (Exception e) {
                    // A failed lookup keeps the previous currentMedia and still delivers the seat
                    // info.
                    LOG.error("Failed to update current media");
                  }
                }

                // run ui callback
                uiExecutor.execute(new Runnable() {
                  @Override
                  public void run() {
                    callback.onComplete(new SeatInfoResponse(info));
                  }
                });
              }
            }
          }
        });
      }
    });
  }

  /**
   * Removes only one occurrence of the listener from the list.
   */
  @Override
  public void unregisterListener(PairStateManager.OnStateUpdatedListener listener) {
    listeners.remove(listener);
  }

  /**
   * Plain list add; registering the same listener twice makes it notified twice.
   */
  @Override
  public void registerListener(PairStateManager.OnStateUpdatedListener listener) {
    listeners.add(listener);
  }

  /**
   * Posts one UI task that notifies every registered listener, so service callbacks and background
   * work can call this from any thread.
   */
  private void refreshListeners() {
    uiExecutor.execute(new Runnable() {
      @Override
      public void run() {
        for (PairStateManager.OnStateUpdatedListener listener : listeners) {
          listener.onStateUpdated();
        }
      }
    });
  }

  public interface PairStatusChangeListener {
    void onPairStatusChanged(SeatPairingV1.PairStatus status);
  }

  public void registerStatusChangeListener(PairStatusChangeListener listener) {
    statusChangeListeners.add(listener);
  }

  public void unregisterStatusChangeListener(PairStatusChangeListener listener) {
    statusChangeListeners.remove(listener);
  }

  /**
   * Posts a task per listener; each reads pairing.getPairStatus() when it runs, so listeners see
   * the status at that moment rather than at the time of the call.
   */
  private void refreshStatusChangeListeners() {
    for (final PairStatusChangeListener listener : statusChangeListeners) {
      uiExecutor.execute(new Runnable() {
        @Override
        public void run() {
          listener.onPairStatusChanged(pairing.getPairStatus());
        }
      });
    }
  }

  /**
   * Receives the snapshot built by requestSeatInfo, on the UI executor.
   */
  public interface SeatInfoCallback {
    void onComplete(SeatInfoResponse seatInfoResponse);
  }

  /**
   * Called by the pairing session when its status changes, since this object is registered as its
   * listener in onInitServiceComplete.
   */
  @Override
  public void onSeatPairingStatusChange() {
    refreshStatusChangeListeners();
  }

}
