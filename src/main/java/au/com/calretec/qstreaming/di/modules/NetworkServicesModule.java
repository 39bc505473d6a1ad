/*
 * Supplies one OkHttpClient and a Volley RequestQueue built on top of it, both scoped as
 * singletons, so every request sent through the queue shares the same client.
 */
package au.com.calretec.qstreaming.di.modules;

import android.content.Context;

import au.com.calretec.qstreaming.common.network.OkHttpStack;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * An {@link Module Dagger module} providing network objects.
 */
@Module
public class NetworkServicesModule {

  @Provides @Singleton
  public RequestQueue provideRequestQueue(Context context, OkHttpClient okHttpClient) {
    // The queue sends its HTTP calls through OkHttpStack wrapping the injected client, instead of
    // using Volley's default stack.
    return Volley.newRequestQueue(context, new OkHttpStack(okHttpClient));
  }

  @Provides @Singleton
  public OkHttpClient provideOkHttpClient() {
    return new OkHttpClient();
  }
}
