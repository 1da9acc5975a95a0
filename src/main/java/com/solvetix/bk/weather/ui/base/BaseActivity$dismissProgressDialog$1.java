/*
 * Mutable property reference to the progressDialogFragment of one BaseActivity. get reads through
 * the static accessor, which throws when the field is null. set writes the field directly and
 * casts the value to BKProgressDialogFragment.
 */
package com.solvetix.bk.weather.ui.base;

import com.solvetix.bk.weather.ui.BKProgressDialogFragment;

import kotlin.jvm.internal.MutablePropertyReference0Impl;

public final class BaseActivity$dismissProgressDialog$1 extends MutablePropertyReference0Impl {
    public BaseActivity$dismissProgressDialog$1(BaseActivity receiver) {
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
