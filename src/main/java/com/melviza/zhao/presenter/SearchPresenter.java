/*
 * Turns a search request into an event bus message. searchArticle posts SEARCH_LIBRARY with the
 * key as data on the default EventBus. Subscribers registered for MessageEvent receive it. Apart
 * from the Activity set in the constructor, the fields are not used by the methods shown.
 */
package com.melviza.zhao.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;

import com.artifex.mupdfdemo.MuPDFCore;
import com.lanrinex.makunatlib.util.Permissions;
import com.melviza.zhao.eventbus.MessageEvent;
import com.dorvinor.library.util.DatabaseHelper;

import org.greenrobot.eventbus.EventBus;

public class SearchPresenter {
    public MuPDFCore mCore;
    private Permissions permissions;
    private String mMainPath;
    private String mCorePath;
    private String mPngPath;
    private String mCoreName;
    private String mClippingInfoName;
    private DatabaseHelper mDBHelper;
    private String mFileKey;
    private int mNumOfPages;
    private int mWidth = 0;
    private int mHeight = 0;
    private Point mParentSize;
    private String mDatabasePath;
    private String mGalleryPath;
    private Context context;
    private int numberOfPages;
    private Activity activity;

    public SearchPresenter(Activity activity) {
        this.activity = activity;
    }

    public void searchArticle(String key) {
        // The key is carried in MessageEvent.data; if no subscriber is registered for
        // MessageEvent, the post has no effect.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.SEARCH_LIBRARY, key));
    }


}
