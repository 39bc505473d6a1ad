/*
 * Process-wide holder of the current article: saveTempArticle keeps it in memory,
 * saveArticleToPersist serializes it to article_info.ser through LocalPersistence, and
 * readArticleFromPersist reloads it from that file. The instance is created by the first
 * getInstance call and keeps that call's context until setContext replaces it.
 */
package com.dorvinor.library.model;

import android.content.Context;

import com.dorvinor.library.intface.StateKeeper;
import com.dorvinor.library.util.LocalPersistence;

public class EditionStateKeeper implements StateKeeper {

    private static EditionStateKeeper mInstance;
    private Context mContext;
    private ArticleArticle mCurrentArticle;


    // Exists only to defeat instantiation.
    private EditionStateKeeper(Context context) {
        this.mContext = context;
    }

    public static EditionStateKeeper getInstance(Context context) {
        if (mInstance == null) {
            synchronized (EditionStateKeeper.class) {
            	// Later calls return the existing instance and ignore their context argument.
            	mInstance = new EditionStateKeeper(context);
            }
        }
        return mInstance;
    }

    @Override
    public void saveTempArticle(ArticleArticle article) {
        // A null article is ignored, so the previous one stays current.
        if(article != null)
            mCurrentArticle = article;
    }

    @Override
    public void saveArticleToPersist() {
        LocalPersistence.writeObjectToFile(mContext, mCurrentArticle, "article_info.ser");
    }

    @Override
    public ArticleArticle readArticleFromPersist() {
        mCurrentArticle = (ArticleArticle) LocalPersistence.readObjectFromFile(mContext, "article_info.ser");
        if(mCurrentArticle == null)
            mCurrentArticle = new ArticleArticle();
        return mCurrentArticle;
    }

    public void setContext(Context context){
        if(context!= null)
            this.mContext = context;
    }
}
