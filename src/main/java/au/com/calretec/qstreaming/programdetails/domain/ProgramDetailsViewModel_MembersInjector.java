/*
 * Injects the four setter dependencies into a ProgramDetailsViewModel that was constructed
 * elsewhere, in the same order the factory uses. The context, logger and Otto Bus go through
 * ComponentProducer's injector, and then the entertainment media detail data provider is set. The
 * static injectSetEntertainmentMediaDetailDataProvider is the one place that calls the view
 * model's setter, and ProgramDetailsViewModel_Factory shares it, so a change to how the data
 * provider is applied needs to be made only there.
 */
package au.com.calretec.qstreaming.programdetails.domain;

import android.content.Context;

import au.com.calretec.qstreaming.common.log.Logger;
import au.com.calretec.qstreaming.common.uiframework.support.ComponentProducer_MembersInjector;
import au.com.calretec.qstreaming.programdetails.data.EntertainmentMediaDetailDataProvider;

import com.squareup.otto.Bus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramDetailsViewModel_MembersInjector implements MembersInjector<ProgramDetailsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Bus> busProvider;

  private final Provider<EntertainmentMediaDetailDataProvider> dataProviderProvider;

  public ProgramDetailsViewModel_MembersInjector(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<EntertainmentMediaDetailDataProvider> dataProviderProvider) {  
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.busProvider = busProvider;
    this.dataProviderProvider = dataProviderProvider;
  }

  @Override
  public void injectMembers(ProgramDetailsViewModel instance) {  
    // The ComponentProducer members are set before the data provider. When
    // setEntertainmentMediaDetailDataProvider runs, the context, logger and bus are already on the
    // instance.
    ComponentProducer_MembersInjector.injectSetContext(instance, contextProvider.get());
    ComponentProducer_MembersInjector.injectSetLogger(instance, loggerProvider.get());
    ComponentProducer_MembersInjector.injectSetBus(instance, busProvider.get());
    injectSetEntertainmentMediaDetailDataProvider(instance, dataProviderProvider.get());
  } 

  public static MembersInjector<ProgramDetailsViewModel> create(Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<Bus> busProvider, Provider<EntertainmentMediaDetailDataProvider> dataProviderProvider) {  
    return new ProgramDetailsViewModel_MembersInjector(contextProvider, loggerProvider, busProvider, dataProviderProvider);
  }

  /**
   * Public and static, so code without an injector instance can set the data provider. It passes
   * the argument on unchanged, including null.
   */
  public static void injectSetEntertainmentMediaDetailDataProvider(ProgramDetailsViewModel instance, EntertainmentMediaDetailDataProvider dataProvider) {  
    instance.setEntertainmentMediaDetailDataProvider(dataProvider);
  }
}
