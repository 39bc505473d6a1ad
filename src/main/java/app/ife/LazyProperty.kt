/*
 * Delegate that returns the last assigned non-null value, or otherwise an initializer result
 * computed once, when first needed.
 */
package app.ife

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyProperty<T>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // A null stored value, including an assigned null, falls back to the lazily computed
        // result.
        return this.value ?: this.lazyValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    private fun invokeInitializer(): T = this.initializer.invoke()

    private val lazyValue: T by lazy(::invokeInitializer)
}
