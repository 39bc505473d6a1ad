/*
 * Process-wide singleton that sets up the framework when init is called. It configures log4j,
 * builds the Dagger component from the module configuration and injects its own fields. It then
 * wires the audio bridge receiver, loads typefaces, creates the playback notification channel,
 * applies the default seat class and, if the configuration requires it, provisions Widevine.
 * Callers wait for completion through register. Listeners added before initialization are held
 * weakly and notified once on the UI executor, then removed; listeners registered after
 * initialization are notified on their own straight away.
 */
package aero.panasonic;

import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.configuration.pacm.ModuleConfiguration;
import aero.panasonic.companion.di.AppModule;
import aero.panasonic.companion.di.BaseComponent;
import aero.panasonic.companion.di.ContainerManager;
import aero.panasonic.companion.model.audio.AudioPlaybackStateManager;
import aero.panasonic.companion.userdata.seatclass.SeatClassManager;
import aero.panasonic.companion.util.WidevineProvisionUtil;
import aero.panasonic.companion.view.music.AodNotificationService;
import aero.panasonic.companion.view.music.AudioPlaybackStateManagerBridgeReceiver;
import aero.panasonic.companion.view.typeface.TypefaceLoader;
import aero.panasonic.inflight.services.InFlightIntentActions;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.IntentFilter;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import de.mindpipe.android.logging.log4j.LogCatAppender;
import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * PACM Framework entry point
 */
public class ModuleInitializer {
	/**
	 * Created eagerly when the class loads; getInstance hands out this one object.
	 */
	private static final ModuleInitializer instance = new ModuleInitializer();
	private final static Logger LOG = LoggerFactory.getLogger(ModuleInitializer.class);

	/**
	 * Set only after the component is built and this object injected, so a second init pass made
	 * while typefaces are still unloaded skips rebuilding the graph but repeats the other setup
	 * steps.
	 */
	private final AtomicBoolean objectGraphCreated = new AtomicBoolean(false);
	/**
	 * Weak keys mean a listener referenced nowhere else can be collected before it is notified;
	 * additions lock on the set itself.
	 */
	private final Set<InitializationCompleteListener> listeners = Collections.newSetFromMap(new WeakHashMap<InitializationCompleteListener, Boolean>());
	/**
	 * These fields are filled by moduleComponent.inject(this) inside init and stay null until
	 * then.
	 */
	@Inject TypefaceLoader            typefaceLoader;
	@Inject UiExecutor                uiExecutor;
	@Inject SeatClassManager seatClassManager;
	@Inject AudioPlaybackStateManager audioPlaybackStateManager;
	@Inject WidevineProvisionUtil     widevineProvisionUtil;
	@Inject AppConfiguration appConfiguration;

	public static ModuleInitializer getInstance() {
		return instance;
	}

	private ModuleInitializer() {
		// empty private constructor for singleton
	}

	/**
	 * Initialize the PACM framework.
	 *
	 * @param appContext the application context
	 * @param moduleConfiguration the ModuleConfiguration to pass into the framework
	 */
	public synchronized void init(Application appContext, ModuleConfiguration moduleConfiguration) {
		// The body is skipped only when the graph exists and typefaces report loaded; the method
		// is synchronized, so concurrent calls run it one at a time.
		if (!isInitialized()) {
			//Set logger
			configureLogging();
			LoggerFactory.getLogger(ModuleInitializer.class).debug("Logging at debug level");
			AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
			//Set Dagger
			if (!objectGraphCreated.get()) {
				// This local shadows the injected field and ends with the block, so the seat class
				// and DRM steps below read the injected AppConfiguration.
				AppConfiguration appConfiguration = AppConfiguration.from(moduleConfiguration);
				BaseComponent moduleComponent = DaggerModuleComponent.builder().appModule(new AppModule(appContext, appConfiguration)).build();
				// Stores the component in ContainerManager so code outside this class can reach
				// the same object graph.
				ContainerManager.getInstance().setComponent(moduleComponent);
				// After this call the @Inject fields are set, and every later step dereferences
				// them.
				moduleComponent.inject(this);
				objectGraphCreated.set(true);
			}
			// Forwards local broadcasts for the media player event action to
			// audioPlaybackStateManager; a new receiver is registered on each pass through this
			// block.
			LocalBroadcastManager.getInstance(appContext).registerReceiver(new AudioPlaybackStateManagerBridgeReceiver(audioPlaybackStateManager), new IntentFilter(InFlightIntentActions.ACTION_MEDIAPLAYER_EVENT.getIntentAction()));
			// isInitialized becomes true only once this loader reports loaded.
			typefaceLoader.load();
			JodaTimeAndroid.init(appContext);

			// Notification channels exist only from API 26 (O); older devices skip this step.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				NotificationChannel mChannel = new NotificationChannel(AodNotificationService.CHANNEL_ID, "Playback", NotificationManager.IMPORTANCE_DEFAULT);
				// The playback channel is silent: no sound and no vibration.
				mChannel.setSound(null, null);
				mChannel.enableVibration(false);
				NotificationManager notificationManager = appContext.getSystemService(NotificationManager.class);
				if (notificationManager != null) {
					notificationManager.createNotificationChannel(mChannel);
				}
			}

			//Apply the configured default seat class
			seatClassManager.setSeatClass(appConfiguration.defaultSeatClass());

			//Provision Widevine if needed
			boolean isProvisioned = widevineProvisionUtil.isProvisioned();
			LOG.debug("isProvisioned = {}", isProvisioned);
			// Provisioning runs only when the configuration requires DRM and the device is not yet
			// provisioned. Both the success and the error callback notify waiting listeners, so a
			// failed provisioning still releases them.
			if (appConfiguration.requireDrmProvisioning() && !isProvisioned) {
				LOG.debug("Widevine provisioning...");
				widevineProvisionUtil.provision(new WidevineProvisionUtil.ProvisionCallback() {
					@Override
					public void onProvisionComplete() {
						LOG.debug("Widevine provisioned");
						synchronized (listeners) {
							notifyListeners();
						}
					}

					@Override
					public void onProvisionError(Error error) {
						LOG.error("Error provisioning widevine", error);
						synchronized (listeners) {
							notifyListeners();
						}
					}
				});
			} else {
				// With no provisioning needed, waiting listeners are released at once.
				synchronized (listeners) {
					notifyListeners();
				}
			}
		}
	}

	/**
	 * Sets the root level to ERROR with no file appender, then sets each LogCat appender's tag to
	 * the last segment of the logger name, e.g. logger "aero.panasonic.ModuleInitializer" gets tag
	 * "ModuleInitializer".
	 */
	private void configureLogging() {
		LogConfigurator logConfigurator = new LogConfigurator();
		logConfigurator.setRootLevel(Level.ERROR);
		logConfigurator.setUseFileAppender(false);
		logConfigurator.configure();

		org.apache.log4j.Logger log4jRootLogger = org.apache.log4j.Logger.getRootLogger();
		Enumeration<?> allAppenders = log4jRootLogger.getAllAppenders();
		while (allAppenders.hasMoreElements()) {
			Object element = allAppenders.nextElement();
			if (element instanceof LogCatAppender) {
				LogCatAppender catAppender = (LogCatAppender) element;
				catAppender.setTagLayout(new PatternLayout("%c{1}"));
			}
		}
	}


	/**
	 * The && short-circuits, so typefaceLoader, null before injection, is touched only after the
	 * graph exists.
	 */
	public synchronized boolean isInitialized() {
		return  objectGraphCreated.get() && typefaceLoader.isLoaded();
	}

	/**
	 * An initialized framework notifies this listener alone on the UI executor; otherwise the
	 * listener is queued for notifyListeners.
	 */
	public void register(InitializationCompleteListener listener) {
		if(isInitialized()) {
			notifyListener(listener);
		} else {
			synchronized (listeners) {
				listeners.add(listener);
			}
		}
	}

	private void notifyListener(final InitializationCompleteListener listener) {
		uiExecutor.execute(new Runnable() {
			@Override
			public void run() { listener.OnInitializationComplete(); }
		});
	}

	/**
	 * Runs on the UI executor and removes each listener after calling it, so each queued listener
	 * is called once and the set ends empty.
	 */
	private void notifyListeners() {
		uiExecutor.execute(new Runnable() {
			@Override
			public void run() {
				for (Iterator<InitializationCompleteListener> i = listeners.iterator(); i.hasNext();) {
					InitializationCompleteListener listener = i.next();
					listener.OnInitializationComplete();
					i.remove();
				}
			}
		});
	}

	/**
	 * Callback fired on the UI executor once initialization has finished.
	 */
	public interface InitializationCompleteListener {
		void OnInitializationComplete();
	}
}
