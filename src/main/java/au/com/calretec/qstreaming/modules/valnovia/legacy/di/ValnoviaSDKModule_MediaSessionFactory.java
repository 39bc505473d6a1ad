/*
 * Creates a MediaSessionCompat for a Context by delegating to ValnoviaSDKModule.INSTANCE. The
 * Context is fetched from the stored provider on every get().
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

public final class ValnoviaSDKModule_MediaSessionFactory implements Provider {
  private final Provider contextProvider;

  @Override
  public MediaSessionCompat get() {
    return mediaSession((Context) contextProvider.get());
  }

  public ValnoviaSDKModule_MediaSessionFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ValnoviaSDKModule_MediaSessionFactory create(Provider contextProvider) {
    return new ValnoviaSDKModule_MediaSessionFactory(contextProvider);
  }

  /**
   * The module's session goes through checkNotNull, so a null result fails here with
   * NullPointerException instead of reaching callers.
   */
  public static MediaSessionCompat mediaSession(Context context) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.mediaSession(context));
  }
}
