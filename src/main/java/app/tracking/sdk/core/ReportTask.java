/*
 * Runnable that filters one ReportInfo and, when it passes every check, records its threshold and
 * key on the shared scheduler, cancels any pending scheduler timer, then hands the group and
 * tracking info to ReportScheduler.report.
 */
package app.tracking.sdk.core;

import android.text.TextUtils;

import app.tracking.sdk.core.model.TrackingInfo;
import app.tracking.sdk.core.model.UnitGroupInfo;
import app.tracking.sdk.tracking.ReportInfo;

public final class ReportTask implements Runnable {

    public final ReportScheduler scheduler;

    public final ReportInfo source;

    public final double threshold;

    public final String key;

    public ReportTask(final ReportScheduler scheduler, final ReportInfo source, final double threshold, final String key) {
        this.scheduler = scheduler;
        this.source = source;
        this.threshold = threshold;
        this.key = key;
    }

    @Override
    public final void run() {
        final TrackingInfo info = source.getTrackingInfo();
        final UnitGroupInfo groupInfo = source.getUnitGroupInfo();
        // Missing tracking or group info ends the task without touching scheduler state.
        if (info == null || groupInfo == null) {
            return;
        }
        if (groupInfo.isDisabled()) {
            return;
        }
        if (TextUtils.equals(info.getType(), "2") || TextUtils.equals(info.getType(), "4")) {
            return;
        }
        // 相同key且已记录更大的阈值时跳过
        if (scheduler.lastThreshold > this.threshold && scheduler.lastKey.equals(this.key)) {
            return;
        }
        if (info.getCode() == 35) {
            return;
        }
        // Recorded before reporting so later tasks with the same key and a smaller threshold are
        // skipped.
        scheduler.lastThreshold = this.threshold;
        scheduler.lastKey = this.key;
        // Any pending scheduler timer is cancelled and cleared before this report is sent.
        if (scheduler.timer != null) {
            scheduler.timer.cancel();
            scheduler.timer = null;
        }
        ReportScheduler.report(scheduler, groupInfo, info);
    }
}
