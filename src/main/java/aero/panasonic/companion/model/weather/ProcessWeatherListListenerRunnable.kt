/*
 * Delivers the sort task's city list to that task's completeListener.listener callback.
 */
package aero.panasonic.companion.model.weather

class ProcessWeatherListListenerRunnable(val sortTask: ProcessWeatherListSortTask) : Runnable{
    override fun run() {
        sortTask.completeListener.listener(sortTask.completeListener.cities)
    }
}
