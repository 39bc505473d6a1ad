package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import U9.b_2;

import W8.c_2;
import W8.d_2;

public final class ValnoviaDIModule_ProvideJsonFactory implements d_2 {
  @Override
  public b_2 get() {
    return provideJson();
  }

  public static ValnoviaDIModule_ProvideJsonFactory create() {
    // With no state, one factory serves every caller; InstanceHolder creates it on first use.
    return InstanceHolder.INSTANCE;
  }

  public static b_2 provideJson() {
    return (b_2) c_2.c(ValnoviaDIModule.INSTANCE.provideJson());
  }

  private static final class InstanceHolder {
    static final ValnoviaDIModule_ProvideJsonFactory INSTANCE = new ValnoviaDIModule_ProvideJsonFactory();
  }
}
