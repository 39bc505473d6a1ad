/*
 * Switches one screen between a per-title newsstand view and a grid of downloaded issues, driven
 * by tab clicks, title picks from the host activity's title adapter, pull-to-refresh and EventBus
 * messages. The current title index picks a publication code from publications; refresh looks that
 * code up in the NewsMagService held as newsmagService, registers the visible CalretecMainView as
 * an observer of the matching issue and fires stateChanged so the view redraws. One
 * CalretecMainView per title index is cached in mainViewMap and swapped into fl_main_view. The
 * library grid is rebuilt from every goodToRead issue, and the edit toggle flips deleteMode on
 * them.
 */
package com.calretec.ui;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lanrinex.makunatlib.util.Permissions;
import com.lanrinex.makunatlib.util.RobotoTextView;
import com.melviza.zhao.adapter.SearchListviewAdapter;
import com.melviza.zhao.eventbus.MessageEvent;
import com.melviza.zhao.helper.SharedPreferenceHelper;
import com.melviza.zhao.util.NetworkUtil;
import com.calretec.adapter.TitleAdapter;
import com.calretec.delegate.Delegate;
import com.calretec.util.CommonUtils;
import com.dorvinor.library.R;
import com.dorvinor.library.activity.MainPDFActivity;
import com.dorvinor.library.adapter.LibraryissuesAdapter;
import com.dorvinor.library.fragment.FragmentHandler;
import com.dorvinor.library.model.ArticleArticle;
import com.dorvinor.library.model.NewsFeedObj;
import com.dorvinor.library.service.NewsMagService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows either the newsstand (one CalretecMainView per publication title, inside fl_main_view) or
 * the library grid of downloaded issues. The two tab buttons switch between them. It listens for
 * its own refreshes, for EventBus messages and for download-permission checks from its main views.
 */
public class CalretecNewsStandFragment extends FragmentHandler implements TitleAdapter.OnItemClickListener,
        FragmentHandler.OnRefreshListener, FragmentHandler.OnLibraryRefreshListener, View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, Delegate.OnAllowingDownloadListener {

    /**
     * Stored under KEY in the argument bundle by newInstance.
     */
    public final static String TAG = "Newsstand";
    public final static String KEY = "TAG";
    private TextView newsStandBtn, libraryBtn;
    private LinearLayout tabLayout;
    private TextView text_wipe_hint;
    private SwipeRefreshLayout refreshLayout;
    private CalretecMainView mainIssueView;
    private TextView empty_title;
    private TextView empty_desc;
    private LinearLayout libraryLayout;
    private GridView libraryList;
    private LinearLayout empty;
    private LibraryissuesAdapter adapter;
    /**
     * Rebuilt by updateLibraryData; gotoLibrary checks its size to decide whether the edit control
     * appears.
     */
    List<NewsFeedObj> downloadedList;
    private FrameLayout editLayout;
    private ImageView iv_edit;
    private RobotoTextView tv_edit;

    private String searchText;
    /**
     * Static, so it is shared by every instance of this fragment; while true, the next edit press
     * turns delete mode off on every downloaded issue whatever its own flag says.
     */
    public static boolean editmode = false;
    /**
     * Which tab is showing; saved in onSaveInstanceState and used by onConfigurationChanged and
     * onItemSelected to put the library back on screen.
     */
    private boolean isInLibrary = false;
    /**
     * Kept in step with editmode; updateLibraryData reads it to put newly listed issues straight
     * into delete mode.
     */
    private boolean isEditing = false;

    private final String IS_IN_LIBRARY_KEY = "IS_IN_LIBRARY";
    private final String IS_EDITING_KEY = "IS_EDITING";

    private EditText editText;

    private FrameLayout fl_main_view;
    private LinearLayout empty_status_layout;
    private NewsActivity newsActivity;
    /**
     * Publication codes delivered by a REFRESH_PUBLICATIONS event; stays null until then, and
     * every index into it is checked against its length first.
     */
    private String[] publications;
    private RelativeLayout librarySearchRstRl;
    private PopupWindow searchResultPopupWindow;
    private ListView searchResultListView;
    /**
     * Outer listener that isAllowedToDownload defers to; the main views report to this fragment,
     * not to it directly.
     */
    private Delegate.OnAllowingDownloadListener onAllowingDownloadListener;
    /**
     * Lets the first onStart skip restoring the saved title, so only returns to the fragment
     * restore it.
     */
    boolean isFirstOpen = true;

    /**
     * Index into publications and key into mainViewMap for the title now shown.
     */
    private int current_title_number = 0;
    /**
     * Set to the previous index at the start of each onItemSelected call.
     */
    private int last_selected_number = 0;
    /**
     * Captured once in onCreate; its orientation is compared with each cached view's orientation
     * on title changes.
     */
    private Configuration mConfiguration;
    /**
     * One main view per title index, so switching back to a title reuses its view instead of
     * building a new one.
     */
    private Map<Integer, CalretecMainView> mainViewMap = new HashMap<Integer, CalretecMainView>();


    public CalretecNewsStandFragment() {
    }

    /**
     * Tags the arguments with TAG under KEY so the fragment can be recognised by its bundle.
     */
    public static CalretecNewsStandFragment newInstance() {
        CalretecNewsStandFragment fragment = new CalretecNewsStandFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY, TAG);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The visible view is replaced by a fresh one under the current index, dropping the cached
        // view for that title; other cached views stay in the map.
        fl_main_view.removeView(mainIssueView);
        mainIssueView = new CalretecMainView(getContext());
        mainViewMap.put(current_title_number, mainIssueView);
        mainIssueView.setOnAllowingDownloadListener(CalretecNewsStandFragment.this);
        fl_main_view.addView(mainIssueView);

        // Refresh runs on layout passes of the new view, so the current issue is attached once the
        // view has been added and laid out; the listener is not removed, so it also fires on each
        // later layout.
        mainIssueView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                CalretecNewsStandFragment.this.refresh();
            }
        });

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Columns follow the same fixed counts as onCreateView: 6 or 8 on a pad by
            // orientation, and 3 on a phone.
            int itemWidth = CommonUtils.isPad(getContext()) ? 6 : 3;
            libraryList.setNumColumns(itemWidth);
        } else {
            int itemWidth = CommonUtils.isPad(getContext()) ? 8 : 3;
            libraryList.setNumColumns(itemWidth);
        }

        // The new view starts visible, so gotoLibrary passes its visibility check and hides it
        // again when the library tab was open.
        if (isInLibrary) gotoLibrary();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment with FragmentHandler as both refresh listeners, so the base
        // class can call refresh and refresh_library.
        setRefreshNewsstandListener(this);
        setRefreshLibraryListener(this);
        mConfiguration = this.getResources().getConfiguration();
        // The host must be a NewsActivity; the cast throws otherwise.
        newsActivity = (NewsActivity) getActivity();

    }

    @Override
    public void onStart() {
        super.onStart();

        // The title adapter and EventBus are only touched while the fragment is attached to its
        // activity.
        if (isAdded()) {

            ((NewsActivity) getActivity()).mTitleAdapter.setOnItemClickListener(this);
            // onStart runs on every return to the fragment while registration lasts until
            // onDestroy, so the check stops a second registration.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }

            // On the first start there is nothing to restore yet; the flag is cleared here for
            // later starts.
            if (isFirstOpen) {
                isFirstOpen = false;
            } else {
                // The code saved in onStop is searched for in publications; its index becomes the
                // current title and refresh rebinds the view, while an unmatched code leaves the
                // index unchanged.
                if (SharedPreferenceHelper.getInstance(getContext()).getBeforeReadIssueId() != "" && publications != null) {
                    String beforeID = SharedPreferenceHelper.getInstance(getContext()).getBeforeReadIssueId();
                    for (int i = 0; i < publications.length; i++) {
                        if (beforeID.equals(publications[i])) {
                            current_title_number = i;
                            refresh();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stores the title index, a false first-open flag and the library-tab flag under their
        // keys.
        savedInstanceState.putInt("current_title_number", current_title_number);
        savedInstanceState.putBoolean("IS_FIRST_OPEN", false);
        savedInstanceState.putBoolean(IS_IN_LIBRARY_KEY, isInLibrary);
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.smedia_calretec_news_fragment, container, false);
        empty_title = (TextView) rootView.findViewById(R.id.empty_title);
        empty_desc = (TextView) rootView.findViewById(R.id.empty_desc);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        tabLayout = (LinearLayout) rootView.findViewById(R.id.tab_layout);
        text_wipe_hint = (TextView) rootView.findViewById(R.id.library_wipe_hint);
        refreshLayout.setOnRefreshListener(this);
        fl_main_view = (FrameLayout) rootView.findViewById(R.id.fl_main_view);
        // The first main view is built for index 0, matching the initial value of
        // current_title_number.
        mainIssueView = new CalretecMainView(getContext());

        int orientation = mConfiguration.orientation;
        mainIssueView.setOrientation(orientation);
        mainViewMap.put(0, mainIssueView);
        mainIssueView.setOnAllowingDownloadListener(this);
        fl_main_view.addView(mainIssueView);

        empty_status_layout = (LinearLayout) rootView.findViewById(R.id.empty_status);

        tv_edit = (RobotoTextView) rootView.findViewById(R.id.tv_edit);
        iv_edit = (ImageView) rootView.findViewById(R.id.iv_edit);

        editLayout = (FrameLayout) rootView.findViewById(R.id.edit_layout);
        editLayout.setOnClickListener(this);

        newsStandBtn = (TextView) rootView.findViewById(R.id.newsstand_btn);
        newsStandBtn.setOnClickListener(this);
        // The newsstand tab starts selected, matching isInLibrary starting false.
        newsStandBtn.setSelected(true);

        libraryBtn = (TextView) rootView.findViewById(R.id.library_btn);
        libraryBtn.setOnClickListener(this);

        Typeface titleTF = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Ciutadella-Medium.ttf");
        newsStandBtn.setTypeface(titleTF);
        libraryBtn.setTypeface(titleTF);

        Typeface contentTF = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Ciutadella-Regular.ttf");
        TextView tv_no_internet = (TextView) rootView.findViewById(R.id.tv_no_internet);
        tv_no_internet.setTypeface(contentTF);
        TextView tv_no_internet_hint = (TextView) rootView.findViewById(R.id.tv_no_internet_hint);
        tv_no_internet_hint.setTypeface(contentTF);
        empty_title.setTypeface(contentTF);
        empty_desc.setTypeface(contentTF);

        libraryLayout = (LinearLayout) rootView.findViewById(R.id.library_layout);
        libraryList = (GridView) rootView.findViewById(R.id.libraryissuelist);
        empty = (LinearLayout) rootView.findViewById(R.id.empty);

        // Built once here; updateLibraryData only swaps its list and reattaches it to the grid.
        adapter = new LibraryissuesAdapter(activity);

        librarySearchRstRl = (RelativeLayout) rootView.findViewById(R.id.library_search_rst_rl);

        //initialize searchResultListView
        searchResultPopupWindow = new PopupWindow(getContext());
        // Reused for every library search result; searchRstUpdate fills it and sets it as the
        // popup content.
        searchResultListView = new ListView(getContext());
        AbsListView.LayoutParams listViewLayoutParam = new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        searchResultListView.setLayoutParams(listViewLayoutParam);

        // Initial fixed column counts are 6 or 8 on a pad by orientation, and 3 on a phone. The
        // same counts are applied on each configuration change.
        if (CommonUtils.isPad(getContext())) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                libraryList.setNumColumns(6);
            } else {
                libraryList.setNumColumns(8);
            }
        } else {
            libraryList.setNumColumns(3);
        }

        // Binds the first title now if the service and publications are already available;
        // otherwise refresh returns early and a later event or layout pass binds it.
        refresh();

        return rootView;
    }

    /**
     * A null issue means the publication code had no match in the service, and the view is left as
     * it is.
     */
    private void setMainIssueView(NewsFeedObj issue) {
        if (issue == null) return;

        issue.addObserver(mainIssueView);
        // Fires the notification so the newly registered view draws the issue's current state
        // straight away.
        issue.stateChanged();
    }

    /**
     * Drops every observer from the outgoing library issues, then puts mainIssueView back on the
     * current title's issue if that issue was in the list. Example: if publications[0]'s issue is
     * downloaded, clearing the old grid list also detaches the newsstand view, and the last step
     * reattaches it.
     */
    private void removeObservers(List<NewsFeedObj> issueList) {
        for (NewsFeedObj issue : issueList) {
            issue.deleteObservers();
        }
        // Same bounds check as refresh, so a stale index or a missing publications array skips the
        // reattach.
        if (newsmagService != null && publications != null && current_title_number < publications.length) {
            NewsFeedObj current = ((NewsMagService) newsmagService).getNewsOrMagazine(publications[current_title_number]);
            if (current != null && issueList.contains(current)) current.addObserver(mainIssueView);
        }
    }

    @Override
    public void refresh() {
        // Any refresh ends a pull-to-refresh spinner, even when nothing gets bound below.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // Until the base class has a service there is nothing to look up.
        if (newsmagService == null) return;

        if (((NewsMagService) newsmagService).getFeedObjList().size() > 0) {
            // Nothing is shown while current_title_number is not a valid index into publications.
            if (publications == null || current_title_number >= publications.length) return;
            setMainIssueView(((NewsMagService) newsmagService).
                    getNewsOrMagazine(publications[current_title_number]));
        }
    }

    @Override
    public void refresh_library() {
        updateLibraryData();
    }

    /**
     * Only acts while the main view is visible, so calling it again while the library already
     * shows changes nothing but the flag.
     */
    private void gotoLibrary() {
        isInLibrary = true;
        if (mainIssueView.getVisibility() == View.VISIBLE) {
            mainIssueView.setVisibility(View.GONE);
            libraryLayout.setVisibility(View.VISIBLE);
            refreshLayout.setEnabled(false);

            // The edit control appears only when there are downloads, showing the image and hiding
            // the text label.
            if (downloadedList != null && downloadedList.size() > 0) {
                editLayout.setVisibility(View.VISIBLE);
                iv_edit.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.GONE);
            }

            libraryBtn.setSelected(true);
            newsStandBtn.setSelected(false);
            // Switches between the empty message and the grid according to the adapter's current
            // contents.
            changeUI();
        }
    }

    /**
     * Mirrors gotoLibrary: only acts while the library layout is visible, and turns swipe refresh
     * back on.
     */
    private void gotoNewstand() {
        isInLibrary = false;
        if (libraryLayout.getVisibility() == View.VISIBLE) {
            libraryLayout.setVisibility(View.GONE);
            mainIssueView.setVisibility(View.VISIBLE);
            refreshLayout.setEnabled(true);
            libraryBtn.setSelected(false);
            newsStandBtn.setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Edit press: every goodToRead issue in the service's feed list has its delete mode
        // flipped and its observers notified.
        if (v == editLayout) {
            for (NewsFeedObj issue : ((NewsMagService) newsmagService).getFeedObjList()) {
                if (issue.getNewsFeedState() == NewsFeedObj.NewsFeedState.goodToRead) {
                    // When editmode is already on, this branch turns delete mode off on every
                    // issue, so the second press clears them all.
                    if (issue.getDeleteMode() || editmode) {
                        issue.deleteMode(false);
                        issue.stateChanged();
                    } else {
                        issue.deleteMode(true);
                        issue.stateChanged();
                    }
                }
            }

            // The image showing means edit mode is being entered; the text label then replaces it
            // until the next press.
            if (iv_edit.getVisibility() == View.VISIBLE) {
                isEditing = true;
                iv_edit.setVisibility(View.GONE);
                tv_edit.setVisibility(View.VISIBLE);
                editmode = true;
            } else {
                isEditing = false;
                iv_edit.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.GONE);
                editmode = false;
            }

        } else if (v == newsStandBtn) {
            // The global flag in CommonUtils is set alongside the local one so other code can read
            // which tab is open.
            CommonUtils.isInLibrary = false;
            gotoNewstand();
        } else if (v == libraryBtn) {
            CommonUtils.isInLibrary = true;
            gotoLibrary();
        }
    }


    /**
     * Collects the goodToRead issues from the newspaper list and then the magazine list, so
     * newspapers come first in the grid.
     */
    private void updateLibraryData() {
        downloadedList = new ArrayList<>();
        //newspaper issue list
        for (NewsFeedObj issue : ((NewsMagService) newsmagService).getNewsFeedObjList()) {
            if (issue.getNewsFeedState() == NewsFeedObj.NewsFeedState.goodToRead) {
                // Keeps newly listed issues in delete mode while editing is on, so they match the
                // ones already shown.
                if (isEditing) issue.deleteMode(true);
                downloadedList.add(issue);
            }
        }

        //magazine issue list
        for (NewsFeedObj issue : ((NewsMagService) newsmagService).getMagazineFeedObjList()) {
            if (issue.getNewsFeedState() == NewsFeedObj.NewsFeedState.goodToRead) {
                if (isEditing) issue.deleteMode(true);
                downloadedList.add(issue);
            }
        }

        // The edit control shows only on the library tab with at least one download, with its
        // image or text matching isEditing.
        if (isInLibrary && downloadedList.size() > 0) {
            editLayout.setVisibility(View.VISIBLE);

            if (isEditing) {
                iv_edit.setVisibility(View.GONE);
                tv_edit.setVisibility(View.VISIBLE);
            } else {
                iv_edit.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.GONE);
            }
        } else {
            // With no downloads or off the library tab, edit mode is left, so a later entry into
            // the library starts out of edit mode.
            editLayout.setVisibility(View.GONE);
            isEditing = false;
            editmode = false;
        }

        // Observers are cleared on the outgoing list before it is replaced, since after setList
        // that list can no longer be read from the adapter.
        removeObservers(adapter.getList());
        adapter.setList(downloadedList);
        libraryList.setAdapter(adapter);

        RelativeLayout.LayoutParams mParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        //on phones, place the hint below the grid when it is long, otherwise at the bottom
        if (!CommonUtils.isPad(getContext())) {
            // On phones with 3 columns, more than 6 items means more than two rows: 7 items make 3
            // rows and the hint sits below the grid with a 50 pixel top margin, while 6 items pin
            // it to the bottom edge.
            if (downloadedList.size() > 6) {
                mParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mParams.addRule(RelativeLayout.BELOW, libraryList.getId());
                mParams.setMargins(0, 50, 0, 10);
                text_wipe_hint.setLayoutParams(mParams);
            } else {
                mParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                mParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mParams.setMargins(0, 0, 0, 10);
                text_wipe_hint.setLayoutParams(mParams);
            }
        }

        changeUI();

    }

    /**
     * Decides from the adapter count alone, so it shows the current list whether or not
     * downloadedList has been rebuilt.
     */
    private void changeUI() {
        if (adapter.getCount() == 0) {
            empty.setVisibility(View.VISIBLE);
            libraryList.setVisibility(View.GONE);
            text_wipe_hint.setVisibility(View.GONE);
        } else {
            empty.setVisibility(View.GONE);
            libraryList.setVisibility(View.VISIBLE);
            text_wipe_hint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posts the event.
     */
    @Subscribe
    public void searchRstUpdate(MessageEvent message) {
        if (message.eventTask == MessageEvent.EventTask.SEARCH_LIBRARY_RESULT) {
            final List<ArticleArticle> articles = message.articleArticles;

            // Results are listed in the popup; tapping one starts reading that article's issue at
            // its page and article id.
            if (articles.size() > 0) {
                SearchListviewAdapter adapter = new SearchListviewAdapter(getContext(), articles,
                        MainPDFActivity.getInstance());
                searchResultListView.setAdapter(adapter);
                searchResultPopupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.color.smedia_bg_white));
                searchResultPopupWindow.setContentView(searchResultListView);
                searchResultListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ((NewsMagService) newsmagService).startToRead(articles.get(position).getNewsFeedOjb(), articles.get(position).getPage_No(),
                                articles.get(position).getArticleId());
                    }
                });
            } else {
                // With no results, a single text line naming searchText replaces the list as the
                // popup content.
                TextView tv = new TextView(getContext());
                tv.setText(getString(R.string.smedia_text_no_result_found_for, searchText));
                ViewGroup.LayoutParams noResultLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                tv.setLayoutParams(noResultLayoutParams);
                searchResultPopupWindow.setBackgroundDrawable(this.getResources().getDrawable(R.color.smedia_bg_general));
                searchResultPopupWindow.setContentView(tv);
            }

            // Shown below librarySearchRstRl, closed by an outside touch, and resized to wrap its
            // content.
            searchResultPopupWindow.setOutsideTouchable(true);
            searchResultPopupWindow.setFocusable(true);
            searchResultPopupWindow.showAsDropDown(librarySearchRstRl);
            searchResultPopupWindow.update(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }


    /**
     * Main-thread handler for the fragment's other EventBus tasks; each task is matched in turn
     * and other tasks are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(MessageEvent messageEvent) {
        if (messageEvent.eventTask == MessageEvent.EventTask.RRESH_DATA_NEW_STAND) {
            refresh();
        } else if (messageEvent.eventTask == MessageEvent.EventTask.PERMISSION_REQUEST) {
            // Storage permission is requested only when it is not already granted.
            permissions = Permissions.getInstance(getContext().getApplicationContext());
            if (!permissions.isPermissionAllowed()) {
                permissions.requestStoragePermissions(this);
            }
        } else if (messageEvent.eventTask == MessageEvent.EventTask.SHOULD_UPDATE_LIBRARY) {
            refresh_library();
        } else if (messageEvent.eventTask == MessageEvent.EventTask.STOP_PULL_TO_REFRESH) {
            // The spinner stops only when the payload is exactly this marker string.
            if (messageEvent.data.equals("STOP_PULL_TO_REFRESH")) {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        } else if (messageEvent.eventTask == MessageEvent.EventTask.REFRESH_PUBLICATIONS) {
            // A non-null payload is a status; only the no-cache-no-internet marker acts, showing
            // the empty state and hiding the tabs and title image.
            if (messageEvent.data != null) {
                if (messageEvent.data.equals("NO_CACHE_NO_INTERNET")) {
                    empty_status_layout.setVisibility(View.VISIBLE);
                    newsActivity.hideTitleImage();
                    tabLayout.setVisibility(View.GONE);
                }
            } else {
                // A null payload carries a new publication list, which replaces publications and
                // restores the tabs.
                empty_status_layout.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                publications = messageEvent.publications;

                // The service is only asked to refresh when there is at least one publication and
                // the service is present.
                if (publications != null && publications.length > 0 && newsmagService != null) {
                    ((NewsMagService) newsmagService).startRefresh();
                }
            }
        } else if (messageEvent.eventTask == MessageEvent.EventTask.REFRESH_PUBLICATION_CODE) {
            // Reloads the current title only when the network check passes.
            if (NetworkUtil.isNetworkOk(getContext())) {
                newsActivity.loadData(current_title_number);
            }
        } else if (messageEvent.eventTask == MessageEvent.EventTask.DISPLAY_DOWNLOAD_INTERRUPTED_DIALOG) {
            CommonUtils.alertDialog(getActivity(), CommonUtils.ALERT_DIALOG_TYPE_NO_DOWNLOAD_INTERRUPTED);
        }
    }

    /**
     * Called by the base class; reloads data for the title now shown.
     */
    @Override
    protected void autoUpdate() {
        newsActivity.loadData(current_title_number);
    }


    @Override
    public void onStop() {
        super.onStop();

        // Saves the current publication code so the next onStart can find its index again, even if
        // the list order has changed.
        if (publications != null && current_title_number < publications.length) {
            SharedPreferenceHelper.getInstance(getContext()).saveBeforeReadIssueId(publications[current_title_number]);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onStart.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemSelected(int position) {
        // Recorded before any change, so it holds the prior index even when the same title is
        // picked again.
        last_selected_number = current_title_number;
        newsActivity.hideTitleView();

        // Picking the title already shown skips the view swap and only reapplies the tab state
        // below.
        if (current_title_number != position) {
            fl_main_view.removeView(mainIssueView);

            if (mainViewMap.containsKey(position)) {
                mainIssueView = mainViewMap.get(position);
                // A cached view built under another orientation is discarded and replaced so it
                // matches the current configuration.
                if (mainIssueView.getOrientation() != mConfiguration.orientation) {
                    //remove current view and create a new one
                    mainViewMap.remove(position);
                    mainIssueView = new CalretecMainView(getContext());
                    mainViewMap.put(position, mainIssueView);
                }
            } else {
                mainIssueView = new CalretecMainView(getContext());
                mainViewMap.put(position, mainIssueView);
            }

            int orientation = mConfiguration.orientation;
            mainIssueView.setOrientation(orientation);
            mainIssueView.setOnAllowingDownloadListener(CalretecNewsStandFragment.this);
            fl_main_view.addView(mainIssueView);

            // The index is updated before refresh so refresh looks up the new title's publication
            // code.
            current_title_number = position;
            refresh();
        }

        // gotoLibrary and gotoNewstand only act when the visibilities they check allow it, so both
        // layouts are set explicitly afterward to match the open tab.
        if (isInLibrary) {
            gotoLibrary();
            mainIssueView.setVisibility(View.GONE);
            libraryLayout.setVisibility(View.VISIBLE);
        } else {
            gotoNewstand();
            libraryLayout.setVisibility(View.GONE);
            mainIssueView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Swipe refresh is disabled on the library tab, and this guard also ignores it there.
     */
    @Override
    public void onRefresh() {
        if (!isInLibrary) {
            // Without a network the spinner is stopped and nothing loads; otherwise the current
            // title is reloaded.
            if (!NetworkUtil.isNetworkOk(getContext()) && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
                return;
            } else {
                newsActivity.loadData(current_title_number);
            }
        }

    }

    public void setOnAllowingDownloadListener(Delegate.OnAllowingDownloadListener onAllowingDownloadListener) {
        this.onAllowingDownloadListener = onAllowingDownloadListener;
    }

    /**
     * With no outer listener set, downloads are allowed by default.
     */
    @Override
    public boolean isAllowedToDownload() {
        if (onAllowingDownloadListener != null) {
            return onAllowingDownloadListener.isAllowedToDownload();
        } else {
            return true;
        }
    }
}
