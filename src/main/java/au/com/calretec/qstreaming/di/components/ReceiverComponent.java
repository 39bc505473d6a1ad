/*
 * Declares the component that injects ConnectionStatusChangeReceiver and exposes the event bus,
 * depending on AppComponent for its objects. Initialiser builds one from the application-wide
 * AppComponent.
 */
package au.com.calretec.qstreaming.di.components;

import android.content.BroadcastReceiver;

import au.com.calretec.qstreaming.QEntertainmentApp;
import au.com.calretec.qstreaming.common.network.receivers.ConnectionStatusChangeReceiver;
import au.com.calretec.qstreaming.di.modules.ReceiverModule;

import com.squareup.otto.Bus;

import dagger.Component;

@Component(
  modules = {ReceiverModule.class},
  dependencies = {AppComponent.class}
)
public interface ReceiverComponent {
  void inject(ConnectionStatusChangeReceiver connectionStatusChangeReceiver);

  Bus getEventBus();

  final class Initialiser {
    /**
     * Builds a new component on each call; appComponent(...) throws if
     * QEntertainmentApp.getAppComponent() returns null, so that component must already be
     * available.
     */
    public static ReceiverComponent init(BroadcastReceiver activity) {
      return DaggerReceiverComponent.builder()
              .receiverModule(new ReceiverModule(activity))
              .appComponent(QEntertainmentApp.getAppComponent())
              .build();
    }
  }
}
