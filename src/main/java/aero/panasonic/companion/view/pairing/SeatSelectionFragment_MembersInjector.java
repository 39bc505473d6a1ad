/*
 * Fills the seat selection fragment's injected fields. injectMembers sets the base fragment's
 * analytics manager through the base injector's static setter, then sets the fragment's own
 * appConfiguration field. Unlike the keypad injector, this one writes analytics only at the base
 * level, because the fragment declares no analytics field of its own.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills SeatSelectionFragment fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class SeatSelectionFragment_MembersInjector implements MembersInjector<SeatSelectionFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Only stores the providers; nothing is requested until injectMembers runs.
   */
  public SeatSelectionFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<SeatSelectionFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new SeatSelectionFragment_MembersInjector(analyticsManagerProvider, appConfigurationProvider);
  }

  @Override
  public void injectMembers(SeatSelectionFragment instance) {
    // Reads the analytics provider once per injection, and each injection takes a new get result.
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
  }

  /**
   * Assigns the field directly with no check. It can be called alone to set only the
   * configuration.
   */
  public static void injectAppConfiguration(SeatSelectionFragment instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }
}
