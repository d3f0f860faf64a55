/*
 * Records a suppressed exception through PlatformSupport and ignores a throwable suppressing
 * itself.
 */
package stdlib

public fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        platform.PlatformSupport.implementation.addSuppressed(this, exception)
    }
}
