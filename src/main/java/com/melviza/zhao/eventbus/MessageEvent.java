/*
 * Carries a task tag plus at most one payload through the event bus. Each constructor sets the tag
 * and exactly one of data, publications or articleArticles, leaving the other payload fields null,
 * so a receiver must read the field that goes with the tag. No constructor here sets newsFeedObj.
 */
package com.melviza.zhao.eventbus;

import com.dorvinor.library.model.ArticleArticle;
import com.dorvinor.library.model.NewsFeedObj;

import java.util.List;

public class MessageEvent {
    public EventTask eventTask;
    public String data;
    public String[] publications;
    public List<ArticleArticle> articleArticles;
    public NewsFeedObj newsFeedObj;

    public MessageEvent(EventTask eventTask) {
        this.eventTask = eventTask;
    }

    public MessageEvent(EventTask eventTask, String data) {
        this.eventTask = eventTask;
        this.data = data;
    }

    public MessageEvent(EventTask eventTask, String[] publications) {
        this.eventTask = eventTask;
        this.publications = publications;
    }

    public MessageEvent(EventTask eventTask, List<ArticleArticle> articleArticles) {
        this.eventTask = eventTask;
        this.articleArticles = articleArticles;
    }

    /**
     * Kinds of event a receiver can switch on; for example, SearchPresenter posts SEARCH_LIBRARY
     * with the search key in data.
     */
    public enum EventTask {
        SEARCH_LIBRARY,
        SEARCH_LIBRARY_RESULT,
        RRESH_DATA_NEW_STAND,
        PERMISSION_REQUEST,
        SHOULD_UPDATE_LIBRARY,
        REFRESH_PUBLICATIONS,
        STOP_PULL_TO_REFRESH,
        DISPLAY_DOWNLOAD_INTERRUPTED_DIALOG,
        REFRESH_PUBLICATION_CODE
    }


}
