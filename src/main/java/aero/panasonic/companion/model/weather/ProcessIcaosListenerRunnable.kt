/*
 * Runs on the provider's UI executor, passing the sort task's city list to its listener.
 */
package aero.panasonic.companion.model.weather

class ProcessIcaosListenerRunnable(val sortTask: ProcessIcaosSortTask) : Runnable{
    override fun run() {
        sortTask.completeListener.listener(sortTask.completeListener.cities)
    }
}
