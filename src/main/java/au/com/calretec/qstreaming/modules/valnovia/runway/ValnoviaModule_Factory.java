/*
 * Puts ValnoviaModule construction in provider form. The factory keeps four providers, and get()
 * pulls one value from each, casts it to the expected type and passes the four to newInstance,
 * which calls the ValnoviaModule constructor. newInstance can also be called directly with values
 * already at hand.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway;

import javax.inject.Provider;

import android.app.Application;
import android.content.Context;

import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaMetadataService;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Nothing is cached here, so every get() builds a distinct ValnoviaModule from the four providers.
 */
public final class ValnoviaModule_Factory implements Provider {
  private final Provider applicationProvider;

  private final Provider contextProvider;

  private final Provider ioDispatcherProvider;

  private final Provider valnoviaMetadataServiceProvider;

  public ValnoviaModule_Factory(Provider applicationProvider,
      Provider contextProvider, Provider ioDispatcherProvider,
      Provider valnoviaMetadataServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.valnoviaMetadataServiceProvider = valnoviaMetadataServiceProvider;
  }

  @Override
  public ValnoviaModule get() {
    // Java evaluates arguments left to right, so each call queries the application, context,
    // dispatcher and metadata service providers once, in that order. A provider returning the
    // wrong type fails here with ClassCastException.
    return newInstance((Application) applicationProvider.get(), (Context) contextProvider.get(), (CoroutineDispatcher) ioDispatcherProvider.get(), (ValnoviaMetadataService) valnoviaMetadataServiceProvider.get());
  }

  /**
   * Returns a new factory on every call instead of sharing one.
   */
  public static ValnoviaModule_Factory create(Provider applicationProvider,
      Provider contextProvider, Provider ioDispatcherProvider,
      Provider valnoviaMetadataServiceProvider) {
    return new ValnoviaModule_Factory(applicationProvider, contextProvider, ioDispatcherProvider, valnoviaMetadataServiceProvider);
  }

  public static ValnoviaModule newInstance(Application application, Context context,
      CoroutineDispatcher ioDispatcher, ValnoviaMetadataService valnoviaMetadataService) {
    return new ValnoviaModule(application, context, ioDispatcher, valnoviaMetadataService);
  }
}
