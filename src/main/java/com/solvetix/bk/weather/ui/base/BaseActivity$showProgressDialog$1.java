/*
 * Binds a mutable reference to the progressDialogFragment property of a given BaseActivity.
 * Reading goes through access$getProgressDialogFragment$p and fails when the field is null.
 * Writing assigns the field after a cast to BKProgressDialogFragment.
 */
package com.solvetix.bk.weather.ui.base;

import com.solvetix.bk.weather.ui.BKProgressDialogFragment;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class BaseActivity$showProgressDialog$1 extends MutablePropertyReference0Impl {
    public BaseActivity$showProgressDialog$1(BaseActivity receiver) {
        super(receiver, BaseActivity.class, "progressDialogFragment",
                "getProgressDialogFragment()Lcom/solvetix/bk/weather/ui/BKProgressDialogFragment;", 0);
    }

    @Override
    public Object get() {
        return BaseActivity.access$getProgressDialogFragment$p((BaseActivity)this.receiver);
    }

    @Override
    public void set(Object value) {
        ((BaseActivity)this.receiver).progressDialogFragment = (BKProgressDialogFragment)value;
    }
}
