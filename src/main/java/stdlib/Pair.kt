/*
 * Serializable two-value data class whose toString prints "(first, second)".
 */
package stdlib

import java.io.Serializable

public data class Pair<out A, out B>(
    val first: A,
    val second: B
) : Serializable {
    override fun toString(): String = "($first, $second)"
}
