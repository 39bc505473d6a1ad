package com.dorvinor.library.util;

import com.dorvinor.library.service.SmediaService;

import java.net.URL;
import java.util.Observable;

/**
 * One download of an edition archive: its state, size and progress, observed by the service.
 * States: 0 downloading, 1 queued, 2 paused, 3 completed, 5 error.
 * The file is written to the output folder under the URL's file name, the name the service records
 * as the edition's download file name and later unzips (NewsFeedObj.getDownloadFileName()).
 */
public abstract class Downloader extends Observable implements Runnable {
    static final int DOWNLOADING = 0, QUEUED = 1, PAUSED = 2;

    protected URL mURL;
    protected String mOutputFolder;
    protected String mFileName;
    protected String mId;
    protected int mNumConnections;
    protected int mFileSize;
    protected int mDownloaded;
    protected volatile int mState;
    protected int mErrorCode;

    protected Downloader(URL url, String outputFolder, int numConnections, String id) {
        mURL = url;
        mOutputFolder = outputFolder;
        mNumConnections = numConnections;
        mId = id;
        // The same name the service records as the edition's download file name and unzips later.
        mFileName = SmediaService.getFileNameFromPath(url.toString());
        mFileSize = -1;
        mDownloaded = 0;
        mState = DOWNLOADING;
    }

    public String getId() { return mId; }
    public int getState() { return mState; }
    public int getErrorCode() { return mErrorCode; }

    public float getProgress() {
        return mFileSize > 0 ? ((float) mDownloaded / mFileSize) * 100 : 0;
    }

    public void download() {
        if (mState == DOWNLOADING) new Thread(this).start();
    }

    public void pause() { setState(PAUSED); }

    public void resume() {
        setState(DOWNLOADING);
        download();
    }

    public void queue() { setState(QUEUED); }

    protected synchronized void downloaded(int n) {
        mDownloaded += n;
        setState(mState);
    }

    protected void setState(int state) {
        mState = state;
        setChanged();
        notifyObservers();
    }

    /** One connection fetching bytes start..end of the file into outputFile; starts at once. */
    protected abstract class DownloadThread implements Runnable {
        protected int mThreadID;
        protected URL mURL;
        protected String mOutputFile;
        protected int mStartByte;
        protected int mEndByte;
        protected boolean mIsFinished;
        protected int mErrorCode;
        protected Thread mThread;

        public DownloadThread(int threadID, URL url, String outputFile, int startByte, int endByte) {
            mThreadID = threadID;
            mURL = url;
            mOutputFile = outputFile;
            mStartByte = startByte;
            mEndByte = endByte;
            mIsFinished = false;
            mThread = new Thread(this);
            mThread.start();
        }

        public void waitFinish() throws InterruptedException {
            mThread.join();
        }
    }
}
