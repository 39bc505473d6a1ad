/*
 * Supplies ConnectionStatusChangeReceiver with its event bus, logger and connectivity util by
 * taking them from an AppComponent instead of building anything itself. The Builder requires that
 * AppComponent; build() stores it, and inject and getEventBus forward to its getters, so the
 * receiver shares the app's instances. Each value taken is passed through checkNotNull, so a
 * getter that returns null fails with the given message.
 */
package au.com.calretec.qstreaming.di.components;

import au.com.calretec.qstreaming.common.network.receivers.ConnectionStatusChangeReceiver;
import au.com.calretec.qstreaming.common.network.receivers.ConnectionStatusChangeReceiver_MembersInjector;
import au.com.calretec.qstreaming.di.modules.ReceiverModule;

import com.squareup.otto.Bus;

import dagger.internal.Preconditions;

public final class DaggerReceiverComponent implements ReceiverComponent {
  /**
   * The only dependency; every value this component hands out is fetched from it on each call.
   */
  private AppComponent appComponent;

  private DaggerReceiverComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ConnectionStatusChangeReceiver connectionStatusChangeReceiver) {
    injectConnectionStatusChangeReceiver(connectionStatusChangeReceiver);
  }

  @Override
  public Bus getEventBus() {
    return Preconditions.checkNotNull(
        appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Sets the receiver's bus, logger and connectivity util in that order, fetching each from
   * appComponent at the moment of injection.
   */
  private ConnectionStatusChangeReceiver injectConnectionStatusChangeReceiver(
      ConnectionStatusChangeReceiver instance) {
    ConnectionStatusChangeReceiver_MembersInjector.injectSetBus(
        instance,
        Preconditions.checkNotNull(
            appComponent.getEventBus(), "Cannot return null from a non-@Nullable component method"));
        ConnectionStatusChangeReceiver_MembersInjector.injectSetLogger(
            instance,
            Preconditions.checkNotNull(
                appComponent.getLogger(), "Cannot return null from a non-@Nullable component method"));
        ConnectionStatusChangeReceiver_MembersInjector.injectSetNetworkConnectivityUtil(
                instance, Preconditions.checkNotNull(
                        appComponent.getNetworkConnectivityUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if appComponent(...) was never called, since every value this
     * component supplies comes from it.
     */
    public ReceiverComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerReceiverComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method
     *     is a no-op.
     */
    @Deprecated
    public Builder receiverModule(ReceiverModule receiverModule) {
      // Null is still rejected, even though the module is not stored.
      Preconditions.checkNotNull(receiverModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
