package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase;

/**
 * Each get() asks ValnoviaDIModule for a ValnoviaDatabase using the current context. This factory
 * keeps none, so it does not itself limit the count.
 */
public final class ValnoviaDIModule_ProvideValnoviaDatabaseFactory implements Provider {
  private final Provider contextProvider;

  public ValnoviaDIModule_ProvideValnoviaDatabaseFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ValnoviaDatabase get() {
    return provideValnoviaDatabase((Context) contextProvider.get());
  }

  public static ValnoviaDIModule_ProvideValnoviaDatabaseFactory create(
      Provider contextProvider) {
    return new ValnoviaDIModule_ProvideValnoviaDatabaseFactory(contextProvider);
  }

  public static ValnoviaDatabase provideValnoviaDatabase(Context context) {
    return (ValnoviaDatabase) Preconditions.checkNotNull(ValnoviaDIModule.INSTANCE.provideValnoviaDatabase(context));
  }
}
