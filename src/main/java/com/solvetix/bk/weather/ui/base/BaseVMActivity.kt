package com.solvetix.bk.weather.ui.base

import android.os.Bundle
import androidx.lifecycle.ViewModel

/** BaseActivity with a view model: initVM and startObserve run before initView and initData. */
abstract class BaseVMActivity<VM : ViewModel> : BaseActivity() {
    lateinit var mViewModel: VM

    override fun initActivity(savedInstanceState: Bundle?) {
        // Both run before super.initActivity, so everything it runs can already use mViewModel and
        // its observers.
        mViewModel = initVM()
        startObserve()
        super.initActivity(savedInstanceState)
    }

    abstract fun initVM(): VM

    abstract fun startObserve()
}
