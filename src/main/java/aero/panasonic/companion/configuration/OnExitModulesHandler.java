package aero.panasonic.companion.configuration;

import android.app.Activity;

/**
 * Supplied by the host app: leaves the module screens and returns to the host (the drawer's exit
 * entry broadcasts aero.panasonic.NavigationHelper.exitModules; the connection-lost dialog calls
 * this directly).
 */
public interface OnExitModulesHandler {
  void onExitModules(Activity activity);
}
