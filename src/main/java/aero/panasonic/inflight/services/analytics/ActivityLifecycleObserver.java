/*
 * Passes activity pause and resume events on to registered listeners and ignores the other
 * lifecycle events. The listener list is static, so every instance shares it: a listener added
 * through one instance is called by the callbacks of every instance.
 */
package aero.panasonic.inflight.services.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class ActivityLifecycleObserver implements Application.ActivityLifecycleCallbacks {

    public interface OnActivityStatusChangeListener {
        void onActivityPaused(Activity activity);

        void onActivityResumed(Activity activity);
    }
    /**
     * Shared by all instances and not synchronized. Callbacks iterate it directly, so a listener
     * must not register or unregister from inside a callback.
     */
    private static List<OnActivityStatusChangeListener> listeners = new ArrayList<>();

    /**
     * The same listener can be added twice, and it is then called twice per event.
     */
    public void registerOnActivityStatusChangeListener(OnActivityStatusChangeListener listener) {
        listeners.add(listener);
    }

    public void unregisterOnActivityStatusChangeListener(OnActivityStatusChangeListener listener) {
        // Removes only one occurrence of a listener that was added more than once.
        listeners.remove(listener);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Listeners are called in the order they were registered.
        for (OnActivityStatusChangeListener listener : listeners) {
            listener.onActivityPaused(activity);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (OnActivityStatusChangeListener listener : listeners) {
            listener.onActivityResumed(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Required blank implementation
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Required blank implementation
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Required blank implementation
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Required blank implementation
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Required blank implementation
    }
}
