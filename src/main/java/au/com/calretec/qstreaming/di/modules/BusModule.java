package au.com.calretec.qstreaming.di.modules;

import com.squareup.otto.Bus;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Provides an {@link Bus event bus} for event-based programming across the application.
 */
@Module
public class BusModule {

  /**
   * Singleton so posters and subscribers share one bus and see each other's events.
   */
  @Provides @Singleton
  public Bus provideBus() {
    return new Bus();
  }
}
