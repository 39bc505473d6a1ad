/*
 * Component hook that fills a given ValnoviaConnectionStatusChangeReceiver's injected fields.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers;

public interface ValnoviaConnectionStatusChangeReceiver_GeneratedInjector {
  void injectValnoviaConnectionStatusChangeReceiver(
      ValnoviaConnectionStatusChangeReceiver valnoviaConnectionStatusChangeReceiver);
}
