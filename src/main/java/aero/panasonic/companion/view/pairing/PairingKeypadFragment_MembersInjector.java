/*
 * Fills the keypad fragment's injected fields. injectMembers first sets the base fragment's
 * analytics manager through the base injector, then sets the fragment's own configuration and
 * analytics fields. The analytics provider is read twice per injection, once per level, so the two
 * fields receive separate get results.
 */
package aero.panasonic.companion.view.pairing;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.BaseFragment_MembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills PairingKeypadFragment fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class PairingKeypadFragment_MembersInjector implements MembersInjector<PairingKeypadFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AppConfiguration> appConfigurationProvider;

  /**
   * Only stores the two providers; nothing is requested until injectMembers runs.
   */
  public PairingKeypadFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.appConfigurationProvider = appConfigurationProvider;
  }

  public static MembersInjector<PairingKeypadFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AppConfiguration> appConfigurationProvider) {
    return new PairingKeypadFragment_MembersInjector(analyticsManagerProvider, appConfigurationProvider);
  }

  @Override
  public void injectMembers(PairingKeypadFragment instance) {
    // The base level is filled first, from the same provider that later feeds the fragment's own
    // analyticsManager field.
    BaseFragment_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * The static setters write straight to the fragment's fields with no check. Either setter can be
   * called alone to set a single field.
   */
  public static void injectAppConfiguration(PairingKeypadFragment instance, AppConfiguration appConfiguration) {
    instance.appConfiguration = appConfiguration;
  }

  /**
   * Sets the fragment's own analyticsManager, separate from the base fragment's field set through
   * BaseFragment_MembersInjector.
   */
  public static void injectAnalyticsManager(PairingKeypadFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
