package app.device.report

import app.device.report.api.ReportRequest
import com.jljz.base.xapi.XApiResult

/**
 * Failures are swallowed silently; the result is discarded, so callers cannot detect errors.
 */
suspend fun ReqReportStep1(map: Map<*, *>) {
    try {
        val result: XApiResult = ReportRequest(4).service().submitReport(map)
    } catch (e: Exception) {
    }
}
