/*
 * Lets the user type a query, waits until typing pauses for `delay` ms, then asks
 * `SearchPresenter` to search, and shows the results that come back as an EventBus `MessageEvent`
 * in a list. Each text change cancels the pending check, and `afterTextChanged` stamps the edit
 * time and reposts the check, so only the last edit of a burst triggers a search. Results are
 * received only between `onStart` and `onStop`, while the activity is registered. An empty query
 * skips the search and clears the list at once.
 */
package com.melviza.zhao.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.melviza.zhao.adapter.LibrarySearchEditionListAdapter;
import com.melviza.zhao.eventbus.MessageEvent;
import com.melviza.zhao.presenter.SearchPresenter;
import com.dorvinor.library.R;
import com.dorvinor.library.model.ArticleArticle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends Activity implements View.OnClickListener {
    private ImageButton backBtn, closeBtn;
    private EditText input;
    private FrameLayout searchBackFrameLayout, closeFrameLayout;
    private RelativeLayout searchNoResultRL;
    private ListView searchResultListview;
    private LibrarySearchEditionListAdapter adapter;

    private SearchPresenter searchPresenter;
    /**
     * Serves both as the post delay for the checker and as the quiet period it verifies before
     * searching.
     */
    private long delay = 500; // milliseconds after user stops typing
    private long last_text_edit = 0;
    private Handler handler = new Handler();

    /**
     * Runs on the handler's thread, which is the thread that built the activity. It re-checks the
     * quiet period: with a last edit at 10,000 ms it searches at 10,500 or later, but if an edit
     * at 10,300 moved `last_text_edit`, a run at 10,500 does nothing.
     */
    private Runnable inputFinishChecker = new Runnable() {
        public void run() {
            if (SystemClock.uptimeMillis() >= (last_text_edit + delay)) {
                searchPresenter.searchArticle(input.getText().toString());
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in `onStop` means results posted while the activity
        // is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void getSearchResultBack(MessageEvent messageEvent){
        // Other event kinds on the shared bus are ignored. An empty result list keeps the adapter
        // empty and shows the no-result view.
        if(messageEvent.eventTask == MessageEvent.EventTask.SEARCH_LIBRARY_RESULT){
            List<ArticleArticle> articleArticles = messageEvent.articleArticles;
            this.adapter.setItemList(articleArticles);
            searchNoResultRL.setVisibility(articleArticles.size() > 0 ? View.GONE: View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smedia_activity_search);

        searchPresenter = new SearchPresenter(this);

        backBtn = (ImageButton) findViewById(R.id.search_back_btn);
        searchBackFrameLayout = (FrameLayout) findViewById(R.id.search_back_frame);
        input = (EditText) findViewById(R.id.search_edit_text);
        closeFrameLayout = (FrameLayout) findViewById(R.id.search_close_framelayout);
        searchNoResultRL = (RelativeLayout) findViewById(R.id.search_no_result_rl);
        closeBtn = (ImageButton) findViewById(R.id.search_close_btn);
        searchResultListview = (ListView) findViewById(R.id.search_result_listview);
        backBtn.setOnClickListener(this);
        searchBackFrameLayout.setOnClickListener(this);
        closeFrameLayout.setOnClickListener(this);
        closeBtn.setOnClickListener(this);


        // The adapter starts empty, and each result delivery replaces its list through
        // `setItemList`.
        adapter = new LibrarySearchEditionListAdapter(getApplicationContext(), new ArrayList<ArticleArticle>());
        searchResultListview.setAdapter(adapter);

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels the pending check on every keystroke, so typing within 500 ms of the
                // last edit never searches the intermediate text.
                handler.removeCallbacks(inputFinishChecker);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text schedules a search. Clearing the field empties the list
                // immediately without calling the presenter.
                if (s.length() > 0) {
                    last_text_edit = SystemClock.uptimeMillis();
                    handler.postDelayed(inputFinishChecker, delay);
                } else {
                    adapter.setItemList(new ArrayList<ArticleArticle>());
                    searchNoResultRL.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == backBtn || view == searchBackFrameLayout) {
            finish();
        } else if (view == closeFrameLayout || view == closeBtn) {
            // Setting empty text fires `afterTextChanged` with length 0, which already clears the
            // list.
            input.setText("");
            searchNoResultRL.setVisibility(View.VISIBLE);
        }
    }
}
