// Stand-in for JPush's (not served) client: a notification open is reported to the log.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {
    private JPushInterface() {
    }

    public static void reportNotificationOpened(Context context, String msgId, byte whichPushSDK) {
        Log.d("JPushInterface", "notification opened: " + msgId + " (rom " + whichPushSDK + ")");
    }
}
