/*
 * Entry point the activity component exposes for injecting a ValnoviaActivity.
 */
package au.com.calretec.qstreaming.modules.valnovia.runway;

public interface ValnoviaActivity_GeneratedInjector {
  void injectValnoviaActivity(ValnoviaActivity valnoviaActivity);
}
