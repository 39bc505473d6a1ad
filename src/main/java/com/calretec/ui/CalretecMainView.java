/*
 * Shows one news issue as a cover card with download, read and progress controls, and turns taps
 * on them into requests to the shared news service. The view registers as an Observer: update()
 * stores the observed feed object, loads its cover with Picasso on the UI thread, then calls
 * refreshView(). refreshView() maps the feed's state to which overlays, buttons and progress are
 * visible, then updates the labels through setAttributes(). onClick() passes every tap through a
 * one-second debounce and a permission check, asks the optional listener whether downloading is
 * allowed, and posts an analytics event for each download outcome. newsFeedObj stays null until
 * the first update(), so clicks and refreshes before then do nothing.
 */
package com.calretec.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lanrinex.makunatlib.util.Permissions;
import com.melviza.zhao.eventbus.MessageEvent;
import com.melviza.zhao.util.DateUtil;
import com.melviza.zhao.util.LogUtil;
import com.melviza.zhao.util.NetworkUtil;
import com.calretec.delegate.Delegate;
import com.calretec.eventbus.AnalyticsMessageEvent;
import com.calretec.util.CommonUtils;
import com.calretec.util.FileUtils;
import com.calretec.util.PicassoUtil;
import com.dorvinor.library.R;
import com.dorvinor.library.fragment.FragmentHandler;
import com.dorvinor.library.model.NewsFeedObj;
import com.dorvinor.library.service.NewsMagService;
import com.dorvinor.library.service.SmediaService;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class CalretecMainView extends FrameLayout implements View.OnClickListener, Observer {

    public static final int coverWidth = 280;
    public static final int coverHeight = 372;

    /**
     * PROGRESSBAR_MAX is both the bar's maximum set in initView and the cap applied in
     * changeProgress; these two fields are static and not final, so a change affects every
     * instance.
     */
    public static int PROGRESSBAR_MAX  = 100;
    /**
     * Smallest progress change, in bar units, that changeProgress will draw; smaller steps are
     * dropped to avoid redrawing on each tiny update.
     */
    public static int PROGRESSBAR_INC  = 2;

    private int mOrientation;

    protected NewsFeedObj newsFeedObj;

    private FrameLayout downloadArea;
    private FrameLayout readArea;
    private TextView downloadBtn;
    private TextView readBtn;
    private View progressBtn;
    private View statusArea;

    private ImageView mainIssue;
    private View mask;
    private TextView statusText;
    /**
     * State applied by the last refreshView pass, starting as available; the downloading case
     * compares against it so the overlay is set up only when downloading is first entered, and
     * later passes just move the bar.
     */
    private NewsFeedObj.NewsFeedState default_state = NewsFeedObj.NewsFeedState.available;
    private TextView issueDate;

    private TextView tv_newspaper_or_magazine;
    private ProgressBar loading_progressBar;
    private ProgressBar circleProgress;
    private ProgressBar progressBar;

    /**
     * Time in elapsedRealtime milliseconds of the most recent click, including clicks that were
     * ignored by the debounce.
     */
    private long mLastClickTime = 0;

    // decides whether downloading is allowed
    private Delegate.OnAllowingDownloadListener onAllowingDownloadListener;

    /**
     * Used only for runOnUiThread, so that refreshView and update can be called from any thread.
     */
    private Activity parentActivity;

    private Permissions permissions;

    public CalretecMainView(Context context) {
        super(context);
        // Inflation runs before the permission helper is fetched; neither step depends on the
        // other.
        initView(context);
        initPermission(context);
    }

    public CalretecMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initPermission(context);
    }
    private void initPermission(Context context) {
        permissions = Permissions.getInstance(context);
    }
    private void initView(Context context) {
        // The cast requires an Activity context; inflating this view with any other Context throws
        // ClassCastException here.
        this.parentActivity = ((Activity) context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root passed in, so v is this view and
        // findViewById searches the freshly inflated children.
        View v = inflater.inflate(R.layout.calretec_paper_view, this, true);
        if (null!=v) {
            loading_progressBar = (ProgressBar) v.findViewById(R.id.loading_progress);
            // This spinner stays up until a cover image loads successfully in update().
            loading_progressBar.setVisibility(VISIBLE);
        }

        tv_newspaper_or_magazine = (TextView) v.findViewById(R.id.tv_magazine_or_newspaper);
        mainIssue = (ImageView) v.findViewById(R.id.issue_image);
        mainIssue.setOnClickListener(this);
        circleProgress = (ProgressBar) v.findViewById(R.id.circle_progress);
        circleProgress.setIndeterminate(true);

        issueDate = (TextView) v.findViewById(R.id.issue_date);

        progressBar = (ProgressBar) v.findViewById(R.id.progressbar);
        progressBar.setMax(PROGRESSBAR_MAX);
        // The bar starts at 20 out of 100 until changeProgress moves it.
        progressBar.setProgress(20);

        circleProgress = (ProgressBar) v.findViewById(R.id.circle_progress);
        circleProgress.setIndeterminate(true);


        statusText = (TextView) v.findViewById(R.id.status_text);
        mask = (View) v.findViewById(R.id.mask);

        readBtn = (TextView)v.findViewById(R.id.read);
        readBtn.setOnClickListener(this);
        downloadBtn = (TextView)v.findViewById(R.id.download);
        downloadBtn.setOnClickListener(this);

        progressBtn = (View) v.findViewById(R.id.btn_progress);
        statusArea = (LinearLayout) v.findViewById(R.id.status_area);
        downloadArea = (FrameLayout) v.findViewById(R.id.download_area);
        readArea = (FrameLayout) v.findViewById(R.id.read_area);

        Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Ciutadella-Medium.ttf");

        readBtn.setTypeface(tf);
        downloadBtn.setTypeface(tf);
        statusText.setTypeface(tf);

        // Looked up on this view, which is the same hierarchy as v since v is this view.
        TextView downloading = (TextView) findViewById(R.id.tv_downloading);
        downloading.setTypeface(tf);

        tf = Typeface.createFromAsset(context.getAssets(), "fonts/Ciutadella-Regular.ttf");
        issueDate.setTypeface(tf);
        tv_newspaper_or_magazine.setTypeface(tf);
        TextView hint = (TextView)findViewById(R.id.tv_hint);
        hint.setTypeface(tf);
    }


    public void onClick(View v) {
        // Preventing multiple clicks, using threshold of 1 second
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            // Resetting the time on an ignored tap extends the window: taps at 0, 800 and 1600 ms
            // give only the first, because 1600 minus 800 is still under 1000.
            mLastClickTime = SystemClock.elapsedRealtime();
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        // Without the permission, no state is checked and no request is sent; only a permission
        // request event is posted.
        if(!permissions.isPermissionAllowed()){
            EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.PERMISSION_REQUEST));
            return;
        }


        // With no listener set, downloading counts as allowed; the listener is asked once per
        // click, before the clicked view is identified.
        boolean allowedToDownload = true;
        if (onAllowingDownloadListener != null) {
            allowedToDownload = onAllowingDownloadListener.isAllowedToDownload();
        }


        // A cover tap is ignored while downloading, opens a readable issue directly, and otherwise
        // runs the same network and entitlement checks as the download button.
        if (v ==  mainIssue) {
            LogUtil.resetStartTime();

            if (newsFeedObj == null)
                return;

            if (newsFeedObj.getNewsFeedState() == NewsFeedObj.NewsFeedState.downloading)
                return;

            // The readable case sends the click request without any network check.
            if (newsFeedObj.getNewsFeedState() == NewsFeedObj.NewsFeedState.goodToRead) {
                ((NewsMagService) FragmentHandler.getService())
                        .requestChange(newsFeedObj.getId(), SmediaService.RequestEvent.click);
            } else {

                // When offline, a dialog is shown and a "NO INTERNET" analytics event is posted,
                // and nothing is sent to the service.
                if (!NetworkUtil.isNetworkOk(getContext())) {
                    CommonUtils.alertDialog(getContext(), CommonUtils.ALERT_DIALOG_TYPE_NO_INTERNET);
                    EventBus.getDefault().post(new AnalyticsMessageEvent(
                            AnalyticsMessageEvent.EventTask.ON_DOWNLOAD_CLICKED,
                            CommonUtils.getDeviceInfo(),
                            newsFeedObj.getId(),
                            "NO INTERNET")
                    );
                    return;
                }

                // If allowed, a click request is sent and "DOWNLOAD STARTING" is logged; otherwise
                // the entitlement dialog is shown and "NO ENTITLEMENT" is logged.
                if (allowedToDownload) {
                    ((NewsMagService) FragmentHandler.getService())
                            .requestChange(newsFeedObj.getId(), SmediaService.RequestEvent.click);
                    EventBus.getDefault().post(new AnalyticsMessageEvent(
                            AnalyticsMessageEvent.EventTask.ON_DOWNLOAD_CLICKED,
                            CommonUtils.getDeviceInfo(),
                            newsFeedObj.getId(),
                            "DOWNLOAD STARTING")
                    );
                } else {
                    CommonUtils.alertDialog(getContext(), CommonUtils.ALERT_DIALOG_TYPE_NO_ENTITLEMENT);
                    EventBus.getDefault().post(new AnalyticsMessageEvent(
                            AnalyticsMessageEvent.EventTask.ON_DOWNLOAD_CLICKED,
                            CommonUtils.getDeviceInfo(),
                            newsFeedObj.getId(),
                            "NO ENTITLEMENT")
                    );
                }
            }
        } else if (v ==  downloadBtn) {
            // Unlike a cover tap, the download button checks no state before the network and
            // entitlement checks.
            if (newsFeedObj == null)
                return;

            if(!NetworkUtil.isNetworkOk(getContext())) {
                CommonUtils.alertDialog(getContext(), CommonUtils.ALERT_DIALOG_TYPE_NO_INTERNET);
                EventBus.getDefault().post(new AnalyticsMessageEvent(
                        AnalyticsMessageEvent.EventTask.ON_DOWNLOAD_CLICKED,
                        CommonUtils.getDeviceInfo(),
                        newsFeedObj.getId(),
                        "NO INTERNET")
                );
                return;
            }

            if (allowedToDownload) {
                // The spinner appears at once as feedback; later passes of refreshView hide it on
                // downloading or goodToRead, and update() also hides it.
                circleProgress.setVisibility(View.VISIBLE);
                ((NewsMagService) FragmentHandler.getService())
                        .requestChange(newsFeedObj.getId(), SmediaService.RequestEvent.click);

                EventBus.getDefault().post(new AnalyticsMessageEvent(
                        AnalyticsMessageEvent.EventTask.ON_DOWNLOAD_CLICKED,
                        CommonUtils.getDeviceInfo(),
                        newsFeedObj.getId(),
                        "DOWNLOAD STARTING")
                );
            } else {
                CommonUtils.alertDialog(getContext(), CommonUtils.ALERT_DIALOG_TYPE_NO_ENTITLEMENT);
                EventBus.getDefault().post(new AnalyticsMessageEvent(
                        AnalyticsMessageEvent.EventTask.ON_DOWNLOAD_CLICKED,
                        CommonUtils.getDeviceInfo(),
                        newsFeedObj.getId(),
                        "NO ENTITLEMENT")
                );
            }

        } else if (v ==  readBtn){
            if (newsFeedObj == null)
                return;

            // In any state other than goodToRead, the read button sends a delete request instead
            // of a click.
            if (newsFeedObj.getNewsFeedState() == NewsFeedObj.NewsFeedState.goodToRead) {
                ((NewsMagService) FragmentHandler.getService())
                        .requestChange(newsFeedObj.getId(), SmediaService.RequestEvent.click);
            } else {
                ((NewsMagService) FragmentHandler.getService())
                        .requestChange(newsFeedObj.getId(), SmediaService.RequestEvent.delete);
            }
        }
    }


    /**
     * The state is read on the calling thread before posting, so the runnable applies the state as
     * it was at call time even if the model changes before it runs; nothing happens until both the
     * feed object and the activity are set.
     */
    public synchronized void refreshView() {
        if (newsFeedObj == null || parentActivity == null)
            return;

        final NewsFeedObj.NewsFeedState state = newsFeedObj.getNewsFeedState();

        parentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                switch (state) {
                    case notAvailable:
                        // Only the model is changed here, with no views touched, so the available
                        // layout appears on the next refreshView; default_state still records
                        // notAvailable.
                        newsFeedObj.setNewsFeedState(NewsFeedObj.NewsFeedState.available);
                        break;
                    case available:

                        // Available shows only the download area, enables the cover and clears
                        // delete mode on the model.
                        mask.setVisibility(View.INVISIBLE);

                        mainIssue.setEnabled(true);
                        statusArea.setVisibility(View.INVISIBLE);
                        downloadArea.setVisibility(View.VISIBLE);
                        readArea.setVisibility(View.INVISIBLE);
                        progressBtn.setVisibility(View.INVISIBLE);

                        newsFeedObj.deleteMode(false);
                        break;
                    case downloading:

                        // For example, going from available to downloading sets up the mask and
                        // status area once; later passes that are still downloading skip this and
                        // only update progress.
                        if( default_state != state) {
                            mask.setVisibility(View.VISIBLE);
                            statusArea.setVisibility(View.VISIBLE);
                            circleProgress.setVisibility(View.INVISIBLE);
                            downloadArea.setVisibility(View.INVISIBLE);
                            readArea.setVisibility(View.INVISIBLE);
                            progressBtn.setVisibility(View.VISIBLE);
                        }

                        // changeProgress does nothing unless the bar is currently visible.
                        changeProgress(newsFeedObj.getDownloadProgress());
                        break;
                    case unzipping:
                        // Unzipping shows the mask and spinner and disables the cover, so cover
                        // taps are ignored until the next state.
                        mask.setVisibility(View.VISIBLE);

                        circleProgress.setVisibility(View.VISIBLE);
                        statusArea.setVisibility(View.INVISIBLE);
                        downloadArea.setVisibility(View.INVISIBLE);
                        readArea.setVisibility(View.INVISIBLE);
                        progressBtn.setVisibility(View.VISIBLE);
                        mainIssue.setEnabled(false);
                        break;
                    case goodToRead:
                        // A readable issue shows only the read area with every overlay hidden.
                        circleProgress.setVisibility(View.INVISIBLE);
                        mask.setVisibility(View.INVISIBLE);
                        statusArea.setVisibility(View.INVISIBLE);
                        mainIssue.setEnabled(true);
                        downloadArea.setVisibility(View.INVISIBLE);
                        readArea.setVisibility(View.VISIBLE);
                        progressBtn.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        break;
                }

                if (default_state != state) default_state = state;

                // setAttributes runs after the visibility changes, so its delete-mode rule
                // overrides the cover enabling done in the switch, for example disabling the cover
                // of a goodToRead issue.
                setAttributes();
            }
        });
    }

    /**
     * Fills the type label and date line, then applies the delete-mode and downloading rules,
     * reading the current model state rather than the state captured by refreshView.
     */
    private void setAttributes() {
        NewsFeedObj.NewsFeedState state = newsFeedObj.getNewsFeedState();

        if(newsFeedObj.isMagazine()){
            tv_newspaper_or_magazine.setText("Magazine");
            // The date line is the converted display date, two spaces, then the size in
            // parentheses; a size of "12 MB" would end the text with "  (12 MB)".
            issueDate.setText(DateUtil.convertDisplayDateStringToTitleDateString(newsFeedObj.getDisplayDate(), true) + "  (" + newsFeedObj.getSize() +")");
        } else {
            tv_newspaper_or_magazine.setText("Newspaper");
            issueDate.setText(DateUtil.convertDisplayDateStringToTitleDateString(newsFeedObj.getDisplayDate(), false) + "  (" + newsFeedObj.getSize() +")");
        }

        // In delete mode a readable issue's cover is disabled and any other issue's cover is
        // enabled.
        if (newsFeedObj.getDeleteMode()) {

            if(newsFeedObj.getNewsFeedState() == NewsFeedObj.NewsFeedState.goodToRead)
                mainIssue.setEnabled(false);
            else
                mainIssue.setEnabled(true);
        }

        // The status text is written only while downloading; other states leave whatever text it
        // had before.
        if (state == NewsFeedObj.NewsFeedState.downloading) {
            statusText.setText("Downloading");
        }
    }

    /**
     * Values at or above the maximum are capped first, then steps smaller than PROGRESSBAR_INC are
     * ignored: from 20, a new value of 21 is dropped because the difference 1 is under 2, while
     * 150 is capped to 100 and drawn.
     */
    public void changeProgress(int newProgress) {

        boolean b = progressBar!=null && progressBar.getVisibility() == View.VISIBLE;

        if (b) {

            int oldProgress = progressBar.getProgress();
            newProgress = newProgress>=PROGRESSBAR_MAX ? PROGRESSBAR_MAX : newProgress;

            if ( Math.abs((newProgress - oldProgress)) < PROGRESSBAR_INC ) {
                return;
            } else {
                progressBar.setProgress(newProgress);
                progressBar.invalidate();
            }
        }
    }

    /**
     * Observable.notifyObservers may call this from any thread, so all image and view work is
     * moved to the UI thread.
     */
    @Override
    public void update(Observable observable, Object o) {

        // The cast throws ClassCastException if the observed object is not a NewsFeedObj.
        this.newsFeedObj = (NewsFeedObj) observable;

        if( parentActivity != null) {
            parentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A cached cover file is loaded from disk; otherwise the cover path is loaded
                    // directly and PicassoUtil.imageDownload is also given the same path.
                    if (FileUtils.isCacheExist(newsFeedObj.getItemThumbPathBig())) {
                        Picasso.get()
                                .load(FileUtils.getImage(newsFeedObj.getItemThumbPathBig()))
                                .into(mainIssue, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // The loading spinner is removed only on a successful
                                        // load; on error it stays visible.
                                        if (null!=loading_progressBar)
                                            loading_progressBar.setVisibility(GONE);
                                    }
                                    @Override
                                    public void onError(Exception e) {

                                    }

                                });
                    } else {
                        Picasso.get()
                                .load(newsFeedObj.getItemThumbPathBig())
                                .into(mainIssue, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        if (null!=loading_progressBar)
                                            loading_progressBar.setVisibility(GONE);
                                    }
                                    @Override
                                    public void onError(Exception e) {

                                    }
                                });
                        PicassoUtil.imageDownload(getContext(), newsFeedObj.getItemThumbPathBig());
                    }

                    // Hiding the spinner here runs before refreshView's runnable, which is posted
                    // after this one, so a later unzipping pass can still show it again.
                    if( circleProgress.getVisibility() == View.VISIBLE)
                        circleProgress.setVisibility(INVISIBLE);
                }
            });
        }


        // refreshView is called even when no activity is set, but it returns early in that case.
        refreshView();
    }

    public void setOrientation(int orientation) {
        this.mOrientation = orientation;
    }

    public int getOrientation() {
        return mOrientation;
    }


    /**
     * Passing null restores the default, where every download is allowed.
     */
    public void setOnAllowingDownloadListener(Delegate.OnAllowingDownloadListener onAllowingDownloadListener) {
        this.onAllowingDownloadListener = onAllowingDownloadListener;
    }
}
