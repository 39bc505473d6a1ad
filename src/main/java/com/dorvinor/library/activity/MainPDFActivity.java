/*
 * Shows one newspaper or magazine edition as a paged PDF reader and lets the reader crop clippings
 * from the visible page. onCreate builds every file path from the FILE_KEY extra and opens the PDF
 * in a MuPDFCore. Only if that succeeds does it open the edition database, work out the start page
 * and build a PDFReaderView fed by NewsPageAdapter. Page numbers are converted between 1-based
 * print pages, viewer indexes and database pages, depending on whether the core shows one page or
 * two-page spreads. The static mInstance, mClippingList and isTwoPage are shared across instances
 * and survive recreation. A crop runs as a screenshot, then the CropImage activity, then
 * onActivityResult, which stores a ClippingItem.
 */
package com.dorvinor.library.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.artifex.mupdfdemo.MuPDFCore;
import com.lanrinex.makunatlib.util.Permissions;
import com.melviza.zhao.db.SmediaCropDatabaseHelper;
import com.melviza.zhao.helper.SharedPreferenceHelper;
import com.dorvinor.library.R;
import com.dorvinor.library.adapter.NewsPageAdapter;
import com.dorvinor.library.intface.IPDFView;
import com.dorvinor.library.model.ArticleArticle;
import com.dorvinor.library.model.ClippingItem;
import com.dorvinor.library.model.EditionStateKeeper;
import com.dorvinor.library.util.DatabaseHelper;
import com.dorvinor.library.util.FileManager;
import com.dorvinor.library.view.PDFReaderView;
import com.dorvinor.library.view.PageView;
import com.dorvinor.library.view.ReaderView;
import com.dorvinor.library.view.SearchListDecor;
import com.dorvinor.util.cropimage.CropImage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MainPDFActivity extends FragmentActivity {

    /**
     * keys of the values passed in the intent
     */
    public static final String FILE_KEY = "file_key", PAGENUM = "page_num", DATEINFO = "date_info", NEWSFEED_ID = "newsfeed_id", ARTICLEID = "article_id";

    private static final int CLIPPING_TEXT_LENGTH = 200;
    /**
     * Subdirectory of the edition folder where saveScreenShot writes its numbered JPEG snapshots.
     */
    public static final String CLIPPING_PATH = "clip_dir";
    /**
     * intent data used
     */
    public static final String CORE_PATH_KEY = "core_file_path";
    public static final String PNG_PATH_KEY = "png_path";
    public static final String DATABASE_PATH_KEY = "database_path";
    public static final String MAIN_DIR_KEY = "main_dir_path";

    /** is used for saving instance */
    private static final String CURRENT_PAGE_NUM = "current_page_num";

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    private static final String NEED_START_CROP_IMAGE = "need_start_crop_image";
    private static final String ORIENTATION_VAL = "orientation_val";

    /**
     * size ratios for lists
     */
    private static final float LIST_THUMBNAIL_WIDTH_RATIO_LAND = (float) 0.56, LIST_THUMBNAIL_WIDTH_RATIO_PORT = (float) 0.9, LIST_THUMBNAIL_HEIGHT_RATIO = (float) 0.6, LIST_SECTION_WIDTH_RATIO = (float) 0.5, LIST_CLIP_PORTRAIT_WIDTH_RATIO = (float) 0.6,
            LIST_CLIP_LAND_WIDTH_RATIO = (float) 0.35;

    /**
     * list offset
     */
    protected static final int LIST_OFFSET_Y = 10;

    /**
     * Log tag
     */
    private static final String TAG = "MainPDFActivity";

    /**
     * clipping list during application
     */
    public static List<ClippingItem> mClippingList = new ArrayList<ClippingItem>();
    /**
     * current page number
     */
    public int mCurrentPageNum = 1;

    /**
     * whether two pages are shown side by side in landscape
     */
    public static boolean isTwoPage = true;
    /**
     * name of PDF file
     */
    private String mCoreName;
    /**
     * path of core file
     */
    private String mCorePath;
    /**
     * file kEY used to generate other file names
     */
    private String mFileKey;
    /**
     * date info of the edition
     */
    private String dateInfo, mDateInfo = null;
    private String mFileSize;
    /**
     * page count of the pdf
     */
    private int mNumOfPages;
    /**
     * path of the page png folder
     */
    private String mPngPath;

    private String mMainPath;
    private Permissions permissions;
    /**
     * thumbnail directory path
     */
    public String mThumbnailFolderName;
    /**
     * gallery directory path
     */
    private String mGalleryPath;
    private String mClippingInfoName;
    private String searchText;

    /**
     * Display size in pixels, read once in onCreate and wrapped into mParentSize.
     */
    protected int mWidth = 0, mHeight = 0;

    private int mToolBarOffset = 0;

    /**
     * flag for checking if the navigation is shown
     */
    private boolean mIsNavShowed = false;

    /**
     * views for navigation bar
     */
    private View mNav_menu_layout = null, nav_menu;
    private TextView mPageRangeTV = null, mDateInfoTV;// for changing text on top right and top title
    private EditText mSearchFieldET = null;// for text search

    private View mSearchView;
    private ListView searchResultListView;
    private PopupWindow searchResultPopupWindow;

    private LinearLayout mClippingView = null;
    private String mNewFeedId = null;

    private NewsPageAdapter mAdapter = null;
    public PDFReaderView mDocView;

    /**
     * Holds an intent for a different edition when handleNewIntent finishes this activity; cleared
     * when the intent targets the current file key.
     */
    private Intent mNewTaskIntent = null;
    public MuPDFCore mCore;

    /**
     * Fixed to portrait when the portrait-only resource is set, otherwise the orientation at
     * creation; it picks one- or two-page layout and drives page conversions on restore.
     */
    public int mOrientation;
    private RelativeLayout page_container;

    private boolean mBound = false;
    /**
     * Set when the PDF cannot be opened, in which case onCreate stops before building the reader
     * view.
     */
    private boolean mIsPDFInvalid = false;

    /** is listener registered */
    private boolean mIsListenerRegistered = false;

    /** flag for checking if it is during cropping image */
    private boolean mIsCropImageNeeded = false;

    /** flag for checking if main pdf activity is top activity */
    private boolean mIsTop = false;

    /**
     * Shared helper for the edition database: opened in initalizeDatabase and closed in onDestroy.
     */
    public DatabaseHelper mDBHelper;

    private Point mParentSize;
    private SearchListDecor mListDecor;

    /**
     * Latest created instance, set in onCreate and cleared in onDestroy; startCropActivity reads
     * its top-of-stack flag and views through it.
     */
    public static MainPDFActivity mInstance;
    private List<Rect> mHeadlineRectList;

    /**
     * Seconds part of the elapsed time since onCreate, kept current by timerRunnable.
     */
    private long readingDuration = 0;
    private long startTime = 0;
    /**
     * Taken from the "title" extra and shown in the date text view instead of the date.
     */
    private String mTitle;

    private boolean isMagazine = false;

    /**
     * Returns null before any instance is created or after the last one is destroyed.
     */
    public static MainPDFActivity getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Starts the reading timer now; timerRunnable runs at once and then reschedules itself
        // every 500 ms.
        startTime = System.currentTimeMillis();
        timerHandler.postDelayed(timerRunnable, 0);

        // A portrait-only build locks to portrait. Otherwise the orientation is locked to the
        // sensor variant of the current one, and orientationRunnable frees it to full sensor after
        // two seconds, so the first layout keeps its starting orientation.
        if (getResources().getBoolean(R.bool.smedia_portrait_only) == true) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            Configuration config = getResources().getConfiguration();
            mOrientation = Configuration.ORIENTATION_PORTRAIT;
        } else {
            mOrientation = getResources().getConfiguration().orientation;

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
            Handler handler = new Handler();
            handler.postDelayed(orientationRunnable, 2000);
        }

        // Set before super.onCreate so that getInstance already returns this activity while the
        // views are being built.
        mInstance = this;
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.smedia_activity_mainpdf);

        page_container = (RelativeLayout) findViewById(R.id.page_container);
        mNav_menu_layout = (View) findViewById(R.id.nav_menu);
        mPageRangeTV = (TextView) findViewById(R.id.tv_page_range);
        Typeface tfApp = Typeface.createFromAsset(getAssets(), "fonts/Ciutadella-Medium.ttf");
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Ciutadella-Regular.ttf");
        mPageRangeTV.setTypeface(tf);
        mDateInfoTV = (TextView) findViewById(R.id.tv_date_info);
        mDateInfoTV.setTypeface(tfApp);
        mSearchFieldET = (EditText) findViewById(R.id.et_search_field);

        // The extras must carry FILE_KEY and DATEINFO, because both are dereferenced without null
        // checks.
        Bundle extras = getIntent().getExtras();

        mFileKey = extras.getString(FILE_KEY);
        mNewFeedId = extras.getString(NEWSFEED_ID);
        mDateInfo = extras.getString(DATEINFO);
        // Cuts the last four characters off the date extra, so that extra must be at least four
        // characters long.
        mDateInfo = mDateInfo.substring(0, mDateInfo.length() - 4);
        mTitle = extras.getString("title");
        // A 1-based print page, defaulting to 1; it is converted to a viewer index further down.
        int askedPage = extras.getInt(PAGENUM, 1);

        // Every path hangs off the file key: for key "k" the folder is the archive dir plus "k/",
        // holding k.pdf, k.sqlite, pagepng/, ImageGallery/ and .clipping_info.
        mMainPath = FileManager.getArchiveDir() + mFileKey + "/";
        mCoreName = mFileKey + ".pdf";
        mCorePath = mMainPath + mCoreName;
        mDatabasePath = mMainPath + mFileKey + ".sqlite";
        mPngPath = mMainPath + "pagepng/";
        mGalleryPath = mMainPath + "ImageGallery/";
        mClippingInfoName = mMainPath + ".clipping_info";
        setThumbnailFolder(mPngPath);
        Display display = getWindowManager().getDefaultDisplay();

        mWidth = display.getWidth();
        mHeight = display.getHeight();
        mParentSize = new Point(mWidth, mHeight);

        // initializeCore returns null on any failure. The early return then leaves mDocView and
        // the database untouched, which is why onDestroy checks each for null.
        mCore = initializeCore(mCorePath, mParentSize);

        if (mCore == null) {
            mIsPDFInvalid = true;
            return;
        }

        nav_menu = (View) findViewById(R.id.nav_menu);

        // The database must be opened after the core exists, because initalizeDatabase takes the
        // page count from it.
        mDBHelper = DatabaseHelper.getInstance();
        initalizeDatabase();

        // Adapts the stored last-read index for this feed to the current layout; 0 means nothing
        // is stored. Example: spread index 3 becomes portrait index 3*2-1 = 5, and single index 5
        // becomes two-page index 5/2+1 = 3.
        int mShouldDisplayPage = SharedPreferenceHelper.getInstance(this).getLastReadPDFNo(mNewFeedId);
        if (mShouldDisplayPage != 0) {
            // if portrait <-> landscape, get PDFNo from DB, and compute the page display in current orientation
            int displayPage = SharedPreferenceHelper.getInstance(this).getIsSingleOrDoubleDisplayPage(mNewFeedId + "displayPages");
            if (displayPage == 1 && mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // portrait single page
            } else if (displayPage == 1 && mOrientation == Configuration.ORIENTATION_LANDSCAPE && !isTwoPage) {
                // landscape single page
            } else if (displayPage == 2 && mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                // double page -> portrait, single page
                mShouldDisplayPage = mShouldDisplayPage * 2 - 1;
            } else if (displayPage == 1 && mOrientation == Configuration.ORIENTATION_LANDSCAPE && isTwoPage) {
                // single page -> landscape, double page
                mShouldDisplayPage = (mShouldDisplayPage / 2) + 1;
            }
        }
        // After recreation, the saved page and orientation replace the stored value. The saved
        // page is the 1-based mCurrentPageNum. Moving to portrait from spreads maps 3 to (3-1)*2-1
        // = 3; moving to two-page landscape maps 5 to 5/2 = 2; single-page layouts just subtract
        // 1.
        if(savedInstanceState != null){
            int orientation = savedInstanceState.getInt(ORIENTATION_VAL, mOrientation);
            int shouldShowPage = savedInstanceState.getInt(CURRENT_PAGE_NUM, mCurrentPageNum);
            mIsCropImageNeeded = savedInstanceState.getBoolean(NEED_START_CROP_IMAGE, false);

            mShouldDisplayPage = savedInstanceState.getInt("mShouldDisplayPage");
            // isTwoPage is static, so it carries across instances; here it is replaced by the
            // saved flag, which is false when the key is missing.
            isTwoPage = savedInstanceState.getBoolean("isTwoPageShow");

            if (orientation != mOrientation) {
                if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (isTwoPage) {
                        --shouldShowPage;
                        shouldShowPage = shouldShowPage * 2 - 1;
                    } else {
                        shouldShowPage = shouldShowPage - 1;
                    }
                } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    if (isTwoPage) {
                        shouldShowPage = shouldShowPage / 2;
                    } else {
                        shouldShowPage = shouldShowPage - 1;
                    }
                }
            }
            mShouldDisplayPage = shouldShowPage;
        }
        // Spreads are used only in landscape with isTwoPage set. This must come before
        // getViewerPageNum and initializeUI, since both read getDisplayPages.
        if(mOrientation == Configuration.ORIENTATION_LANDSCAPE && isTwoPage){
            mCore.setDisplayPages(2);
        }else {
            mCore.setDisplayPages(1);
        }
        // A PAGENUM above 1 applies only on a fresh start. For example, page 7 becomes index 3
        // with spreads and index 6 with single pages.
        if (savedInstanceState == null && askedPage > 1) mShouldDisplayPage = getViewerPageNum(askedPage);
        initializeUI(mShouldDisplayPage, false, false);

        mClippingView = (LinearLayout) findViewById(R.id.btn_to_clippings);

        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(mSearchFieldET.getWindowToken(), 0);

        mDateInfoTV.setText(mTitle);
        getWindow().getAttributes().flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // setElevation exists only from API 21, hence the version check.
        searchResultPopupWindow = new PopupWindow(getApplicationContext());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            searchResultPopupWindow.setElevation(2.0F);
        }
        // Replaces the shared static clipping list with the stored clippings of this feed.
        mClippingList = loadClippingItemsFromDB();
    }

    /**
     * Runs after onCreate. mSearchFieldET is looked up before onCreate's early return, so it
     * exists here even when the PDF could not be opened.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        searchText = savedInstanceState.getString("searchText");
        mSearchFieldET.setText(searchText);
    }

    public String getClippingInfoName() {
        return mClippingInfoName;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // mIsTop gates startCropActivity, so a crop starts only while this activity is in the
        // foreground.
        mIsTop = false;
    }

    @Override
    protected void onResume() {
        if (page_container != null) {
            page_container.requestFocus();
        }
        super.onResume();
        mIsTop = true;
    }

    @Override
    protected void onStop() {
        // Closes the floating list and the search popup so they do not stay attached while the
        // activity is hidden.
        if (mListDecor != null) {
            mListDecor.closeFloatView();
        }
        if (searchResultPopupWindow != null) {
            searchResultPopupWindow.dismiss();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the self-rescheduling reading timer, which would otherwise keep posting after
        // destruction.
        timerHandler.removeCallbacks(timerRunnable);

        if (mCore != null) {
            mCore.onDestroy();
            mCore = null;
        }
        if (mDocView != null) {
            // Every child of the reader view is cast to IPDFView so that its page bitmaps are
            // released.
            mDocView.applyToChildren(new ReaderView.ViewMapper() {
                public void applyToView(View view) {
                    ((IPDFView) view).releaseBitmaps();
                }
            });
        }
        if (mDBHelper != null) {
            mDBHelper.closeDatabase();
        }

        if (mIsListenerRegistered) {
            mIsListenerRegistered = false;
        }

        mInstance = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one startCropActivity uses. The crop activity returns the image
        // path as the intent action and the selected rectangle as "crop-rect".
        if (requestCode == 1) { // crop image request
            if (resultCode == Activity.RESULT_OK) {
                // successfully cropped image and pass to mainpdf
                String path = data.getAction();

                Rect rect = data.getParcelableExtra("crop-rect");
                PageView pageView = (PageView) mDocView.getDisplayedView();
                // When the rectangle falls on an article, the clipping takes that article's id,
                // headline, text and page.
                ArticleArticle article = pageView.getArticleIdByRect(rect);

                ClippingItem item = new ClippingItem();
                item.setUriPath(path);

                if (article != null) {
                    item.setArticleID(article.getArticleId());
                    item.setTitleString(article.getHeadline1());
                    item.setContentString(article.getContent());
                    item.setPageNum(article.getPage_No());
                }

                else {
                    // Without an article, the page comes from the current page. With spreads,
                    // mCurrentPageNum 4 gives (4-1)*2 = 6, and a rectangle centred right of half
                    // the page width moves it to 7.
                    int pageNum = getDBPageNum(mCurrentPageNum);
                    PointF pointF = mDBHelper.getPageDimensions(pageNum);

                    if (mCore.getDisplayPages() == 2 && pointF != null) {
                        if (rect.centerX() > pointF.x / 2) {
                            Log.i(TAG, "onActivityResult: " + "page increase 1");
                            pageNum++;
                        }
                    }
                    item.setPageNum(pageNum);
                }
                item.setNewsFeedObjId(mNewFeedId);
                // The clipping is both persisted and appended to the shared in-memory list.
                SmediaCropDatabaseHelper.getInstance(this).addClipping(item);
                mClippingList.add(item);
                mIsCropImageNeeded = false;
            } else if (resultCode == 80001) {
                // canceled cropping, returning to mainpdf
                mIsCropImageNeeded = true;
            }
        }

        if (requestCode == 655 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Settings.canDrawOverlays(this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the viewer index per feed so that onCreate can restore it through the shared
        // preferences.
        if (mDocView != null)
            SharedPreferenceHelper.getInstance(this).saveCurrentPDFNo(getNewsfeedId(), mDocView.getDisplayedViewIndex());
        // mCurrentPageNum is 1-based; onCreate converts it back to an index, taking account of any
        // orientation change.
        outState.putInt(CURRENT_PAGE_NUM, mCurrentPageNum);
        outState.putInt(ORIENTATION_VAL, mOrientation);
        outState.putBoolean(NEED_START_CROP_IMAGE, mIsCropImageNeeded);

        EditionStateKeeper.getInstance(this).saveArticleToPersist();

        outState.putBoolean("isKeyBoardOpen", isKeyBoardOpen);
        outState.putString("searchText", mSearchFieldET.getText().toString());

        if (mDocView != null)
            outState.putInt("mShouldDisplayPage", mDocView.getDisplayedViewIndex());
        // In landscape the flag reflects what the core actually shows, or isTwoPage when there is
        // no core; in portrait the static value is kept.
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            outState.putBoolean("isTwoPageShow", mCore == null ? isTwoPage : mCore.getDisplayPages() == 1 ? false : true);
        }else if (mOrientation == Configuration.ORIENTATION_PORTRAIT){
            outState.putBoolean("isTwoPageShow", isTwoPage);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNewIntent(intent);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * handles newintent, (jumping in the middle)
     * 
     * if its other newsfeed: we store the intent and call finish()
     * 
     * @param intentData
     */
    public void handleNewIntent(Intent intentData) {

        Bundle extras = intentData.getExtras();
        String newFileKey = extras.getString(FILE_KEY);

        if (newFileKey.compareTo(mFileKey) == 0) {
            int pageNum = extras.getInt(PAGENUM);
            extras.getString(ARTICLEID);

            if (pageNum > 1)
                pageNum = getViewerPageNum(pageNum);
            else
                pageNum = mCurrentPageNum - 1;

            mDocView.setDisplayedViewIndex(pageNum);
            setPageRange(pageNum);

            mNewTaskIntent = null;
        } else {
            // keep the new intent and finish this mainpdf activity
            mNewTaskIntent = intentData;
            finish();

        }

    }

    /**
     * Counting pages inside the try means a file that opens but cannot be counted also yields
     * null.
     */
    private MuPDFCore initializeCore(String corePath, Point parentSize) {

        try {
            MuPDFCore core = new MuPDFCore(corePath);
            core.countPages();

            return core;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Builds the reader view, attaches the adapter and adds it to the page container. With
     * needAdjustIndex, a page is converted between layouts: to spreads 5 becomes (5+1)/2 = 3, and
     * to single pages 3 becomes 3*2-1 = 5. onCreate passes false.
     */
    public void initializeUI(int currentPage, boolean isTwoPages, boolean needAdjustIndex) {

        setPageRange(currentPage);

        // The move handler updates the page label on each page change and ignores moves once
        // onDestroy has cleared the core.
        mDocView = new PDFReaderView(this) {
            @Override
            protected void onMoveToChild(int i) {
                if (MainPDFActivity.this.mCore == null)
                    return;
                MainPDFActivity.this.setPageRange(i);
                super.onMoveToChild(i);
            }

            @Override
            protected void onTapMainDocArea() {
            }

            protected void onDocMotion() {
            }
        };
        mDocView.setOnHideNavBarListener(new PDFReaderView.OnHideNavBarListener() {
            
            @Override
            public void onShow() {
            }

            @Override
            public void onHide() {
                // Toggles the navigation bar between visible and gone each time the view reports a
                // hide.
                nav_menu.setVisibility(nav_menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });

        mAdapter = new NewsPageAdapter(this, mCore, mDBHelper);

        mDocView.setAdapter(mAdapter);
        mDocView.setDisplayedViewIndex(currentPage);
        if (needAdjustIndex) {
            if (isTwoPages) {
                mDocView.setDisplayedViewIndex((currentPage + 1) / 2);
            } else {
                mDocView.setDisplayedViewIndex(currentPage * 2 - 1);
            }
        }
        page_container.addView(mDocView);
        page_container.requestFocus();
        ViewTreeObserver viewTreeObserver = mDocView.getViewTreeObserver();
        // The listener stays registered, so operationAfterLayout runs after every global layout,
        // not only the first.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                operationAfterLayout();

            }
        });
    }

    /**
     * do the operation after laying out.<br>
     * for example: start the crop activity after the page container is laid out<br>
     */
    private void operationAfterLayout() {
        // restart cropping if it is still pending
        if (mIsCropImageNeeded)
            startCropActivity();
    }

    /**
     * Requires mCore to be set, because the page count is read from it and passed to the database.
     */
    private void initalizeDatabase() {
        mNumOfPages = mCore.countPages();
        mDBHelper.openDatabase(getApplicationContext(), mDatabasePath, mMainPath, mFileSize, mNumOfPages);
    }

    /**
     * set page range textviews
     * 
     * @param pageNum
     */
    public void setPageRange(int pageNum) {
        // if it overflows, don't increase it more
        if (pageNum > mNumOfPages)
            mCurrentPageNum = mNumOfPages;
        else if (pageNum < 0)
            mCurrentPageNum = 1;
        else {
            mCurrentPageNum = pageNum + 1;
        }

        String pageRange = String.valueOf(mCurrentPageNum);

        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE && mCore.getDisplayPages() == 2) {
            int temp = pageNum * 2;
            if (temp == mNumOfPages) {
                pageRange = String.valueOf(mNumOfPages);
            } else if (pageNum != 0) {
                pageRange = String.valueOf(temp) + " - " + String.valueOf(temp + 1);
            }
        }
        pageRange = pageRange + " / " + mNumOfPages;

        if (mPageRangeTV != null)
            mPageRangeTV.setText(pageRange);
    }

    public void setThumbnailFolder(String thumbnailFolderName) {
        mThumbnailFolderName = thumbnailFolderName;
    }

    public RelativeLayout getPage_container() {
        return page_container;
    }

    // Capture the view to a jpeg file in the clipping directory.
    private File saveScreenShot(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();

        Bitmap bmp = view.getDrawingCache();

        File dir = new File(mMainPath + CLIPPING_PATH);
        if (!dir.exists())
            dir.mkdirs();

        for (int i = 0;; i++) {
            String str = Integer.toString(i) + ".jpg";
            File temp = new File(dir, str);
            if (temp.exists())
                continue;
            else {
                try {
                    FileOutputStream fos = new FileOutputStream(temp);

                    bmp.compress(Bitmap.CompressFormat.JPEG, 40, fos);

                    fos.flush();
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view.destroyDrawingCache();
                return temp;
            }
        }
    }

    /**
     * start activity for cropping image
     */
    public void startCropActivity() {
        // Snapshot for cropping activity
        if (mInstance.mIsTop) {
            View screen = mInstance.findViewById(R.id.page_container);
            File temp = saveScreenShot(screen);
            Intent startCropActivity = new Intent(mInstance, CropImage.class);
            startCropActivity.putExtra("image-path", temp.getAbsolutePath());
            startCropActivity.putExtra("scale", true);
            startActivityForResult(startCropActivity, 1);
        }

    }

    /**
     * Returns the stored clippings whose feed id matches this edition's NEWSFEED_ID extra.
     */
    public List<ClippingItem> loadClippingItemsFromDB() {
        SmediaCropDatabaseHelper db = SmediaCropDatabaseHelper.getInstance(this);
        return db.getAllClippintsForFeedId(getNewsfeedId());
    }

    /**
     * generate clipping window
     * 
     * @param listView
     * @param width
     * @param height
     * @return
     */
    @SuppressWarnings("deprecation")
    private PopupWindow generateListWindow(View listView, int width, int height) {
        PopupWindow searchResultPopupWindow = new PopupWindow(listView);
        searchResultPopupWindow.setTouchable(true);
        searchResultPopupWindow.setContentView(listView);
        searchResultPopupWindow.setFocusable(true);
        searchResultPopupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= 21)
            searchResultPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.smedia_preview_border, null));
        else
            searchResultPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.smedia_preview_border));

        if (width != 0)
            searchResultPopupWindow.setWidth(width);
        else
            searchResultPopupWindow.setWidth(LayoutParams.WRAP_CONTENT);

        if (height != 0)
            searchResultPopupWindow.setHeight(height);
        else
            searchResultPopupWindow.setHeight(LayoutParams.WRAP_CONTENT);
        return searchResultPopupWindow;
    }

    /**
     * Pairs a thumbnail file path with the page number parsed from its name.
     */
    public class ThumbnailsItem {
        private String imagePath = null;
        private int imageNum = 0;

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getImageNum() {
            return imageNum;
        }

        public void setImageNum(int imageNum) {
            this.imageNum = imageNum;
        }
    }

    /**
     * Lists page thumbnails in page order after a placeholder entry at position 0 that has page 0
     * and an empty path. The folder must exist, because listFiles returns null otherwise.
     */
    public List<ThumbnailsItem> getThumbnailsItems(String thumbnailPath) {
        List<ThumbnailsItem> thumbnailItems = new ArrayList<ThumbnailsItem>();
        ThumbnailsItem item = new ThumbnailsItem();
        item.setImageNum(0);
        item.setImagePath("");
        thumbnailItems.add(item);
        File thumbnailDir = new File(thumbnailPath);
        File[] thumbnails = thumbnailDir.listFiles();
        final Pattern numberPattern = Pattern.compile("[0-9]{3,}");// compile the regular expression

        // Sorts on the first run of three or more digits, so "t_012.png" sorts as 12. Every entry
        // in the folder needs such a run, or parseInt receives the whole name and throws.
        Arrays.sort(thumbnails, new Comparator<File>() {
            @Override
            public int compare(File file1, File file2) {
                String filename1 = file1.getName();
                Matcher matcher1 = numberPattern.matcher(filename1);
                if (matcher1.find())
                    filename1 = filename1.substring(matcher1.start(), matcher1.end());

                String filename2 = file2.getName();
                Matcher matcher2 = numberPattern.matcher(filename2);
                if (matcher2.find())
                    filename2 = filename2.substring(matcher2.start(), matcher2.end());
                return Integer.parseInt(filename1) - Integer.parseInt(filename2);
            }

        });

        for (File f : thumbnails) {

            String tempString = f.getName();
            // Only regular files whose names start with "t_" become items; anything else is
            // skipped after sorting.
            if (!f.isFile() || !tempString.startsWith("t_"))
                continue;
            Matcher matcher = numberPattern.matcher(tempString);
            item = new ThumbnailsItem();
            if (matcher.find()) {
                int pageNum = Integer.parseInt(tempString.substring(matcher.start(), matcher.end()));
                item.setImageNum(pageNum);
            } else {
                item.setImageNum(0);
            }
            item.setImagePath(f.getAbsolutePath());
            thumbnailItems.add(item);

        }
        return thumbnailItems;
    }

    protected void clickTopDone() {

    }

    public String getFileKey() {
        return mFileKey;
    }

    public String getNewsfeedId() {
        return mNewFeedId;
    }

    /**
     * Turns a 1-based print page into a viewer index. With single pages, 7 becomes 6. With
     * spreads, 6 and 7 both become 3 and page 1 becomes 0, so the first page stands alone.
     */
    public int getViewerPageNum(int pageNum) {
        if (mCore.getDisplayPages() == 1) {
            pageNum--;
        } else {
            pageNum = pageNum / 2;
        }
        return pageNum;
    }

    /**
     * With spreads, turns the 1-based mCurrentPageNum into the spread's left database page: 4
     * becomes 6, and 0 or less becomes 1. Single pages pass through unchanged.
     */
    private int getDBPageNum(int pageNum) {
        if (mCore.getDisplayPages() != 1) {
            if (pageNum > 0)
                pageNum = (pageNum - 1) * 2;
            else
                pageNum = 1;
        }
        return pageNum;
    }

    public int getOrientation() {
        return mOrientation;
    }

    private String mDatabasePath;
    final Handler timerHandler = new Handler();
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            long millis = System.currentTimeMillis() - startTime;
            // Keeps only the seconds within the current minute, so 125000 ms gives 5 and the value
            // wraps every minute.
            readingDuration = (millis / 1000) % 60;
            timerHandler.postDelayed(this, 500);
        }
    };
    boolean isKeyBoardOpen = false;

    public String getDateInfo() {
        return mDateInfo;
    }

    public boolean isNavShowed() {
        return mIsNavShowed;
    }

    /**
     * Shows the page holding the article and zooms to its rectangle. The article must have
     * dimensions in the database, because its rectangle is read without a null check.
     */
    public void jumpToPage(int pageNum, String articleId) {
        pageNum = getViewerPageNum(pageNum);
        mDocView.setDisplayedViewIndex(pageNum);
        mDocView.zoomWithTitleRect(mOrientation, mDBHelper.getArticleDimensions(articleId).getRect());
    }

    /**
     * Posted from onCreate with a two-second delay to release the initial orientation lock to full
     * sensor rotation.
     */
    private Runnable orientationRunnable = new Runnable() {
        @Override
        public void run() {
            MainPDFActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    };
}
