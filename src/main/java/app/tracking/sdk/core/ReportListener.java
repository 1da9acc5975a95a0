/*
 * Callback told of each report's status, key, tk and success flag.
 */
package app.tracking.sdk.core;

import app.tracking.sdk.core.model.ReportStatus;

public interface ReportListener {

    void onReport(ReportStatus status, String key, String tk, boolean success);
}
