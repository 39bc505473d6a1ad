package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import W8.c_2;
import W8.d_2;

import Z9.z_2;

public final class ValnoviaDIModule_ProvideOkHttpClientFactory implements d_2 {
  @Override
  public z_2 get() {
    return provideOkHttpClient();
  }

  public static ValnoviaDIModule_ProvideOkHttpClientFactory create() {
    // With no state, one factory is shared, created on first create(). Each get() still asks the
    // module anew.
    return InstanceHolder.INSTANCE;
  }

  public static z_2 provideOkHttpClient() {
    return (z_2) c_2.c(ValnoviaDIModule.INSTANCE.provideOkHttpClient());
  }

  private static final class InstanceHolder {
    static final ValnoviaDIModule_ProvideOkHttpClientFactory INSTANCE = new ValnoviaDIModule_ProvideOkHttpClientFactory();
  }
}
