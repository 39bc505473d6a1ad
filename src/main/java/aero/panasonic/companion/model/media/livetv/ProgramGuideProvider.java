/*
 * Wraps the InFlight SDK's ProgramGuideV1 service for live TV. withService() starts the service
 * when first needed and caches it. getPrograms() asks it for programmes at the current time and
 * converts each ChannelPrograms to a LiveTVChannel. addListener() collects app listeners and, on
 * first use, installs one service-level update listener that fans out to them. The listener set
 * and its install flag are guarded by this object's monitor.
 */
package aero.panasonic.companion.model.media.livetv;

import aero.panasonic.companion.model.media.Image;
import aero.panasonic.inflight.services.IInFlightCallback;
import aero.panasonic.inflight.services.InFlight;
import aero.panasonic.inflight.services.extv.Channel;
import aero.panasonic.inflight.services.extv.ChannelPrograms;
import aero.panasonic.inflight.services.extv.Program;
import aero.panasonic.inflight.services.extv.ProgramGuideV1;
import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The live TV programme guide from the IFE's EPG service: today's programmes per channel, and a
 * notice when the guide's data changes.
 */
@Singleton
public class ProgramGuideProvider {

  /**
   * onError() covers both a failed service start and a failed query, and passes no error detail.
   */
  public interface ProgramRequestListener {
    void onProgramsReceived(List<LiveTVChannel> channels);

    void onError();
  }

  public interface ProgramUpdateListener {
    void onDataUpdate();
  }

  private interface ServiceAction {
    void run(ProgramGuideV1 guide);
  }

  private final Context context;
  private final InFlight inFlight;
  /**
   * Keeps insertion order, which is also the notification order. Adding the same listener twice
   * leaves one entry.
   */
  private final Set<ProgramUpdateListener> listeners = new LinkedHashSet<>();
  private ProgramGuideV1 programGuide;
  /**
   * Cleared only when the service cannot be started, so the next addListener() tries the install
   * again.
   */
  private boolean updateListenerSet;

  @Inject
  public ProgramGuideProvider(Context context, InFlight inFlight) {
    this.context = context;
    this.inFlight = inFlight;
  }

  /**
   * A null programme list still reports success, with an empty channel list.
   */
  public void getPrograms(final ProgramRequestListener listener) {
    withService(guide -> guide.getProgramsPlayingOnDate(new Date(), new ProgramGuideV1.ProgramListener() {
      @Override
      public void onProgramsReceived(List<ChannelPrograms> programs) {
        List<LiveTVChannel> channels = new ArrayList<>();
        if (programs != null) {
          for (ChannelPrograms channelPrograms : programs) {
            channels.add(toChannel(channelPrograms));
          }
        }
        listener.onProgramsReceived(channels);
      }

      @Override
      public void onError(ProgramGuideV1.Error error) {
        listener.onError();
      }
    }), listener::onError);
  }

  /**
   * A null channel gives a channel with no title, URI or images. A logo becomes one Image that has
   * only its URL. Programmes without a start time are dropped because LiveTVProgram needs a
   * non-null Date, so three programmes with one undated give two.
   */
  private static LiveTVChannel toChannel(ChannelPrograms channelPrograms) {
    Channel channel = channelPrograms.getChannel();
    List<Image> images = new ArrayList<>();
    if (channel != null && channel.getLogoUrl() != null) {
      Image image = new Image();
      image.setUrl(channel.getLogoUrl());
      images.add(image);
    }
    List<LiveTVProgram> programs = new ArrayList<>();
    List<Program> source = channelPrograms.getPrograms() != null ? channelPrograms.getPrograms() : Collections.<Program>emptyList();
    for (Program program : source) {
      if (program.getStartTime() != null) {
        programs.add(new LiveTVProgram(program.getTitle(), program.getDescription(), program.getStartTime(), program.getDuration()));
      }
    }
    LiveTVChannel result = new LiveTVChannel();
    result.setImages(images);
    result.setTitle(channel != null ? channel.getName() : null);
    result.setMediaUri(channel != null ? channel.getMediaUri() : null);
    result.setPrograms(programs);
    return result;
  }

  /**
   * Later calls only join the set. When the service is already cached, the install runs right
   * here, while the lock is held.
   */
  public synchronized void addListener(ProgramUpdateListener listener) {
    listeners.add(listener);
    if (!updateListenerSet) {
      updateListenerSet = true;
      withService(guide -> guide.setDataUpdateListener(new ProgramGuideV1.DataUpdateListener() {
        @Override
        public void onDataUpdate() {
          List<ProgramUpdateListener> copy;
          synchronized (ProgramGuideProvider.this) {
            // Listeners are copied under the lock and called outside it, so a listener may add or
            // remove listeners during the fan-out.
            copy = new ArrayList<>(listeners);
          }
          for (ProgramUpdateListener l : copy) {
            l.onDataUpdate();
          }
        }

        @Override
        public void onError(ProgramGuideV1.Error error) {
        }
      }), () -> {
        synchronized (ProgramGuideProvider.this) {
          updateListenerSet = false;
        }
      });
    }
  }

  /**
   * The service-level listener stays installed even when the set becomes empty; updates then reach
   * no one.
   */
  public synchronized void removeListener(ProgramUpdateListener listener) {
    listeners.remove(listener);
  }

  /**
   * A cached service runs the action at once, on the caller's thread. Every call made before a
   * start succeeds begins its own initService.
   */
  private void withService(final ServiceAction action, final Runnable onError) {
    if (programGuide != null) {
      action.run(programGuide);
      return;
    }
    ProgramGuideV1.initService(context, new IInFlightCallback() {
      @Override
      public void onInitServiceComplete(Object service, String serviceName) {
        // A service of another type, or a null service, counts as a failure.
        if (service instanceof ProgramGuideV1) {
          programGuide = (ProgramGuideV1) service;
          action.run(programGuide);
        } else {
          onError.run();
        }
      }

      @Override
      public void onInitServiceFailed(String serviceName, InFlight.Error error) {
        onError.run();
      }
    }, inFlight);
  }
}
