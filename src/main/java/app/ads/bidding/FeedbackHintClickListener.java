package app.ads.bidding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import app.ads.core.common.stats.Analytics;
import app.ads.core.common.res.ResourceIds;

/**
 * Click handler for the feedback submit control: empty input flashes a hint, non-empty input is
 * logged and sent.
 */
public final class FeedbackHintClickListener implements View.OnClickListener {
    public final FeedbackFragment host;

    public FeedbackHintClickListener(FeedbackFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (FeedbackFragment.getEditText(host) != null) {
            String text = FeedbackFragment.getEditText(host).getText().toString();
            if (TextUtils.isEmpty(text)) {
                // Empty input: show the hint for a moment instead of submitting
                if (!FeedbackFragment.isHintShown(host)) {
                    // Setting the flag before posting the reset means repeated taps within the
                    // 1500 ms window do nothing instead of stacking delayed resets.
                    FeedbackFragment.setHintShown(host, true);
                    FeedbackFragment.getEditText(host).setCursorVisible(false);
                    FeedbackFragment.getEditText(host).setHint(ResourceIds.getResourceId(FeedbackFragment.getContext(host),
                            "myoffer_feedback_hint", "string"));
                    FeedbackFragment.getEditText(host).setHintTextColor(Color.parseColor("#999999"));
                    FeedbackFragment.getEditText(host).postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // Clears the flag so a later empty tap can show the hint again; the
                            // cursor is hidden only while the hint shows.
                            FeedbackFragment.setHintShown(FeedbackHintClickListener.this.host, false);
                            FeedbackFragment.getEditText(FeedbackHintClickListener.this.host).setCursorVisible(true);
                            FeedbackFragment.getEditText(FeedbackHintClickListener.this.host).setHint("");
                        }
                    }, 1500L);
                    return;
                }
            } else {
                // The literal "0" is passed as-is alongside the typed text.
                Analytics.logEvent(host.pageName, host.sourceName, "0", text);
                FeedbackFragment.sendFeedback(host);
                // The submit task may be null, so it runs only when present.
                if (FeedbackFragment.getSubmitTask(host) != null) {
                    FeedbackFragment.getSubmitTask(host).execute();
                }
            }
        }
    }
}
