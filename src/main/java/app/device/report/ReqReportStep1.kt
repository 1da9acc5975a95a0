package app.device.report

import app.device.report.api.ReportRequest

/**
 * Failures are swallowed silently; the result is discarded, so callers cannot detect errors.
 */
suspend fun ReqReportStep1(map: Map<*, *>) {
    try {
        ReportRequest(4).service().submitReport(map)
    } catch (e: Exception) {
    }
}
