/*
 * Defines the per-activity dependency graph: it draws shared objects from AppComponent and
 * activity-specific ones from ActivityModule, exposes the event bus and ProgramDetailsViewModel,
 * and fills fields of the listed activities, fragments and component producers. Initialiser.init
 * builds the app-level graph lazily on first use, then creates a new activity graph and records it
 * as the current one on QEntertainmentApp.
 */
package au.com.calretec.qstreaming.di.components;

import android.app.Activity;

import au.com.calretec.qstreaming.QEntertainmentApp;
import au.com.calretec.qstreaming.common.presentation.BaseActivity;
import au.com.calretec.qstreaming.common.presentation.BaseTopLevelFragment;
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer;
import au.com.calretec.qstreaming.di.modules.ActivityModule;
import au.com.calretec.qstreaming.home.presentation.HomeConnectedActivity;
import au.com.calretec.qstreaming.home.presentation.HomeFragment;
import au.com.calretec.qstreaming.home.presentation.HomeNotConnectedActivity;
import au.com.calretec.qstreaming.home.presentation.SplashActivity;
import au.com.calretec.qstreaming.programdetails.domain.ProgramDetailsViewModel;
import au.com.calretec.qstreaming.programdetails.presentation.ProgramDetailsActivity;
import au.com.calretec.qstreaming.programdetails.presentation.ProgramDetailsFragment;
import au.com.calretec.qstreaming.tutorial.presentation.TutorialActivity;

import com.squareup.otto.Bus;

import dagger.Component;

/**
 * Because AppComponent is a dependency rather than a subcomponent parent, only the objects it
 * exposes through its getters are visible to this graph.
 */
@Component(
    dependencies = { AppComponent.class },
    modules = { ActivityModule.class }
)
public interface ActivityComponent {
    Bus getEventBus();

    ProgramDetailsViewModel getProgramDetailsViewModel();

    // Members injection works by declared type, so passing a subclass here fills only the fields
    // declared on BaseActivity; each concrete screen therefore has its own overload.
    void inject(BaseActivity activity);

    void inject(HomeConnectedActivity activity);

    void inject(HomeNotConnectedActivity activity);

    void inject(TutorialActivity activity);

    void inject(SplashActivity activity);

    void inject(ProgramDetailsActivity activity);

    void inject(BaseTopLevelFragment fragment);

    void inject(HomeFragment fragment);

    void inject(ProgramDetailsFragment fragment);

    void inject(ComponentProducer<Object> componentProducer);

    final class Initialiser {
        public static ActivityComponent init(Activity activity) {
            // Builds the app graph from the activity's application context only when none is
            // stored yet, so later activities reuse the same one.
            if (QEntertainmentApp.getAppComponent() == null) {
                QEntertainmentApp.setAppComponent(AppComponent.Initialiser.init(activity.getApplicationContext()));
            }

            ActivityComponent component = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(activity))
                    .appComponent(QEntertainmentApp.getAppComponent())
                    .build();
            // Each call replaces the stored current component, so the most recently initialised
            // activity's graph is the one recorded.
            QEntertainmentApp.setCurrentActivityComponent(component);
            return component;
        }
    }
}
