/*
 * Activity that shows featured content for the kids zone. On creation it injects its fields,
 * assembles its chrome, announcement, parental-indicator and connectivity delegates, and builds a
 * FeaturedPresenter from the configuration bound under the kidsZone name. The presenter then
 * drives the screen through the FeaturedPresenter.View callbacks: loadTemplate inflates a layout
 * and adds it to the content container, loadModules and refreshTemplate fill and update that
 * template, and showLoading and hideLoading toggle the loading view. The static useKidsDisplay
 * lets other activities decide whether to use kids styling.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.R;
import aero.panasonic.companion.analytics.AnalyticsVisitor;
import aero.panasonic.companion.connectivity.IFEConnectivityHelper;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.flight.FlightInfoProvider;
import aero.panasonic.companion.model.network.NetworkDao;
import aero.panasonic.companion.view.announcement.AnnouncementDelegate;
import aero.panasonic.companion.view.announcement.AnnouncementDelegateFactory;
import aero.panasonic.companion.view.appinfo.ParentalIndicatorDelegateFactory;
import aero.panasonic.companion.view.chrome.ChromeDelegate;
import aero.panasonic.companion.view.chrome.ChromeDelegateFactory;
import aero.panasonic.companion.view.config.FeaturedConfiguration;
import aero.panasonic.companion.view.config.FeaturedModule;
import aero.panasonic.companion.view.config.TemplateView;
import aero.panasonic.companion.view.connectivity.ConnectivityDelegateFactory;
import aero.panasonic.companion.view.entertainment.MediaActivity;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailActivity;
import aero.panasonic.companion.view.entertainment.detail.MediaDetailPresenter;
import aero.panasonic.companion.view.featured.FeaturedPresenter;
import aero.panasonic.companion.view.player.miniplayer.MiniPlayerDelegateFactory;
import aero.panasonic.companion.view.widget.toolbar.NavToolbarDelegateFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;

import javax.inject.Inject;
import javax.inject.Named;

public class KidsZoneActivity extends BaseActivity implements FeaturedPresenter.View<Integer> {

    /**
     * Returns true for KidsZoneActivity itself. For MediaActivity it returns the boolean extra
     * "extra:simple_kids", defaulting to false. For MediaDetailActivity it returns true only when
     * "extra:type" names KIDS_ZONE. Any other activity gives false.
     */
    public static boolean useKidsDisplay(final Activity activity) {
        boolean useKidsDisplay = false;

        if (activity instanceof KidsZoneActivity) {
            useKidsDisplay = true;
        } else if (activity instanceof MediaActivity) {
            useKidsDisplay = activity.getIntent().getBooleanExtra("extra:simple_kids",
                    false);
        } else if (activity instanceof MediaDetailActivity) {
            // Enum valueOf throws a NullPointerException if the "extra:type" extra is absent, and
            // an IllegalArgumentException if the string is not a constant name.
            switch (MediaDetailPresenter.Type
                    .valueOf(activity.getIntent().getStringExtra("extra:type"))) {
                case KIDS_ZONE:
                    useKidsDisplay = true;
                    break;
                default:
                    break;
            }
        }

        return useKidsDisplay;
    }

    public static final String CONFIG_QUALIFIER_NAME = "kidsZone";

    @Inject
    FlightInfoProvider flightInfoProvider;
    @Inject
    IFEConnectivityHelper ifeConnectivityHelper;
    @Inject
    @Named(CONFIG_QUALIFIER_NAME)
    FeaturedConfiguration<Integer> kidsZoneConfiguration;
    @Inject
    ChromeDelegateFactory chromeDelegateFactory;
    @Inject
    AnnouncementDelegateFactory announcementDelegateFactory;
    @Inject
    ConnectivityDelegateFactory connectivityDelegateFactory;
    @Inject
    ParentalIndicatorDelegateFactory parentalIndicatorDelegateFactory;
    @Inject
    MiniPlayerDelegateFactory miniPlayerDelegateFactory;
    @Inject
    NavToolbarDelegateFactory navToolbarDelegateFactory;
    @Inject
    NetworkDao networkDao;

    private FeaturedPresenter<Integer> presenter;
    private ViewGroup contentContainer;
    private TemplateView templateView;

    public static Intent createIntent(Context context) {
        return new Intent(context, KidsZoneActivity.class);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        // Inject
        ContainerManager.getInstance().getComponent().inject(this);

        // The factories are non-null only after the inject call above, so delegate creation has to
        // come after it.
        AnnouncementDelegate announcementDelegate = announcementDelegateFactory.create(this);
        ChromeDelegate chromeDelegate = chromeDelegateFactory.create(this);
        chromeDelegate.setContentLayoutId(R.layout.pacm_activity_kidszone);
        chromeDelegate.setToolbarDelegate(navToolbarDelegateFactory.create(chromeDelegate));

        setDelegates(chromeDelegate,
                announcementDelegate,
                parentalIndicatorDelegateFactory.create(this),
                connectivityDelegateFactory.create(this));

        contentContainer = (ViewGroup) findViewById(R.id.featuredContentContainer);

        // The presenter gets its dependencies passed in rather than injected. attachView must run
        // before present so that the presenter's callbacks have a view to reach.
        presenter = new FeaturedPresenter<>(kidsZoneConfiguration, networkDao, flightInfoProvider,
                ifeConnectivityHelper);
        presenter.attachView(this);

        presenter.present();
    }

    @Override
    protected void onDestroyInternal() {
        super.onDestroyInternal();
        // Runs after the base teardown and drops the presenter's reference to this activity.
        presenter.detachView();
    }

    @Override
    public void onResumeInternal() {
        super.onResumeInternal();
        // Runs on every resume, including the first one after onCreateInternal, so a fresh launch
        // goes through both present and refresh.
        presenter.refresh();
    }

    @Override
    public void loadModules(Collection<? extends FeaturedModule<?, ?>> modules) {
        // Copies the modules into a new ArrayList, so the template receives its own list rather
        // than the presenter's collection. This needs templateView to have been set by
        // loadTemplate first.
        templateView.load(new ArrayList<>(modules));
    }

    @Override
    public void showLoading() {
        findViewById(R.id.loading).setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        findViewById(R.id.loading).setVisibility(View.GONE);
    }

    @Override
    public void loadTemplate(Integer configResId) {
        // Passing the container with attachToRoot false gives the inflated view the container's
        // layout parameters without attaching it. It is attached by the addView call below, and
        // each call adds another view without removing earlier ones.
        templateView = (TemplateView) LayoutInflater.from(this)
                .inflate(configResId, contentContainer, false);

        contentContainer.addView(templateView.getView());
    }

    @Override
    public void refreshTemplate() {
        // Relies on loadTemplate having already set templateView.
        templateView.refresh();
    }

    @Override
    public String accept(AnalyticsVisitor visitor) {
        // Hands this activity back to the visitor so that its KidsZoneActivity-specific visit
        // method picks the analytics string.
        return visitor.visit(this);
    }
}
