/*
 * Models the lifecycle of loaded data as one of three states, each able to carry data alongside
 * loading, refresh or error flags. The companion helpers read or replace that data and derive the
 * flags, so callers need not branch on the subtype themselves.
 */
package au.com.calretec.qstreaming.common.data

sealed class State<out T> {
    class Loaded<out T>(val data: T, val isRefreshing: Boolean, val isRefreshed: Boolean) : State<T>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Equality needs the exact same runtime class, then compares data and both flags.
            if (other?.javaClass != javaClass) return false
            other as Loaded<*>
            if (data != other.data) return false
            if (isRefreshing != other.isRefreshing) return false
            return isRefreshed == other.isRefreshed
        }

        override fun hashCode(): Int {
            // The booleans are added rather than mixed, so Loaded(d, true, false) and Loaded(d,
            // false, true) hash alike even though they are unequal.
            return (data?.hashCode() ?: 0) * 31 + isRefreshing.hashCode() + isRefreshed.hashCode()
        }

        override fun toString(): String {
            return "Loaded(data=$data, isRefreshing=$isRefreshing, isRefreshed=$isRefreshed)"
        }
    }

    class Error<out T> @JvmOverloads constructor(val e: Throwable, val data: T? = null, val isRefreshed: Boolean) : State<T>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as Error<*>
            if (e != other.e) return false
            if (data != other.data) return false
            return isRefreshed == other.isRefreshed
        }

        override fun hashCode(): Int {
            return e.hashCode() * 31 + (data?.hashCode() ?: 0) + isRefreshed.hashCode()
        }

        override fun toString(): String {
            return "Error(e=$e, data=$data, isRefreshed=$isRefreshed)"
        }
    }

    class Loading<out T>(val data: T? = null) : State<T>() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as Loading<*>
            return data == other.data
        }

        override fun hashCode(): Int {
            return data?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Loading(data=$data)"
        }
    }

    companion object {
        fun <T> getData(state: State<T>) = when(state) {
            is Loaded -> state.data
            is Error -> state.data
            is Loading -> state.data
        }

        /**
         * Swaps in new data while keeping the subtype and its flags; for example, Loaded(a, true,
         * false) becomes Loaded(b, true, false).
         */
        fun <IN, OUT> mapData(state: State<IN>, data: OUT): State<OUT> = when(state) {
            is Loaded -> Loaded(data, state.isRefreshing, state.isRefreshed)
            is Error -> Error(state.e, data, state.isRefreshed)
            is Loading -> Loading(data)
        }

        /**
         * True for Loading and for Loaded with isRefreshing set, never for Error.
         */
        fun <T> isLoading(state: State<T>) = state !is Error && (state !is Loaded || state.isRefreshing)

        /**
         * Loading never counts as refreshed, since it has no such flag.
         */
        fun <T> isRefreshed(state: State<T>) = (state is Error && state.isRefreshed) || (state is Loaded && state.isRefreshed)
    }
}
