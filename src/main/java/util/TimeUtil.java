package util;

/**
 * Time stamps for outgoing messages.
 */
public final class TimeUtil {
    /**
     * The current time in milliseconds since the epoch.
     */
    public static long getTimeStamp() {
        return System.currentTimeMillis();
    }
}
