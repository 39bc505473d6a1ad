/*
 * Dagger members injector for BaseFragment's single injected field. injectMembers makes one get
 * call on the analytics provider and writes the result straight into the package-private field.
 */
package aero.panasonic.companion.view;

import aero.panasonic.companion.analytics.AnalyticsManager;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills BaseFragment fields, the inherited levels first through their injectors' static setters, then
 * this class's own fields.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public BaseFragment_MembersInjector(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new BaseFragment_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * A null value here turns analytics off for the fragment, because BaseFragment.onResume skips
   * the screen report when the field is null.
   */
  public static void injectAnalyticsManager(BaseFragment instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
