package com.dorvinor.library.task;

import android.os.AsyncTask;

import java.util.concurrent.RejectedExecutionException;

/** AsyncTask that runs on the thread pool and drops a task the pool refuses. */
public abstract class SafeAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    @SafeVarargs
    public final void safeExecute(Params... params) {
        try {
            executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }
}
