/*
 * Sets EditMyAccountFragment's three injected properties from providers held since construction.
 * injectMembers calls one static setter per property, each doing a plain field write. Each setter
 * asks its provider for a value at the moment of injection. The setters are public and static so
 * that other injectors can fill these properties the same way.
 */
package aero.panasonic.companion.view.appinfo;

import aero.panasonic.companion.analytics.AnalyticsManager;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.userdata.UserInfoManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills EditMyAccountFragment fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class EditMyAccountFragment_MembersInjector implements MembersInjector<EditMyAccountFragment> {
  /**
   * The three providers are stored unchanged and only asked for values when injectMembers runs.
   */
  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<UserInfoManager> userInfoManagerProvider;

  public EditMyAccountFragment_MembersInjector(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserInfoManager> userInfoManagerProvider) {
    this.appConfigurationProvider = appConfigurationProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userInfoManagerProvider = userInfoManagerProvider;
  }

  public static MembersInjector<EditMyAccountFragment> create(
      Provider<AppConfiguration> appConfigurationProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserInfoManager> userInfoManagerProvider) {
    // Does nothing beyond the constructor and takes the providers in the same order.
    return new EditMyAccountFragment_MembersInjector(appConfigurationProvider, analyticsManagerProvider, userInfoManagerProvider);
  }

  @Override
  public void injectMembers(EditMyAccountFragment instance) {
    // Each call asks the provider for a value afresh, so the binding's scope decides whether
    // fragments share one object.
    injectAppConfiguration(instance, appConfigurationProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUserInfoManager(instance, userInfoManagerProvider.get());
  }

  public static void injectAppConfiguration(EditMyAccountFragment instance, AppConfiguration appConfiguration) {
    // The direct assignment works because Kotlin exposes a lateinit property's backing field with
    // the setter's visibility, here public.
    instance.appConfiguration = appConfiguration;
  }

  public static void injectAnalyticsManager(EditMyAccountFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectUserInfoManager(EditMyAccountFragment instance, UserInfoManager userInfoManager) {
    // This is the only place userInfoManager is set, and onCreateDialog depends on it through the
    // injection at its start.
    instance.userInfoManager = userInfoManager;
  }
}
