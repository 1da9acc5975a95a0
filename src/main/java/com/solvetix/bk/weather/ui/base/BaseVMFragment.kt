package com.solvetix.bk.weather.ui.base

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel

/** BaseFragment with a view model: initVM and startObserve run before initView and initData. */
abstract class BaseVMFragment<VM : ViewModel> : BaseFragment() {
    lateinit var mViewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super.onViewCreated, which runs initView and initData; reading
        // mViewModel before this throws UninitializedPropertyAccessException.
        mViewModel = initVM()
        startObserve()
        super.onViewCreated(view, savedInstanceState)
    }

    abstract fun initVM(): VM

    abstract fun startObserve()
}
