package au.com.calretec.qstreaming.modules.valnovia.runway;

import W8.d_2;

import android.app.Application;
import android.content.Context;

import au.com.calretec.qstreaming.modules.valnovia.runway.network.services.ValnoviaMetadataService;

import y9.I_2;

/**
 * Nothing is cached here, so every get() builds a distinct ValnoviaModule from the four providers.
 */
public final class ValnoviaModule_Factory implements d_2 {
  private final d_2 applicationProvider;

  private final d_2 contextProvider;

  private final d_2 ioDispatcherProvider;

  private final d_2 valnoviaMetadataServiceProvider;

  public ValnoviaModule_Factory(d_2 applicationProvider,
      d_2 contextProvider, d_2 ioDispatcherProvider,
      d_2 valnoviaMetadataServiceProvider) {
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.valnoviaMetadataServiceProvider = valnoviaMetadataServiceProvider;
  }

  @Override
  public ValnoviaModule get() {
    // The providers are read in constructor-argument order on every call. A wrongly typed provider
    // fails here with ClassCastException, not at create().
    return newInstance((Application) applicationProvider.get(), (Context) contextProvider.get(), (I_2) ioDispatcherProvider.get(), (ValnoviaMetadataService) valnoviaMetadataServiceProvider.get());
  }

  public static ValnoviaModule_Factory create(d_2 applicationProvider,
      d_2 contextProvider, d_2 ioDispatcherProvider,
      d_2 valnoviaMetadataServiceProvider) {
    return new ValnoviaModule_Factory(applicationProvider, contextProvider, ioDispatcherProvider, valnoviaMetadataServiceProvider);
  }

  public static ValnoviaModule newInstance(Application application, Context context,
      I_2 ioDispatcher, ValnoviaMetadataService valnoviaMetadataService) {
    return new ValnoviaModule(application, context, ioDispatcher, valnoviaMetadataService);
  }
}
