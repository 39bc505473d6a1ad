package aero.panasonic.companion.view.widget.epg;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.media.livetv.LiveTVChannel;
import aero.panasonic.companion.model.media.livetv.LiveTVProgram;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.Date;
import java.util.List;

/**
 * The programme grid of the EPG: one row per channel, each programme as wide as its length (at
 * pacm_epg_minute per minute), placed from the earliest programme start. A tap on a programme
 * plays its channel live.
 */
public class EPGGridLayout extends LinearLayout {

  public EPGGridLayout(Context context) {
    super(context);
    setOrientation(VERTICAL);
  }

  public EPGGridLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setData(List<LiveTVChannel> channels) {
    removeAllViews();
    float minute = getResources().getDimension(R.dimen.pacm_epg_minute);
    Date start = null;
    for (LiveTVChannel channel : channels) {
      for (LiveTVProgram program : channel.getPrograms()) {
        if (start == null || program.getOffsetStartTime().before(start)) {
          start = program.getOffsetStartTime();
        }
      }
    }
    for (LiveTVChannel channel : channels) {
      LinearLayout row = new LinearLayout(getContext());
      row.setOrientation(HORIZONTAL);
      long cursor = start != null ? start.getTime() : 0;
      for (LiveTVProgram program : channel.getPrograms()) {
        long gapMinutes = (program.getOffsetStartTime().getTime() - cursor) / 60000;
        if (gapMinutes > 0) {
          row.addView(new TextView(getContext()), new LayoutParams((int) (gapMinutes * minute), LayoutParams.MATCH_PARENT));
        }
        TextView cell = new TextView(getContext());
        cell.setText(program.getTitle());
        cell.setGravity(Gravity.CENTER_VERTICAL);
        cell.setSingleLine(true);
        cell.setBackgroundResource(R.drawable.pacm_epg_cell);
        cell.setOnClickListener(v -> v.getContext().startActivity(LiveTVMediaPlayerActivity.newIntent(v.getContext(), channel.getMediaUri())));
        row.addView(cell, new LayoutParams((int) (program.getOffsetDuration() * minute), LayoutParams.MATCH_PARENT));
        cursor = program.getOffsetStartTime().getTime() + program.getOffsetDuration() * 60000L;
      }
      addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (48 * getResources().getDisplayMetrics().density)));
    }
  }
}
