/*
 * Creates a redux Store for a Context through ValnoviaSDKModule.INSTANCE. The Context is resolved
 * again on each get().
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import redux.Store;

import android.content.Context;

public final class ValnoviaSDKModule_ProvideValnoviaStoreFactory implements Provider {
  private final Provider contextProvider;

  @Override
  public Store get() {
    return provideValnoviaStore((Context) contextProvider.get());
  }

  public ValnoviaSDKModule_ProvideValnoviaStoreFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ValnoviaSDKModule_ProvideValnoviaStoreFactory create(Provider contextProvider) {
    return new ValnoviaSDKModule_ProvideValnoviaStoreFactory(contextProvider);
  }

  /**
   * A null Store from the module raises NullPointerException here rather than being returned.
   */
  public static Store provideValnoviaStore(Context context) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.provideValnoviaStore(context));
  }
}
