package aero.panasonic.companion.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.LayoutInflaterCompat;
import aero.panasonic.ModuleInitializer;
import aero.panasonic.NavigationHelper;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration;
import aero.panasonic.companion.di.ContainerManager;
import javax.inject.Inject;

/**
 * Installs the injected {@link LayoutInflater.Factory} before the activity inflates anything, so
 * layouts can hold custom views that need injected dependencies. Tags the factory does not know
 * fall through to AppCompat's own inflation.
 */
public abstract class CustomLayoutInflatorActivity extends AppCompatActivity {

  @Inject
  LayoutInflater.Factory factory;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    if (ContainerManager.getInstance().getComponent() == null) {
      // The host app (QEntertainmentApp) initialises the module when it starts; a host that does
      // not gets the module built with the default configuration by its first module screen.
      ModuleInitializer.getInstance().init(getApplication(), new ModuleConfiguration.Builder().build());
    }
    ContainerManager.getInstance().getComponent().inject(this);
    final LayoutInflater.Factory injected = factory;
    final LayoutInflater inflater = LayoutInflater.from(this);
    if (inflater.getFactory() == null && injected != null) {
      LayoutInflaterCompat.setFactory2(inflater, new LayoutInflater.Factory2() {
        @Override
        public android.view.View onCreateView(android.view.View parent, String name, android.content.Context context, android.util.AttributeSet attrs) {
          android.view.View view = injected.onCreateView(name, context, attrs);
          return view != null ? view : getDelegate().createView(parent, name, context, attrs);
        }

        @Override
        public android.view.View onCreateView(String name, android.content.Context context, android.util.AttributeSet attrs) {
          return onCreateView(null, name, context, attrs);
        }
      });
    }
    super.onCreate(savedInstanceState);
    ContextCompat.registerReceiver(this, exitReceiver, new IntentFilter(NavigationHelper.ACTION_EXIT_MODULES),
        ContextCompat.RECEIVER_NOT_EXPORTED);
  }

  @Override
  protected void onDestroy() {
    unregisterReceiver(exitReceiver);
    super.onDestroy();
  }

  /** The drawer's exit entry (NavigationHelper.exitModules) closes every open module screen. */
  private final BroadcastReceiver exitReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(android.content.Context context, Intent intent) {
      finish();
    }
  };
}
