/*
 * Obtains a RenderersFactory for a Context from ValnoviaSDKModule.INSTANCE. get() resolves the
 * Context each time and keeps no result.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import com.google.android.exoplayer2.RenderersFactory;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

public final class ValnoviaSDKModule_RenderersFactoryFactory implements Provider {
  private final Provider contextProvider;

  @Override
  public RenderersFactory get() {
    return renderersFactory((Context) contextProvider.get());
  }

  public ValnoviaSDKModule_RenderersFactoryFactory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ValnoviaSDKModule_RenderersFactoryFactory create(Provider contextProvider) {
    return new ValnoviaSDKModule_RenderersFactoryFactory(contextProvider);
  }

  /**
   * The module's return value is null-checked, so both get() and direct callers receive a non-null
   * RenderersFactory or an exception.
   */
  public static RenderersFactory renderersFactory(Context context) {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.renderersFactory(context));
  }
}
