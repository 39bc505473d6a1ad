/*
 * Shows flight progress in a widget that switches between a live-flight track, an upcoming-flight
 * track and a no-flight message. FlightTrackerView handles that switching; its nested
 * FlightTrackerProgress draws the live track, and UpcomingFlightTrackerProgress draws a plain line
 * with end circles. Callers use the FlightTrackerDisplay methods to push a flight, a 0–1 progress
 * and a time string into FlightTrackerProgress, which redraws on each change. Child views are
 * looked up in onFinishInflate, so setters that reach into them need inflation to have finished
 * first. The exception is the progress-indicator listener, which is stored and copied over
 * whenever both sides exist.
 */
package aero.panasonic.companion.view.widget.flighttracker;

import aero.panasonic.companion.R;
import aero.panasonic.companion.model.flight.CurrentFlightInfo;
import aero.panasonic.companion.model.flight.Flight;
import aero.panasonic.companion.model.flight.Poi;
import aero.panasonic.companion.model.flight.UpcomingFlight;
import aero.panasonic.companion.util.VectorDrawableUtils;
import aero.panasonic.companion.view.player.MediaPlayerActivity;
import aero.panasonic.companion.view.player.livetv.LiveTVMediaPlayerActivity;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.core.view.MotionEventCompat;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Root of the inflated widget; its children (airport labels, progress holder, message text, both
 * tracks) come from the layout by id rather than being created here.
 */
public class FlightTrackerView extends RelativeLayout implements FlightTrackerDisplay {
    private static Logger LOG = LoggerFactory.getLogger(FlightTrackerView.class);

    /**
     * US locale makes the spoken figures use comma grouping regardless of device locale, e.g.
     * 35000 is read as "35,000".
     */
    private final NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.US);
    private FlightTrackerProgress progressDisplay;
    private TextView deptAirportDisplay;
    private TextView arrivalAirportDisplay;
    /**
     * Kept here as well as on progressDisplay so a listener set before inflation can still be
     * handed over in onFinishInflate.
     */
    private OnProgressIndicatorClickListener onProgressIndicatorClickListener;
    private View progressHolder;
    private TextView noFlightText;
    private UpcomingFlightTrackerProgress upcomingProgress;
    /**
     * Rebuilt on each displayFlightTimeToArrival call while accessibility is on; the click
     * listener reads this field at click time, so it always announces the latest text.
     */
    private String selectedDateUtterance;

    public FlightTrackerView(Context context) {
        super(context);
    }

    public FlightTrackerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor the widget gets a red background, since no flight data is available
        // there.
        if (isInEditMode()) {
            setBackgroundColor(getResources().getColor(android.R.color.holo_red_light));
        }
    }

    public FlightTrackerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only valid after onFinishInflate, because progressDisplay is null until then.
     */
    public void setFlightTrackerIndicatorImage(@DrawableRes int progressIndicatorId) {
        progressDisplay.setProgressIndicatorImage(progressIndicatorId);
    }

    /**
     * Like the indicator image, this needs progressDisplay, so it can only be called after
     * inflation.
     */
    public void setFlightTrackerTimeLayout(int layoutId) {
        progressDisplay.setTimeLayout(layoutId);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        deptAirportDisplay = (TextView) findViewById(R.id.dept_city_name);
        arrivalAirportDisplay = (TextView) findViewById(R.id.arrival_city_name);
        progressDisplay = (FlightTrackerProgress) findViewById(R.id.flight_progress);
        progressHolder = findViewById(R.id.progressHolder);
        noFlightText = (TextView) findViewById(R.id.noFlightText);
        // Inside either media player activity the no-flight text loses its background so it sits
        // over the video.
        if (getContext() instanceof MediaPlayerActivity || getContext() instanceof LiveTVMediaPlayerActivity) {
            noFlightText.setBackgroundResource(R.color.pacm_transparent);
        }
        upcomingProgress = (UpcomingFlightTrackerProgress) findViewById(R.id.upcomingProgress);
        // Hands over a listener registered before inflation; setOnProgressIndicatorClickListener
        // covers the opposite order.
        progressDisplay.onProgressIndicatorClickListener = onProgressIndicatorClickListener;
    }

    @Override
    public void displayFlightProgress(float progress) {
        progressDisplay.setProgress(progress);
    }

    @Override
    public void displayFlight(Flight flight) {

        // Switches to the live-flight state: the track and both airport codes are shown, and the
        // upcoming track and message text are hidden.
        setVisibility(VISIBLE);
        progressHolder.setVisibility(VISIBLE);
        progressDisplay.setVisibility(VISIBLE);
        upcomingProgress.setVisibility(GONE);
        noFlightText.setVisibility(GONE);
        deptAirportDisplay.setVisibility(VISIBLE);
        arrivalAirportDisplay.setVisibility(VISIBLE);
        String dep;
        // A null flight or a missing code shows an empty label instead of failing.
        dep = flight != null && flight.getDepartureIata() != null ? flight.getDepartureIata().toUpperCase(Locale.getDefault()) : "";
        deptAirportDisplay.setText(dep);
        String arr;
        arr = flight != null && flight.getArrivalIata() != null ? flight.getArrivalIata().toUpperCase(Locale.getDefault()) : "";
        arrivalAirportDisplay.setText(arr);

        // Two Poi markers are built from 0 and 1; onDraw places each one along the line at its
        // getProgressPoint() and colours it by which side of the indicator it falls on.
        Set<Poi> pois = new HashSet<>();
        pois.add(new Poi(0));
        pois.add(new Poi(1));
        progressDisplay.setFlight(flight);
        progressDisplay.setPointsOfInterest(pois);
    }

    @Override
    public void displayFlightTimeToArrival(CurrentFlightInfo flightInfo, String timeToArrival) {
        // Stores the raw string for the label drawn beside the indicator; everything after this
        // builds only the spoken description.
        progressDisplay.setTimeToArrival(timeToArrival);
        // The base description is "<departure city> <to> <arrival city>"; the remaining time is
        // appended only when it parses to something above zero.
        String timeToArrivalText = flightInfo.getFlight().getDepartureCity() + " " + getResources().getString(R.string.pacm_to) + " " + flightInfo.getFlight().getArrivalCity();
        if (timeToArrival != null) {
            int time = 0;
            int minutes;
            try {
                // Accepts strings such as "2h 15m" (time 2, minutes 15) or "45m" (minutes 45). The
                // hour part is split on "h" and the minute part has "m" stripped before parsing.
                if (timeToArrival.contains("h")) {
                    String[] values = timeToArrival.split("h");
                    time = Integer.parseInt(values[0].trim());
                    String minutesValue = values[1].replace("m", "");
                    minutes = Integer.parseInt(minutesValue.trim());
                } else {
                    timeToArrival = timeToArrival.replace("m", "");
                    minutes = Integer.parseInt(timeToArrival.trim());
                }
            } catch (NumberFormatException e) {
                LOG.warn("Invalid number", e);
                minutes = 0;
            }
            // Example: time 1 and minutes 5 give ", 1<hour> 5<minutes> <remaining>". Singular
            // strings are used only for exactly 1, and zero parts are skipped.
            if (time > 0 || minutes > 0) {
                timeToArrivalText += ", ";
                if (time > 0) {
                    timeToArrivalText += time + (time > 1 ? getResources().getString(R.string.pacm_hours) : getResources().getString(R.string.pacm_hour)) + " ";
                }
                if (minutes > 0) {
                    timeToArrivalText += minutes + (minutes > 1 ? getResources().getString(R.string.pacm_minutes) : getResources().getString(R.string.pacm_minute)) + " ";
                }
                timeToArrivalText += getResources().getString(R.string.pacm_remaining);
            }
        }
        // Making the whole widget focusable lets screen readers read the content description as
        // one item.
        setFocusable(true);
        setContentDescription(timeToArrivalText);
        if (isAccessibilityEnabled(getContext())) {
            int altitudeFeet = flightInfo.getAltitude();
            float distanceKM = flightInfo.getDistanceToDestination();
            // The multipliers are the nautical-mile conversions (1.852 km and 1.15078 statute
            // miles per nautical mile), so the returned distance is treated as nautical miles. For
            // 100, this gives 115 miles and 185 km.
            int distanceMiles = Math.round(1.15078f * distanceKM);
            int distanceKilometers = Math.round(1.852f * distanceKM);
            // Converts feet to metres: 35000 ft gives 10668 m.
            int altitudeMeters = Math.round(0.3048f * altitudeFeet);

            // The spoken summary combines route and remaining time, flight number, distance in km
            // and miles, and altitude in metres and feet.
            selectedDateUtterance = timeToArrivalText + ". " +
                    getResources().getString(R.string.pacm_flight_number) + " " +
                    flightInfo.getFlight().getFlightNumber() + ". " +
                    getResources().getString(R.string.pacm_distance_to_destination) +": " +
                    numberFormat.format(distanceKilometers) + " " + getResources().getString(R.string.pacm_kilometers) + " " +
                    getResources().getString(R.string.pacm_or) + " " +
                    numberFormat.format(distanceMiles) + " " + getResources().getString(R.string.pacm_miles) + ". " +
                    getResources().getString(R.string.pacm_altitude) +": " +
                    numberFormat.format(altitudeMeters) + " " + getResources().getString(R.string.pacm_meters) +" " +
                    getResources().getString(R.string.pacm_or) +" " +
                    numberFormat.format(altitudeFeet) + " " + getResources().getString(R.string.pacm_feet) + ".";

            // Replaced on every call, so only one announcement listener is active at a time.
            setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    // announceForAccessibility exists only from API 16, so older devices stay
                    // silent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        announceForAccessibility(selectedDateUtterance);
                    }
                }
            });

        }
    }

    @Override
    public void showNoCurrentFlight(String month) {
        setVisibility(VISIBLE);
        // Hides the whole track area and shows only the message, which is formatted from the given
        // month string.
        progressHolder.setVisibility(GONE);

        String noCurrentFlightText = getResources().getString(R.string.pacm_entertainment_for_month, month);

        noFlightText.setText(noCurrentFlightText);
        noFlightText.setVisibility(VISIBLE);
    }

    @Override
    public void showNoCurrentFlightOnPlane() {
        setVisibility(VISIBLE);
        progressHolder.setVisibility(VISIBLE);
        progressDisplay.setVisibility(GONE);
        upcomingProgress.setVisibility(VISIBLE);
        noFlightText.setVisibility(GONE);
        deptAirportDisplay.setVisibility(GONE);
        arrivalAirportDisplay.setVisibility(GONE);
    }

    @Override
    public void showUpcomingFlight(UpcomingFlight upcomingFlight) {
        // Shows the upcoming track plus the message text as a label. The airport codes are set
        // here, but their visibility stays as the previous state call left it.
        setVisibility(VISIBLE);
        progressHolder.setVisibility(VISIBLE);
        progressDisplay.setVisibility(GONE);
        upcomingProgress.setVisibility(VISIBLE);
        noFlightText.setVisibility(VISIBLE);
        deptAirportDisplay.setText(upcomingFlight.getDepartureIata().toUpperCase(Locale.getDefault()));
        arrivalAirportDisplay.setText(upcomingFlight.getArrivalIata().toUpperCase(Locale.getDefault()));
        noFlightText.setText(R.string.pacm_my_flight);
    }

    @Override
    public void hide() {
        // Hides the entire widget; any show method makes it visible again.
        setVisibility(GONE);
    }

    public void setOnProgressIndicatorClickListener(OnProgressIndicatorClickListener onProgressIndicatorClickListener) {
        this.onProgressIndicatorClickListener = onProgressIndicatorClickListener;
        // Before inflation the listener is only stored, and onFinishInflate passes it on.
        if (progressDisplay != null) {
            progressDisplay.onProgressIndicatorClickListener = onProgressIndicatorClickListener;
        }
    }

    public void setNoFlightIndicatorClickListener(final NoFlightIndicatorClickListener noFlightIndicatorClickListener) {
        // Has an effect only after inflation. This and setUpcomingFlightIndicatorClickListener
        // both set the click listener of noFlightText, so the later call replaces the earlier one.
        if (noFlightText != null) {
            noFlightText.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    int width = v.getWidth();
                    int viewX = (int) v.getX();
                    int viewY = (int) v.getY();
                    int viewHeight = v.getMeasuredHeight();
                    // Reports the bottom centre of the text in its parent's coordinates: a view at
                    // x 100 and 80 wide gives x 140, and y is its top plus its height.
                    int x = viewX + width / 2;
                    int y = viewY + viewHeight;
                    noFlightIndicatorClickListener.onNoFlightIndicatorClicked(x, y);
                }
            });
        }
    }

    public void setUpcomingFlightIndicatorClickListener(final UpcomingFlightIndicatorClickListener upcomingFlightIndicatorClickListener) {
        // Shares noFlightText with the no-flight listener, so only the last one registered gets
        // clicks.
        if (noFlightText != null) {
            noFlightText.setOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    int width = v.getWidth();
                    int viewX = (int) v.getX();
                    int viewY = (int) v.getY();
                    int viewHeight = v.getMeasuredHeight();
                    // Reports the same bottom-centre point as the no-flight listener, in parent
                    // coordinates.
                    int x = viewX + width / 2;
                    int y = viewY + viewHeight;
                    upcomingFlightIndicatorClickListener.onUpcomingFLightIndicatorCLicked(x, y);
                }
            });
        }
    }

    public void setTextStyle(int style) {
        // Applies one text appearance style to both airport codes; this needs inflation to have
        // finished.
        arrivalAirportDisplay.setTextAppearance(getContext(), style);
        deptAirportDisplay.setTextAppearance(getContext(), style);
    }

    /**
     * Draws a horizontal line split at the current progress into a past colour and a future
     * colour, with POI circles, an indicator bitmap and an optional time label drawn beside the
     * indicator.
     */
    public static class FlightTrackerProgress extends View {
        private static final int DEFAULT_FUTURE_PROGRESS_COLOR = 0xff00ffff;
        private static final int DEFAULT_PAST_PROGRESS_COLOR = 0xffff00ff;
        private static final int DEFAULT_INDICATOR_COLOR = 0xffff0000;
        private static final float DEFAULT_LINE_THICKNESS = 6;
        private static final int DEFAULT_POI_RADIUS = 8;
        private final Paint indPaint = new Paint();
        private final Paint futureLinePaint = new Paint();
        private final Paint pastLinePaint = new Paint();
        private final Paint futurePoiPaint = new Paint();
        private final Paint pastPoiPaint = new Paint();
        private OnProgressIndicatorClickListener onProgressIndicatorClickListener;
        private int indicatorColor;

        /**
         * Starts at -1, so until setProgress runs the indicator's x lies one full line width to
         * the left of the line start.
         */
        private float progress = -1;
        /**
         * Usable line length set in onMeasure; onDraw and onTouchEvent both map progress to x with
         * it.
         */
        private float lineWidth;
        private Collection<Poi> pointsOfInterest = new HashSet<>();

        /**
         * Half-width, in pixels, of the horizontal band around the indicator that counts as a tap.
         */
        private int touchRadius;

        //radius of points of interest displayed on progress bar
        private int poiRadius = DEFAULT_POI_RADIUS;

        /**
         * Stays null until setProgressIndicatorImage is called, and then the indicator is not
         * drawn and adds no height.
         */
        private Bitmap progressInd;
        private String timeToArrival;

        /**
         * A detached TextView that is never added to the view tree; it is measured and laid out by
         * hand and drawn straight onto this view's canvas.
         */
        private TextView time;
        private Flight flight;

        public FlightTrackerProgress(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context, attrs);
        }

        private void init(Context context, AttributeSet attrs) {
            // In the layout editor it returns before any paints are set up, and onMeasure and
            // onDraw skip their custom work there too.
            if (isInEditMode()) {
                setBackgroundColor(getResources().getColor(R.color.pacm_white));
                return;
            }
            touchRadius = getResources().getDimensionPixelSize(R.dimen.pacm_flight_tracker_poi_touch_radius);

            indicatorColor = DEFAULT_INDICATOR_COLOR;

            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pacm_FlightTrackerProgress, 0, 0);

            float lineThickness;
            int futureLineColor;
            int pastLineColor;

            try {
                lineThickness = a.getDimension(R.styleable.pacm_FlightTrackerProgress_lineThickness, DEFAULT_LINE_THICKNESS);
                indicatorColor = a.getColor(R.styleable.pacm_FlightTrackerProgress_indicatorColor, DEFAULT_INDICATOR_COLOR);
                futureLineColor = a.getColor(R.styleable.pacm_FlightTrackerProgress_futureProgressColor, DEFAULT_FUTURE_PROGRESS_COLOR);
                pastLineColor = a.getColor(R.styleable.pacm_FlightTrackerProgress_pastProgressColor, DEFAULT_PAST_PROGRESS_COLOR);

                poiRadius = a.getDimensionPixelSize(R.styleable.pacm_FlightTrackerProgress_poiRadius, DEFAULT_POI_RADIUS);
            } finally {
                a.recycle();
            }

            indPaint.setAntiAlias(true);

            futureLinePaint.setAntiAlias(true);
            futureLinePaint.setStrokeWidth(lineThickness);
            futureLinePaint.setColor(futureLineColor);

            pastLinePaint.setAntiAlias(true);
            pastLinePaint.setStrokeWidth(lineThickness);
            pastLinePaint.setColor(pastLineColor);

            futurePoiPaint.setAntiAlias(true);
            futurePoiPaint.setColor(futureLineColor);
            futurePoiPaint.setStyle(Paint.Style.FILL);

            pastPoiPaint.setAntiAlias(true);
            pastPoiPaint.setColor(pastLineColor);
            pastPoiPaint.setStyle(Paint.Style.FILL);
        }

        public void setProgressIndicatorImage(@DrawableRes int id) {
            try {
                Resources.Theme theme;

                // Inside either media player activity the vector is rendered with a separate theme
                // from the one used elsewhere.
                if (getContext() instanceof MediaPlayerActivity || getContext() instanceof LiveTVMediaPlayerActivity) {
                    ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.pacm_ProgressIndicator_AV);
                    theme = ctw.getTheme();
                } else {
                    ContextThemeWrapper ctw = new ContextThemeWrapper(getContext(), R.style.pacm_ProgressIndicator);
                    theme = ctw.getTheme();
                }
                progressInd = VectorDrawableUtils.createVectorDrawableBitmap(getContext(), id, theme);
            } catch (Exception e) {
                progressInd = BitmapFactory.decodeResource(getContext().getResources(), id);
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            if (isInEditMode()) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }

            // Width is the padding plus the suggested minimum, so in practice the width comes
            // mostly from the parent's measure spec.
            int minW = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
            int w = resolveSizeAndState(minW, widthMeasureSpec, 1);

            // The height has to fit the indicator bitmap, so setting the image changes how tall
            // the view measures.
            int minH = getPaddingBottom() + getPaddingTop() + (progressInd != null ? progressInd.getHeight() : 0);
            int h = resolveSizeAndState(minH, heightMeasureSpec, 0);

            setMeasuredDimension(w, h);

            // Example: measured width 400 with padding 20 on each side gives lineWidth 360.
            lineWidth = (float) (getMeasuredWidth() - getPaddingRight()) - getPaddingLeft();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if (isInEditMode()) {
                return;
            }
            int left = getPaddingLeft();
            int right = getMeasuredWidth() - getPaddingRight();
            float indX = getXForProgressPoint(progress, lineWidth, left);
            int top = getPaddingTop();
            int bottom = getMeasuredHeight() - getPaddingBottom();
            // Half the padded height, measured from the top of the view, not from the top padding.
            float lineY = (bottom - top) / 2;

            // The past segment runs from the left edge to the indicator, and the future segment
            // from the indicator to the right edge.
            canvas.drawLine(left, lineY, indX, lineY, pastLinePaint);
            canvas.drawLine(indX, lineY, right, lineY, futureLinePaint);

            for (Poi poi : pointsOfInterest) {
                float poiX = getXForProgressPoint(poi.getProgressPoint(), lineWidth, left);
                // A POI counts as passed only once it lies more than one radius left of the
                // indicator.
                Paint paint = poiX < (indX - poiRadius) ? pastLinePaint : futurePoiPaint;
                canvas.drawCircle(poiX, lineY, poiRadius, paint);
            }

            if (progressInd != null) {
                // Centres the bitmap on the indicator point.
                float circleX = indX - progressInd.getWidth() / 2;
                float circleY = lineY - progressInd.getHeight() / 2;
                canvas.drawBitmap(progressInd, circleX, circleY, indPaint);
                if (time != null) {
                    // Puts the label at the bottom of the view, moved down by 2.5 dp.
                    float timeY = getMeasuredHeight() - time.getMeasuredHeight() + (getResources().getDisplayMetrics().density * 2.5f);
                    float timeX;
                    // Past 80% progress the label ends a quarter of the bitmap width inside the
                    // indicator's left edge and extends leftwards. Otherwise it starts three
                    // quarters of the way across. With a 40 px bitmap that is circleX - labelWidth
                    // + 10 or circleX + 30.
                    if(progress > 0.8) {
                        timeX = circleX - time.getMeasuredWidth() + (progressInd.getWidth() / 4);
                    } else {
                        timeX = circleX + ((progressInd.getWidth() / 4) * 3);
                    }
                    // Translating the canvas lets the detached label draw at its own 0,0 origin;
                    // restore undoes the shift for later drawing.
                    canvas.save();
                    canvas.translate(timeX, timeY);
                    time.draw(canvas);
                    canvas.restore();
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            //touching event should only handled for accessibility disabled
            if (!isAccessibilityEnabled(getContext())) {
                int action = MotionEventCompat.getActionMasked(event);
                switch (action) {
                    // Claiming the down event is needed to receive the matching up event.
                    case MotionEvent.ACTION_DOWN:
                        return true;

                    case MotionEvent.ACTION_UP:
                        int[] xy = new int[2];
                        getLocationOnScreen(xy);
                        int left = getPaddingLeft();
                        int x = (int) getXForProgressPoint(progress, lineWidth, left);
                        // A tap counts only when its x lies strictly within touchRadius of the
                        // indicator. The listener gets the indicator x and the view's top in
                        // screen coordinates.
                        if (event.getX() > x - touchRadius && event.getX() < x + touchRadius) {
                            onProgressIndicatorClickListener.OnProgressIndicatorClicked(x + xy[0], xy[1], flight);
                        }
                        return true;
                }
            }
            // With accessibility on, or for other actions, handling is left to the base View.
            return super.onTouchEvent(event);
        }

        public void setProgress(float progress) {
            // Clamps to 0–1, e.g. 1.3 becomes 1 and -0.2 becomes 0. A redraw happens only when the
            // clamped value changes.
            progress = Math.max(0, Math.min(1, progress));

            if (this.progress != progress) {
                this.progress = progress;
                invalidate();
            }
        }

        public void setTimeLayout(int layoutId) {
            // Inflated without a parent, so layout params are set by hand. The stored time is then
            // reapplied so text set before this call is not lost.
            time = (TextView) LayoutInflater.from(getContext()).inflate(layoutId, null, false);
            time.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setTimeToArrival(timeToArrival);
        }

        public void setTimeToArrival(String time) {
            this.timeToArrival = time;
            if (this.time != null) {
                this.time.setText(time);
                // The detached label gets no layout pass from the view tree, so it is measured
                // unconstrained and laid out at its natural size here.
                this.time.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                this.time.layout(0, 0, this.time.getMeasuredWidth(), this.time.getMeasuredHeight());
                invalidate();
            }
        }

        public void setPointsOfInterest(Collection<Poi> pointsOfInterest) {
            // Stores the given collection as-is; the next draw iterates it.
            this.pointsOfInterest = pointsOfInterest;
            invalidate();
        }

        public void setFlight(Flight flight) {
            this.flight = flight;
        }

        public Flight getFlight() {
            return this.flight;
        }

        private float getXForProgressPoint(float point, float lineWidth, float leftBound) {
            // Maps a 0–1 point to x, e.g. 0.5 with lineWidth 360 and left 20 gives 200.
            return (point * lineWidth) + leftBound;
        }
    }

    /**
     * Draws a track with no progress: a single line in the future colour, ending in a filled
     * circle at each end.
     */
    public static class UpcomingFlightTrackerProgress extends View {
        private static final int DEFAULT_COLOR = 0xff00ffff;
        private static final float DEFAULT_LINE_THICKNESS = 6;
        private static final int DEFAULT_RADIUS = 8;
        private final Paint linePaint = new Paint();
        private final Paint circlePaint = new Paint();
        private int circleRadius = DEFAULT_RADIUS;

        public UpcomingFlightTrackerProgress(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context, attrs);
        }

        private void init(Context context, AttributeSet attrs) {

            // Reads the same attribute set as FlightTrackerProgress, taking only thickness, the
            // future colour and the POI radius.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.pacm_FlightTrackerProgress, 0, 0);

            float lineThickness;
            int color;

            try {
                lineThickness = a.getDimension(R.styleable.pacm_FlightTrackerProgress_lineThickness, DEFAULT_LINE_THICKNESS);
                color = a.getColor(R.styleable.pacm_FlightTrackerProgress_futureProgressColor, DEFAULT_COLOR);
                circleRadius = a.getDimensionPixelSize(R.styleable.pacm_FlightTrackerProgress_poiRadius, DEFAULT_RADIUS);
            } finally {
                a.recycle();
            }

            linePaint.setAntiAlias(true);
            linePaint.setStrokeWidth(lineThickness);
            linePaint.setColor(color);

            circlePaint.setAntiAlias(true);
            circlePaint.setColor(color);
            circlePaint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if (isInEditMode()) {
                return;
            }
            int left = getPaddingLeft();
            int right = getMeasuredWidth() - getPaddingRight();
            int top = getPaddingTop();
            int bottom = getMeasuredHeight() - getPaddingBottom();
            float heightCenter = (bottom - top) / 2;

            canvas.drawLine(left, heightCenter, right, heightCenter, linePaint);
            // The circles are centred on the padded ends, so half of each extends into the
            // padding.
            canvas.drawCircle(left, heightCenter, circleRadius, circlePaint);
            canvas.drawCircle(right, heightCenter, circleRadius, circlePaint);
        }
    }

    private static boolean isAccessibilityEnabled(Context context) {
        // Returns true when any accessibility service of any feedback type is enabled. A missing
        // manager counts as disabled.
        AccessibilityManager am = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        List<AccessibilityServiceInfo> enabledServiceList = am != null ? am.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK) : new ArrayList<AccessibilityServiceInfo>();
        return !enabledServiceList.isEmpty();
    }

    /**
     * Receives the indicator's screen x, the view's top in screen coordinates, and the flight last
     * passed to setFlight.
     */
    public interface OnProgressIndicatorClickListener {
        void OnProgressIndicatorClicked(int x, int y, aero.panasonic.companion.model.flight.Flight flight);
    }

    /**
     * Receives the bottom-centre point of the message text in its parent's coordinates.
     */
    public interface NoFlightIndicatorClickListener {
        void onNoFlightIndicatorClicked(int x, int y);
    }

    /**
     * Receives the same bottom-centre point as the no-flight listener.
     */
    public interface UpcomingFlightIndicatorClickListener {
        void onUpcomingFLightIndicatorCLicked(int x, int y);
    }
}
