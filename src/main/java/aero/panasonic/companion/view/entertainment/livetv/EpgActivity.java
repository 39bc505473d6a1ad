/*
 * Shows a live TV program guide: a column of channel logos, a grid of programs, a row of half-hour
 * time labels and vertical lines for the current time and the flight's end. The injected
 * EPGPresenter is attached and asked to present in onCreateInternal, and the EPGView callbacks
 * (setEPGChannels, setTimes, setFlightEndLine, showError, showEmpty) build or report on those
 * views. setCurrentLine records guideStartTime along with the now line. onResumeInternal uses that
 * start time to reposition the line, and a time broadcast receiver, registered only between resume
 * and pause, moves it one minute at a time.
 */
package aero.panasonic.companion.view.entertainment.livetv;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsVisitor;
import aero.panasonic.companion.configuration.EpgScreenIntentDefinition;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.media.livetv.LiveTVProgram;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity;
import aero.panasonic.companion.view.stringresolver.StringResolver;
import aero.panasonic.companion.view.stringresolver.StringSource;
import aero.panasonic.companion.view.widget.RemoteImageView;
import aero.panasonic.companion.view.widget.epg.EPGGridLayout;
import aero.panasonic.companion.view.widget.epg.ScrollManager;
import aero.panasonic.companion.view.widget.epg.SyncScrollView;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

import org.joda.time.DateTimeZone;
import org.joda.time.LocalTime;
import org.joda.time.Period;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EpgActivity extends BaseActivity implements EPGView {
    private static final Logger LOG = LoggerFactory.getLogger(EpgActivity.class);
    /**
     * Shared by every instance; the static initializer below adds the three time actions once,
     * when the class loads.
     */
    private static IntentFilter intentFilter = new IntentFilter();
    private static final String EXTRA_TOP_LEVEL = "extra:top_level";
    private static final String EXTRA_TITLE_SOURCE = "extra:title_source";
    @Inject
    EPGPresenter presenter;
    @Inject
    StringResolver stringResolver;
    @Inject
    ChromeDelegateFactory chromeDelegateFactory;
    @Inject
    AnnouncementDelegateFactory announcementDelegateFactory;
    @Inject
    ConnectivityDelegateFactory connectivityDelegateFactory;
    @Inject
    NavToolbarDelegateFactory navToolbarDelegateFactory;
    @Inject
    ScrollManager scrollManager;
    private EPGGridLayout grid;
    private LinearLayout channels;
    private LinearLayout timeHolder;
    private View nowLine;
    private RelativeLayout rightHolder;
    private View flightEndLine;
    private Date guideStartTime;
    /**
     * Listens for the actions in intentFilter while the activity is resumed. Each accepted
     * broadcast adds one minute's pixel width to the now line's left margin, so the line moves on
     * from where setCurrentLine or onResumeInternal last placed it. Broadcasts that arrive before
     * a now line exists are ignored.
     */
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null &&
                    (action.equals(Intent.ACTION_TIME_CHANGED) || action.equals(Intent.ACTION_TIMEZONE_CHANGED) || action.equals(Intent.ACTION_TIME_TICK))
                    && nowLine != null)
            {
                // Move the now line forward by one minute
                final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nowLine.getLayoutParams();
                params.leftMargin = params.leftMargin + getResources().getDimensionPixelSize(R.dimen.pacm_epg_minute);
                nowLine.setLayoutParams(params);
            }

        }
    };

    static {
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
    }

    @Override
    protected void onCreateInternal(Bundle bundle) {
        super.onCreateInternal(bundle);
        // dependency injection
        ContainerManager.getInstance().getComponent().inject(this);

        // parse & set state
        boolean isTopLevel = getIntent().getBooleanExtra(EXTRA_TOP_LEVEL, false);
        // May be absent, in which case setTitle is not called and the activity keeps its existing
        // title.
        StringSource titleSource = (StringSource) getIntent().getSerializableExtra(EXTRA_TITLE_SOURCE);
        if (titleSource != null) {
            setTitle(stringResolver.resolve(titleSource));
        }

        // set delegate
        ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
        // set up layout
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_epg);
        // The back arrow shows only when the screen was not opened as a top-level destination; a
        // missing extra counts as not top level.
        chromeDelegate.setEnableBackNavigationArrow(!isTopLevel);
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));
        setDelegates(chromeDelegate,
                announcementDelegateFactory.create(this),
                connectivityDelegateFactory.create(this));

        // These lookups run only after the chrome delegate has been given pacm_activity_epg and
        // the delegates have been installed.
        grid = (EPGGridLayout) findViewById(R.id.grid);
        channels = (LinearLayout) findViewById(R.id.channels);
        timeHolder = (LinearLayout) findViewById(R.id.timeHolder);
        rightHolder = (RelativeLayout) findViewById(R.id.rightHolder);

        SyncScrollView channelsScroll = (SyncScrollView) findViewById(R.id.channelScroll);
        SyncScrollView gridScroll = (SyncScrollView) findViewById(R.id.gridScroll);
        // add the scroll views to the manager for touch events synchronizing
        scrollManager.addScrollView(channelsScroll);
        scrollManager.addScrollView(gridScroll);

        // The view is attached before present() is called, so the presenter has a view to report
        // to; onDestroyInternal detaches it.
        presenter.attach(this);
        presenter.present();
    }

    @Override
    public void onResumeInternal() {
        super.onResumeInternal();
        // Registered here and unregistered in onPauseInternal, so minute ticks move the now line
        // only while the screen is in the foreground.
        registerReceiver(timeReceiver, intentFilter);
        // setCurrentLine assigns guideStartTime before nowLine, so a non-null line means a start
        // time exists. Recomputing from the wall clock removes any drift built up while the
        // receiver was unregistered, using the same left shift as setCurrentLine.
        if (nowLine != null) {
            final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) nowLine.getLayoutParams();
            params.leftMargin = getLineOffset(LocalTime.fromDateFields(guideStartTime), LocalTime.now()) - getResources().getDimensionPixelSize(R.dimen.pacm_epg_now_line_offset);
            nowLine.setLayoutParams(params);
        }
    }

    @Override
    protected void onPauseInternal() {
        super.onPauseInternal();
        unregisterReceiver(timeReceiver);
    }

    @Override
    protected void onDestroyInternal() {
        super.onDestroyInternal();
        presenter.detach();
    }

    /**
     * Fills the logo column, the program grid and the time header, in that order, from the same
     * channel list; each call appends logo views and time labels rather than replacing earlier
     * ones.
     */
    @Override
    public void setEPGChannels(List<LiveTVChannel> list) {
        setChannels(list);
        grid.setData(list);
        setTimes(list);
    }

    private void setChannels(List<LiveTVChannel> list) {
        for (int i = 0; i < list.size(); i++) {
            // channels is passed only so the inflated view gets its layout params; the view is
            // added explicitly at the end of the loop.
            View channel = LayoutInflater.from(this).inflate(R.layout.pacm_epg_channel_image, channels, false);
            RemoteImageView image = (RemoteImageView) channel.findViewById(R.id.image);
            final LiveTVChannel channelObj = list.get(i);
            image.setImageRequest(channelObj);
            // Tapping a logo opens the live player on that channel's media URI; channelObj is
            // final, so each listener keeps its own iteration's channel.
            channel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = LiveTVMediaPlayerActivity.newIntent(v.getContext(), channelObj.getMediaUri());
                    startActivity(intent);
                }
            });
            channels.addView(channel);
        }
    }

    /**
     * Works out the guide window from the programs: the earliest program start across all
     * channels, and the largest per-channel sum of program durations, taken as minutes. For
     * example, channels whose programs sum to 90 and 120 give a minutesDuration of 120.
     */
    private void setTimes(List<LiveTVChannel> list) {
        Date startTime = null;
        int minutesDuration = 0;
        for (LiveTVChannel channel : list) {
            LOG.debug("Channel uri={}, title={}", channel.getMediaUri(), channel.getTitle());
            int duration = 0; //should be 0 for each channel
            for (LiveTVProgram program : channel.getPrograms()) {
                LOG.debug("AirTime={}, title={}, duration={}", program.getOffsetStartTime(), program.getTitle(), program.getOffsetDuration());
                // A null startTime means no program has been seen yet, so the first program always
                // sets it.
                if (startTime == null || program.getOffsetStartTime().getTime() < startTime.getTime()) {
                    startTime = program.getOffsetStartTime();
                }
                duration += program.getOffsetDuration();
            }
            // If this channel's programs exceed the overall duration, make it the new overall duration
            if (duration > minutesDuration) {
                minutesDuration = duration;
            }
        }

        // Stays null when no channel has any programs, and then no labels and no now line are
        // created.
        if (startTime != null) {
            // Round down to nearest half hour
            startTime = new Date((startTime.getTime() / 1800000) * 1800000);

            // Label text is shown in the device's default time zone, while the rounding above
            // works on UTC epoch time.
            LocalTime startLocalTime = new LocalTime(startTime.getTime(), DateTimeZone.forID(TimeZone.getDefault().getID()));

            // Makes one label per started half hour. A minutesDuration of 95 runs i = 0, 30, 60
            // and 90, giving four labels from 10:30 to 12:00; a duration of zero gives none.
            for (int i = 0; i < minutesDuration; i += 30) {
                TextView box = new TextView(this);
                box.setText(startLocalTime.toString("h:mm a"));
                box.setTextColor(getResources().getColor(R.color.pacm_white));
                int halfHour = getResources().getDimensionPixelSize(R.dimen.pacm_epg_minute) * 30; // amount per half hour
                // Each label is 30 minute-widths wide, so the labels follow the same pixel scale
                // getLineOffset uses.
                box.setLayoutParams(new LinearLayout.LayoutParams(halfHour, LinearLayout.LayoutParams.WRAP_CONTENT));
                box.setTextAppearance(this, R.style.pacm_live_times);
                timeHolder.addView(box);
                box.setPadding(getResources().getDimensionPixelSize(R.dimen.pacm_epg_margin), 0, 0, 0);
                startLocalTime = startLocalTime.plusMinutes(30);
            }
            // The now line is measured from the rounded start, the same time the first label
            // shows.
            setCurrentLine(startTime);
        }
    }

    @Override
    public void setTimes(Date startTime, int minutesDuration) {
        LocalTime startLocalTime = new LocalTime(startTime.getTime(), DateTimeZone.forID(TimeZone.getDefault().getID()));

        for (int i = 0; i < minutesDuration; i += 30) {
            TextView box = new TextView(this);
            box.setText(startLocalTime.toString("h:mm a"));
            box.setTextColor(getResources().getColor(R.color.pacm_white));
            int halfHour = getResources().getDimensionPixelSize(R.dimen.pacm_epg_minute) * 30; // amount per half hour
            box.setLayoutParams(new LinearLayout.LayoutParams(halfHour, LinearLayout.LayoutParams.WRAP_CONTENT));
            box.setTextAppearance(this, R.style.pacm_live_times);
            timeHolder.addView(box);
            box.setPadding(getResources().getDimensionPixelSize(R.dimen.pacm_epg_margin), 0, 0, 0);
            startLocalTime = startLocalTime.plusMinutes(30);
        }
        setCurrentLine(startTime);
    }

    private int getLineOffset(LocalTime time1, LocalTime time2) {
        // Compares clock fields within one day. When time2 is more than 12 hours earlier on the
        // clock it is taken as the next day: 23:30 to 00:10 gives 40 minutes, while 10:30 to 10:00
        // stays -30 minutes. From 10:30 to 10:47 with a 4 px minute, the result is 68 px.
        int minutes = Period.fieldDifference(time1, time2).toStandardMinutes().getMinutes();
        if (minutes < -12 * 60) {
            minutes += 24 * 60;
        }
        int minuteSize = getResources().getDimensionPixelSize(R.dimen.pacm_epg_minute);
        return (minuteSize * minutes);
    }

    private void setCurrentLine(Date startTime) {
        // Place the now line at the current time relative to the guide start
        LocalTime now = LocalTime.now();
        LocalTime start = LocalTime.fromDateFields(startTime);
        // Stored before nowLine is assigned, so onResumeInternal can recompute the offset later.
        guideStartTime = startTime;

        int offset = getLineOffset(start, now);

        // A new line view is inflated and added on every call; rightHolder is passed only for its
        // layout params.
        nowLine = getLayoutInflater().inflate(R.layout.pacm_epg_live_line, rightHolder, false);
        RelativeLayout.LayoutParams nowLineParams = (RelativeLayout.LayoutParams) nowLine.getLayoutParams();
        // The line is placed pacm_epg_now_line_offset pixels left of the raw offset, and
        // onResumeInternal applies the same subtraction.
        nowLineParams.leftMargin = offset - getResources().getDimensionPixelSize(R.dimen.pacm_epg_now_line_offset);
        nowLine.setLayoutParams(nowLineParams);
        rightHolder.addView(nowLine);
    }

    @Override
    public void setFlightEndLine(LocalTime startTime, int flightDuration) {
        // Removing the previous line first keeps at most one flight end line, however often this
        // is called.
        if (flightEndLine != null) {
            rightHolder.removeView(flightEndLine);
        }

        // The end is measured from the current time, not from startTime. With a guide starting at
        // 10:00, the time now 10:20 and 70 minutes to go, the end is 11:30, which is 90
        // minute-widths from the left. getLineOffset's 12-hour rule handles an end that crosses
        // midnight.
        LocalTime now = LocalTime.now().plusMinutes(flightDuration);
        int offset = getLineOffset(startTime, now);

        flightEndLine = getLayoutInflater().inflate(R.layout.pacm_epg_flight_line, rightHolder, false);
        RelativeLayout.LayoutParams flightParams = (RelativeLayout.LayoutParams) flightEndLine.getLayoutParams();
        flightParams.leftMargin = offset - getResources().getDimensionPixelSize(R.dimen.pacm_epg_flight_line_offset);
        flightEndLine.setLayoutParams(flightParams);
        rightHolder.addView(flightEndLine);
    }

    @Override
    public void showLoading() {
        //do nothing
    }

    @Override
    public void showDataUpdate() {
        //do nothing
    }

    @Override
    public void showError() {
        // Errors and an empty guide are reported only as short toasts, and the layout is left as
        // it was.
        Toast.makeText(this, getString(R.string.pacm_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showEmpty() {
        Toast.makeText(this, R.string.pacm_no_current_programs, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String accept(final AnalyticsVisitor visitor) {
        // The visitor's overload for EpgActivity supplies the returned string, so analytics naming
        // is decided by the visitor, not here.
        return visitor.visit(this);
    }

    /**
     * Builds the launch intent that onCreateInternal reads back. The analytics name is stored
     * under a literal key that this class never reads itself.
     */
    public static Intent createIntent(Context context, final EpgScreenIntentDefinition intentDefinition) {
        Intent intent = new Intent(context, EpgActivity.class);
        intent.putExtra(EXTRA_TOP_LEVEL, intentDefinition.isTopLevel);
        intent.putExtra("extra:analytics_name", intentDefinition.analyticsName);
        intent.putExtra(EXTRA_TITLE_SOURCE, intentDefinition.titleSource);
        return intent;
    }
}
