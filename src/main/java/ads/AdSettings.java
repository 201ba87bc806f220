/*
 * Immutable set of ad settings fixed at construction: a timeout in milliseconds, a Logger kept as
 * format, Flags, a ratio range and a retry count.
 */
package ads;

import logging.Logger;

public final class AdSettings {
    public final long timeoutMillis;
    public final Logger format;
    public final Flags flags;
    public final double ratioMin;
    public final double ratioMax;
    public final int retryCount;

    /**
     * Takes every value as given, with no check that ratioMin is at most ratioMax.
     */
    public AdSettings(long timeoutMillis, Logger format, Flags flags, double ratioMin, double ratioMax, int retryCount) {
        this.timeoutMillis = timeoutMillis;
        this.format = format;
        this.flags = flags;
        this.ratioMin = ratioMin;
        this.ratioMax = ratioMax;
        this.retryCount = retryCount;
    }
}
