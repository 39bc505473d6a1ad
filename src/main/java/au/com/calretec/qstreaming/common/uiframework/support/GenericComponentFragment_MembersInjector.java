/*
 * Injects the five dependencies of a GenericComponentFragment: the four from BaseTopLevelFragment
 * plus an ErrorMessageUtil. For those four, injectMembers calls
 * BaseTopLevelFragment_MembersInjector's static injectSet methods, which compile only because
 * GenericComponentFragment is assignable to BaseTopLevelFragment. It then sets the error message
 * util itself. Adding or removing a member on the base fragment must therefore be reflected both
 * in that injector and here.
 */
package au.com.calretec.qstreaming.common.uiframework.support;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.presentation.BaseTopLevelFragment_MembersInjector;
import au.com.calretec.qstreaming.common.uiframework.presentation.views.ErrorMessageUtil;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericComponentFragment_MembersInjector<T> implements MembersInjector<GenericComponentFragment<T>> {
  private final Provider<EnvironmentConfig> environmentConfigProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  /**
   * Only this injector sets the error message util, since the base fragment injector has no
   * provider for it.
   */
  private final Provider<ErrorMessageUtil> errorMessageUtilProvider;

  public GenericComponentFragment_MembersInjector(
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<Bus> busProvider,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<ErrorMessageUtil> errorMessageUtilProvider) {
    this.environmentConfigProvider = environmentConfigProvider;
    this.busProvider = busProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsDataLayerProvider = analyticsDataLayerProvider;
    this.errorMessageUtilProvider = errorMessageUtilProvider;
  }

  public static <T> MembersInjector<GenericComponentFragment<T>> create(
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<Bus> busProvider,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<ErrorMessageUtil> errorMessageUtilProvider) {
    return new GenericComponentFragment_MembersInjector<T>(
        environmentConfigProvider,
        busProvider,
        loggerProvider,
        analyticsDataLayerProvider,
        errorMessageUtilProvider);
  }

  @Override
  public void injectMembers(GenericComponentFragment<T> instance) {
    BaseTopLevelFragment_MembersInjector.injectSetEnvironmentConfig(instance, environmentConfigProvider.get());
    BaseTopLevelFragment_MembersInjector.injectSetBus(instance, busProvider.get());
    BaseTopLevelFragment_MembersInjector.injectSetLogger(instance, loggerProvider.get());
    BaseTopLevelFragment_MembersInjector.injectSetAnalyticsDataLayer(instance, analyticsDataLayerProvider.get());
    instance.setErrorMessageUtil(errorMessageUtilProvider.get());
  }

  /**
   * Sets only the error message util. Callers that need the base members too should use the
   * BaseTopLevelFragment_MembersInjector methods.
   */
  public static <T> void injectSetErrorMessageUtil(
      GenericComponentFragment<T> instance, ErrorMessageUtil errorMessageUtil) {
    instance.setErrorMessageUtil(errorMessageUtil);
  }
}
