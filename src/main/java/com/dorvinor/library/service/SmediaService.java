/*
 * Abstract Android service base that is both bound and started, and keeps a static reference to
 * its most recent instance, reachable through getServiceInstance and through the LocalBinder
 * returned from onBind. onCreate sets up a main-looper Handler and reads the device id, the saved
 * email and the home feed count from the private preferences named after the package. Static
 * helpers validate http/https URLs and take the last segment of a path, and two methods send
 * broadcasts whose actions come from string resources. onDestroy clears the static reference only
 * if it still points to this instance, and cancels any of the three background tasks that has not
 * finished.
 */
package com.dorvinor.library.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lanrinex.makunatlib.Broadcast;
import com.dorvinor.library.CONFIG;
import com.dorvinor.library.R;
import com.dorvinor.library.async.BaseTask;
import com.dorvinor.library.model.NewsFeedObj;

import java.net.URL;
import java.util.List;
import java.util.Observer;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class SmediaService extends Service implements Observer {
  
  
  public enum RequestEvent {
    click, notify, delete, error
  }
  
  public static final int DEFAULT_NUM_DOWNLOAD_LIMIT = 10;
  public static final int DEFAULT_NUM_CONN_PER_DOWNLOAD = 1;
  
  
  protected static final String TAG = "DownloadService";
  
  /**
   * Set in onCreate and cleared in onDestroy only while it still equals the destroyed service, so
   * destroying an old instance does not wipe a newer one; it is null before the first onCreate.
   */
  protected static SmediaService serviceInstance;
  
  
  public static SmediaService getServiceInstance() {
    return serviceInstance;
  }
  
  /**
   * Static, so one counter is shared by every instance in the process; AtomicInteger lets threads
   * update it without locking.
   */
  public static AtomicInteger mNumDownloading = new AtomicInteger(0);
  public int mNumConnPerDownload;
  public int mNumHomeFeedLoad;
  
  public class LocalBinder extends Binder {
    /**
     * Returns the static instance rather than the enclosing service, so a client holding this
     * binder after onDestroy cleared the reference gets null.
     */
    public SmediaService getService() {
      return serviceInstance;
    }
  }
  /**
   * parameters and data member
   */
  private IBinder mBinder = new LocalBinder();
  
  public List<NewsFeedObj> mFeedObjList = null;
  
  protected String mEmail;
  protected String mDeviceId = null;
  
  protected Handler mHandler = null;
  
  /*
   * (non-Javadoc)
   * 
   * @see android.app.Service#onCreate()
   */
  @Override
  public void onCreate() {
    // Assigned before super.onCreate, so getServiceInstance returns this service as soon as
    // creation starts.
    serviceInstance = this;
    // Bound to the main looper, so posted Runnables run on the UI thread no matter which thread
    // posts them.
    mHandler = new Handler(Looper.getMainLooper());
    super.onCreate();
    
    SharedPreferences prefs =
        getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
    
    mDeviceId = CONFIG.getDeviceId(this);
    // Falls back to CONFIG.EMAIL_ADDR when no email has been saved.
    mEmail = prefs.getString("email", CONFIG.EMAIL_ADDR);
    
    mNumConnPerDownload =
        DEFAULT_NUM_CONN_PER_DOWNLOAD;
    
    mNumHomeFeedLoad = prefs.getInt("num_home_feed", 0);
  }
  
  protected static URL verifyURL(String url) {
    
    if (url == null) return null;
    if ((url.toLowerCase().startsWith("http://") == false)
        && (url.toLowerCase().startsWith("https://") == false)) return null;
    
    try {
      URL verifiedUrl = new URL(url);
      if (verifiedUrl.getFile().length() < 2)
        return null;
      return verifiedUrl;
    } catch (Exception e) {}
    
    return null;
  }
  
  /**
   * Returns null for null paths or paths of five characters or fewer, drops one trailing slash,
   * then returns the text after the last slash; for example "/data/book/" becomes "/data/book" and
   * yields "book", and a path with no slash is returned whole.
   */
  public static String getFileNameFromPath(String filePath) {
    if (filePath != null && filePath.length() > 5) {
      
      if (filePath.endsWith("/")) {
        filePath = filePath.substring(0, filePath.length() - 1);
      }
      
      String fileName = filePath.substring(filePath.lastIndexOf('/') + 1);
      return fileName;
    } else {
      return null;
    }
    
  }


  /*
   * (non-Javadoc)
   * 
   * @see android.app.Service#onBind(android.content.Intent)
   */
  @Override
  public IBinder onBind(Intent intent) {
    return mBinder;
  }
  
  public void sendRefreshBroadCast(boolean isRefreshRequired) {
    Intent intent1 = new Intent(getResources().getString(R.string.smedia_broadcast_refresh));
    intent1.putExtra(Broadcast.REFRESH_KEY, isRefreshRequired);
    // The refresh broadcast always carries the literal "SUCCESS" as its JSON extra, unlike the
    // download broadcast, which passes the caller's json.
    intent1.putExtra(Broadcast.JSON_KEY, "SUCCESS");
    sendBroadcast(intent1);
  }
  
  public void sendDownloadBroadCast(boolean isRefreshRequired, String json) {
    Intent intent1 = new Intent(getResources().getString(R.string.smedia_broadcast_download));
    intent1.putExtra(Broadcast.REFRESH_KEY, isRefreshRequired);
    intent1.putExtra(Broadcast.JSON_KEY, json);
    sendBroadcast(intent1);
  }

  /*
   * (non-Javadoc)
   * 
   * @see android.app.Service#onUnbind(android.content.Intent)
   */
  @Override
  public boolean onUnbind(Intent intent) {
    return super.onUnbind(intent);
  }

  /*
   * (non-Javadoc)
   * 
   * @see android.app.Service#onDestroy()
   */
  @Override
  public void onDestroy() {
    super.onDestroy();
    if (serviceInstance == this) serviceInstance = null;
    // Only tasks not yet FINISHED are cancelled; cancel(true) also interrupts a worker thread that
    // is already running.
    if (loginTask != null && loginTask.getStatus() != AsyncTask.Status.FINISHED)
      this.loginTask.cancel(true);
    if (startDownloadTask != null && startDownloadTask.getStatus() != AsyncTask.Status.FINISHED)
      this.startDownloadTask.cancel(true);
    if (retrieveIssueTask != null && retrieveIssueTask.getStatus() != AsyncTask.Status.FINISHED)
      this.retrieveIssueTask.cancel(true);
  }
  
  
  /*
   * (non-Javadoc)
   * 
   * @see android.app.Service#onStartCommand(android.content.Intent, int, int)
   */
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {

    // START_STICKY asks the system to recreate the service after it is killed; the intent is not
    // read, and it may be null on such a restart.
    return Service.START_STICKY;
  }
  
  /**
   * parameters to do the login process
   */
  BaseTask loginTask;
  
  BaseTask startDownloadTask;
  
  BaseTask retrieveIssueTask;
}
