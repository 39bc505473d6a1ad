/*
 * Runs the library news screen: it reports device info to a static start listener, sets up the
 * title picker (a 3-column grid on tablets, a vertical list otherwise) behind a dimming mask, and
 * adds the newsstand fragment. loadData fetches titles through a repository that wraps local and
 * Retrofit remote sources on RxJava, fills the adapter, and posts REFRESH_PUBLICATIONS with each
 * title's first issue id. Analytics events from EventBus go to static Delegate listeners, which
 * must be assigned before those events arrive. Taps on the title bar or arrow toggle the picker,
 * and a rotation animates the arrow.
 */
package com.calretec.ui;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melviza.zhao.eventbus.MessageEvent;
import com.melviza.zhao.helper.SharedPreferenceHelper;
import com.calretec.adapter.TitleAdapter;
import com.calretec.api.CalretecNewsService;
import com.calretec.data.DataRepository;
import com.calretec.data.local.LocalDataSource;
import com.calretec.data.remote.RemoteDataSource;
import com.calretec.delegate.Delegate;
import com.calretec.eventbus.AnalyticsMessageEvent;
import com.calretec.model.NewsResult;
import com.calretec.util.CommonUtils;
import com.dorvinor.library.R;
import com.dorvinor.library.model.NewsFeedObj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The static listeners are shared by every instance and stay set after the activity finishes; the
 * activity serves as its own click, title-replace and download-permission listener.
 */
public class NewsActivity extends AppCompatActivity implements View.OnClickListener, TitleAdapter.OnReplaceImageTitleListener, Delegate.OnAllowingDownloadListener {

    private RecyclerView mTitlesView;
    private ImageView ext_button;
    private View mask;
    private ImageView dropdown_arrow;
    public TextView img_title_bar;

    /**
     * Holds the first issue id of each loaded title, in list order; onDestroy saves its first
     * entry.
     */
    private List<String> productionList = new ArrayList<>();
    public TitleAdapter mTitleAdapter;

    public static Delegate.OnCalretecNewsActivityStartedListener onCalretecNewsActivityStartedListener;

    /**
     * onEvent calls each of these without a null check, so the listener for an event type must be
     * set before that type is posted.
     */
    public static Delegate.OnDownloadCompletedListener onDownloadCompletedListener;
    public static Delegate.OnStartReadingEditionListener onStartReadingEditionListener;
    public static Delegate.OnFinishReadingEditionListener onFinishReadingEditionListener;
    public static Delegate.OnSharedArticleListener onSharedArticleListener;
    /**
     * May stay null: isAllowedToDownload then allows downloads.
     */
    public static Delegate.OnAllowingDownloadListener onAllowingDownloadListener;
    public static Delegate.OnDownloadClickListener onDownloadClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Throws if onCalretecNewsActivityStartedListener was not assigned beforehand.
        onCalretecNewsActivityStartedListener.startCalretecActivity(CommonUtils.getDeviceInfo());

        initStatusBarColor();
        initTitlesView();

        mask = findViewById(R.id.mask);
        ext_button = (ImageView) findViewById(R.id.ext_button);

        img_title_bar = (TextView) findViewById(R.id.img_title_bar);
        dropdown_arrow = (ImageView) findViewById(R.id.dropdown_arrow);
        dropdown_arrow.setOnClickListener(this);
        img_title_bar.setOnClickListener(this);

        mTitleAdapter = new TitleAdapter(getApplicationContext());
        mTitleAdapter.setOnReplaceImageTitleListener(this);
        mTitlesView.setAdapter(mTitleAdapter);

        ext_button.setOnClickListener(this);
        mask.setOnClickListener(this);
        CalretecNewsStandFragment fragment = CalretecNewsStandFragment.newInstance();
        // The fragment asks this activity whether it may download, and the activity defers to the
        // static listener.
        fragment.setOnAllowingDownloadListener(this);
        // commitAllowingStateLoss lets the add go through even after state is saved, at the cost
        // of losing it if the activity is later restored from that state.
        getSupportFragmentManager().beginTransaction().add(R.id.contentFrame, fragment).commitAllowingStateLoss();

        // Index 0 makes the first title's name the header text.
        loadData(0);
    }

    @Override
    protected void onStart() {
        // onStart runs on every return to the foreground, but unregister happens only in
        // onDestroy, and EventBus throws when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Typeface face = Typeface. createFromAsset(getAssets() , "fonts/Ciutadella-Medium.ttf" );
        img_title_bar.setTypeface(face);
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * With no threadMode given, EventBus runs this on the posting thread. Every branch strips all
     * "_1" substrings from the edition id: "abc_1" becomes "abc", and "x_1_12" becomes "x2".
     */
    @Subscribe
    public void onEvent(AnalyticsMessageEvent eventAnalytics) {
        if (eventAnalytics.eventTask == AnalyticsMessageEvent.EventTask.DOWNLOAD_COMPLETED) {
            String device = eventAnalytics.getDevice();
            String edition_id = eventAnalytics.getEdition_id().replace("_1", "");
            onDownloadCompletedListener.downloadCompleted(device, edition_id);
        } else if (eventAnalytics.eventTask == AnalyticsMessageEvent.EventTask.START_READING) {
            String device = eventAnalytics.getDevice();
            String edition_id = eventAnalytics.getEdition_id().replace("_1", "");
            String fromPage = eventAnalytics.getFromPage();
            onStartReadingEditionListener.startReadingEdition(device, edition_id, fromPage);
        } else if (eventAnalytics.eventTask == AnalyticsMessageEvent.EventTask.FINISH_READING) {
            String device = eventAnalytics.getDevice();
            long duration = eventAnalytics.getDuration();
            Date startTime = eventAnalytics.getStartTime();
            String edition_id = eventAnalytics.getEdition_id().replace("_1", "");
            onFinishReadingEditionListener.finishReadingEdition(device, edition_id, startTime, duration);
        } else if (eventAnalytics.eventTask == AnalyticsMessageEvent.EventTask.SHARE_ARTICLE_TO_NEWSACTIVITY) {
            String device = eventAnalytics.getDevice();
            String article_id = eventAnalytics.getArticle_id();
            String edition_id = eventAnalytics.getEdition_id().replace("_1", "");
            onSharedArticleListener.shareArticle(device, edition_id, article_id);
        } else if (eventAnalytics.eventTask == AnalyticsMessageEvent.EventTask.ON_DOWNLOAD_CLICKED) {
            String device = eventAnalytics.getDevice();
            String edition_id = eventAnalytics.getEdition_id().replace("_1", "");
            String downloadStatus = eventAnalytics.getDownloadStatus();
            onDownloadClickListener.onDownloadClicked(device, edition_id, downloadStatus);
        }
    }

    /**
     * setStatusBarColor only takes effect with the translucent flag cleared and system bar
     * backgrounds drawn, and it exists only from Lollipop on.
     */
    private void initStatusBarColor() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.smedia_colorPrimaryDark));
        }
    }

    private void initTitlesView() {
        mTitlesView = (RecyclerView) findViewById(R.id.rv_titles);
        // Tablets show the titles in a 3-column grid; phones show one vertical column.
        if (CommonUtils.isPad(this)) {
            mTitlesView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        } else {
            mTitlesView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        }
    }

    /**
     * Each call builds a new Retrofit and repository; the work runs on the io scheduler and the
     * result is handled on the main thread. current_title_number indexes the loaded list for the
     * header text.
     */
    public void loadData(final int current_title_number) {

        final Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(com.dorvinor.library.CONFIG.FEED_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        CalretecNewsService cloud = retrofit.create(CalretecNewsService.class);

        DataRepository dataRepository = new DataRepository(new LocalDataSource(getApplicationContext()), new RemoteDataSource(cloud), getApplicationContext());

        dataRepository.getNewsList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<NewsResult.Title>>() {
                    @Override
                    public void accept(List<NewsResult.Title> mList) {

                        // a first title without a publication code means there is neither cache nor network
                        if(mList.get(0).getPublicationCode() == null){
                            // Hiding the arrow keeps the empty picker from opening; the event
                            // carries a marker string instead of ids.
                            dropdown_arrow.setVisibility(View.GONE);
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.REFRESH_PUBLICATIONS, "NO_CACHE_NO_INTERNET"));
                        }else {
                            img_title_bar.setVisibility(View.VISIBLE);
                            dropdown_arrow.setVisibility(View.VISIBLE);
                            // Cleared before refilling so repeated loads don't pile up ids.
                            productionList.clear();
                            // An out-of-range current_title_number, a null type or an empty issue
                            // list ends the handler here, before the adapter is set or the event
                            // posted, and productionList may hold only some ids.
                            try {
                                img_title_bar.setText(mList.get(current_title_number).getPublicationName());
                                for (NewsResult.Title mObj : mList) {
                                    // For titles typed [newspaper, magazine], the ids become
                                    // [issues[0].id, magazines[0].id].
                                    if (mObj.getPublicationType().equals("newspaper")) {
                                        NewsFeedObj feedobj = mObj.getIssues().get(0).getIssue();
                                        productionList.add(feedobj.getId());
                                    } else {
                                        NewsFeedObj feedobj = mObj.getMagazines().get(0).getIssue();
                                        productionList.add(feedobj.getId());
                                    }
                                }
                                mTitleAdapter.setNewsList(mList);
                                // Subscribers get the ids as an array in the same order as the
                                // adapter's titles.
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.REFRESH_PUBLICATIONS, productionList.toArray(new String[productionList.size()])));
                            } catch (Exception e) {
                                return;
                            }
                        }
                    }
                });
    }

    /**
     * Hides only the list and mask; callers pair this with rotateArrow(false) when the arrow
     * should turn back.
     */
    public void hideTitleView() {
        mask.setVisibility(View.GONE);
        mTitlesView.setVisibility(View.GONE);
    }

    public void hideTitleImage() {
        img_title_bar.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The exit button wins first, then the two title controls toggle the picker, and the mask
        // reacts only while it is shown.
        if (v == ext_button) {
            CommonUtils.isInLibrary = false;
            finish();
        } else if (v == dropdown_arrow || v == img_title_bar) {
            if (mTitlesView.getVisibility() == View.VISIBLE) {
                hideTitleView();
                rotateArrow(false);
            } else {
                mask.setVisibility(View.VISIBLE);
                mTitlesView.setVisibility(View.VISIBLE);
                rotateArrow(true);
            }
        } else if (mask.getVisibility() == View.VISIBLE) {
            if (v == mask) {
                hideTitleView();
                rotateArrow(false);
            }
        }
    }

    private void rotateArrow(boolean isMoveDown) {
        // Opening turns the arrow 0→180 and closing turns it 180→360, which looks the same as the
        // start; the pivot sits at half the width and 60% of the height. fillAfter keeps the final
        // angle, because the animation doesn't change the view's own rotation.
        RotateAnimation rotateAnimation = new RotateAnimation(isMoveDown ? 0 : 180, isMoveDown ? 180 : 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.6f);
        rotateAnimation.setDuration(200);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Blocks toggling during the 200 ms turn so open and close animations can't
                // overlap.
                dropdown_arrow.setClickable(false);
                img_title_bar.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dropdown_arrow.setClickable(true);
                img_title_bar.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        dropdown_arrow.startAnimation(rotateAnimation);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == event.ACTION_DOWN) {
            // With the picker open, Back closes the list and mask, and the key is not passed to
            // super.onKeyDown.
            if (mTitlesView.getVisibility() == View.VISIBLE) {
                mTitlesView.setVisibility(View.GONE);
                mask.setVisibility(View.GONE);
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onReplaceTitleImage(String selected_title) {
        img_title_bar.setText(selected_title);
        rotateArrow(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // productionList is set at construction and never reassigned, so the size check is what
        // matters: nothing is saved if no load succeeded.
        if (productionList != null && productionList.size() > 0) {
            SharedPreferenceHelper.getInstance(this).saveBeforeReadIssueId(productionList.get(0));
            SharedPreferenceHelper.getInstance(this).savePublicationUrlIconId(0);
        }
        // Matches the guarded register in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean isAllowedToDownload() {
        // No listener set means downloads are allowed.
        return (onAllowingDownloadListener != null) ? onAllowingDownloadListener.isAllowedToDownload() : true;
    }

}
