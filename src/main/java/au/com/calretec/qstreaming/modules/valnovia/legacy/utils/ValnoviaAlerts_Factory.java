package au.com.calretec.qstreaming.modules.valnovia.legacy.utils;

import javax.inject.Provider;

/**
 * create() returns one shared factory, but get() still returns a new ValnoviaAlerts on every call.
 */
public final class ValnoviaAlerts_Factory implements Provider<ValnoviaAlerts> {
  @Override
  public ValnoviaAlerts get() {
    return newInstance();
  }

  public static ValnoviaAlerts_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ValnoviaAlerts newInstance() {
    return new ValnoviaAlerts();
  }

  /**
   * Holder class delays building INSTANCE until create() first runs. Class initialization
   * guarantees it is built once, even across threads.
   */
  private static final class InstanceHolder {
    static final ValnoviaAlerts_Factory INSTANCE = new ValnoviaAlerts_Factory();
  }
}
