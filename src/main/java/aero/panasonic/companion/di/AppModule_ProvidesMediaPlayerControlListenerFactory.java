/*
 * Builds the MediaPlayerControlListener binding from three graph values: the AppConfiguration, an
 * Android Context and a Jackson ObjectMapper. All three are passed to
 * AppModule.providesMediaPlayerControlListener. get forwards to provideInstance, which resolves
 * every dependency on each call before invoking the module through the proxy. The proxy guarantees
 * a non-null listener.
 */
package aero.panasonic.companion.di;

import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.view.player.MediaPlayerControlListener;
import android.content.Context;
import com.fasterxml.jackson.databind.ObjectMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Delegates to AppModule.providesMediaPlayerControlListener; scoping (DoubleCheck) is applied by the component.
 */
public final class AppModule_ProvidesMediaPlayerControlListenerFactory implements Factory<MediaPlayerControlListener> {
  private final AppModule module;

  private final Provider<AppConfiguration> appConfigurationProvider;

  private final Provider<Context> contextProvider;

  /**
   * The ObjectMapper is taken from the graph rather than created here, so the listener uses
   * whichever mapper the component binds.
   */
  private final Provider<ObjectMapper> mapperProvider;

  public AppModule_ProvidesMediaPlayerControlListenerFactory(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider, Provider<ObjectMapper> mapperProvider) {
    this.module = module;
    this.appConfigurationProvider = appConfigurationProvider;
    this.contextProvider = contextProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public MediaPlayerControlListener get() {
    return provideInstance(module, appConfigurationProvider, contextProvider, mapperProvider);
  }

  public static MediaPlayerControlListener provideInstance(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider, Provider<ObjectMapper> mapperProvider) {
    // Resolution order follows argument order: configuration, Context, then ObjectMapper. If any
    // provider throws, the later ones and the module method are not reached.
    return proxyProvidesMediaPlayerControlListener(module, appConfigurationProvider.get(), contextProvider.get(), mapperProvider.get());
  }

  public static AppModule_ProvidesMediaPlayerControlListenerFactory create(AppModule module, Provider<AppConfiguration> appConfigurationProvider, Provider<Context> contextProvider, Provider<ObjectMapper> mapperProvider) {
    return new AppModule_ProvidesMediaPlayerControlListenerFactory(module, appConfigurationProvider, contextProvider, mapperProvider);
  }

  /**
   * Takes already-resolved values. A null listener from the module throws NullPointerException
   * with the message below.
   */
  public static MediaPlayerControlListener proxyProvidesMediaPlayerControlListener(AppModule instance, AppConfiguration appConfiguration, Context context, ObjectMapper mapper) {
    return Preconditions.checkNotNull(
        instance.providesMediaPlayerControlListener(appConfiguration, context, mapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
