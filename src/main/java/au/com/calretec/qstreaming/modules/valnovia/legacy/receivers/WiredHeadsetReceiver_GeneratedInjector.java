/*
 * Component hook that fills a given WiredHeadsetReceiver's injected fields.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers;

public interface WiredHeadsetReceiver_GeneratedInjector {
  void injectWiredHeadsetReceiver(WiredHeadsetReceiver wiredHeadsetReceiver);
}
