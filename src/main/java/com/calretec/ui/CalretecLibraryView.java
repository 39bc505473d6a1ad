/*
 * A library tile that shows one issue's cover, date, title, download progress and badges, and lets
 * the user open or delete it. It observes a NewsFeedObj: update stores that object, loads the
 * cover on the UI thread and calls refreshView, which switches the widgets on the issue's state
 * and then applies setAttributes. default_state remembers the last state drawn, so repeated
 * downloading updates only move the progress bar. Taps are debounced and gated by a permission
 * check, then handed to the NewsMagService returned by FragmentHandler.
 */
package com.calretec.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.lanrinex.makunatlib.util.Permissions;
import com.lanrinex.makunatlib.util.RobotoTextView;
import com.melviza.zhao.db.SmediaCropDatabaseHelper;
import com.melviza.zhao.eventbus.MessageEvent;
import com.melviza.zhao.helper.SharedPreferenceHelper;
import com.melviza.zhao.util.DateUtil;
import com.calretec.util.FileUtils;
import com.calretec.util.PicassoUtil;
import com.dorvinor.library.R;
import com.dorvinor.library.fragment.FragmentHandler;
import com.dorvinor.library.model.NewsFeedObj;
import com.dorvinor.library.model.NewsFeedObj.NewsFeedState;
import com.dorvinor.library.service.NewsMagService;
import com.dorvinor.library.service.SmediaService.RequestEvent;
import com.dorvinor.library.util.FileManager;
import com.squareup.picasso.Picasso;

import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

public class CalretecLibraryView extends FrameLayout implements View.OnClickListener, Observer {
    /**
     * Upper bound of the bar and the clamp applied in changeProgress.
     */
    public static int PROGRESSBAR_MAX = 100;
    /**
     * Smallest change from the shown progress that changeProgress will draw.
     */
    public static int PROGRESSBAR_INC = 2;

    private ProgressBar progressBar;
    private ProgressBar circleProgress;
    private RobotoTextView issueDate;

    private RobotoTextView description;
    // group area
    private View mask;
    private ImageView dlBadge;
    private ImageView readBadge;
    private LinearLayout statusArea;
    // the text status under the progressbar
    private RobotoTextView statusText;
    // the cover image / delete button
    private ImageView mainIssue;
    private ImageView deleteBtn;

    protected NewsFeedObj newsFeedObj;
    /**
     * State drawn on the last refreshView pass; starting as available means the first downloading
     * pass always builds the download layout.
     */
    private NewsFeedState default_state = NewsFeedState.available;
    protected Activity parentActivity;
    private Permissions permissions;

    /**
     * When true, setAttributes hides both badges after every refresh.
     */
    private boolean isLibrary = false;
    /**
     * Elapsed-realtime time of the last tap, including suppressed ones.
     */
    private long mLastClickTime = 0;

    public static final int coverWidth = 570;
    public static final int coverHeight = 798;

    public CalretecLibraryView(Context context) {
        super(context);
        initView(context);
        initPermission(context);
    }

    public CalretecLibraryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the isLibrary attribute; the one-argument constructor leaves
        // it false.
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.BackIssueView);
        isLibrary = a
                .getBoolean(R.styleable.BackIssueView_isLibrary, false);
        a.recycle();

        initView(context);
        initPermission(context);
    }

    private void initPermission(Context context) {
        permissions = Permissions.getInstance(context);
    }

    private void initView(Context context) {
        String infService = Context.LAYOUT_INFLATER_SERVICE;
        // The context must be an Activity or this cast throws; the activity is later used to post
        // UI work.
        parentActivity = (Activity) context;
        LayoutInflater inflater;
        inflater = (LayoutInflater) context.getSystemService(infService);

        View v = inflater.inflate(R.layout.calretec_library_view, this, true);
        mainIssue = (ImageView) v.findViewById(R.id.issue_image);
        mainIssue.setOnClickListener(this);

        circleProgress = (ProgressBar) v
                .findViewById(R.id.circle_progress);
        circleProgress.setIndeterminate(true);

        issueDate = (RobotoTextView) v.findViewById(R.id.issue_date);

        progressBar = (ProgressBar) v
                .findViewById(R.id.progressbar);
        progressBar.setMax(PROGRESSBAR_MAX);
        // The bar starts at 20 of 100 until changeProgress moves it.
        progressBar.setProgress(20);
        circleProgress = (ProgressBar) v
                .findViewById(R.id.circle_progress);
        circleProgress.setIndeterminate(true);
        statusText = (RobotoTextView) v
                .findViewById(R.id.status_text);
        mask = v.findViewById(R.id.mask);
        dlBadge = (ImageView) v.findViewById(R.id.dl_badge);
        readBadge = (ImageView) v.findViewById(R.id.read_badge);
        statusArea = (LinearLayout) v.findViewById(R.id.status_area);
        deleteBtn = (ImageView) v.findViewById(R.id.delete);
        deleteBtn.setOnClickListener(this);

        description = (RobotoTextView) v.findViewById(R.id.title);

        Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Ciutadella-Regular.ttf");
        issueDate.setTypeface(font);
        description.setTypeface(font);
    }

    @Override
    public void onClick(View v) {
        // multiple click prevention
        long now = SystemClock.elapsedRealtime();
        // Suppressed taps also reset the timestamp, so taps at 0, 600 and 1300 ms run only the
        // first: the third is 700 ms after the second.
        if (now - mLastClickTime < 1000) {
            mLastClickTime = now;
            return;
        }
        mLastClickTime = now;
        // Both the cover and the delete button post a permission request instead of acting until
        // permission is allowed.
        if (!permissions.isPermissionAllowed()) {
            EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.PERMISSION_REQUEST));
        } else if (v == mainIssue) {
            if (newsFeedObj == null)
                return;

            // Cover taps act only on a downloaded issue; in every other state they are ignored
            // here.
            if (newsFeedObj.getNewsFeedState() == NewsFeedState.goodToRead) {
                NewsMagService service = (NewsMagService) FragmentHandler
                        .getService();
                service.requestChange(newsFeedObj.getId(),
                        RequestEvent.click);
            }
        } else if (v == deleteBtn) {
            // goodToRead is also the only state in which setAttributes shows this button.
            if (newsFeedObj.getNewsFeedState() == NewsFeedState.goodToRead) {
                NewsMagService service;
                // Clippings are removed first, then the service is told, the edition files and
                // cached image are removed, delete mode is cleared, the stored download date is
                // dropped, a broadcast is sent and a refresh is started.
                SmediaCropDatabaseHelper.getInstance(getContext()).deleteClippingsForEdition(newsFeedObj.getId());
                service = (NewsMagService) FragmentHandler.getService();
                service.requestChange(newsFeedObj, RequestEvent.delete);
                FileManager.deleteEdition(newsFeedObj.getFileKey());
                FileManager.deleteImgCache(newsFeedObj.getImageFileName());
                newsFeedObj.deleteMode(false);
                SharedPreferenceHelper.getInstance(getContext()).deleteDownloadDate(newsFeedObj.getId());
                FragmentHandler.getService().sendDownloadBroadCast(true, newsFeedObj.getId());
                ((NewsMagService) FragmentHandler.getService()).startRefresh();
            }
        }
    }

    /**
     * If the issue is in downloading, then a mask will be displayed
     */
    public void refreshView() {
        // newsFeedObj must already be set, as update does; the state is read once here and the
        // posted runnable draws that snapshot.
        final NewsFeedState state = newsFeedObj.getNewsFeedState();

        if (parentActivity == null) {
            return;
        }
        // View changes have to run on the UI thread, so the whole state switch is posted to the
        // activity.
        parentActivity.runOnUiThread(new Runnable() {

            public void run() {
                switch (state) {
                    case notAvailable:
                        // notAvailable only moves the object to available; no widget changes on
                        // this pass.
                        newsFeedObj.setNewsFeedState(NewsFeedState.available);
                        break;
                    case available:
                        mask.setVisibility(INVISIBLE);
                        dlBadge.setVisibility(VISIBLE);
                        readBadge.setVisibility(INVISIBLE);
                        mainIssue.setEnabled(true);
                        statusArea.setVisibility(INVISIBLE);
                        newsFeedObj.deleteMode(false);
                        break;
                    case downloading:
                        // The mask and status area are set up only when entering downloading;
                        // later downloading passes skip to the progress update.
                        if (default_state != state) {
                            mask.setVisibility(VISIBLE);
                            dlBadge.setVisibility(INVISIBLE);
                            readBadge.setVisibility(INVISIBLE);
                            statusArea.setVisibility(VISIBLE);
                            circleProgress.setVisibility(INVISIBLE);
                        }

                        // For example, progress 40 with the bar at 20 moves the bar to 40.
                        int progress = newsFeedObj.getDownloadProgress();
                        changeProgress(progress);
                        break;
                    case unzipping:
                        mask.setVisibility(VISIBLE);
                        circleProgress.setVisibility(VISIBLE);
                        statusArea.setVisibility(INVISIBLE);
                        mainIssue.setEnabled(false);

                        break;
                    case goodToRead:
                        dlBadge.setVisibility(INVISIBLE);
                        readBadge.setVisibility(VISIBLE);
                        circleProgress.setVisibility(INVISIBLE);
                        mask.setVisibility(INVISIBLE);
                        statusArea.setVisibility(INVISIBLE);
                        mainIssue.setEnabled(true);
                        break;
                    default:
                        break;
                }
                // Stores the drawn state so the next downloading pass can tell whether the layout
                // is already built.
                if (default_state != state) {
                    default_state = state;
                }
                // Runs last so its delete-button and isLibrary rules override the visibility set
                // above.
                setAttributes();
            }
        });
    }

    /**
     * Display and set all required data here
     */
    private void setAttributes() {
        NewsFeedState state = newsFeedObj.getNewsFeedState();

        // The boolean selects the magazine or non-magazine date format for the same display date.
        if (newsFeedObj.isMagazine()) {
            issueDate.setText(DateUtil.convertLibraryDisplayDate(newsFeedObj.getDisplayDate(), true));
        } else {
            issueDate.setText(DateUtil.convertLibraryDisplayDate(newsFeedObj.getDisplayDate(), false));
        }
        description.setText(newsFeedObj.getPublicationName());
        // In delete mode a downloaded issue shows the delete button and disables the cover so taps
        // go to delete; other states keep the cover enabled.
        if (newsFeedObj.getDeleteMode()) {
            if (newsFeedObj.getNewsFeedState() == NewsFeedState.goodToRead) {
                deleteBtn.setVisibility(VISIBLE);
                mainIssue.setEnabled(false);
            } else {
                deleteBtn.setVisibility(INVISIBLE);
                mainIssue.setEnabled(true);
            }
        } else {
            deleteBtn.setVisibility(INVISIBLE);
        }
        // GONE here overrides the badge visibility that refreshView has just set.
        if (isLibrary) {
            dlBadge.setVisibility(View.GONE);
            readBadge.setVisibility(View.GONE);
        }
        if (state == NewsFeedState.downloading) {
            statusText.setText("Downloading");
        }
    }

    public void changeProgress(int progress) {
        // Progress changes are dropped while the bar is hidden; values above 100 are clamped, and
        // a change of less than 2 is skipped, so from 20 a value of 21 is ignored and 150 becomes
        // 100.
        if (progressBar != null && progressBar.getVisibility() == VISIBLE) {
            int current_progress = progressBar.getProgress();
            if (progress > PROGRESSBAR_MAX) {
                progress = PROGRESSBAR_MAX;
            }

            if (Math.abs(progress - current_progress) >= PROGRESSBAR_INC) {
                progressBar.setProgress(progress);
                progressBar.invalidate();
            }
        }
    }

    public void update(Observable observable, Object data) {
        // Assumes this view is registered only with NewsFeedObj observables.
        newsFeedObj = (NewsFeedObj) observable;

        if (parentActivity != null) {
            parentActivity.runOnUiThread(new Runnable() {

                public void run() {

                    // While downloading with a cover already shown, the image is not reloaded on
                    // every progress notification.
                    if (!(newsFeedObj.newsFeedState == NewsFeedState.downloading && mainIssue.getDrawable() != null)) {
                        // A cached file is preferred; otherwise the cover loads from its URL and
                        // PicassoUtil is asked to download it.
                        if (FileUtils.isCacheExist(newsFeedObj.getItemThumbPathBig())) {
                            Picasso.get().load(FileUtils.getImage(newsFeedObj.getItemThumbPathBig()))
                                    .into(mainIssue);
                        } else {
                            Picasso.get().load(newsFeedObj.getItemThumbPathBig())
                                    .into(mainIssue);
                            PicassoUtil.imageDownload(getContext(), newsFeedObj.getItemThumbPathBig());
                        }
                    }
                    // The spinner is hidden here; refreshView shows it again only for the
                    // unzipping state.
                    if (circleProgress.getVisibility() == VISIBLE) {
                        circleProgress.setVisibility(INVISIBLE);
                    }
                }
            });
        }
        // refreshView posts its own runnable, which is queued after the cover runnable above.
        refreshView();
    }
}
