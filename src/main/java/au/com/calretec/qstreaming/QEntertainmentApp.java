package au.com.calretec.qstreaming;

import android.app.Application;

/** The app's Application class (named in the manifest). */
public class QEntertainmentApp extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        au.com.calretec.qstreaming.news.NewsStandDelegates.install();
    }
}
