/*
 * Supplies the Json from ValnoviaDIModule and rejects a null result through checkNotNull. The
 * factory has no inputs, so create() hands out one shared instance.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import kotlinx.serialization.json.Json;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ValnoviaDIModule_ProvideJsonFactory implements Provider {
  @Override
  public Json get() {
    return provideJson();
  }

  public static ValnoviaDIModule_ProvideJsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Json provideJson() {
    return (Json) Preconditions.checkNotNull(ValnoviaDIModule.INSTANCE.provideJson());
  }

  /**
   * Holder-class idiom: the JVM builds INSTANCE once, thread-safely, on first access to this
   * class.
   */
  private static final class InstanceHolder {
    static final ValnoviaDIModule_ProvideJsonFactory INSTANCE = new ValnoviaDIModule_ProvideJsonFactory();
  }
}
