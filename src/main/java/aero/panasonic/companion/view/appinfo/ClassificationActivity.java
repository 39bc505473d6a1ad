/*
 * Shows the classification settings screen. It injects its own fields, sets the title, and builds
 * announcement, chrome and connectivity delegates from injected factories. setDelegates then
 * registers the three delegates with the base activity.
 */
package aero.panasonic.companion.view.appinfo;

import aero.panasonic.companion.R;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.view.BaseActivity;
import aero.panasonic.companion.view.announcement.AnnouncementDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.os.Bundle;

import javax.inject.Inject;

/**
 * Displays the "Classification" screen.
 */
public class ClassificationActivity extends BaseActivity {

    @Inject
    AnnouncementDelegateFactory announcementDelegateFactory;
    @Inject
    ChromeDelegateFactory chromeDelegateFactory;
    @Inject
    MiniPlayerDelegateFactory miniPlayerDelegateFactory;
    @Inject
    NavToolbarDelegateFactory navToolbarDelegateFactory;
    @Inject
    ConnectivityDelegateFactory connectivityDelegateFactory;

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Injection must run before the factory fields below are used. Before this call they are
        // null, and each create call would throw a NullPointerException.
        ContainerManager.getInstance().getComponent().inject(this);

        setTitle(R.string.pacm_classification_settings);

        final AnnouncementDelegate announcementDelegate = this.announcementDelegateFactory.create(this);

        final ChromeDelegate chromeDelegate = this.chromeDelegateFactory.create(this);
        // The content layout is set on the chrome delegate instead of on the activity.
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_classification_wrapper);
        // The toolbar delegate is built from the chrome delegate, not from the activity.
        chromeDelegate.setToolbarDelegate(this.navToolbarDelegateFactory.create(chromeDelegate));
        chromeDelegate.setEnableBackNavigationArrow(true);

        // The connectivity delegate is created inline because no other line here needs it.
        setDelegates(chromeDelegate, announcementDelegate, this.connectivityDelegateFactory.create(this));
    }

}
