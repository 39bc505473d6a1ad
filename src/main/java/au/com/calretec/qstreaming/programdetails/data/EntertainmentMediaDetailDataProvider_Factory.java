/*
 * Creates EntertainmentMediaDetailDataProvider by passing a data layer and a logger to its
 * constructor. This links the data layer type built in this package to the view model, which
 * receives the data provider through a setter.
 */
package au.com.calretec.qstreaming.programdetails.data;

import au.com.calretec.qstreaming.common.log.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EntertainmentMediaDetailDataProvider_Factory implements Factory<EntertainmentMediaDetailDataProvider> {
  private final Provider<EntertainmentMediaDetailDataLayer> dataLayerProvider;

  private final Provider<Logger> loggerProvider;

  public EntertainmentMediaDetailDataProvider_Factory(Provider<EntertainmentMediaDetailDataLayer> dataLayerProvider, Provider<Logger> loggerProvider) {  
    this.dataLayerProvider = dataLayerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EntertainmentMediaDetailDataProvider get() {  
    // Returns a new data provider on each call. It shares a data layer with earlier ones only if
    // dataLayerProvider returns the same instance.
    return new EntertainmentMediaDetailDataProvider(dataLayerProvider.get(), loggerProvider.get());
  }

  public static Factory<EntertainmentMediaDetailDataProvider> create(Provider<EntertainmentMediaDetailDataLayer> dataLayerProvider, Provider<Logger> loggerProvider) {  
    return new EntertainmentMediaDetailDataProvider_Factory(dataLayerProvider, loggerProvider);
  }
}
