package au.com.calretec.qstreaming.news;

import android.util.Log;

import com.calretec.delegate.Delegate;
import com.calretec.ui.NewsActivity;

import java.util.Date;

/**
 * The app's side of the news stand's delegate hooks: NewsActivity reports that it started, and
 * forwards the download, reading and sharing events of its editions here; the app records them in
 * its log under the tag "NewsStand". Whether a download is allowed is left to NewsActivity's own
 * default (its listener has a fallback), so no entitlement listener is installed here.
 */
public class NewsStandDelegates implements Delegate.OnCalretecNewsActivityStartedListener,
        Delegate.OnDownloadCompletedListener, Delegate.OnStartReadingEditionListener,
        Delegate.OnFinishReadingEditionListener, Delegate.OnSharedArticleListener,
        Delegate.OnDownloadClickListener {

    public static final String TAG = "NewsStand";

    /** Installs the listeners NewsActivity calls without a fallback. */
    public static void install() {
        NewsStandDelegates delegates = new NewsStandDelegates();
        NewsActivity.onCalretecNewsActivityStartedListener = delegates;
        NewsActivity.onDownloadCompletedListener = delegates;
        NewsActivity.onStartReadingEditionListener = delegates;
        NewsActivity.onFinishReadingEditionListener = delegates;
        NewsActivity.onSharedArticleListener = delegates;
        NewsActivity.onDownloadClickListener = delegates;
    }

    // NewsActivity passes (device, edition id, ...) in these calls; the names below follow it.

    @Override
    public void startCalretecActivity(String device) {
        Log.i(TAG, "news stand opened on " + device);
    }

    @Override
    public void downloadCompleted(String device, String editionId) {
        Log.i(TAG, "download completed: " + editionId + " on " + device);
    }

    @Override
    public void startReadingEdition(String device, String editionId, String fromPage) {
        Log.i(TAG, "reading started: " + editionId + " from " + fromPage + " on " + device);
    }

    @Override
    public void finishReadingEdition(String device, String editionId, Date startDate, long duration) {
        Log.i(TAG, "reading finished: " + editionId + " started " + startDate + " for " + duration + " on " + device);
    }

    @Override
    public void shareArticle(String device, String editionId, String articleId) {
        Log.i(TAG, "article shared: " + articleId + " of " + editionId + " on " + device);
    }

    @Override
    public void onDownloadClicked(String device, String editionId, String downloadStatus) {
        Log.i(TAG, "download clicked: " + editionId + " (" + downloadStatus + ") on " + device);
    }
}
