/*
 * Drives the newspaper-edition reader screen on top of MainPDFActivity, choosing between a phone
 * layout and a tablet layout in onCreate from the smedia_portrait_only resource flag. On phones,
 * slide-in panels for thumbnails, sections and clippings are wired to fixed views and opened or
 * closed through the Animation helper. On tablets, the same content is built on demand inside one
 * shared PopupWindow anchored to the pressed toolbar button. Each list click turns a stored page
 * number into a viewer index with getViewerPageNum and hands it to mDocView. Reading time is
 * measured between onStart and onStop and posted on the EventBus, and the current page and
 * one/two-page mode are saved to shared preferences when leaving.
 */
package com.dorvinor.library;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanrinex.makunatlib.util.Animation;
import com.lanrinex.makunatlib.util.RobotoCondensedTextView;
import com.lanrinex.makunatlib.util.RobotoTextView;
import com.melviza.zhao.HeaderGridView;
import com.melviza.zhao.helper.SharedPreferenceHelper;
import com.melviza.zhao.util.LogUtil;
import com.melviza.zhao.util.SizeUtil;
import com.calretec.eventbus.AnalyticsMessageEvent;
import com.calretec.util.CommonUtils;
import com.dorvinor.library.activity.MainPDFActivity;
import com.dorvinor.library.adapter.ClippingsAdapter;
import com.dorvinor.library.adapter.ThumbnailsAdapter;
import com.dorvinor.library.model.ClippingItem;
import com.dorvinor.library.util.DatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * One OnClickListener serves every button registered here; onClick tells them apart by comparing
 * the clicked view with the stored view fields.
 */
public class SmediaReader extends MainPDFActivity implements View.OnClickListener {

    private RelativeLayout mainReader;

    /**
     * Epoch milliseconds of the current reading session; read from the intent in onCreate but
     * overwritten in each onStart, so onStop measures only the time since the activity last became
     * visible.
     */
    private Long startTime;
    /**
     * Edition identifier from the newsfeed_id extra; it is attached to each analytics event this
     * screen posts.
     */
    private String edition_id;

    //first menu for phones
    private LinearLayout menu;
    private ImageView menuBtn;


    private RobotoTextView doneReaderBtn;
    private RobotoTextView doneThumbnailBtn;
    private ScrollView thumbnailScrollView;
    private ScrollView clippingsScrollView;
    private View pageThumbnails;
    private LinearLayout pageThumbnailMenu;

    private RelativeLayout pageClippings;
    private LinearLayout pageClippingMenu;
    private RobotoTextView doneClippingBtn;
    /**
     * Shows the clipping count as text, refreshed each time the phone menu button is pressed.
     */
    private RobotoTextView clipBadge;
    /**
     * Static, so it holds the date of the most recently opened edition across instances; it is the
     * format argument of the clipping share header.
     */
    public static String EDITIONDATE = "";
    public static String ARTICLE_KEY = "articlename";
    public static String DATE_KEY = "articledate";

    private TextView clippingTitle;
    private TextView sectionsTitle;

    /**
     * Loaded once in onCreate from the app assets and applied to titles and to each section list
     * row.
     */
    Typeface typeface;

    private RobotoTextView toolbarTitleClipping;
    private RobotoTextView toolbarTitleSection;

    private HeaderGridView thumbnailsPhone;
    private ListView sectionsPhone;

    //tablet menu
    private RobotoTextView clippingsBtn;
    private View thumbnailsBtn;
    private View sectionsBtn;
    /**
     * The one/two-page toggles may be absent from the tablet layout, hence the null checks before
     * they are used.
     */
    private ImageView onePage;
    private ImageView twoPage;
    private GridView thumbnailsTablet;

    private RobotoTextView goBack;

    /* var used to save UI clippings objects */
    private RelativeLayout addClipping;
    private ImageView toEmailClipping;
    /**
     * addClipping, toEmailClipping and this list are bound either from the phone clippings panel
     * or from the tablet clippings popup each time it is built, so they point at the most recently
     * inflated copy.
     */
    private ListView clippingsListView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The CONFIG flags and intent extras are set before super.onCreate, so they already hold
        // these values while the base activity runs its own setup. The launching intent must carry
        // extras, because the bundle is dereferenced without a check.
        CONFIG.IS_SECTION_AVAILABLE = true;
        CONFIG.FLOAT_VIEW_FLAG = 7;
        CONFIG.SHOW_ARTICLE_BOX = SharedPreferenceHelper.getInstance(SmediaReader.this).getHighlightSwitch();

        Bundle bundle = this.getIntent().getExtras();
        EDITIONDATE = bundle.getString("date_info");
        // Bundle.getLong returns 0 when startTime is absent; the value is replaced in onStart
        // anyway.
        startTime = bundle.getLong("startTime");
        edition_id = bundle.getString("newsfeed_id");

        super.onCreate(savedInstanceState);
        typeface = Typeface.createFromAsset(this.getAssets(), "fonts/Ciutadella-Regular.ttf");

        mainReader = (RelativeLayout) findViewById(R.id.main_reader);
        // The boolean resource picks the layout family: true wires the phone panels, false the
        // tablet popup buttons. Fields of the other family stay null, so onClick's identity checks
        // against them never match a real, non-null clicked view.
        if (getResources().getBoolean(R.bool.smedia_portrait_only)) {
            menu = (LinearLayout) findViewById(R.id.reader_menu);
            //we'll do this to differentiate tablet menu and phone menu
            menuBtn = (ImageView) findViewById(R.id.menu_btn);
            menuBtn.setOnClickListener(this);
            doneReaderBtn = (RobotoTextView) findViewById(R.id.done_reader_btn);
            doneReaderBtn.setOnClickListener(this);
            doneReaderBtn.setTypeface(typeface);
            doneThumbnailBtn = (RobotoTextView)findViewById(R.id.done_thumbnails_btn);
            doneThumbnailBtn.setOnClickListener(this);
            sectionsPhone = (ListView) findViewById(R.id.sections_phone);
            thumbnailsPhone = (HeaderGridView) findViewById(R.id.thumbnails_phone);

            //thumbnail pages
            pageThumbnails = findViewById(R.id.page_thumbnails);
            pageThumbnails.setOnClickListener(this);
            pageThumbnailMenu = (LinearLayout) findViewById(R.id.thumbnail_menu);

            //clippings pages
            pageClippings = (RelativeLayout) findViewById(R.id.page_clippings);
            pageClippings.setOnClickListener(this);
            pageClippingMenu = (LinearLayout) findViewById(R.id.clipping_menu);
            doneClippingBtn = (RobotoTextView) findViewById(R.id.done_clipping_btn);
            doneClippingBtn.setOnClickListener(this);
            clipBadge = (RobotoTextView)findViewById(R.id.clip_badge);
            //section title
            sectionsTitle = (TextView) findViewById(R.id.thumbnail_page_section);
            sectionsTitle.setTypeface(typeface);
            toolbarTitleSection = (RobotoTextView) findViewById(R.id.thumbnail_sections_title);
            toolbarTitleSection.setTypeface(typeface);
            //Use Scrollview of thumbnails and clippings to hide the title when above
            thumbnailScrollView = (ScrollView)findViewById(R.id.thumbnail_scrollview);
            clippingsScrollView = (ScrollView)findViewById(R.id.clipping_scrollview);
            clippingTitle = (TextView) findViewById(R.id.clipping_textview);
            toolbarTitleClipping = (RobotoTextView) findViewById(R.id.clipping_page_title);


            // The scroll watchers and the three phone lists are set up once here; the clippings
            // list is rebuilt again each time its panel is opened.
            sectionHideOrShow();
            setClippingHodeOrShow();
            addPhoneClippingList();
            addPhoneSectionList();
            addPhoneThumbnailList();
        } else {
            clippingsBtn = (RobotoTextView) findViewById(R.id.clippings_btn);
            clippingsBtn.setOnClickListener(this);
            thumbnailsBtn = findViewById(R.id.thumbnails_btn);
            thumbnailsBtn.setOnClickListener(this);
            sectionsBtn = findViewById(R.id.sections_btn);
            sectionsBtn.setOnClickListener(this);

            // Add single/two page menu
            onePage = (ImageView) findViewById(R.id.one_page);
            if (onePage != null) {
                onePage.setOnClickListener(this);
            }
            twoPage = (ImageView) findViewById(R.id.two_page);
            if (twoPage != null) {
                twoPage.setOnClickListener(this);
            }
            // Highlights the icon matching the inherited isTwoPage state: the active drawable for
            // the current mode, the inactive one for the other.
            if (onePage != null && twoPage != null) {
                if (isTwoPage) {
                    // getDrawable with a theme argument exists from API 21; older releases fall
                    // back to the one-argument form.
                    if (Build.VERSION.SDK_INT >= 21) {
                        onePage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_one_page_inactive, null));
                        twoPage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_two_page_active, null));
                    } else {
                        onePage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_one_page_inactive));
                        twoPage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_two_page_active));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= 21) {
                        onePage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_one_page_active, null));
                        twoPage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_two_page_inactive, null));
                    } else {
                        onePage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_one_page_active));
                        twoPage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_two_page_inactive));
                    }
                }
            }
        }

        // goBack exists in both layouts, so it is bound outside the phone/tablet branch.
        goBack = (RobotoTextView) findViewById(R.id.goback);
        goBack.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so share events are relayed only while the
        // screen is visible.
        EventBus.getDefault().register(this);
        // Restarts the session clock each time the activity becomes visible again.
        startTime = new Date().getTime();
    }

    @Subscribe
    public void onMessageEvent(AnalyticsMessageEvent event) {
        // Relays a share event as SHARE_ARTICLE_TO_NEWSACTIVITY, adding this screen's edition_id.
        // The reposted event has a different task, so when it reaches this subscriber it is
        // ignored and does not loop back.
        if(event.eventTask == AnalyticsMessageEvent.EventTask.SHARE_ARTICLE) {
            String device = event.getDevice();
            Date date = event.getDate();
            String article_id = event.getArticle_id();
            EventBus.getDefault().post(new AnalyticsMessageEvent(AnalyticsMessageEvent.EventTask.SHARE_ARTICLE_TO_NEWSACTIVITY, date, device, edition_id, article_id));
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Date endTime = new Date();
        if (startTime != null) {
            // Elapsed milliseconds are reported in whole seconds by integer division: a session
            // lasting 95400 ms posts 95.
            long diff = endTime.getTime() - startTime;
            EventBus.getDefault().post(new AnalyticsMessageEvent(AnalyticsMessageEvent.EventTask.FINISH_READING, CommonUtils.getDeviceInfo(), edition_id,  new Date(startTime), diff/1000 ));
        }
        // Pairs with the register call in onStart; without it the activity would stay subscribed
        // after it stops.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pins a copy of the section title into the toolbar once the in-page title scrolls to within
     * 50 px of the screen top. The listener hangs on the view tree's observer, so the check reruns
     * on scroll changes in the tree; getLocationOnScreen fills [x, y] and only y is tested. For
     * example, a title at y = 30 shows the toolbar title and one at y = 120 hides it.
     */
    private void sectionHideOrShow(){
        //when the section title scrolls near the top, show the toolbar section title, else hide it
        thumbnailScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener(){
            @Override
            public void onScrollChanged() {
                int[] photoPos = new int[2];
                sectionsTitle.getLocationOnScreen(photoPos);
                if(photoPos[1] <= 50){
                    toolbarTitleSection.setVisibility(View.VISIBLE);
                }else{
                    toolbarTitleSection.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Same rule as sectionHideOrShow for the clippings panel: the toolbar clipping title is
     * visible while clippingTitle sits at y <= 50 px on screen, and gone otherwise.
     */
    private void setClippingHodeOrShow(){
        clippingsScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener(){
            @Override
            public void onScrollChanged() {
                int[] photoPos = new int[2];
                clippingTitle.getLocationOnScreen(photoPos);
                if(photoPos[1] <= 50){
                    toolbarTitleClipping.setVisibility(View.VISIBLE);
                }else{
                    toolbarTitleClipping.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Binds the phone clippings panel to the current mClippingList. It runs in onCreate and again
     * whenever the clippings entry is tapped, so a fresh ClippingsAdapter picks up clippings added
     * since. With no clippings, no adapter is set and the empty placeholder is shown.
     */
    private void addPhoneClippingList() {
        addClipping = (RelativeLayout)findViewById(R.id.clipping_add);
        addClipping.setOnClickListener(this);
        toEmailClipping = (ImageView)findViewById(R.id.toemail);
        clippingsListView = (ListView) findViewById(R.id.clippings_tablet);
        LinearLayout empty = (LinearLayout)findViewById(R.id.empty);
        if (mClippingList.size() > 0) {
            clippingsListView.setAdapter(new ClippingsAdapter(SmediaReader.this, mClippingList));
            clippingsListView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
        } else {
            clippingsListView.setVisibility(View.VISIBLE);
            empty.setVisibility(View.VISIBLE);
        }
        // A long press switches the adapter to delete mode at that row and returns true, consuming
        // the event so no item click follows.
        clippingsListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ClippingsAdapter clippingsAdapter = (ClippingsAdapter)clippingsListView.getAdapter();
                clippingsAdapter.setDeleteMode(true, position);
                return true;
            }
        });
        clippingsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes mClippingList directly, matching the adapter built over
                // the same list. The reader jumps to the clipping's page, then zooms to the
                // article rectangle looked up by the clipping's article id.
                ClippingItem clippingItem = mClippingList.get(position);
                mDocView.setDisplayedViewIndex(getViewerPageNum(clippingItem.getPageNum()));
                mDocView.zoomWithTitleRect(mOrientation,mDBHelper.getArticleDimensions(clippingItem.getArticleID()).getRect());
                if(popupWindow != null) {
                    popupWindow.dismiss();
                }
                // Only when the clippings panel is open: the menu is hidden and the panel slides
                // away to reveal the reader.
                if(pageClippingMenu.getVisibility() == View.VISIBLE){

                    if(menu.getVisibility() == View.VISIBLE){
                        menu.setVisibility(View.GONE);
                    }
                    Animation animation = new Animation(view.getContext());
                    animation.leftRightAnimation(mainReader, pageClippingMenu);

                }
            }

        });
        toEmailClipping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no clippings nothing is shared and no chooser opens.
                if (mClippingList.size() <= 0) {
                    return;
                }
                String s = String.format(getString(R.string.smedia_text_share_clipping_head), EDITIONDATE);
                s += " " + getResources().getString(R.string.smedia_app_name);
                StringBuilder sb = new StringBuilder(s);
                ArrayList<Uri> uris = new ArrayList<Uri>();
                // ACTION_SEND_MULTIPLE is used because EXTRA_STREAM carries a list of URIs rather
                // than one.
                Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

                sendIntent.setType("text/html");
                sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Clipping from " + getResources().getString(R.string.smedia_app_name));

                for (int i = 0; i < mClippingList.size(); i++) {
                    ClippingItem clippingItem = mClippingList.get(i);
                    sb.append("\n" + clippingItem.getTitleString());
                    sb.append("\n" + clippingItem.getContentString() + "\n");
                    String path = clippingItem.getUriPath();
                    File file = new File(path);
                    Uri uri = Uri.fromFile(file);
                    uris.add(uri);
                }
                sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

                sb.append(CONFIG.COPYRIGHT_STR);
                sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());


                startActivity(Intent.createChooser(sendIntent, "Send mail..."));
            }
        });
    }

    /**
     * Fills the phone section list from the outline table. infoArr[i] and sectionList.get(i) share
     * an index, which the click handler relies on to map a row back to its page; an empty outline
     * gives an empty list.
     */
    private void addPhoneSectionList(){
        final List<DatabaseHelper.OutlineInfo> sectionList = mDBHelper.getOutlineInfos();
        int size = sectionList.size();
        String[] infoArr = new String[size];
        for(int i = 0 ; i < size ; i++){
            infoArr[i] = sectionList.get(i).getInfo();
        }
        // getView is overridden only to apply the custom typeface; the cast holds because an
        // ArrayAdapter given a single resource id needs that layout's root to be a TextView.
        final ArrayAdapter<String> sectionsAdapter = new ArrayAdapter<String>(this, R.layout.smedia_list_item_section, infoArr){
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setTypeface(typeface);
                return textView;
            }
        };
        sectionsPhone.setAdapter(sectionsAdapter);
        sectionsPhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DatabaseHelper.OutlineInfo outlineInfo = sectionList.get(position);
                // The outline stores a document page number; getViewerPageNum converts it into the
                // index mDocView displays.
                int viewPageNum = getViewerPageNum(outlineInfo.getPageNum());
                mDocView.setDisplayedViewIndex(viewPageNum);
                Animation animation = new Animation(parent.getContext());
                // After the jump the phone menu is toggled closed through showhideAnimation.
                animation.showhideAnimation(mainReader, menu);
            }
        });
    }

    /**
     * Adds a text header reading 'Page thumbnails' to the phone grid, and shows the fixed page
     * title only after that header has scrolled out of view.
     */
    private void setupThumbNailHeader(){
        final RobotoTextView thumbnailPageTitle = (RobotoTextView) findViewById(R.id.page_thumbnails_page__title);
        final RobotoCondensedTextView robotoTextView = (RobotoCondensedTextView) LayoutInflater.from(SmediaReader.this.getBaseContext()).inflate(R.layout.smedia_header_roboto, null);
        robotoTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        robotoTextView.setText("Page thumbnails");
        robotoTextView.setTypeface(typeface);
        thumbnailsPhone.addHeaderView(robotoTextView);
        thumbnailsPhone.setFirstHeaderViewUnSelectable();

        thumbnailsPhone.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // firstVisibleItem 0 means the header row is still on screen, so the fixed title
                // is hidden; any larger value shows it. The visibility checks avoid repeating the
                // same setVisibility call on every scroll callback.
                if (firstVisibleItem == 0) {
                    if (thumbnailPageTitle.getVisibility() == View.VISIBLE) {
                        thumbnailPageTitle.setVisibility(View.GONE);
                    }
                } else {
                    if (thumbnailPageTitle.getVisibility() == View.GONE) {
                        thumbnailPageTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void addPhoneThumbnailList() {

        // The header is added only when none exists, so calling this method again does not stack
        // headers.
        if(thumbnailsPhone.getHeaderViewCount() == 0){
            setupThumbNailHeader();
        }


        final List<ThumbnailsItem> thumbnailsItems = getThumbnailsItems(mThumbnailFolderName);
        final ThumbnailsAdapter thumbnailsListAdapter = new ThumbnailsAdapter(this, thumbnailsItems, mCore);
        thumbnailsPhone.setAdapter(thumbnailsListAdapter);
        // Highlights the page the reader currently shows.
        thumbnailsListAdapter.setCurrentPage(mCurrentPageNum);
        thumbnailsPhone.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                int i = position - 4; //skip the positions taken by the header row
                LogUtil.log("itemclick", i);
                thumbnailsListAdapter.setCurrentPage(i);
                // For example, grid position 6 selects thumbnailsItems.get(2); the adapter's
                // current page is set to that same index before the jump.
                ThumbnailsItem item = thumbnailsItems.get(i);
                int key = item.getImageNum();
                int viewPageNum = getViewerPageNum(key);
                mDocView.setDisplayedViewIndex(viewPageNum);
                // Closing mirrors doneThumbnailBtn: the menu is hidden, then the thumbnail panel
                // slides away.
                if(menu.getVisibility() == View.VISIBLE){
                    menu.setVisibility(View.GONE);
                }
                Animation animation = new Animation(getBaseContext());
                animation.leftRightAnimation(mainReader, pageThumbnailMenu);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes an open popup first; only a press with nothing showing finishes the
        // activity.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            finish();
        }
    }

    /**
     * On ACTION_DOWN outside the focused EditText's visible rectangle, focus is cleared and the
     * soft keyboard hidden; raw screen coordinates are compared with the view's global visible
     * rectangle. The event is always passed on, so the tap still reaches its own target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //click other area, hide keyboard
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( event );
    }

    @Override
    protected void clickTopDone() {
        // After the base behaviour, the phone menu is closed when open; on tablets menu is null
        // and the check skips it.
        super.clickTopDone();
        if(menu != null && menu.getVisibility() == View.VISIBLE) {
            Animation animation = new Animation(this);
            animation.showhideAnimation(mainReader, menu);
        }
    }


    @Override
    public void onClick(View v) {
        if (v == menuBtn) {
            // The menu only toggles while the reader is visible; the badge then shows the clipping
            // count, so 3 clippings give '3'.
            if(mainReader.getVisibility() == View.VISIBLE) {
                Animation animation = new Animation(this);
                animation.showhideAnimation(mainReader, menu);
            }
            if (mClippingList.size() > 0){
                clipBadge.setText(""+mClippingList.size());
            }else{
                clipBadge.setText("0");
            }
        } else if (v == doneReaderBtn) {
            clickTopDone();
        } else if (v == pageThumbnails) {
            ((ThumbnailsAdapter) thumbnailsPhone.getRealAdapter()).setCurrentPage(mCurrentPageNum);
            // The thumbnail grid is re-highlighted at the reader's current page before the panel
            // slides in over the menu.
            Animation animation = new Animation(this);
            animation.leftRightAnimation(menu, pageThumbnailMenu);

        } else if (v == doneThumbnailBtn) {
            if(menu.getVisibility() == View.VISIBLE){
                menu.setVisibility(View.GONE);
            }
            Animation animation = new Animation(this);
            animation.leftRightAnimation(mainReader, pageThumbnailMenu);

        } else if (v == goBack ) {
            // Saves the shown view index and the one/two page count, the latter under the newsfeed
            // id plus 'displayPages', before finishing; onDestroy writes the same keys again.
            SharedPreferenceHelper.getInstance(SmediaReader.this).saveCurrentPDFNo(getNewsfeedId(), mDocView.getDisplayedViewIndex());
            SharedPreferenceHelper.getInstance(SmediaReader.this).isSingleOrDoubleDisplayPage(getNewsfeedId() + "displayPages", mCore.getDisplayPages());
            finish();

        } else if (v == pageClippings) {
            Animation animation = new Animation(this);
            animation.leftRightAnimation(mainReader, pageClippingMenu);
            // The list is rebuilt after the panel opens so clippings made since the last opening
            // appear.
            addPhoneClippingList();

        } else if (v == doneClippingBtn) {
            if(menu.getVisibility() == View.VISIBLE){
                menu.setVisibility(View.GONE);
            }
            Animation animation = new Animation(this);
            animation.leftRightAnimation(mainReader, pageClippingMenu);

        }
        else if(v == clippingsBtn){
            // The three tablet buttons share showPopup, which builds content according to which
            // one was pressed.
            showPopup(v);
        } else if (v == thumbnailsBtn) {
            showPopup(v);
        } else if (v == sectionsBtn) {
            showPopup(v);
        } else if (v == addClipping) {
            // Starts cropping a new clipping, then closes whichever clipping UI is open: the
            // tablet popup or the phone panel. pageClippingMenu is null on tablets, hence its null
            // check.
            startCropActivity();
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
            if (pageClippingMenu != null && pageClippingMenu.getVisibility() == View.VISIBLE) {
                if (menu.getVisibility() == View.VISIBLE) {
                    menu.setVisibility(View.GONE);
                }
                Animation animation = new Animation(this);
                animation.leftRightAnimation(mainReader, pageClippingMenu);
            }
        } else if (v == onePage) {
            // Switching happens only when the mode actually changes. The displayed index is read
            // first, setPageRange is given it, and the reader view is removed and rebuilt by
            // initializeUI at that index, so the reader stays near the same page; the icons are
            // then swapped.
            if (mCore.getDisplayPages() == 2) {
                mCore.setDisplayPages(1);
                isTwoPage = false;
                int position = mDocView.getDisplayedViewIndex();
                setPageRange(position);
                getPage_container().removeView(mDocView);
                initializeUI(position, false, true);
                if (Build.VERSION.SDK_INT >= 21) {
                    onePage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_one_page_active, null));
                    twoPage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_two_page_inactive, null));
                } else {
                    onePage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_one_page_active));
                    twoPage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_two_page_inactive));
                }
            }
            return;
        } else if (v == twoPage) {
            // Same rebuild in the other direction, from one page per view to two.
            if (mCore.getDisplayPages() == 1) {
                mCore.setDisplayPages(2);
                isTwoPage = true;
                int position = mDocView.getDisplayedViewIndex();
                setPageRange(position);
                getPage_container().removeView(mDocView);
                initializeUI(position, true, true);
                if (Build.VERSION.SDK_INT >= 21) {
                    onePage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_one_page_inactive, null));
                    twoPage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_two_page_active, null));
                } else {
                    onePage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_one_page_inactive));
                    twoPage.setImageDrawable(getResources().getDrawable(R.drawable.smedia_two_page_active));
                }
            }
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Anchor of the popup now showing; the dismiss listener clears it, so a second tap on the same
     * button closes the popup and a third reopens it.
     */
    private View lastAnchorView = null;

    /**
     * One window is shared by the three tablet popups; the phone clipping click and addClipping
     * also dismiss it when set.
     */
    private PopupWindow popupWindow;

    /**
     * Builds the content for whichever tablet button is the anchor, replaces any existing window
     * with a new one of a per-popup size, and shows it below the anchor. Sections use 375 x 420
     * dp, clippings 375 x 410 dp, thumbnails three quarters of mWidth by two thirds of mHeight.
     */
    private void showPopup(View anchorView) {

        // Tapping the button that opened the current popup closes it instead of rebuilding it.
        if (lastAnchorView == anchorView && null != popupWindow) {
            popupWindow.dismiss();
            return;
        }

        //Init Vars
        View popupView = null;
        int width = 0, height = 0;
        View v = null;
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);

        //Show section popup
        if(anchorView == sectionsBtn){
            //Do section popup init

            popupView = inflater.inflate(R.layout.smedia_sections_list, null);
            TextView sectionTitle = (TextView) popupView.findViewById(R.id.text_section);
            sectionTitle.setTypeface(typeface);
            final ListView sectionsTablet = (ListView) popupView.findViewById(R.id.sections_tablet);
            // Same index pairing between infoArr and sectionList as in the phone list.
            final List<DatabaseHelper.OutlineInfo> sectionList = mDBHelper.getOutlineInfos();
            int size = sectionList.size();
            String[] infoArr = new String[size];
            for(int i = 0 ; i < size ; i++){
                infoArr[i] = sectionList.get(i).getInfo();
            }
            sectionsTablet.setAdapter(new ArrayAdapter<String>(this, R.layout.smedia_list_item_section, infoArr) {
                @Override
                public View getView(int position, View convertView, android.view.ViewGroup parent) {
                    TextView textView = (TextView) super.getView(position, convertView, parent);
                    textView.setTypeface(typeface);
                    return textView;
                }
            });
            sectionsTablet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    DatabaseHelper.OutlineInfo outlineInfo = sectionList.get(position);
                    int viewPageNum = getViewerPageNum(outlineInfo.getPageNum());
                    mDocView.setDisplayedViewIndex(viewPageNum);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });
            width = (int)SizeUtil.convertDpToPixel(375,getBaseContext());
            height = (int)SizeUtil.convertDpToPixel(420,getBaseContext());
        }
        else if(anchorView == thumbnailsBtn){
            //Do Thumbnail popup init
            LayoutInflater viewInflate = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            popupView = viewInflate.inflate(R.layout.thumbnail_list, (ViewGroup)findViewById(R.id.popup));
            thumbnailsTablet = (GridView) popupView.findViewById(R.id.thumbnail_list);
            List<ThumbnailsItem> thumbnailsList = getThumbnailsItems(mThumbnailFolderName);
            ThumbnailsAdapter adapter = new ThumbnailsAdapter(this, thumbnailsList, mCore);
            thumbnailsTablet.setAdapter(adapter);
            ((ThumbnailsAdapter)thumbnailsTablet.getAdapter()).setCurrentPage(mCurrentPageNum);
            final List<ThumbnailsItem> finalThumbnailsList = thumbnailsList;
            thumbnailsTablet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ((ThumbnailsAdapter)thumbnailsTablet.getAdapter()).setCurrentPage(position);
                    // This grid has no header row, so the position indexes the thumbnail list
                    // directly, unlike the phone grid's offset.
                    int key = finalThumbnailsList.get(position).getImageNum();
                    int viewPageNum = getViewerPageNum(key);
                    mDocView.setDisplayedViewIndex(viewPageNum);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
            });

            // Multiplying before dividing keeps integer precision: mWidth 1600 and mHeight 2560
            // give 1200 by 1706.
            width = mWidth * 3/4;
            height = mHeight * 2/3;
        }
        else if(anchorView == clippingsBtn){
                popupView = inflater.inflate(R.layout.smedia_clipping_list, null);
                addClipping = (RelativeLayout)popupView.findViewById(R.id.clipping_add);
                addClipping.setOnClickListener(this);
                toEmailClipping = (ImageView)popupView.findViewById(R.id.toemail);
                clippingsListView = (ListView) popupView.findViewById(R.id.clippings_tablet);
                LinearLayout empty = (LinearLayout)popupView.findViewById(R.id.empty);
                // An empty clipping list hides the list view and shows the empty placeholder
                // instead.
                if (mClippingList.size() > 0) {
                    clippingsListView.setAdapter(new ClippingsAdapter(SmediaReader.this, mClippingList));
                    clippingsListView.setVisibility(View.VISIBLE);
                    empty.setVisibility(View.GONE);
                } else {
                    clippingsListView.setVisibility(View.GONE);
                    empty.setVisibility(View.VISIBLE);
                }
                clippingsListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                        ClippingsAdapter clippingsAdapter = (ClippingsAdapter)clippingsListView.getAdapter();
                        clippingsAdapter.setDeleteMode(true, position);
                        return true;
                    }
                });
                clippingsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ClippingItem clippingItem = mClippingList.get(position);
                        mDocView.setDisplayedViewIndex(getViewerPageNum(clippingItem.getPageNum()));
                        mDocView.zoomWithTitleRect(mOrientation,mDBHelper.getArticleDimensions(clippingItem.getArticleID()).getRect());
                        // The popup is closed once the reader has jumped and zoomed to the
                        // clipping.
                        popupWindow.dismiss();
                    }

                });
                toEmailClipping.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mClippingList.size() <= 0) {
                            return;
                        }
                        String s = String.format(getString(R.string.smedia_text_share_clipping_head), EDITIONDATE);
                        s += " " + getResources().getString(R.string.smedia_app_name);
                        StringBuilder sb = new StringBuilder(s);
                        ArrayList<Uri> uris = new ArrayList<Uri>();
                        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);

                        sendIntent.setType("text/html");
                        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        // The share content matches the phone version apart from the empty
                        // subject, and here the popup is also dismissed after the chooser starts.
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");

                        for (int i = 0; i < mClippingList.size(); i++) {
                            ClippingItem clippingItem = mClippingList.get(i);
                            sb.append("\n" + clippingItem.getTitleString());
                            sb.append("\n" + clippingItem.getContentString() + "\n");
                            String path = clippingItem.getUriPath();
                            File file = new File(path);
                            Uri uri = Uri.fromFile(file);
                            uris.add(uri);
                        }
                        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);

                        sb.append(CONFIG.COPYRIGHT_STR);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, sb.toString());


                        startActivity(Intent.createChooser(sendIntent, "Send mail..."));
                        popupWindow.dismiss();
                    }
                });
            width = (int)SizeUtil.convertDpToPixel(375,getBaseContext());
            height = (int)SizeUtil.convertDpToPixel(410,getBaseContext());
        }
        //Init popup window
        if(null != anchorView) {
            if(null != popupWindow) {
                popupWindow.dismiss();
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        ClippingsAdapter clippingsAdapter = (ClippingsAdapter) clippingsListView.getAdapter();
                        clippingsAdapter.setDeleteMode(true);
                    }
                });
            }
            popupWindow = null;
            v = anchorView;
        }
        if(null != popupView) {
            if (null == popupWindow) {
                // Focusable plus outside-touchable lets a tap outside close the window; the
                // dismiss listener clears lastAnchorView so the toggle test at the top of the
                // method starts afresh.
                popupWindow = new PopupWindow(this);
                popupWindow.setHeight(height);
                popupWindow.setWidth(width);
                popupWindow.setContentView(popupView);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        lastAnchorView = null;
                    }
                });
                // setElevation exists from API 21, so older releases show the popup without it.
                if(Build.VERSION.SDK_INT >= 21) {
                    popupWindow.setElevation(2.0f);
                }
            }
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                // The x offset of minus half the width shifts the window left so its centre lines
                // up with the anchor's left edge; a 750 px wide popup is shifted 375 px.
                popupWindow.showAsDropDown(v, -width / 2, 0);
                lastAnchorView = anchorView;
            }
        }

    }

    @Override
    protected void onDestroy() {
        // Saves the page and display mode under the same keys goBack uses; each write is skipped
        // when its source object is null.
        super.onDestroy();

        if (mDocView != null) {
            SharedPreferenceHelper.getInstance(SmediaReader.this).saveCurrentPDFNo(getNewsfeedId(), mDocView.getDisplayedViewIndex());
        }
        if (mCore != null) {
            SharedPreferenceHelper.getInstance(SmediaReader.this).isSingleOrDoubleDisplayPage(getNewsfeedId() + "displayPages", mCore.getDisplayPages());
        }
    }

}
