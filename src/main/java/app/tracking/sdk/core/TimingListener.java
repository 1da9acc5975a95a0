/*
 * Callback given a threshold, the remaining value and the related ReportInfo.
 */
package app.tracking.sdk.core;

import app.tracking.sdk.tracking.ReportInfo;

public interface TimingListener {

    void onTiming(final long threshold, final long remaining, ReportInfo info);
}
