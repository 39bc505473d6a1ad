package au.com.calretec.qstreaming.modules.valnovia.runway.di;

import W8.c_2;
import W8.d_2;

import android.content.Context;

import au.com.calretec.qstreaming.modules.valnovia.runway.data.room.ValnoviaDatabase;

/**
 * Each get() asks ValnoviaDIModule for a ValnoviaDatabase using the current context. This factory
 * keeps none, so it does not itself limit the count.
 */
public final class ValnoviaDIModule_ProvideValnoviaDatabaseFactory implements d_2 {
  private final d_2 contextProvider;

  public ValnoviaDIModule_ProvideValnoviaDatabaseFactory(d_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ValnoviaDatabase get() {
    return provideValnoviaDatabase((Context) contextProvider.get());
  }

  public static ValnoviaDIModule_ProvideValnoviaDatabaseFactory create(
      d_2 contextProvider) {
    return new ValnoviaDIModule_ProvideValnoviaDatabaseFactory(contextProvider);
  }

  public static ValnoviaDatabase provideValnoviaDatabase(Context context) {
    return (ValnoviaDatabase) c_2.c(ValnoviaDIModule.INSTANCE.provideValnoviaDatabase(context));
  }
}
