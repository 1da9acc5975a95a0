package com.umeng.analytics;

import android.content.Context;

/** Stand-in for the Umeng analytics SDK (not served): events are not reported anywhere. */
public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
