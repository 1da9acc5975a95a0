package com.solvetix.bk.weather.ui.convert

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.solvetix.bk.weather.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZSMortgageActivityTest {

    /**
     * A fresh activity for each test, since JUnit makes a new instance per test.
     */
    private val activity = Robolectric.buildActivity(ZSMortgageActivity::class.java).setup().get()

    private fun fill(page: Int, vararg fields: Pair<Int, String>) {
        for ((id, text) in fields) activity.mViews[page].findViewById<EditText>(id).setText(text)
    }

    /** Taps the page's start button and returns the figures the result screen shows. */
    private fun start(page: Int, button: Int): List<String> {
        // Moves the paused clock on 2 s, so consecutive taps do not land at the same instant.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
        activity.mViews[page].findViewById<View>(button).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val result = Robolectric.buildActivity(ZSMortgageResultActivity::class.java, intent).setup().get()
        return listOf(R.id.tv_result_way, R.id.tv_result_monthly_label, R.id.tv_result_monthly, R.id.tv_result_interest, R.id.tv_result_total)
            .map { result.findViewById<TextView>(it).text.toString() }
    }

    @Test
    fun loanFiguresForBothRepaymentKindsAndACombinationLoan() {
        // Amounts are in units of 10 000 yuan, so 100 is 1 000 000 at 4.9 % over 30 years. The
        // total is principal plus interest: 1 000 000 + 910616.19.
        fill(0, R.id.et_mor_amount to "100", R.id.et_mor_rate to "4.9", R.id.et_mor_time to "30")
        assertEquals(listOf("商业贷款 · 等额本息", "每月月供(元)", "5307.27", "910616.19", "1910616.19"), start(0, R.id.bt_start_1))

        activity.mViews[0].findViewById<RadioButton>(R.id.rb_equal_principal).performClick()
        // First month: 1 000 000 / 360 = 2777.78 principal, plus 1 000 000 × 0.049 / 12 = 4083.33
        // interest, giving 6861.11.
        assertEquals(listOf("商业贷款 · 等额本金", "首月月供(元)", "6861.11", "737041.67", "1737041.67"), start(0, R.id.bt_start_1))

        activity.mViews[0].findViewById<RadioButton>(R.id.rb_equal_installment).performClick()
        activity.findViewById<View>(R.id.mor_btn_combination).performClick()
        fill(2, R.id.et_mor_bus_amount to "100", R.id.et_mor_bus_rate to "4.9", R.id.et_mor_fund_amount to "50",
            R.id.et_mor_fund_rate to "3.25", R.id.et_mor_com_time to "30")
        // Business 5307.27 + fund 2176.03 a month.
        assertEquals(listOf("组合贷款 · 等额本息", "每月月供(元)", "7483.30", "1193987.57", "2693987.57"), start(2, R.id.bt_start_3))
    }

    @Test
    fun checksStopAtTheFirstFaultAndStartNothing() {
        // A refused tap shows its toast and starts no activity.
        fun refused(page: Int, button: Int, toast: String) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
            activity.mViews[page].findViewById<View>(button).performClick()
            assertEquals(toast, ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(activity).nextStartedActivity)
        }
        refused(0, R.id.bt_start_1, "请输入贷款金额！")
        fill(0, R.id.et_mor_amount to "10000", R.id.et_mor_rate to "4.9", R.id.et_mor_time to "0")
        refused(0, R.id.bt_start_1, "请输入贷款年限！")
        // With amount 10000 and 31 years, the amount limit is reported first. Zero years is
        // checked before the amount limits; the 30-year limit is checked after them.
        fill(0, R.id.et_mor_time to "31")
        refused(0, R.id.bt_start_1, "贷款金额最高为9999w元！")
        fill(0, R.id.et_mor_amount to "0.5")
        refused(0, R.id.bt_start_1, "贷款金额最低为1w元！")
        fill(0, R.id.et_mor_amount to "9999")
        refused(0, R.id.bt_start_1, "贷款期限最高为30年！")

        // The provident-fund amount is capped at 100 on its own page.
        fill(1, R.id.et_mor_provident_fund_amount to "101", R.id.et_mor_provident_fund_rate to "3.25", R.id.et_mor_provident_fund_time to "20")
        refused(1, R.id.bt_start_2, "公积金贷款金额最高为100w元！")

        fill(2, R.id.et_mor_bus_amount to "100", R.id.et_mor_bus_rate to "4.9", R.id.et_mor_fund_amount to "101",
            R.id.et_mor_fund_rate to "3.25", R.id.et_mor_com_time to "20")
        refused(2, R.id.bt_start_3, "公积金贷款金额最高为100w元！")
        // An empty fund amount on the combination page is refused by name.
        fill(2, R.id.et_mor_fund_amount to "")
        refused(2, R.id.bt_start_3, "请输入公积金贷款金额！")

        // A lone point in an amount counts as nothing and is refused, not converted.
        fill(0, R.id.et_mor_amount to ".", R.id.et_mor_time to "20")
        refused(0, R.id.bt_start_1, "贷款金额最低为1w元！")
        fill(1, R.id.et_mor_provident_fund_amount to ".")
        refused(1, R.id.bt_start_2, "公积金贷款金额最低为1w元！")
        fill(2, R.id.et_mor_bus_amount to ".", R.id.et_mor_fund_amount to "50")
        refused(2, R.id.bt_start_3, "商业贷款金额最低为1w元！")
        fill(2, R.id.et_mor_bus_amount to "100", R.id.et_mor_fund_amount to ".")
        refused(2, R.id.bt_start_3, "公积金贷款金额最低为1w元！")
    }

    @Test
    fun repaymentMaths() {
        // 等额本金: the principal part stays 1000 a month, the interest falls with what is left.
        val principal = ZSMortgageResultActivity.repayment("等额本金", 1.2, 12.0, 1)
        assertEquals(1000.0 + 120.0, principal.monthly, 1e-9)
        // Interest runs 120, 110, …, 10, which sums to 780.
        assertEquals(12000 * 0.01 * 13 / 2, principal.interest, 1e-9)
        assertEquals(12000 + 780.0, principal.total, 1e-9)
        // 等额本息 at 12% a year over one year: the annuity of 12000 at 1% a month.
        val installment = ZSMortgageResultActivity.repayment("等额本息", 1.2, 12.0, 1)
        // 12000 × 0.01 × 1.01^12 / (1.01^12 − 1) ≈ 1066.19.
        assertEquals(1066.1854641401, installment.monthly, 1e-6)
        assertEquals(installment.monthly * 12, installment.total, 1e-9)
        // Without interest the loan is simply spread over the months.
        val free = ZSMortgageResultActivity.repayment("等额本息", 1.2, 0.0, 1)
        // At a zero rate the annuity formula would divide zero by zero, so 12000 is simply split
        // into 1000 a month.
        assertEquals(ZSMortgageResultActivity.Repayment(1000.0, 0.0, 12000.0), free)
    }
}
