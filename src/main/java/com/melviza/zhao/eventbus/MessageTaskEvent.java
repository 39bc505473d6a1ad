/*
 * Bus event that pairs a task tag (only REFRESH_FEED exists) with a list of news feed objects for
 * the receiver.
 */
package com.melviza.zhao.eventbus;

import com.dorvinor.library.model.NewsFeedObj;

import java.util.List;

public class MessageTaskEvent {
    public TASK task;
    public List<NewsFeedObj> newsFeedObjs;

    public MessageTaskEvent(TASK task, List<NewsFeedObj> newsFeedObjs) {
        this.task = task;
        this.newsFeedObjs = newsFeedObjs;
    }

    public enum TASK {
        REFRESH_FEED
    }


}
