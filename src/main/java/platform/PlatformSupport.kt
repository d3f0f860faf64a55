package platform

/**
 * What the running platform offers to the stdlib package; on the JVM, the Throwable's own
 * suppressed-exception list.
 */
object PlatformSupport {
    @JvmField
    val implementation = PlatformImplementations()

    class PlatformImplementations {
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        fun addSuppressed(cause: Throwable, exception: Throwable) =
            (cause as java.lang.Throwable).addSuppressed(exception)
    }
}
