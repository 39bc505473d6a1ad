/*
 * Binder stub that IfeService calls on each update event. It ignores the string argument and posts
 * to the controller's main-thread handler. When that runnable runs, it calls weatherUpdateListener
 * if one is set at that moment, so a listener cleared in between receives nothing.
 */
package aero.panasonic.inflight.services.weather;

import aero.panasonic.inflight.services.ifeservice.aidl.ILiveTextNewsUpdateCallback;

import android.os.RemoteException;

class WeatherUpdateCallback extends ILiveTextNewsUpdateCallback.Stub {

    final WeatherController.IfeServiceConnection connection;

    WeatherUpdateCallback(WeatherController.IfeServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void onLiveTextNewsUpdated(String s) throws RemoteException {
        if (connection.controller.handler != null) {
            connection.controller.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (connection.controller.weatherUpdateListener != null) {
                        connection.controller.weatherUpdateListener.onWeatherUpdated();
                    }
                }
            });
        }
    }
}
