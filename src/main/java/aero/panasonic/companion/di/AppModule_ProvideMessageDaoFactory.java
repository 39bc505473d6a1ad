/*
 * Builds the MessageDao for Dagger from a Context. get resolves the Context through
 * contextProvider and hands it to proxyProvideMessageDao, which calls AppModule.provideMessageDao
 * and throws NullPointerException if the result is null.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.model.message.MessageDao;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.provideMessageDao; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvideMessageDaoFactory implements Factory<MessageDao> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideMessageDaoFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageDao get() {
    return provideInstance(module, contextProvider);
  }

  public static MessageDao provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is fetched anew on each get and nothing is cached, so each call runs the module
    // method again with the provider's current Context.
    return proxyProvideMessageDao(module, contextProvider.get());
  }

  public static AppModule_ProvideMessageDaoFactory create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideMessageDaoFactory(module, contextProvider);
  }

  public static MessageDao proxyProvideMessageDao(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideMessageDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
