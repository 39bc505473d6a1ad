/*
 * Dagger module exposing one Context, given at construction, and the services derived from it.
 * Each @Singleton method is called at most once per component. providePackageInfo and
 * provideResources take the Context that the graph binds, which in this module is the one from
 * provideApplicationContext.
 */
package au.com.calretec.qstreaming.di.modules;

import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * An {@link Module Dagger module} providing the application context and the system services
 * taken from it.
 */
@Module
public class SystemServicesModule {

  private final Context context;

  public SystemServicesModule(Context context) {
    this.context = context;
  }

  @Provides @Singleton
  public Context provideApplicationContext() {
    return context;
  }

  @Provides @Singleton
  public ActivityManager provideActivityManager() {
    return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
  }

  @Provides @Singleton
  public ConnectivityManager provideConnectivityManager() {
    return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Provides @Singleton
  public WifiManager provideWifiManager() {
    // Looked up through the application context, since a Wi-Fi service obtained from another
    // context keeps a reference to that context.
    return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
  }

  @Provides @Singleton
  public ContentResolver provideContentResolver() {
    return context.getContentResolver();
  }

  @Provides @Singleton
  public PackageInfo providePackageInfo(Context context) {
    try {
      return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    } catch (PackageManager.NameNotFoundException e) {
      // Only the app's own package name is looked up, so the checked exception is rethrown
      // unchecked rather than declared.
      throw new IllegalStateException(e);
    }
  }

  @Provides @Singleton
  public Resources provideResources(Context context) {
    return context.getResources();
  }
}
