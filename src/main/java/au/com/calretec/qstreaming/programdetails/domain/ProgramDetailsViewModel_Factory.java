/*
 * Produces ProgramDetailsViewModel objects. The no-argument constructor runs first, then the
 * context, logger and event bus are set through the ComponentProducer injector, and the detail
 * data provider through this package's own injector. That data provider comes from the chain of
 * cache, data layer and data provider types whose factories sit in the data package.
 */
package au.com.calretec.qstreaming.programdetails.domain;

import android.content.Context;

import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer_MembersInjector;
import au.com.calretec.qstreaming.programdetails.data.EntertainmentMediaDetailDataProvider;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProgramDetailsViewModel_Factory implements Factory<ProgramDetailsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<EntertainmentMediaDetailDataProvider> dataProviderProvider;

  public ProgramDetailsViewModel_Factory(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<EntertainmentMediaDetailDataProvider> dataProviderProvider) {  
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.busProvider = busProvider;
    this.dataProviderProvider = dataProviderProvider;
  }

  @Override
  public ProgramDetailsViewModel get() {  
    // The view model takes no constructor arguments, so all four dependencies arrive by setter.
    // None of them is available while the constructor runs, and the instance is returned only
    // after the last setter has run.
    ProgramDetailsViewModel instance = new ProgramDetailsViewModel();
    ComponentProducer_MembersInjector.injectSetContext(instance, contextProvider.get());
    ComponentProducer_MembersInjector.injectSetLogger(instance, loggerProvider.get());
    ComponentProducer_MembersInjector.injectSetBus(instance, busProvider.get());
    // Calls the static helper on ProgramDetailsViewModel_MembersInjector, so the factory and the
    // injector apply the data provider through the same code.
    ProgramDetailsViewModel_MembersInjector.injectSetEntertainmentMediaDetailDataProvider(instance, dataProviderProvider.get());
    return instance;
  }

  public static Factory<ProgramDetailsViewModel> create(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<EntertainmentMediaDetailDataProvider> dataProviderProvider) {  
    return new ProgramDetailsViewModel_Factory(contextProvider, loggerProvider, busProvider, dataProviderProvider);
  }

  /**
   * Returns a bare view model with no context, logger, bus or data provider set. Those four come
   * only from ProgramDetailsViewModel_MembersInjector or from direct setter calls.
   */
  public static ProgramDetailsViewModel newProgramDetailsViewModel() {  
    return new ProgramDetailsViewModel();
  }
}
