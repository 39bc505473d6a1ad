/*
 * Sets the dependencies of a ProgramDetailsFragment for Dagger. Six Providers are stored when the
 * injector is built. Each injectMembers call takes one value from each provider and fills the
 * setters level by level. Four go through BaseTopLevelFragment_MembersInjector, one through
 * GenericComponentFragment_MembersInjector, and the view model goes through the fragment's own
 * setter. The static injectSetProgramDetailsViewModel does that last step alone, for callers
 * holding a view model.
 */
package au.com.calretec.qstreaming.programdetails.presentation;

import au.com.calretec.qstreaming.common.config.EnvironmentConfig;
import au.com.calretec.qstreaming.common.data.AnalyticsDataLayer;
import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.presentation.BaseTopLevelFragment_MembersInjector;
import au.com.calretec.qstreaming.common.uiframework.presentation.views.ErrorMessageUtil;
import au.com.calretec.qstreaming.common.uiframework.support.GenericComponentFragment_MembersInjector;
import au.com.calretec.qstreaming.programdetails.domain.ProgramDetailsViewModel;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramDetailsFragment_MembersInjector
    implements MembersInjector<ProgramDetailsFragment> {
  private final Provider<EnvironmentConfig> environmentConfigProvider;

  private final Provider<Bus> busProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AnalyticsDataLayer> analyticsDataLayerProvider;

  private final Provider<ErrorMessageUtil> errorMessageUtilProvider;

  private final Provider<ProgramDetailsViewModel> programDetailsViewModelProvider;

  /**
   * Keeps the providers unresolved; get is only called inside injectMembers. The argument order is
   * positional and must stay in step with create.
   */
  public ProgramDetailsFragment_MembersInjector(
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<Bus> busProvider,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<ErrorMessageUtil> errorMessageUtilProvider,
      Provider<ProgramDetailsViewModel> programDetailsViewModelProvider) {
    this.environmentConfigProvider = environmentConfigProvider;
    this.busProvider = busProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsDataLayerProvider = analyticsDataLayerProvider;
    this.errorMessageUtilProvider = errorMessageUtilProvider;
    this.programDetailsViewModelProvider = programDetailsViewModelProvider;
  }

  /**
   * Static factory that forwards its six providers, in the same order, to the constructor.
   */
  public static MembersInjector<ProgramDetailsFragment> create(
      Provider<EnvironmentConfig> environmentConfigProvider,
      Provider<Bus> busProvider,
      Provider<Logger> loggerProvider,
      Provider<AnalyticsDataLayer> analyticsDataLayerProvider,
      Provider<ErrorMessageUtil> errorMessageUtilProvider,
      Provider<ProgramDetailsViewModel> programDetailsViewModelProvider) {
    return new ProgramDetailsFragment_MembersInjector(
        environmentConfigProvider,
        busProvider,
        loggerProvider,
        analyticsDataLayerProvider,
        errorMessageUtilProvider,
        programDetailsViewModelProvider);
  }

  /**
   * Calls get on every provider on each call, so whether a second injection gets fresh instances
   * or shared ones depends on each provider's scope.
   */
  @Override
  public void injectMembers(ProgramDetailsFragment instance) {
    // The BaseTopLevelFragment fields are set first, so they are in place before the
    // GenericComponentFragment and view-model setters run.
    BaseTopLevelFragment_MembersInjector.injectSetEnvironmentConfig(
        instance, environmentConfigProvider.get());
    BaseTopLevelFragment_MembersInjector.injectSetBus(instance, busProvider.get());
    BaseTopLevelFragment_MembersInjector.injectSetLogger(instance, loggerProvider.get());
    BaseTopLevelFragment_MembersInjector.injectSetAnalyticsDataLayer(
        instance, analyticsDataLayerProvider.get());
    // The error message util is set through the GenericComponentFragment helper because the setter
    // belongs to that intermediate class.
    GenericComponentFragment_MembersInjector.injectSetErrorMessageUtil(
        instance, errorMessageUtilProvider.get());
    // The view model is set last, once every inherited dependency is present on the instance.
    instance.setProgramDetailsViewModel(programDetailsViewModelProvider.get());
  }

  /**
   * Sets only the view model, leaving the other five fields untouched.
   */
  public static void injectSetProgramDetailsViewModel(
      ProgramDetailsFragment instance, ProgramDetailsViewModel programDetailsViewModel) {
    instance.setProgramDetailsViewModel(programDetailsViewModel);
  }
}
