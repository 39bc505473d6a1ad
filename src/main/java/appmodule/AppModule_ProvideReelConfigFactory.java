/*
 * Supplies the YearMonthProvider used by the hero reel. AppModule.provideReelConfig returns a new
 * CurrentMonthProvider on every call.
 */
package appmodule;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.ife.YearMonthProvider;

/**
 * This delegates to AppModule.provideReelConfig. create() returns a single shared factory.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideReelConfigFactory implements Provider {
  // The factory holds no state, so one instance serves every caller.
  public static AppModule_ProvideReelConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // The holder class loads on the first create(), which makes creation lazy and thread-safe.
  private static final class InstanceHolder {
    static final AppModule_ProvideReelConfigFactory INSTANCE = new AppModule_ProvideReelConfigFactory();
  }
  @Override
  public YearMonthProvider get() {
    return provideReelConfig();
  }

  // Throws if the module returns null.
  public static YearMonthProvider provideReelConfig() {
    return (YearMonthProvider) Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideReelConfig());
  }
}
