package app.device.report

import app.device.report.api.ReportRequest

/**
 * Any exception from the request is swallowed, so callers never learn whether the follow-up
 * succeeded.
 */
suspend fun ReqReportStep2(map: Map<*, *>) {
    try {
        ReportRequest(5).service().submitFollowUp(map)
    } catch (e: Exception) {
    }
}
