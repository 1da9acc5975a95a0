package com.solvetix.bk.weather.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.data.remote.source.repository.FeedbackRepository
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.bean.BKFeedbackBean
import com.solvetix.bk.weather.bean.base.BKResultData
import com.solvetix.bk.weather.ui.base.BaseActivity
import com.solvetix.bk.weather.util.BKStatusBarUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** Feedback: the content and a contact go to the server's feedback endpoint. */
class BKFeedbackActivity : BaseActivity() {

    private val feedbackRepository: FeedbackRepository by inject()

    private var submitJob: Job? = null

    override fun setLayoutId(): Int = R.layout.activity_feedback

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        findViewById<TextView>(R.id.tv_title).setText(R.string.bk_feedback)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_feedback_commit).setOnClickListener { submit() }
    }

    override fun initData() {
    }

    private fun submit() {
        // Trimmed, so content made only of whitespace counts as empty.
        val content = findViewById<EditText>(R.id.et_feedback_content).text.toString().trim()
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.bk_feedback_empty)
            return
        }
        // A tap while a submission is still running is ignored, so one entry is sent only once.
        if (submitJob?.isActive == true) return
        val bean = BKFeedbackBean()
        bean.appSource = "bktq"
        bean.appVersion = AppUtils.getAppVersionName()
        bean.deviceId = DeviceUtils.getAndroidID()
        bean.content = content
        // The contact may be empty; only the content is required.
        bean.contactInformation = findViewById<EditText>(R.id.et_feedback_contact).text.toString().trim()
        // On the main dispatcher, so the toasts and finish() run on the UI thread once the
        // repository call returns.
        submitJob = CoroutineScope(Dispatchers.Main).launch {
            // Any result other than Success keeps the screen and its text open for another try.
            if (feedbackRepository.submitFeedback(bean) is BKResultData.Success) {
                ToastUtils.showShort(R.string.bk_feedback_success)
                finish()
            } else {
                ToastUtils.showShort(R.string.bk_feedback_fail)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This scope is not tied to the activity, so the job is cancelled here to keep it from
        // toasting or finishing a destroyed screen.
        submitJob?.cancel()
    }
}
