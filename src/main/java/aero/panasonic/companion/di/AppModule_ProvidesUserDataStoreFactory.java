/*
 * Supplies a UserDataStore by passing the Android Context from its provider to the module's
 * providesUserDataStore. Each get() resolves the Context, calls the module and rejects a null
 * result, keeping nothing between calls.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.userdata.UserDataStore;
import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesUserDataStore; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesUserDataStoreFactory implements Factory<UserDataStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesUserDataStoreFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserDataStore get() {
    return provideInstance(module, contextProvider);
  }

  public static UserDataStore provideInstance(AppModule module, Provider<Context> contextProvider) {
    // The Context is resolved first; if its provider throws, the module is never called.
    return proxyProvidesUserDataStore(module, contextProvider.get());
  }

  public static AppModule_ProvidesUserDataStoreFactory create(AppModule module, Provider<Context> contextProvider) {
    // Stores the module and Context provider without resolving either.
    return new AppModule_ProvidesUserDataStoreFactory(module, contextProvider);
  }

  public static UserDataStore proxyProvidesUserDataStore(AppModule instance, Context context) {
    // A null UserDataStore from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.providesUserDataStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
