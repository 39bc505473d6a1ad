/*
 * Derives a MediaSessionCompat.Token from a session that get() resolves through the stored
 * provider. The module's mediaSessionToken does the work. Nothing is cached, so each get()
 * resolves a session again.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.support.v4.media.session.MediaSessionCompat;

public final class ValnoviaSDKModule_MediaSessionTokenFactory implements Provider {
  private final Provider mediaSessionCompatProvider;

  @Override
  public MediaSessionCompat.Token get() {
    // The raw Provider is cast here, so a binding of the wrong type fails with ClassCastException
    // when get() runs, not when the factory is built.
    return mediaSessionToken((MediaSessionCompat) mediaSessionCompatProvider.get());
  }

  public ValnoviaSDKModule_MediaSessionTokenFactory(Provider mediaSessionCompatProvider) {
    this.mediaSessionCompatProvider = mediaSessionCompatProvider;
  }

  public static ValnoviaSDKModule_MediaSessionTokenFactory create(Provider mediaSessionCompatProvider) {
    return new ValnoviaSDKModule_MediaSessionTokenFactory(mediaSessionCompatProvider);
  }

  public static MediaSessionCompat.Token mediaSessionToken(MediaSessionCompat mediaSessionCompat) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.mediaSessionToken(mediaSessionCompat));
  }
}
