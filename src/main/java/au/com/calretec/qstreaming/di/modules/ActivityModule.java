package au.com.calretec.qstreaming.di.modules;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

/**
 * An {@link Module Dagger module} holding the {@link Activity} an ActivityComponent is built for.
 */
@Module
public class ActivityModule {

  private final Activity activity;

  public ActivityModule(Activity activity) {
    this.activity = activity;
  }

  @Provides public Activity provideActivity() {
    return activity;
  }
}
