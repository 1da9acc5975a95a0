package com.solvetix.bk.weather.ui.mine

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.ui.base.BaseActivity
import com.solvetix.bk.weather.ui.web.BKWebHelper
import com.solvetix.bk.weather.util.BKMmkvUtil
import com.solvetix.bk.weather.util.BKStatusBarUtil

/** Settings: the privacy and user agreements whose addresses the splash screen fetched. */
class BKProtectActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.activity_protect

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<View>(R.id.ll_privacy).setOnClickListener {
            // The address is read at tap time under the key the splash screen stores. A null
            // reaches BKWebActivity, which then loads an empty url.
            BKWebHelper.showWeb(this, BKMmkvUtil.getString("privacy_agreement"), getString(R.string.privacy_agreement))
        }
        findViewById<View>(R.id.ll_user).setOnClickListener {
            // Same key as the one BKAgreementDialog links for the user agreement.
            BKWebHelper.showWeb(this, BKMmkvUtil.getString("user_agreement"), getString(R.string.user_agreement))
        }
    }

    override fun initData() {
    }
}
