// Stand-in for the content SDK's (not served) draw-video widget parameters.
package com.bytedance.sdk.dp;

import android.view.View;

public final class DPWidgetDrawParams {
    public int mAdOffset;
    public boolean mHideClose;
    public View.OnClickListener mCloseListener;
    public IDPDrawListener mListener;

    private DPWidgetDrawParams() {
    }

    public static DPWidgetDrawParams obtain() {
        return new DPWidgetDrawParams();
    }

    /** Bottom offset (dp) of the ads in the feed. */
    public DPWidgetDrawParams adOffset(int offset) {
        mAdOffset = offset;
        return this;
    }

    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener listener) {
        mHideClose = hide;
        mCloseListener = listener;
        return this;
    }

    public DPWidgetDrawParams listener(IDPDrawListener listener) {
        mListener = listener;
        return this;
    }
}
