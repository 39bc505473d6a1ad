/*
 * Shared NewsResult stream contract for the local and remote sources.
 */
package com.calretec.data;

import com.calretec.model.NewsResult;

import io.reactivex.Flowable;

public interface TitlesDataSource {
    Flowable<NewsResult> getNewsResult();
}
