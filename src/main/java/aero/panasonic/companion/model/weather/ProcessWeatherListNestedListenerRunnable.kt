/*
 * Passes the sorted cities to the service callback's listener; posted on the UI executor.
 */
package aero.panasonic.companion.model.weather

class ProcessWeatherListNestedListenerRunnable(val sortTask: ProcessWeatherListNestedSortTask) : Runnable{
    override fun run() {
        sortTask.completeListener.callback.listener(sortTask.completeListener.cities)
    }
}
