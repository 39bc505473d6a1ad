package app.ife

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The value from the setter wins while it is non-null. Otherwise the initializer's result is
 * returned.
 */
class LazyProperty(private val initializer: () -> Any?) : ReadWriteProperty<Any?, Any?> {
    private var value: Any? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return this.value ?: this.lazyValue
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        this.value = value
    }

    private fun invokeInitializer(): Any? = this.initializer.invoke()

    /**
     * The initializer runs at most once, even if null is set later.
     */
    private val lazyValue: Any? by lazy(::invokeInitializer)
}
