/*
 * Component hook that fills a given BluetoothStatusReceiver's injected fields.
 */
package au.com.calretec.qstreaming.modules.valnovia.legacy.receivers;

public interface BluetoothStatusReceiver_GeneratedInjector {
  void injectBluetoothStatusReceiver(BluetoothStatusReceiver bluetoothStatusReceiver);
}
