package aero.panasonic.companion.view.delegate;

import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

/**
 * A piece of screen behaviour that a {@link aero.panasonic.companion.view.BaseActivity} forwards
 * its lifecycle, menu, back and key events to (see BaseActivity.setDelegates).
 * Kept in Java: implementors declare the KeyEvent parameter as nullable or not.
 */
public interface ActivityDelegate {
  void onCreate();
  void onPostCreate();
  void onStart();
  void onResume();
  void onPause();
  void onStop();
  void onDestroy();
  boolean onCreateOptionsMenu(Menu menu);
  boolean onOptionsItemSelected(MenuItem item);
  /** @return true when the delegate consumed the back press. */
  boolean onBackPressed();
  boolean onKeyDown(int keyCode, KeyEvent event);
  boolean onKeyUp(int keyCode, KeyEvent event);
}
