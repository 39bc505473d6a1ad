/*
 * Serializable record of one article: headlines, byline, body, continuation id, page number,
 * article id and an attached NewsFeedObj. EditionStateKeeper writes and reads it as a whole, so
 * every non-transient field travels with it.
 */
package com.dorvinor.library.model;

import java.io.Serializable;

public class ArticleArticle implements Serializable{

	/**
	 * Stored with each serialized copy; changing it makes files written earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1026;
	
	private String mHeadline1;
	private String mHeadline2;
	private String mByline;
	private String mContent;
	private String mContinuationId;
	private int mPage_No;
	private String mArticleId;
	/**
	 * Serialized together with the article because it is not transient, so the referenced object
	 * must be serializable too.
	 */
	private NewsFeedObj mNewsFeedOjb;

	public NewsFeedObj getNewsFeedOjb() {
		return mNewsFeedOjb;
	}

	public void setNewsFeedOjb(NewsFeedObj mNewsFeedOjb) {
		this.mNewsFeedOjb = mNewsFeedOjb;
	}

    /**
     * Leaves every string null and the page number 0; readArticleFromPersist returns one of these
     * when no saved article can be read.
     */
    public ArticleArticle(){

    }

    /**
     * Delegates with article id "0" and page number 0, so callers supplying only text get those
     * defaults.
     */
    public ArticleArticle(String headline1, String headline2, String byline, String content, String continuationId){
        this("0", headline1, headline2, byline, content, continuationId, 0);
    }

    public ArticleArticle(String articleId,
                          String headline1,
                          String headline2,
                          String byline,
                          String content,
                          String continuationId,
                          int page_no){
        this.mArticleId = articleId;
        this.mHeadline1 = headline1;
        this.mHeadline2 = headline2;
        this.mByline = byline;
        this.mContent = content;
        this.mContinuationId = continuationId;
        this.mPage_No = page_no;
    }

	public String getHeadline1() {
		return mHeadline1;
	}

	public String getHeadline2() {
		return mHeadline2;
	}

	public String getByline() {
		return mByline;
	}

	public String getContent() {
		return mContent;
	}

	public String getContinuationId() {
		return mContinuationId;
	}

	public int getPage_No() {
		return mPage_No;
	}

	public String getArticleId() {
		return mArticleId;
	}

    public void setHeadline1(String headline1){
        this.mHeadline1 = headline1;
    }

    public void setHeadline2(String headline2){
        this.mHeadline2 = headline2;
    }

    public void setContent(String content){
        this.mContent = content;
    }

    public void setByline(String byline) {
        this.mByline = byline;
    }

	public void setContinuationId(String continuationId) {
		this.mContinuationId = continuationId;
	}

	public void setPage_No(int mPage_No) {
		this.mPage_No = mPage_No;
	}

	public void setArticleId(String articleId) {
		this.mArticleId = articleId;
	}
}
