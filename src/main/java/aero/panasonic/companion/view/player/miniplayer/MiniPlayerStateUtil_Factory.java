/*
 * Supplies MiniPlayerStateUtil objects, which need no dependencies. create always returns the
 * single static factory, yet each get, provideInstance or newMiniPlayerStateUtil call builds a new
 * MiniPlayerStateUtil.
 */
package aero.panasonic.companion.view.player.miniplayer;

import dagger.internal.Factory;

public final class MiniPlayerStateUtil_Factory implements Factory<MiniPlayerStateUtil> {
  private static final MiniPlayerStateUtil_Factory INSTANCE = new MiniPlayerStateUtil_Factory();

  @Override
  public MiniPlayerStateUtil get() {
    return provideInstance();
  }

  public static MiniPlayerStateUtil provideInstance() {
    return new MiniPlayerStateUtil();
  }

  public static MiniPlayerStateUtil_Factory create() {
    return INSTANCE;
  }

  public static MiniPlayerStateUtil newMiniPlayerStateUtil() {
    return new MiniPlayerStateUtil();
  }
}
