package aero.panasonic.companion.view;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.analytics.AnalyticsVisitable;
import aero.panasonic.companion.analytics.AnalyticsVisitor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.delegate.ActivityDelegate;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Base of every module screen. Screens hand their behaviour pieces to {@link #setDelegates}; this
 * class forwards lifecycle, menu, back and key events to them in the order given. It also locks
 * phones to portrait (unless a screen overrides {@link #overrideOrientationLock()}), applies the
 * title extra and reports the screen to analytics when it starts.
 */
public abstract class BaseActivity extends LifeCycleHookActivity implements AnalyticsVisitable {

  public static final String EXTRA_TITLE = "extra:title";
  public static final String EXTRA_ANALYTICS_NAME = "extra:analytics_name";
  private static final String EXTRA_TITLE_ALT = "extra_title";

  @Inject
  public AppConfiguration appConfiguration;
  @Inject
  AnalyticsManager analyticsManager;
  @Inject
  WidevineProvisionUtil widevineProvisionUtil;

  private final List<ActivityDelegate> delegates = new ArrayList<>();

  @Override
  protected void onCreateInternal(Bundle savedInstanceState) {
    super.onCreateInternal(savedInstanceState);
    if (!overrideOrientationLock() && getResources().getBoolean(R.bool.pacm_config_force_portrait)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    String title = getIntent().getStringExtra(EXTRA_TITLE);
    if (title == null) {
      title = getIntent().getStringExtra(EXTRA_TITLE_ALT);
    }
    if (title != null) {
      setTitle(title);
    }
  }

  /**
   * Sets the delegates of this screen and runs their onCreate at once, so views they set up can be
   * looked up right after this call.
   */
  protected void setDelegates(ActivityDelegate... activityDelegates) {
    delegates.clear();
    delegates.addAll(Arrays.asList(activityDelegates));
    for (ActivityDelegate delegate : delegates) {
      delegate.onCreate();
    }
  }

  /** @return true when the screen may rotate freely. */
  protected boolean overrideOrientationLock() {
    return false;
  }

  /** The analytics name given by the launching intent, if any. */
  public String getAnalyticsName() {
    return getIntent().getStringExtra(EXTRA_ANALYTICS_NAME);
  }

  @Override
  public String accept(AnalyticsVisitor visitor) {
    return visitor.visit(this);
  }

  @Override
  protected void onPostCreateInternal(Bundle savedInstanceState) {
    super.onPostCreateInternal(savedInstanceState);
    for (ActivityDelegate delegate : delegates) {
      delegate.onPostCreate();
    }
  }

  @Override
  protected void onStartInternal() {
    super.onStartInternal();
    for (ActivityDelegate delegate : delegates) {
      delegate.onStart();
    }
    if (analyticsManager != null) {
      analyticsManager.screenChange(this);
    }
  }

  @Override
  public void onResumeInternal() {
    super.onResumeInternal();
    for (ActivityDelegate delegate : delegates) {
      delegate.onResume();
    }
  }

  @Override
  protected void onPauseInternal() {
    super.onPauseInternal();
    for (ActivityDelegate delegate : delegates) {
      delegate.onPause();
    }
  }

  @Override
  protected void onStopInternal() {
    super.onStopInternal();
    for (ActivityDelegate delegate : delegates) {
      delegate.onStop();
    }
  }

  @Override
  protected void onDestroyInternal() {
    super.onDestroyInternal();
    for (ActivityDelegate delegate : delegates) {
      delegate.onDestroy();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    boolean show = super.onCreateOptionsMenu(menu);
    for (ActivityDelegate delegate : delegates) {
      show |= delegate.onCreateOptionsMenu(menu);
    }
    return show;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    for (ActivityDelegate delegate : delegates) {
      if (delegate.onOptionsItemSelected(item)) {
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    for (ActivityDelegate delegate : delegates) {
      if (delegate.onBackPressed()) {
        return;
      }
    }
    super.onBackPressed();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    for (ActivityDelegate delegate : delegates) {
      if (delegate.onKeyDown(keyCode, event)) {
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    for (ActivityDelegate delegate : delegates) {
      if (delegate.onKeyUp(keyCode, event)) {
        return true;
      }
    }
    return super.onKeyUp(keyCode, event);
  }
}
