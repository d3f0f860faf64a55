/*
 * Builds a Lazy backed by SynchronizedLazyImpl, which runs the initializer under a lock.
 */
package stdlib

public fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
