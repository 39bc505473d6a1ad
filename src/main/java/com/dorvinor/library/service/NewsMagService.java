/*
 * Android service that keeps the list of news and magazine editions, downloads and unzips them,
 * expires old downloads and opens them in the reader. The list mags is built at creation from a
 * serialized id-to-feed map. saveDownloadInfo rebuilds savedObjMap from mags and writes it back to
 * the file; library search reads that map. requestChange drives each feed by its state: an
 * available feed goes to startRetrieve with a StartDownload task, and a completed download goes
 * through update and requestChange into finishDownload for unzipping. At most 10 downloads count
 * as active in mNumDownloading, and the hourly timer and startup check reset downloads that
 * CommonUtils.exceed72Hours reports as expired.
 */
package com.dorvinor.library.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.lanrinex.makunatlib.Files;
import com.lanrinex.makunatlib.Preferences;
import com.melviza.zhao.eventbus.MessageEvent;
import com.melviza.zhao.helper.SharedPreferenceHelper;
import com.calretec.delegate.Delegate;
import com.calretec.eventbus.AnalyticsMessageEvent;
import com.calretec.receiver.AlarmReceiver;
import com.calretec.util.CommonUtils;
import com.dorvinor.library.CONFIG;
import com.dorvinor.library.SmediaReader;
import com.dorvinor.library.async.BaseTask;
import com.dorvinor.library.async.RefreshFeed;
import com.dorvinor.library.async.ResumeDownload;
import com.dorvinor.library.async.StartDownload;
import com.dorvinor.library.model.ArticleArticle;
import com.dorvinor.library.model.NewsFeedObj;
import com.dorvinor.library.util.DatabaseHelper;
import com.dorvinor.library.util.Downloader;
import com.dorvinor.library.util.FileManager;
import com.dorvinor.library.util.HttpDownloader;
import com.dorvinor.library.util.Unzip;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.FormBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also registers for Delegate's download-interrupted callback, which is answered by
 * showInterruptDialog through EventBus.
 */
public class NewsMagService extends SmediaService implements Delegate.OnDownloadInterruptedListener {
	private List<NewsFeedObj> mags = new ArrayList<>();
    /**
     * Id-keyed copy of mags as last saved or loaded. It also holds the download state of feeds
     * that a refresh may have dropped from mags.
     */
    private Map<String, NewsFeedObj> savedObjMap;
    /**
     * Set by startCheckExpiredNewsAndMags and read by the timer task to decide whether a refresh
     * and library update are needed.
     */
    private boolean deletedNewsOrMags = false;
    private Preferences preferences;
    /**
     * One hour in milliseconds (60 × 60 × 1000 = 3,600,000), used as both the first delay and the
     * repeat period of the auto-delete timer.
     */
    private static final long PERIOD_AUTO_CHECK = 60 * 60 * 1000;

    @Override
    public void onCreate() {
        // A null result is replaced by an empty map below, so the rest of the service can use
        // savedObjMap without null checks.
        savedObjMap = (Map<String, NewsFeedObj>) Files.readObjectFromFile(this, "download_info.ser");
        if (savedObjMap == null)
            savedObjMap = new HashMap<>();
        // The saved count only sizes a newly created list; mags is already non-null here, so the
        // count is not used as a capacity on this path.
        preferences = new Preferences(this);
        // Must run after savedObjMap is loaded. Unfinished downloads come back as available here,
        // while expired downloads that are still goodToRead are left for the next line.
        mags = loadNewsMapToList(savedObjMap, mags, preferences.checkInt("num_home_feed"));

        // Runs before the refresh so editions expired while the service was stopped are reset and
        // their files deleted first.
        startCheckExpiredNewsAndMags();
        super.onCreate();
        // Registration is what lets goingToSearchLibrary receive events. onDestroy undoes it.
        EventBus.getDefault().register(this);
        startAutoCheckUpdate();

        startRefresh();
        setUpAutoDelete();
    }

    private void startAutoCheckUpdate(){
        // Schedules a single AlarmReceiver broadcast two hours from now (7,200,000 ms), using a
        // wake-up alarm on wall-clock time.
        AlarmManager alarmManager = (AlarmManager)getApplicationContext().getSystemService(getApplicationContext().ALARM_SERVICE);
        Intent intent = new Intent(this, AlarmReceiver.class);
        // FLAG_UPDATE_CURRENT makes repeated calls with the same request code reuse one
        // PendingIntent, so scheduling again replaces the previous alarm instead of adding
        // another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 8888, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Only exactly API 23 gets the idle-allowing exact alarm and only exactly API 19 gets
        // setExact. Every other level falls through to the inexact set call.
        if(Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.M){
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+7200000,pendingIntent);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+7200000,pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP,System.currentTimeMillis()+7200000,pendingIntent);
        }
    }
    private Timer timer;
    /**
     * Runs on the Timer's own background thread, not the main thread, so anything it touches is
     * shared with main-thread callers.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
        	EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.REFRESH_PUBLICATION_CODE));
        	startCheckExpiredNewsAndMags();
            // A refresh and library update happen only when the expiry check just reset at least
            // one edition.
            if(deletedNewsOrMags){
            	startRefresh();
                EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.SHOULD_UPDATE_LIBRARY));
            }
        }
    };

    private void setUpAutoDelete(){
        timer = new Timer();
        timer.schedule(timerTask, PERIOD_AUTO_CHECK, PERIOD_AUTO_CHECK);
    }

    private void startCheckExpiredNewsAndMags(){
        // Cleared on every call, so the flag reports only this pass.
        deletedNewsOrMags = false;
        if (mags != null && mags.size() > 0) {
            for (NewsFeedObj obj : mags) {
                // Only editions in goodToRead state are expired. The download time is cleared so
                // the edition looks never downloaded.
                if (obj.getNewsFeedState() == NewsFeedObj.NewsFeedState.goodToRead && CommonUtils.exceed72Hours(obj.getDownloadedTime())) {
                    obj.setDownloadedTime("");
                    obj.setNewsFeedState(NewsFeedObj.NewsFeedState.available);
                    FileManager.deleteEdition(obj);
                    deletedNewsOrMags = true;
                    // Persists after each reset edition, so the file reflects the change even if a
                    // later step fails.
                    saveDownloadInfo();
                }
            }
        }
    }

    /**
     * Searches savedObjMap rather than mags, so it covers downloaded editions as of the last save
     * or load. Editions are sorted by date before the database search.
     */
    public List<ArticleArticle> searchLib(String keyWord) {
    	List<NewsFeedObj> downloadedData = new ArrayList<NewsFeedObj>();
    	for (NewsFeedObj newsFeedObj : savedObjMap.values()) {
    		if (newsFeedObj.getNewsFeedState() == NewsFeedObj.NewsFeedState.goodToRead) {
    			downloadedData.add(newsFeedObj);
    		}
    	}
    	NewsFeedObj.sortObjListByDate(downloadedData);
		return DatabaseHelper.getInstance().searchKeywordInAllDatabase(downloadedData, keyWord);
	}

	public void saveDownloadInfo() {
		// The stored count becomes the capacity hint for loadNewsMapToList on the next start.
		preferences.putInt("num_home_feed", mags.size());
		// The map is rebuilt from mags, so any saved feed that is no longer in mags is dropped
		// from the file. If two feeds share an id, the later one wins.
		savedObjMap.clear();
		for (int i = 0; i < mags.size(); i++) {
			NewsFeedObj obj = mags.get(i);
			savedObjMap.put(obj.getId(), obj);
		}
		Files.createObjectFile(this, savedObjMap, "download_info.ser");
	}

	public void startRefresh() {
	    JSONObject json = new JSONObject();
	    List<Object> params = new ArrayList<>();
	    try {
            // Builds the refresh payload as a single form field named payload that holds the JSON
            // text.
            json.put("appver", "2.0.11");
            json.put("osver", Build.VERSION.RELEASE);
            json.put("deviceid", CONFIG.getDeviceId(getBaseContext()));
            json.put("email", CONFIG.EMAIL_ADDR);
        	params.add(new FormBody.Builder().add("payload", json.toString()).build());
        } catch (JSONException e) {
            // If the JSON cannot be built, params stays empty and RefreshFeed still runs with no
            // form body.
            e.printStackTrace();
        }
        RefreshFeed refreshFeed = new RefreshFeed(getBaseContext(), getServiceInstance());
        refreshFeed.execute(params);
    }

	/**
	 * Sends the edition id, device id and the CONFIG.TRIAL_EMAIL address to the given task. The
	 * task decides which server action this becomes.
	 */
	public void startRetrieve(NewsFeedObj newsFeedObj, BaseTask task) {
		JSONObject json = new JSONObject();
		try {
            json.put("id", newsFeedObj.getId());
            json.put("deviceid", CONFIG.getDeviceId(this));
            json.put("email", CONFIG.TRIAL_EMAIL);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        task.execute(json);
	}

	/**
	 * Refreshes feeds against the current list.
	 *
	 * - if the lists match, editions with a new version have their downloaded files and image cache deleted
	 * - otherwise the list is rebuilt from the new feeds, keeping the downloaded ones
	 *
	 * @param list the refreshed feeds
	 */
	public void refreshFeeds(List<NewsFeedObj> list) {
		try {
			// The in-place update path is only taken when mags is non-empty and CommonUtils.equals
			// accepts both lists. An empty mags always rebuilds.
			if (mags.size() > 0 && CommonUtils.equals(mags, list)) {

				for (int i = 0; i < list.size(); i++) {
					NewsFeedObj refreshedObj = list.get(i);
					// Nested id match is O(n×m), but it only changes entries whose version
					// differs. For example, fileObj version 3 against refreshed version 4 triggers
					// deletion and takes version 4.
					for (int j = 0; j < mags.size(); j++) {
						NewsFeedObj fileObj = mags.get(j);
						if (refreshedObj.getId().equals(fileObj.getId())) {	// same obj.id as current saved obj
							if (refreshedObj.getVersion() != fileObj.getVersion()) {	// new edition
								if (fileObj.getNewsFeedState() ==
										NewsFeedObj.NewsFeedState.goodToRead) {
									// Must run while the state is still goodToRead. requestChange
									// then sets it to available, saves and posts
									// SHOULD_UPDATE_LIBRARY before the files are removed.
									requestChange(fileObj, RequestEvent.delete);	// delete downloaded edition
									FileManager.deleteEdition(fileObj.getFileKey());
								}
								FileManager.deleteImgCache(fileObj.getImageFileName());	// always delete if new edition

								fileObj.setVersion(refreshedObj.getVersion());
								// Notifies observers of this feed so views showing the old edition
								// refresh.
								fileObj.stateChanged();
							}
						}
					}
				}
				MessageEvent event = new MessageEvent(MessageEvent.EventTask.RRESH_DATA_NEW_STAND);
				EventBus.getDefault().post(event);

				return;
			} else {
				if (mags.size() > 0) {
					// Keeps only downloaded editions from the old list. The i-- compensates for
					// the index shift after remove, so the next element is not skipped.
					for (int i = 0; i < mags.size(); i++) {
						NewsFeedObj obj = mags.get(i);
						if (obj.getNewsFeedState() != NewsFeedObj.NewsFeedState.goodToRead) {
							mags.remove(obj);
							i--;
						}
					}
				}
				for (NewsFeedObj obj : list) {
					// Looks up the saved state by id so a new feed object inherits the download
					// state and folder key of an edition already on disk.
					NewsFeedObj o = savedObjMap.get(obj.getId());
					if(o != null && o.getNewsFeedState() == NewsFeedObj.NewsFeedState.goodToRead){
						// obj from saved map has state "goodToRead" set this into new one
						obj.setNewsFeedState(o.getNewsFeedState());
						obj.setFileKey(o.getFileKey());
					}
					// Uses NewsFeedObj.equals, so a downloaded edition kept from the old list is
					// not added a second time. For example, old [A(goodToRead), B(available)] and
					// new [B, C] become [A, B, C].
					if (!mags.contains(obj)) {
						mags.add(obj);
					}
				}

				sendRefreshBroadCast(true);

				MessageEvent event = new MessageEvent(MessageEvent.EventTask.RRESH_DATA_NEW_STAND);
				EventBus.getDefault().post(event);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Prefers the live object in mags and falls back to the saved map for ids that a refresh has
	 * dropped. A null result is ignored by the overload.
	 */
	public void requestChange(String Id, RequestEvent event) {
		NewsFeedObj obj = NewsFeedObj.getObj(mags, Id);
		if (obj == null) obj = savedObjMap.get(Id);
		this.requestChange(obj, event);
	}
	public void requestChange(final NewsFeedObj newsFeedObj, final RequestEvent event) {
		if (newsFeedObj == null) return;

		// Locks on the feed so a click, a delete and a download callback for the same edition do
		// not change its state at the same time.
		synchronized (newsFeedObj) {
			NewsFeedObj.NewsFeedState state = newsFeedObj.getNewsFeedState();
			switch (state) {
				case available:
					// api call start download action
					BaseTask task = getStartDownloadTask(newsFeedObj);
					this.startRetrieve(newsFeedObj, task);
					break;
				case downloading:
					// ongoing download will only harvest the "event" - noop if not completed
					new Thread(new Runnable() {
						@Override
						public void run() {
							Downloader downloader = newsFeedObj.getDownloader();
							if (downloader != null) {	// check download status
								// An error only resets the feed on a notify event, and it frees
								// one download slot. A completed download is handled for any event
								// type.
								if (event == RequestEvent.notify && downloader.getState() == 5) {
									// if we receive error - changed back to available
									newsFeedObj.setNewsFeedState(NewsFeedObj.NewsFeedState.available);
									mNumDownloading.decrementAndGet();
								} else if (downloader.getState() == 3) {
									// if we receive completed - changed state to unzipping
									newsFeedObj.setNewsFeedState(NewsFeedObj.NewsFeedState.unzipping);
									finishDownload(newsFeedObj);
								} // else NOOP
							}
						}
					}).start();
					break;
				case goodToRead:
					if (event == RequestEvent.click) {
						startToRead(newsFeedObj);
					} else if (event == RequestEvent.delete) {
						// Only the state is reset here; callers delete the files themselves, as
						// refreshFeeds does.
						newsFeedObj.setNewsFeedState(NewsFeedObj.NewsFeedState.available);
						saveDownloadInfo();
						EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.SHOULD_UPDATE_LIBRARY));
					}
					break;
				default:
					break;
			}

			// Pushes a pending observable change to observers once per request, after whatever the
			// switch did.
			if (newsFeedObj.hasChanged()) {
				newsFeedObj.stateChanged();
			}
		}
	}

	/**
	 * Returns true only when the download took one of the 10 active slots. A null argument, an id
	 * not in mags, a queued download or any thrown error gives false.
	 */
	protected boolean createDownload(String id, URL urlLoc, String fileDst) {
		boolean createdOK = false;
		try {
			if (id == null || urlLoc == null || urlLoc.getPath() == null || fileDst == null) return false;
			NewsFeedObj obj = NewsFeedObj.getObj(mags, id);
			if (obj == null) return false;
			HttpDownloader downloader = new HttpDownloader(urlLoc, fileDst, this.mNumConnPerDownload, id, this);
			obj.setDownloadFileName(getFileNameFromPath(urlLoc.toString()));
			obj.setDownloader(downloader);
			if (mNumDownloading.intValue() < 10) {
				mNumDownloading.incrementAndGet();
				createdOK = true;
			} else {
				downloader.queue();
			}
			// The service is added as observer before download() starts, so it receives the first
			// state reports through update.
			downloader.addObserver(this);
			downloader.download();
		} catch (Throwable t) {
			t.printStackTrace();
		}
		return createdOK;
	}

	@Override
	public void update(final Observable obj, Object arg) {
		// Called by each Downloader the service observes. Reports for ids no longer in mags are
		// dropped.
		Downloader downloader = (Downloader) obj;
		NewsFeedObj newsFeedObj = NewsFeedObj.getObj(mags, downloader.getId());
		if (newsFeedObj == null) return;

		// downloader states: 0 progressing, 2 paused, 3 completed, 5 error
		switch (downloader.getState()) {
			case 3:
				Log.v("downloading progress", "COMPLETED");
				requestChange(downloader.getId(), RequestEvent.notify);
				break;
			case 5:
				Log.v("downloading progress", "error:");
				// Error reports for a feed that has already left downloading state are ignored, so
				// one failure does not reset the feed or free a slot twice.
				if (newsFeedObj.getNewsFeedState() == NewsFeedObj.NewsFeedState.downloading) {
					// handle the error only while still downloading
					requestChange(downloader.getId(), RequestEvent.notify);
					downloader.getErrorCode();
				}
				break;
			case 2:
				Log.v("downloading progress", "paused:");
				break;
			case 0:
				int d = (int) downloader.getProgress();
				Log.v("downloading progress", "progressing:" + d);
				// Observers are only notified when the whole-number percentage changes, which
				// keeps progress events from flooding the UI.
				if (d != newsFeedObj.getDownloadProgress()) {
					newsFeedObj.setDownloadProgress(d);
					newsFeedObj.stateChanged();
				}
				break;
		}

	}

	/**
	 * Resumes only when the reply's integer at payloadJsonKey equals 1 and a slot was free. A
	 * missing key is caught as a JSONException and leaves the state unchanged.
	 */
	public void resumeDownload(NewsFeedObj newsFeedObj, JSONObject json, String payloadJsonKey) {
		if (json == null) return;
		try {
			int ok = json.getInt(payloadJsonKey);
			if (ok == 1) {
				if (resumeDownload(newsFeedObj.getId())) {
					newsFeedObj.setNewsFeedState(NewsFeedObj.NewsFeedState.downloading);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Frees one active slot whether or not a downloader exists, then starts the next queued feed.
	 */
	protected synchronized void pauseDownload(String id) {
		NewsFeedObj obj = NewsFeedObj.getObj(mags, id);
		Downloader downloader = obj.getDownloader();
		if (downloader != null) {
			downloader.pause();
		}
		mNumDownloading.decrementAndGet();
		checkAndStartQueuedDownloader();
	}

	public synchronized boolean resumeDownload(String id) {
		boolean downloadResumed = false;
		NewsFeedObj obj = NewsFeedObj.getObj(mags, id);
		if (obj == null) return false;

		Downloader downloader = obj.getDownloader();
		// At 10 active downloads nothing is resumed and false is returned. The feed keeps its
		// current state.
		if (mNumDownloading.intValue() < 10) {
			if (downloader != null) {
				downloader.resume();
				mNumDownloading.incrementAndGet();
			} else {								/** resume from saved list; createDownload counts it */
				// Without a live downloader, the URL is taken from the service's mFeedObjList and
				// a fresh download is created in the download folder.
				NewsFeedObj feed = NewsFeedObj.getObj(mFeedObjList, id);
				if (feed == null) return false;
				URL urlPath = verifyURL(feed.getUrl());
				this.createDownload(id, urlPath, FileManager.getDownloadDir());
			}
			downloadResumed = true;
		}
		return downloadResumed;
	}

	/** From Library perspective to open publications */
	public void startToRead(NewsFeedObj newsFeedObj) {
        // Opens at the feed's saved page with an empty article id.
        startToRead(newsFeedObj, newsFeedObj.getCurrentPageNum(), "");
    }

	public void startToRead(NewsFeedObj newsFeedObj, int pageIndex, String articleId) {
		Date date = new Date();
		Intent i = new Intent(this, SmediaReader.class);
		// A Service is not an Activity, so Android requires NEW_TASK to start an activity from
		// this context.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putLong("startTime", date.getTime());
		bundle.putString("file_key", newsFeedObj.getFileKey());
		bundle.putString("newsfeed_id", newsFeedObj.getId());

		bundle.putString("date_info",
                newsFeedObj.getDisplayDate());
		bundle.putInt("page_num", pageIndex);
		bundle.putString("article_id", articleId);
		bundle.putString("title", newsFeedObj.getPublicationName());
		i.putExtras(bundle);

		// The edition is readable only if its unzipped folder, the archive folder plus the file
		// key, exists as a directory.
		File file = new File(FileManager.getArchiveDir() + newsFeedObj.getFileKey());

		SharedPreferenceHelper.getInstance(this).saveBeforeReadIssueId(newsFeedObj.getId());

		if (file.isDirectory()) {
			startActivity(i);
			EventBus.getDefault().post(new AnalyticsMessageEvent(AnalyticsMessageEvent.EventTask.START_READING, date, CommonUtils.getDeviceInfo(), newsFeedObj.id, CommonUtils.openFromNewsstandOrLibrary()));
		} else {
			// A missing folder resets the feed, removes it from mags and saves, so the user must
			// download it again.
			newsFeedObj.setNewsFeedState(NewsFeedObj.NewsFeedState.available);
			mags.remove(newsFeedObj);
			saveDownloadInfo();
			sendDownloadBroadCast(false, "Please Download again.");
		}
	}

	protected BaseTask getStartDownloadTask(NewsFeedObj item) {
		return new StartDownload(this, item, getServiceInstance());
	}

	protected BaseTask getResumeDownloadTask(NewsFeedObj item) {
		return new ResumeDownload(this, item, getServiceInstance());
	}

	/**
	 * Starts a download only when the reply's integer at payloadJsonKey equals 1 and the feed URL
	 * passes verifyURL. A null URL leaves the state unchanged.
	 */
	public void startDownload(NewsFeedObj newsFeedObj, JSONObject json, String payloadJsonKey) {
		if (json == null) return;
		try {
			int ok = 0;
			ok = json.getInt(payloadJsonKey);
			if (ok == 1) {
				URL urlPath = verifyURL(newsFeedObj.getUrl());
				if (urlPath != null) {
					boolean downloadCreated = createDownload(newsFeedObj.getId(), urlPath, FileManager.getDownloadDir());

					if (downloadCreated)
						newsFeedObj.setNewsFeedState(NewsFeedObj.NewsFeedState.downloading);
					else newsFeedObj.setNewsFeedState(NewsFeedObj.NewsFeedState.available);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	protected synchronized void finishDownload(final NewsFeedObj opNewsFeedObj) {
		// The slot is freed and the next queued feed is woken before unzipping, so unzipping does
		// not hold up other downloads.
		mNumDownloading.decrementAndGet();
		checkAndStartQueuedDownloader();
		String fileName = opNewsFeedObj.getDownloadFileName();

		new AsyncTask<String, Void, String>() {
			@Override
			protected String doInBackground(String... fNameDownloaded) {
				// Unzips off the main thread from the download folder into the archive folder. The
				// returned path is null on failure.
				return Unzip.unZipIt(FileManager.getDownloadDir() + fNameDownloaded[0], FileManager.getArchiveDir());
			}

			@Override
			protected void onPostExecute(String directory) {
				if (directory != null) {
					// The last path segment of the unzipped folder becomes the file key that
					// startToRead and deletion later use.
					String fileKey = getFileNameFromPath(directory);
					if (fileKey != null) {
						opNewsFeedObj.setFileKey(fileKey);
						opNewsFeedObj.setNewsFeedState(NewsFeedObj.NewsFeedState.goodToRead);
						// This timestamp is what the 72-hour expiry checks compare against.
						opNewsFeedObj.setDownloadedTime(CommonUtils.getDownloadedTime());
						EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.SHOULD_UPDATE_LIBRARY));
						EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.RRESH_DATA_NEW_STAND));
					}
				} else {
					opNewsFeedObj.setNewsFeedState(NewsFeedObj.NewsFeedState.available);
				}
				EventBus.getDefault().post(new AnalyticsMessageEvent(AnalyticsMessageEvent.EventTask.DOWNLOAD_COMPLETED, CommonUtils.getDeviceInfo(), opNewsFeedObj.id));
				// Runs on the main thread after either outcome, so both success and failure are
				// persisted.
				saveDownloadInfo();
			}
		}.execute(fileName);
	}

	protected void checkAndStartQueuedDownloader() {
		// Only the first queued feed in mags order is passed to requestChange with notify,
		// matching the one slot just freed.
		for (NewsFeedObj newsFeedObj : mags) {
			if (newsFeedObj.getNewsFeedState() == NewsFeedObj.NewsFeedState.queuedDownload) {
				requestChange(newsFeedObj, RequestEvent.notify);
				break;
			}
		}
	}

	/**
	 * Adds the saved feeds to the list, resetting unfinished or expired ones to available.
	 *
	 * @param savedMap saved feeds
	 * @param curList list to fill, created if null
	 * @param howBig initial capacity of a new list
	 * @return the filled list
	 */
	protected List<NewsFeedObj> loadNewsMapToList(Map<String, NewsFeedObj> savedMap, List<NewsFeedObj> curList, int howBig) {
		List<NewsFeedObj> list = curList == null ? new ArrayList<NewsFeedObj>(howBig) : curList;

		// A null or empty map returns the list unchanged. A null curList is created with howBig as
		// its capacity.
		if (savedMap == null || savedMap.values().size() == 0) return list;
		Object[] feeds = savedMap.values().toArray();
		for (int i = 0; i < feeds.length; i++) {
			NewsFeedObj obj = (NewsFeedObj) feeds[i];
			// Turns off delete mode so no saved feed starts out marked for deletion.
			obj.deleteMode(false);

			// Any state other than available or goodToRead, such as an interrupted download or
			// unzip, becomes available. So does a non-goodToRead feed whose download time has
			// expired.
			if (
				(obj.getNewsFeedState() != NewsFeedObj.NewsFeedState.available
				&&
				obj.getNewsFeedState() != NewsFeedObj.NewsFeedState.goodToRead) ||
				(obj.getNewsFeedState() != NewsFeedObj.NewsFeedState.goodToRead &&
				CommonUtils.exceed72Hours(obj.getDownloadedTime())) ) {
					obj.setNewsFeedState(NewsFeedObj.NewsFeedState.available);
			} else if(obj.getNewsFeedState() == NewsFeedObj.NewsFeedState.goodToRead &&
					!CommonUtils.exceed72Hours(obj.getDownloadedTime())){
				obj.setNewsFeedState(NewsFeedObj.NewsFeedState.goodToRead);
			}

			list.add(obj);
		}
		return list;
	}

	public List<NewsFeedObj> getFeedObjList() {
		try {
			// Sorts mags itself, not a copy, and returns the live list. A sort failure still
			// returns the list unsorted.
			NewsFeedObj.sortObjListByDate(mags);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mags;
	}

	/**
	 * Returns a new list of the non-magazine feeds, kept in mags order.
	 */
	public List<NewsFeedObj> getNewsFeedObjList() {
		List<NewsFeedObj> newsFeedObjList = new ArrayList<NewsFeedObj>();

		for (int i = 0; i < mags.size(); i++) {
			if (!mags.get(i).isMagazine()) {
				newsFeedObjList.add(mags.get(i));
			}
		}
		return newsFeedObjList;
	}

	public List<NewsFeedObj> getMagazineFeedObjList() {
		List<NewsFeedObj> latestMagazineFeedObjList = new ArrayList<>();
		for (NewsFeedObj newsFeedObj : mags) {
			// Keeps the first magazine of each match found by CommonUtils.containsObj, in mags
			// order. Later matches are skipped.
			if (newsFeedObj.isMagazine()
					&&
					!CommonUtils.containsObj(latestMagazineFeedObjList, newsFeedObj))
				// check if the guid matches already, if exist we dont do anything, otherwise we add
				latestMagazineFeedObjList.add(newsFeedObj);
		}
		return latestMagazineFeedObjList;
	}

	/**
	 * Linear search by exact id. Returns null when the id is not in mags.
	 */
	public NewsFeedObj getNewsOrMagazine(String editionId) {
		for (NewsFeedObj newsFeedObj : mags) {
			if (newsFeedObj.getId().equals(editionId)) {
				return newsFeedObj;
			}
		}
		return null;
	}

	@Subscribe
	public void goingToSearchLibrary(MessageEvent messageEvent) {
		// Every MessageEvent reaches this subscriber, so it only acts on SEARCH_LIBRARY and posts
		// the results as SEARCH_LIBRARY_RESULT.
		if (messageEvent.eventTask == MessageEvent.EventTask.SEARCH_LIBRARY) {
			List<ArticleArticle> articleArticleList = searchLib(messageEvent.data);
			EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.SEARCH_LIBRARY_RESULT, articleArticleList));
		}
	}

	public void stopRefresh() {
		EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.STOP_PULL_TO_REFRESH, "STOP_PULL_TO_REFRESH"));
	}

	@Override
	public void onDestroy() {
		// Unregisters from EventBus and cancels the hourly timer. The timer is only created in
		// onCreate, so this assumes onCreate has run.
		EventBus.getDefault().unregister(this);
		timer.cancel();
		super.onDestroy();
	}

	@Override
	public void showInterruptDialog(){
		EventBus.getDefault().post(new MessageEvent(MessageEvent.EventTask.DISPLAY_DOWNLOAD_INTERRUPTED_DIALOG, "DISPLAY_DOWNLOAD_INTERRUPTED_DIALOG"));
	}
}
