/*
 * Serves the NewsResult last saved in preferences when it is marked as a success with result "1".
 * Anything else, including nothing stored, yields a substitute NewsResult with result "0".
 */
package com.calretec.data.local;

import android.content.Context;

import com.calretec.data.TitlesDataSource;
import com.calretec.model.NewsResult;

import io.reactivex.Flowable;

import java.util.ArrayList;

public class LocalDataSource implements TitlesDataSource {
    private final Context mContext;

    public LocalDataSource(Context context) {
        mContext = context;
    }

    @Override
    public Flowable<NewsResult> getNewsResult() {

        // get newsResult in sharedpreference and then check result
        NewsResult newsResult = TitlesSharedPreference.getInstance(mContext).getRetrivedTitles();
        // The null checks send a missing stored result or a missing result field to the fallback,
        // not into equals.
        if (newsResult != null && newsResult.getResult() != null && newsResult.getResult().equals("1")) {
            return Flowable.just(newsResult);
        } else {
            // return a failed result holding a single empty title
            NewsResult err = new NewsResult();
            err.setResult("0");
            ArrayList<NewsResult.Title> titles = new ArrayList<NewsResult.Title>();
            // Title is an inner class of NewsResult, so it must be created through an instance;
            // here the fallback's list holds exactly one Title with default fields.
            titles.add(err.new Title());
            err.setTitles(titles);
            return Flowable.just(err);
        }


    }
}
