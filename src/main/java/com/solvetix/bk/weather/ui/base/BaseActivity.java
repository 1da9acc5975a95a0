/*
 * Base for activities. onCreate applies the theme, sets the layout from setLayoutId, locks
 * portrait orientation, registers the activity with XIActivityUtil, styles the status bar and then
 * runs initView followed by initData. Subclasses supply those three methods. It also holds a
 * single lazily created progress dialog fragment, which showProgressDialog adds and
 * dismissProgressDialog removes.
 */
package com.solvetix.bk.weather.ui.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.jljz.base.utils.XIActivityUtil;
import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.ui.BKProgressDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import vendor.theme.core.core.support.AppStyle;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity {
    public BKProgressDialogFragment progressDialogFragment;

    // Accessor used by the property references to progressDialogFragment.
    public static final BKProgressDialogFragment access$getProgressDialogFragment$p(BaseActivity activity) {
        // When the field is null this throws Kotlin's UninitializedPropertyAccessException naming
        // the property, so a returned value is never null.
        BKProgressDialogFragment dialogFragment = activity.progressDialogFragment;
        if (dialogFragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialogFragment");
            throw null;
        }
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the views inflated
        // afterwards use it.
        this.setTheme(AppStyle.getTheme());
        super.onCreate(savedInstanceState);
        this.setContentView(this.setLayoutId());

        // Any exception from the orientation request is swallowed, and the activity then keeps
        // whatever orientation it already had.
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {

        }

        // onDestroy later passes this same instance to finishActivity.
        XIActivityUtil.Companion_2.getINSTANCE().addActivity(this);
        this.initImmersionBar();
        // Subclass setup runs last, after the content view exists, so findViewById calls in
        // initView can resolve.
        this.initActivity(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        XIActivityUtil.Companion_2.getINSTANCE().finishActivity(this);
    }

    public abstract int setLayoutId();

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    /**
     * Views are configured before data is loaded; a subclass that overrides this replaces both
     * calls.
     */
    public void initActivity(@Nullable Bundle savedInstanceState) {
        this.initView(savedInstanceState);
        this.initData();
    }

    public void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // Asks for dark status-bar icons on the status_bar_color background, and init applies the
        // settings to this activity.
        immersionBar.statusBarDarkFont(true);
        immersionBar.statusBarColor(R.color.status_bar_color);
        immersionBar.init();
    }

    public final void showProgressDialog(@StringRes int msg) {
        // One fragment is created on first use and reused on later calls.
        if (this.progressDialogFragment == null) {
            this.progressDialogFragment = BKProgressDialogFragment.Companion.newInstance();
        }

        // The check stops an already added fragment from being shown a second time.
        if (!this.progressDialogFragment.isAdded()) {
            this.progressDialogFragment.show(this.getSupportFragmentManager(), msg, false);
        }
    }

    public final void dismissProgressDialog() {
        if (this.progressDialogFragment != null) {
            // Only an added dialog is dismissed; state loss is allowed so it works after
            // onSaveInstanceState.
            if (this.progressDialogFragment.isAdded()) {
                this.progressDialogFragment.dismissAllowingStateLoss();
            }
        }

    }
}
