package aero.panasonic.companion.view.widget.navdrawer;

import dagger.internal.Factory;

/**
 * Builds a new TargetScreenIntentInflator on each get(); whoever holds this factory decides whether to share one.
 */
public final class TargetScreenIntentInflator_Factory implements Factory<TargetScreenIntentInflator> {
  private static final TargetScreenIntentInflator_Factory INSTANCE = new TargetScreenIntentInflator_Factory();

  @Override
  public TargetScreenIntentInflator get() {
    return provideInstance();
  }

  public static TargetScreenIntentInflator provideInstance() {
    return new TargetScreenIntentInflator();
  }

  public static TargetScreenIntentInflator_Factory create() {
    return INSTANCE;
  }

  public static TargetScreenIntentInflator newTargetScreenIntentInflator() {
    return new TargetScreenIntentInflator();
  }
}
