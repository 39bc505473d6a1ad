package com.calretec.data;

import android.content.Context;

import com.calretec.data.local.LocalDataSource;
import com.calretec.data.local.TitlesSharedPreference;
import com.calretec.data.remote.RemoteDataSource;
import com.calretec.model.NewsResult;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * Decides where it can go to obtain the data. When the remote request succeeds it returns data
 * from "RemoteDataSource", and when it fails it returns the cached (or stored data) in sharedpreference.
 */
public class DataRepository {
    private RemoteDataSource remoteDataSource;
    private LocalDataSource localDataSource;
    private Context mContext;

    public DataRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource, Context context) {
        this.remoteDataSource = remoteDataSource;
        this.localDataSource = localDataSource;
        this.mContext = context;
    }

    public Flowable<List<NewsResult.Title>> getNewsList() {
        // A remote error switches to the stored copy instead of failing the stream. The local
        // Flowable is built here, before the remote result is known.
        Flowable<NewsResult> remoteResponse = remoteDataSource.getNewsResult().onErrorResumeNext(localDataSource.getNewsResult());
        return remoteResponse.map(new Function<NewsResult, List<NewsResult.Title>>() {
            @Override
            public List<NewsResult.Title> apply(NewsResult newsResult) {

                // Saving a successful result every time one is received.
                if (newsResult != null && newsResult.getResult() != null && newsResult.getResult().equals("1")) {
                    TitlesSharedPreference.getInstance(mContext).saveRetrivedTitles(newsResult);
                }


                return  newsResult.getTitles();
            }
        });
    }



}
