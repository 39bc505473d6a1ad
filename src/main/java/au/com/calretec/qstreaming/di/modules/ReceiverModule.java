package au.com.calretec.qstreaming.di.modules;

import android.content.BroadcastReceiver;

import dagger.Module;
import dagger.Provides;

/**
 * An {@link Module Dagger module} used to inject a {@link BroadcastReceiver} instance for injection help.
 */
@Module
public class ReceiverModule {

  /**
   * Supplied by whoever builds the module and returned unchanged on every request.
   */
  private final BroadcastReceiver receiver;

  public ReceiverModule(BroadcastReceiver receiver) {
    this.receiver = receiver;
  }

  /**
   * Unscoped, but it still returns the same receiver each time because it only hands back the
   * stored field.
   */
  @Provides public BroadcastReceiver provideReceiver() {
    return receiver;
  }
}
