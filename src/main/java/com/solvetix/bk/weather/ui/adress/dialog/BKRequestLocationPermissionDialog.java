/*
 * Shows a fixed-width dialog about location permission and reports the user's choice through an
 * optional listener. initWidget wires three buttons. The close icon and the decline button dismiss
 * the dialog and then call onLocationDialogCancel. The start button calls onLocationDialogConfirm
 * and then dismisses. onStart resizes the dialog window once it exists, and with no listener set
 * every button only dismisses.
 */
package com.solvetix.bk.weather.ui.adress.dialog;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.solvetix.bk.weather.R;

import com.blankj.utilcode.util.ConvertUtils;

public final class BKRequestLocationPermissionDialog extends BKBaseDialogFragment {
    /**
     * Null until a caller assigns it; each click handler reads it through the getter and skips the
     * callback when it is null.
     */
    public OnLocationDialogClickListener onLocationDialogClickListener;

    public final BKRequestLocationPermissionDialog.OnLocationDialogClickListener getOnLocationDialogClickListener() {
        return this.onLocationDialogClickListener;
    }

    @Override
    public void initWidget() {
        // Every findViewById call below goes through getView(), so this must run after the
        // fragment's view exists or it throws NullPointerException.
        super.initWidget();
        getView().findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The state-loss variant lets a click that arrives after onSaveInstanceState
                // dismiss the dialog without throwing IllegalStateException.
                BKRequestLocationPermissionDialog.this.dismissAllowingStateLoss();
                BKRequestLocationPermissionDialog.OnLocationDialogClickListener listener
                        = BKRequestLocationPermissionDialog.this.getOnLocationDialogClickListener();
                if (listener != null)
                    listener.onLocationDialogCancel();

            }
        });
        getView().findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                BKRequestLocationPermissionDialog.OnLocationDialogClickListener listener
                        = BKRequestLocationPermissionDialog.this.getOnLocationDialogClickListener();
                if (listener != null) {
                    // Unlike the two cancel paths, confirm is reported before the dialog is
                    // dismissed, so the listener runs while the dialog is still showing.
                    listener.onLocationDialogConfirm();
                }

                BKRequestLocationPermissionDialog.this.dismissAllowingStateLoss();
            }
        });
        getView().findViewById(R.id.tv_not_sett).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                BKRequestLocationPermissionDialog.this.dismissAllowingStateLoss();
                BKRequestLocationPermissionDialog.OnLocationDialogClickListener listener
                        = BKRequestLocationPermissionDialog.this.getOnLocationDialogClickListener();
                if (listener != null) {
                    listener.onLocationDialogCancel();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window may both be null, so each step is guarded; when no attributes
        // are found, the window keeps its default size.
        Dialog dialog = this.getDialog();
        WindowManager.LayoutParams attrs = null;
        Window dialogWindow = dialog != null ? dialog.getWindow() : null;
        if (dialogWindow != null) {
            attrs = dialogWindow.getAttributes();
        }

        if (attrs != null) {
            // Wrap-content, so height follows the layout.
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT;
            attrs.width = ConvertUtils.dp2px(285.0F);
            attrs.width = ConvertUtils.dp2px(300.0F);
            // The edited attributes are applied by passing them back to setAttributes on the
            // window, which is fetched again from getDialog().
            Dialog dialog1 = BKRequestLocationPermissionDialog.this.getDialog();
            if (dialog1 != null) {
                Window window = dialog1.getWindow();
                if (window != null) {
                    window.setAttributes(attrs);
                }
            }
        }
    }

    public final void setOnLocationDialogClickListener(BKRequestLocationPermissionDialog.OnLocationDialogClickListener listener) {
        this.onLocationDialogClickListener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bk_dialog_request_location_permission;
    }

    /**
     * Callbacks for the two outcomes: confirm comes only from tv_start, and cancel comes from both
     * ivClose and tv_not_sett.
     */
    public interface OnLocationDialogClickListener {
        void onLocationDialogCancel();
        void onLocationDialogConfirm();

    }
}
