/*
 * Lazy built on double-checked locking over a volatile sentinel-initialised field. Reads after
 * initialisation skip the lock.
 */
package stdlib

import java.io.Serializable

@Suppress("UNCHECKED_CAST")
class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE
    /**
     * With no lock given, the instance itself is the monitor.
     */
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = _value
            if (_v1 !== UNINITIALIZED_VALUE) {
                return _v1 as T
            }

            return synchronized(lock) {
                val _v2 = _value
                // Re-checked under the lock because another thread may have initialised the value
                // in between.
                if (_v2 !== UNINITIALIZED_VALUE) {
                    _v2 as T
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // If the initializer throws, the value stays uninitialised and the initializer
                    // is kept, so the next read retries.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): kotlin.Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): kotlin.String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

}
