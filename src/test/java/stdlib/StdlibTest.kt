/*
 * Tests the project's own stdlib versions of lazy, Pair, Result and addSuppressed, which are
 * imported explicitly so that they are used instead of Kotlin's. addSuppressed is aliased because
 * Throwable's member function of the same name would otherwise take precedence over the extension.
 */
package stdlib

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import stdlib.Pair
import stdlib.addSuppressed as addSuppressedOnce
import stdlib.lazy

class StdlibTest {
    @Test
    fun lazyRunsOnceAndAgainAfterAThrow() {
        var calls = 0
        // The first call throws and is not cached. The second call sets calls to 2 and returns
        // "v2", which is then kept, so later reads never run the block again.
        val value = lazy {
            calls++
            if (calls == 1) throw IllegalStateException("first")
            "v$calls"
        }
        assertFalse(value.isInitialized())
        try {
            value.value
            fail()
        } catch (e: IllegalStateException) {
        }
        assertEquals("v2", value.value)
        assertEquals("v2", value.value)
        assertEquals(2, calls)
        assertEquals("v2", value.toString())
    }

    @Test
    fun pairPrintsBothValues() {
        assertEquals("(1, a)", Pair(1, "a").toString())
    }

    @Test
    fun resultTellsSuccessFromFailure() {
        val error = RuntimeException("x")
        // Only a value wrapped by createFailure counts as a failure.
        val failure = Result<Int>(createFailure(error))
        assertTrue(failure.isFailure)
        assertSame(error, failure.exceptionOrNull())
        try {
            failure.throwOnFailure()
            fail()
        } catch (e: RuntimeException) {
            assertSame(error, e)
        }
        // A success value that is itself a Throwable is still a success.
        val success = Result<Throwable>(error)
        assertTrue(success.isSuccess)
        assertNull(success.exceptionOrNull())
        success.throwOnFailure()
    }

    @Test
    fun addSuppressedRecordsAnotherButNeverItself() {
        val error = RuntimeException("a")
        val other = RuntimeException("b")
        // The JDK's own Throwable.addSuppressed throws IllegalArgumentException for
        // self-suppression; this version ignores it and records nothing.
        error.addSuppressedOnce(error)
        assertEquals(0, error.suppressed.size)
        error.addSuppressedOnce(other)
        assertSame(other, error.suppressed.single())
    }
}
