/*
 * Builds a MediaSessionConnector from a MediaSessionCompat by way of ValnoviaSDKModule.INSTANCE.
 * get() pulls a session from the stored provider and hands it to the static mediaSessionConnector.
 * No result is kept between calls.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.support.v4.media.session.MediaSessionCompat;

public final class ValnoviaSDKModule_MediaSessionConnectorFactory implements Provider {
  private final Provider mediaSessionProvider;

  @Override
  public MediaSessionConnector get() {
    return mediaSessionConnector((MediaSessionCompat) mediaSessionProvider.get());
  }

  public ValnoviaSDKModule_MediaSessionConnectorFactory(Provider mediaSessionProvider) {
    this.mediaSessionProvider = mediaSessionProvider;
  }

  public static ValnoviaSDKModule_MediaSessionConnectorFactory create(Provider mediaSessionProvider) {
    return new ValnoviaSDKModule_MediaSessionConnectorFactory(mediaSessionProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a connector obtained here or
   * through get() is never null.
   */
  public static MediaSessionConnector mediaSessionConnector(MediaSessionCompat mediaSession) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.mediaSessionConnector(mediaSession));
  }
}
