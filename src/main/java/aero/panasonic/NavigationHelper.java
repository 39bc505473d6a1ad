package aero.panasonic;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.system.ParentalControlsManager;
import aero.panasonic.companion.model.system.ServicesProvider;
import aero.panasonic.companion.view.appinfo.ParentalControlsActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Map;
import java.util.WeakHashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * A helper class to assist with navigating to and between various screens.
 *
 * Used to:
 * - Register for map service availability changes
 * - Handle parental controls navigation requests
 * - Broadcast a request to exit the modules
 */
@Singleton
public class NavigationHelper {
	public static final String ACTION_EXIT_MODULES = "aero.panasonic.NavigationHelper.exitModules";
	private final ServicesProvider servicesProvider;
	private final ParentalControlsManager parentalControlsManager;
	private final AppConfiguration appConfiguration;

	/**
	 * Used as a weak set: keys are the listeners and the value is ignored, so listeners drop out
	 * once unreferenced, with no unregistration.
	 */
	private final Map<ServiceAvailabilityChangeListener, String> mapServiceListeners;

	@Inject
	public NavigationHelper(ServicesProvider servicesProvider, ParentalControlsManager parentalControlsManager, AppConfiguration appConfiguration) {
		this.mapServiceListeners = new WeakHashMap<>();
		this.servicesProvider = servicesProvider;
		this.parentalControlsManager = parentalControlsManager;
		this.appConfiguration = appConfiguration;

		// Registered once per instance and never removed; being @Singleton, this happens once per
		// graph.
		this.servicesProvider.addListener(new ServicesProvider.OnServicesChangeListener() {
			@Override
			public void onServicesChange(Map<String, Boolean> services) {
				// Availability is derived from the svcPedBcastMap entry of each services update.
				boolean enabled = ServicesProvider.Companion.isServiceEnabled("svcPedBcastMap", services);

				for (ServiceAvailabilityChangeListener next : mapServiceListeners.keySet()) {
					next.onServiceAvailabilityChanged(enabled);
				}
			}
		});
	}

	/**
	 * Set a listener to be notified of the map service availability; it receives the current state right away
	 */
	public void registerForMapServiceAvailabilityChange(ServiceAvailabilityChangeListener listener) {
		mapServiceListeners.put(listener, "");
		// The listener gets the current state at once rather than waiting for the next change.
		listener.onServiceAvailabilityChanged(ServicesProvider.Companion.isServiceEnabled("svcPedBcastMap", servicesProvider.getEnabledServices()));
	}

	/**
	 * Handle a request to open the Parental Controls feature, asking for the passcode first if one is set.
	 */
	public void handleParentalControlsNavRequest(final Activity activity) {
		// An empty passcode means none is set, so the screen opens without a prompt.
		if (!parentalControlsManager.getPasscode().isEmpty()) {
			ParentalControlsActivity.showPasscodeKeyboard(activity, parentalControlsManager, appConfiguration, new ParentalControlsActivity.OnPasscodeDialogListener() {
				@Override
				public void onSuccess() {
					Intent intent = new Intent(activity, ParentalControlsActivity.class);
					activity.startActivity(intent);
				}

				// On a wrong passcode the user stays on the current screen.
				@Override
				public void onError() {
				}

				@Override
				public void onReset() {
					// A reset clears the passcode before opening the screen, so the next request
					// skips the prompt.
					parentalControlsManager.setPasscode("");
					Intent intent = new Intent(activity, ParentalControlsActivity.class);
					activity.startActivity(intent);
				}
			});
		} else {
			Intent intent = new Intent(activity, ParentalControlsActivity.class);
			activity.startActivity(intent);
		}
	}

	/**
	 * Send a broadcast with {@link #ACTION_EXIT_MODULES}.
	 *
	 * @param context just a context
	 */
	public void exitModules(Context context) {
		// The broadcast has only an action and no target package. From Android O,
		// manifest-declared receivers do not get such implicit broadcasts; context-registered ones
		// do.
		Intent intent = new Intent();
		intent.setAction(ACTION_EXIT_MODULES);
		context.sendBroadcast(intent);
	}

	/**
	 * Callback activity and fragments can receive when there is any change in the availability of the Map service
	 */
	public interface ServiceAvailabilityChangeListener {
		/**
		 * Specify how an Activity or Fragment will react to a state change in the map service
		 * @param mapServiceAvailable the new state, if available or not
		 */
		void onServiceAvailabilityChanged(boolean mapServiceAvailable);
	}
}
