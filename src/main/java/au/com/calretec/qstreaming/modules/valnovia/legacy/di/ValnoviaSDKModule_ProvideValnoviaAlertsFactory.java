package au.com.calretec.qstreaming.modules.valnovia.legacy.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import au.com.calretec.qstreaming.modules.valnovia.legacy.utils.ValnoviaAlerts;

/**
 * Stateless factory for ValnoviaAlerts. create() hands back one shared instance, and every get()
 * calls the module again rather than reusing a result.
 */
public final class ValnoviaSDKModule_ProvideValnoviaAlertsFactory implements Provider {
  @Override
  public ValnoviaAlerts get() {
    return provideValnoviaAlerts();
  }

  public static ValnoviaSDKModule_ProvideValnoviaAlertsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValnoviaAlerts provideValnoviaAlerts() {
    return Preconditions.checkNotNull(ValnoviaSDKModule.INSTANCE.provideValnoviaAlerts());
  }

  private static final class InstanceHolder {
    static final ValnoviaSDKModule_ProvideValnoviaAlertsFactory INSTANCE = new ValnoviaSDKModule_ProvideValnoviaAlertsFactory();
  }
}
