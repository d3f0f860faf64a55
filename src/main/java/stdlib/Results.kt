/*
 * Builds the Failure payload and rethrows a Result's stored exception.
 */
package stdlib

internal fun createFailure(exception: Throwable): Any =
    Result.Failure(exception)

public fun Result<*>.throwOnFailure() {
    if (value is Result.Failure) throw value.exception
}
