/*
 * Turns player analytics events into PlayerEvent records and queues them on a PlayerEventSender.
 * Callers first register media with cacheMedia, keyed by item uid and later matched by URI, and
 * may add the uids of the item's pre-rolls. addPlayerEvent then finds the cached item for the
 * event's URL and attributes the event to the item or to one of its pre-rolls. It attaches the
 * playback position, the period duration, the time since the previous recorded event and, when
 * present, an error code. Events for URLs with no cached item are logged and dropped.
 */
package com.valnovia.android.entertainment.player.analytics;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ExoPlaybackException;

import com.google.android.exoplayer2.analytics.AnalyticsListener;

import android.net.Uri;
import android.util.LruCache;
import android.util.Pair;

import com.valnovia.android.entertainment.onboard.client.entity.EventType;
import com.valnovia.android.entertainment.onboard.client.entity.ItemType;
import com.valnovia.android.entertainment.onboard.client.entity.MediaType;
import com.valnovia.android.entertainment.onboard.client.entity.Playback;
import com.valnovia.android.entertainment.onboard.client.entity.PreRoll;
import com.valnovia.android.entertainment.onboard.client.internal.PlaybackError;
import com.valnovia.android.entertainment.onboard.client.internal.PlaybackState;
import com.valnovia.android.entertainment.onboard.client.internal.PlayerEvent;
import com.valnovia.android.entertainment.util.SessionInfo;
import com.valnovia.android.entertainment.util.VseLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import com.google.android.exoplayer2.source.MediaSource;

/**
 * Processes a Player analytics event.
 */
public class PlayerEventsProcessor {

    private static final SimpleDateFormat simpleDateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private final PlayerEventSender playerEventSender;
    private final LruCache<String, MediaCacheItem> mediaCache;
    private final VseLog vseLog;

    /**
     * Wall-clock time in ms of the last built playback state, with 0 meaning none yet; it is
     * shared by all items, not kept per item.
     */
    private long timeStamp = 0l;

    /**
     * Replaces any entry for uid and resets its pre-roll list to empty, since the builder starts
     * from an empty list.
     */
    public void cacheMedia(String uid, Playback item, MediaType type) {
        final MediaCacheItem mediaCacheItem = MediaCacheItem.builder()
                .uri(item.uri())
                .type(type)
                .build();
        mediaCache.put(uid, mediaCacheItem);
    }

    /**
     * Only updates an item already cached under uid, so it must follow the Playback overload;
     * otherwise the pre-rolls are ignored. The uid order follows preRolls, which
     * getItemIdFromEventTime indexes by ad position.
     */
    public void cacheMedia(String uid, List<PreRoll> preRolls) {
        final MediaCacheItem existingMediCer = mediaCache.get(uid);

        if (existingMediCer != null) {
            final List<String> preRollUids = new ArrayList<>();
            for (PreRoll preRoll : preRolls) {
                preRollUids.add(preRoll.uid());
            }
            final MediaCacheItem newMediaCacheItem =
                    existingMediCer.toBuilder().preRollUids(preRollUids).build();
            mediaCache.put(uid, newMediaCacheItem);
        }
    }

    /**
     * @param playerEventSender the sender used to send player events.
     * @param mediaCache        the cache used to lookup the item from analytics event.
     * @param vseLog            the logger to log
     */
    public PlayerEventsProcessor(final PlayerEventSender playerEventSender,
                                 LruCache<String, MediaCacheItem> mediaCache,
                                 VseLog vseLog) {
        this.playerEventSender = playerEventSender;
        this.mediaCache = mediaCache;
        this.vseLog = vseLog;
    }

    private PlayerEvent.Builder createEvent(AnalyticsListener.EventTime eventTime, Pair<String, MediaCacheItem> mediaCacheItem) {
        return PlayerEvent.builder()
                .itemId(getItemIdFromEventTime(eventTime, mediaCacheItem))
                .itemType(mediaTypeToItemType(mediaCacheItem.second.type()))
                .playbackSessionId(SessionInfo.getPlaybackSessionId())
                .playbackState(playbackStateFromEvent(eventTime));
    }

    private Pair<String, MediaCacheItem> findMediaInCache(Uri uri) {
        // Scans a snapshot linearly, so when several uids share the URI, the first in snapshot
        // order wins. The get call also marks the entry as recently used in the LruCache.
        for (Map.Entry<String, MediaCacheItem> entry : mediaCache.snapshot().entrySet()) {
            if (entry.getValue().uri().equals(uri)) {
                return Pair.create(entry.getKey(), mediaCache.get(entry.getKey()));
            }
        }
        return null;
    }

    private String getItemIdFromEventTime(AnalyticsListener.EventTime eventTime, Pair<String, MediaCacheItem> mediaCacheItem) {
        MediaSource.MediaPeriodId mediaPeriodId = eventTime.mediaPeriodId;
        // When isAd() holds and adIndexInAdGroup indexes the pre-roll list, the event is attributed to that
        // pre-roll. For example, with uids [p0, p1], adIndexInAdGroup = 1 gives "p1", while adIndexInAdGroup = 2 falls back to
        // the cache key.
        if (mediaPeriodId != null && mediaPeriodId.isAd()) {
            if (mediaPeriodId.adIndexInAdGroup > -1 && mediaPeriodId.adIndexInAdGroup < mediaCacheItem.second.preRollUids()
                    .size()) {
                return mediaCacheItem.second.preRollUids().get(mediaPeriodId.adIndexInAdGroup);
            }
        }
        // Non-ad periods, a missing mediaPeriodId and out-of-range ad indexes all attribute the
        // event to the cache key.
        return mediaCacheItem.first;
    }

    private long getPlayingTime() {
        long currentTime = System.currentTimeMillis();
        long playingTime = 0l;
        // The first call returns 0; later calls return whole seconds since the previous call,
        // truncated, e.g. 10000 ms then 12500 ms gives 2.
        if (timeStamp != 0l) {
            playingTime = TimeUnit.MILLISECONDS.toSeconds(currentTime - timeStamp);
        }
        // Reset on every call, so the interval runs from the last recorded event of any item.
        timeStamp = currentTime;
        return playingTime;
    }

    private ItemType mediaTypeToItemType(MediaType mediaType) {
        // Group types collapse to their item type, e.g. VIDEO_GROUP gives VIDEO_ITEM; any other
        // value, including UNKNOWN, gives ItemType.UNKNOWN.
        switch (mediaType) {
            case VIDEO_ITEM:
            case VIDEO_GROUP:
                return ItemType.VIDEO_ITEM;
            case AUDIO_ITEM:
            case AUDIO_GROUP:
                return ItemType.AUDIO_ITEM;
            case AD:
                return ItemType.AD;
            default:
                return ItemType.UNKNOWN;
        }
    }

    private PlaybackError playbackErrorForException(Exception exception) {
        PlaybackError.Builder playbackErrorBuilder = PlaybackError.builder();
        if (exception instanceof ExoPlaybackException) {
            ExoPlaybackException exoPlaybackException = (ExoPlaybackException) exception;
            // The code is chosen by ExoPlaybackException.type, and each case takes its message from a different
            // accessor.
            switch (exoPlaybackException.type) {
                // ExoPlaybackException accessors check the exception's type, so each case must
                // call only the accessor matching its own type.
                case ExoPlaybackException.TYPE_SOURCE:
                    playbackErrorBuilder =
                            playbackErrorBuilder.code(101)
                                    .message(exoPlaybackException.getSourceException().getMessage());
                    break;
                case ExoPlaybackException.TYPE_RENDERER:
                    playbackErrorBuilder =
                            playbackErrorBuilder.code(102).message(exoPlaybackException.getRendererException().getMessage());
                    break;
                default:
                    playbackErrorBuilder =
                            playbackErrorBuilder.code(103).message(exoPlaybackException.getUnexpectedException().getMessage());
            }
        } else {
            // Any exception that is not an ExoPlaybackException gets code 104 with its own
            // message.
            playbackErrorBuilder =
                    playbackErrorBuilder.code(104).message(exception.getMessage());
        }
        return playbackErrorBuilder.build();
    }

    private PlaybackState playbackStateFromEvent(AnalyticsListener.EventTime eventTime) {
        long duration = 0;
        // Without eventTime.mediaPeriodId the duration stays 0.
        if (eventTime.mediaPeriodId != null) {
            Timeline.Period period = new Timeline.Period();
            // Looks the period up by uid in the event's timeline and fills the reused Period
            // object.
            period = eventTime.timeline.getPeriodByUid(eventTime.mediaPeriodId.periodUid, period);
            // An unknown duration (C.TIME_UNSET) becomes 0; otherwise microseconds are truncated
            // to whole seconds, e.g. 125400000 us gives 125.
            duration = period.durationUs == C.TIME_UNSET
                    ? 0 : TimeUnit.MICROSECONDS.toSeconds(period.durationUs);
        }
        return PlaybackState.builder()
                .position(eventTime.eventPlaybackPositionMs)
                .duration(duration)
                .playingTime(getPlayingTime())
                .build();
    }

    /**
     *
     * @param eventTime info that describes the completed event.
     * @param url the URL of the current media.
     * @param type the event type.
     * @param exception the exception if there was any.
     */
    public void addPlayerEvent(AnalyticsListener.EventTime eventTime, Uri url, EventType type, Exception exception) {
        //set up values
        Pair<String, MediaCacheItem> mediaCacheItem = findMediaInCache(url);
        // Dropped events leave timeStamp unchanged, since getPlayingTime is only reached through
        // createEvent.
        if (mediaCacheItem != null) {
            PlayerEvent.Builder builder = createEvent(eventTime, mediaCacheItem)
                    .type(type);
            if (exception != null) {
                builder.error(playbackErrorForException(exception));
            }
            final PlayerEvent playerEvent = builder.build();
            // The event goes to the sender's queue and is only posted on that sender's next
            // scheduled run.
            playerEventSender.addPlayerEvent(builder.build());
            vseLog.v("Player Event recorded. " + playerEvent);
        } else {
            vseLog.w("Player Event not recorded. Item not found in cache");
        }
    }

    /**
     * Forwards to the sender, where only "onboard" enables posting.
     */
    public void setServer(String server) {
        playerEventSender.setServer(server);
    }

}
