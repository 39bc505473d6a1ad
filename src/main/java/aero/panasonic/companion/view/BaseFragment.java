package aero.panasonic.companion.view;

import aero.panasonic.companion.analytics.AnalyticsManager;
import androidx.fragment.app.Fragment;
import javax.inject.Inject;

/** Base of the module's fragments: reports the fragment's screen to analytics when it shows. */
public abstract class BaseFragment extends Fragment {

  @Inject
  AnalyticsManager analyticsManager;

  /** The analytics screen name of this fragment, or null for none. */
  protected String getScreenName() {
    return null;
  }

  @Override
  public void onResume() {
    super.onResume();
    String name = getScreenName();
    if (analyticsManager != null && name != null) {
      analyticsManager.screenChange(name);
    }
  }
}
