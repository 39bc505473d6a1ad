/*
 * Gives activities a guarded lifecycle. The Android callbacks are final, dependencies are injected
 * in onCreate, and each callback forwards to an overridable Internal hook only if fonts were
 * already loaded when the activity was created; otherwise SplashActivity.reset is called unless
 * the app is configured as modules. With ground mode or module configuration, a NetworkDao ping
 * listener is registered in onCreate and removed in onDestroy. Parental-control state is reduced
 * to a string, recorded on the first check and compared on each resume and ping, and a mismatch
 * posts a recreate of the activity.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.view.typeface.TypefaceLoader;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import javax.inject.Inject;

public abstract class LifeCycleHookActivity extends CustomLayoutInflatorActivity {

  @Inject
  AppConfiguration appConfiguration;
  @Inject
  TypefaceLoader typefaceLoader;
  @Inject
  Handler handler;
  @Inject
  NetworkDao networkDao;
  @Inject
  ParentalControlsManager parentalControlsManager;

  private String hash;
  private NetworkDao.PingListener pingListener;
  private boolean shouldContinueLifecycle;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The @Inject fields are filled only after super.onCreate returns, so code that runs inside
    // the superclass's onCreate must not read them.
    ContainerManager.getInstance().getComponent().inject(this);
    // Set once per instance, and every later callback gates its hook on it. An activity created
    // before fonts loaded therefore never runs any Internal hook, even if fonts load afterwards.
    shouldContinueLifecycle = typefaceLoader.isLoaded();

    if (shouldContinueLifecycle) {
      onCreateInternal(savedInstanceState);
    } else if (!appConfiguration.isConfiguredAsModules()) {
      SplashActivity.reset(this);
    }

    // The listener is registered whether or not the lifecycle continues, which is why onDestroy
    // unregisters based on pingListener being non-null rather than on the flag.
    if (appConfiguration.supportsGroundMode() || appConfiguration.isConfiguredAsModules()) {
      pingListener = connected -> {
        // Modules only recheck the parental controls while connected.
        if (!appConfiguration.isConfiguredAsModules() || connected) {
          checkHash();
        }
      };
      networkDao.registerListener(pingListener);
    }
  }

  @Override
  protected final void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    if (shouldContinueLifecycle) {
      onPostCreateInternal(savedInstanceState);
    }
  }

  @Override
  protected final void onStart() {
    super.onStart();
    if (shouldContinueLifecycle) {
      onStartInternal();
    }
  }

  @Override
  protected final void onResume() {
    super.onResume();
    if (shouldContinueLifecycle) {
      onResumeInternal();
      // Runs after the subclass hook. Whichever check comes first, this one or one from a ping,
      // records the baseline instead of recreating the activity.
      checkHash();
    }
  }

  @Override
  protected final void onPause() {
    super.onPause();
    if (shouldContinueLifecycle) {
      onPauseInternal();
    }
  }

  @Override
  protected final void onStop() {
    super.onStop();
    if (shouldContinueLifecycle) {
      onStopInternal();
    }
  }

  @Override
  protected final void onRestart() {
    super.onRestart();
    if (shouldContinueLifecycle) {
      onRestartInternal();
    }
  }

  @Override
  protected final void onDestroy() {
    super.onDestroy();
    if (pingListener != null) {
      networkDao.unregisterListener(pingListener);
    }
    if (shouldContinueLifecycle) {
      onDestroyInternal();
    }
  }

  /**
   * Detects changes to the parental controls and recreates the activity if a parental control setting has changed.
   */
  private void checkHash() {
    final String computedHash = createHash();
    // An empty stored hash means there is no baseline yet, so the current state is stored and
    // nothing is recreated. On a mismatch the stored value is left unchanged; recreate() replaces
    // the instance, and the new instance starts with no hash.
    if (TextUtils.isEmpty(hash)) {
      hash = createHash();
    } else if (!TextUtils.equals(hash, computedHash)) {
      // Posting defers recreate() until the handler runs the message, so it is never called from
      // inside onResume or the ping callback. The isFinishing check then skips an activity that is
      // already closing.
      handler.post(new Runnable() {
        @Override
        public void run() {
          if (!isFinishing()) {
            recreate();
          }
        }
      });
    }
  }

  /**
   * @return A hash to detect parental controls changes.
   */
  private String createHash() {
    String hash;
    if (appConfiguration.supportsGroundMode() || appConfiguration.isConfiguredAsModules()) {
      final WifiManager wifiManager =
          (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
      final String SSID = wifiManager != null ? wifiManager.getConnectionInfo().getSSID() : "";
      // Example: controls enabled, code 1234 and SSID text CabinNet give the string
      // true1234CabinNet. Switching networks alone therefore changes the hash and triggers a
      // recreate.
      hash = String.valueOf(parentalControlsManager.isEnabled()) + parentalControlsManager.getCode() + SSID;
    } else {
      hash = String.valueOf(parentalControlsManager.isEnabled()) + parentalControlsManager.getCode();
    }
    return hash;
  }

  protected void onCreateInternal(Bundle savedInstanceState) {
  }

  protected void onPostCreateInternal(Bundle savedInstanceState) {
  }

  protected void onStartInternal() {
  }

  public void onResumeInternal() {
  }

  protected void onPauseInternal() {
  }

  protected void onStopInternal() {
  }

  protected void onRestartInternal() {
  }

  protected void onDestroyInternal() {
  }
}
