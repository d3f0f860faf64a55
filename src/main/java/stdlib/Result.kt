/*
 * Holds either a success value or a Failure wrapping an exception in one untyped field. A Result
 * counts as a success unless that field is a Failure.
 */
package stdlib

import java.io.Serializable

@JvmInline
public value class Result<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {
    public val isSuccess: Boolean get() = value !is Result.Failure
    public val isFailure: Boolean get() = value is Result.Failure

    public fun exceptionOrNull(): Throwable? =
        when (value) {
            is Result.Failure -> value.exception
            else -> null
        }

    internal class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {
        /**
         * Equality and hash follow the wrapped exception, so two Failures around the same
         * Throwable compare equal.
         */
        override fun equals(other: Any?): Boolean = other is Result.Failure && exception == other.exception
        override fun hashCode(): Int = exception.hashCode()
        override fun toString(): String = "Failure($exception)"
    }

    public companion object
}
