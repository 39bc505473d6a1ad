/*
 * Carries one analytics event: an EventTask plus whichever device, edition, article, timing or
 * download-status values that task uses. Each constructor fills a different subset, and every
 * field it skips stays null, or 0 for duration. Only eventTask is public and reassignable; the
 * rest is read through getters.
 */
package com.calretec.eventbus;

import java.util.Date;

public class AnalyticsMessageEvent {
    public EventTask eventTask;
    private String device;
    private String edition_id;
    private String article_id;
    private String download_status;
    private String fromPage;
    private long duration;
    private Date start_time;
    private Date date;

    public Date getDate() {
        return date;
    }

    public String getDevice() {
        return device;
    }

    public String getEdition_id() {
        return edition_id;
    }

    public String getArticle_id() {
        return article_id;
    }

    public long getDuration() {
        return duration;
    }

    public Date getStartTime() {
        return start_time;
    }

    public String getDownloadStatus() {
        return download_status;
    }

    /**
     * Kinds of analytics event; the constructor that a sender picks decides which accompanying
     * fields are filled.
     */
    public enum EventTask {
        DOWNLOAD_COMPLETED,
        START_READING,
        FINISH_READING,
        SHARE_ARTICLE_TO_NEWSACTIVITY,
        ON_DOWNLOAD_CLICKED,
        SHARE_ARTICLE
    }

    /**
     * Fills the download status with device and edition; start_time, date and article stay null,
     * and duration stays 0.
     */
    public AnalyticsMessageEvent(EventTask eventTask, String device, String edition_id, String download_status) {
        this.eventTask = eventTask;
        this.device = device;
        this.edition_id = edition_id;
        this.download_status = download_status;
    }

    /**
     * Only this constructor and the start_time one set duration; here date carries the time and
     * edition_id stays null.
     */
    public AnalyticsMessageEvent(EventTask eventTask, Date date, String device, long duration) {
        this.eventTask = eventTask;
        this.date = date;
        this.device = device;
        this.duration = duration;
    }

    /**
     * fromPage is copied from article_id, so getFromPage and getArticle_id return the same value
     * for events built here.
     */
    public AnalyticsMessageEvent(EventTask eventTask, Date date, String device, String edition_id, String article_id) {
        this.eventTask = eventTask;
        this.date = date;
        this.device = device;
        this.edition_id = edition_id;
        this.article_id = article_id;
        this.fromPage = article_id;
    }

    /**
     * Sets start_time rather than date, so getDate returns null and getStartTime carries the time.
     */
    public AnalyticsMessageEvent(EventTask eventTask, String device, String edition_id, Date start_time, long duration) {
        this.eventTask = eventTask;
        this.edition_id = edition_id;
        this.device = device;
        this.start_time = start_time;
        this.duration = duration;
    }

    /**
     * Same as the download-status constructor but leaves download_status null.
     */
    public AnalyticsMessageEvent(EventTask eventTask, String device, String edition_id) {
        this.eventTask = eventTask;
        this.device = device;
        this.edition_id = edition_id;
    }

    public String getFromPage() {
        return fromPage;
    }
}
