package com.solvetix.bk.weather.ui.convert

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.bean.ZSMortgage
import com.solvetix.bk.weather.ui.base.BaseActivity
import com.solvetix.bk.weather.util.BKStatusBarUtil
import java.util.Locale
import kotlin.math.pow

/**
 * The repayment of the loan entered on ZSMortgageActivity: the monthly payment (the first
 * month's for 等额本金), the total interest and the total repayment, in yuan. A combination loan
 * adds up its business and provident fund parts.
 */
class ZSMortgageResultActivity : BaseActivity() {

    override fun setLayoutId(): Int = R.layout.zs_activity_mortgage_result

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        BKStatusBarUtil.darkMode(this, true)
        findViewById<TextView>(R.id.tv_title).text = "计算结果"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        // The extra must be present, or the cast throws; actionStart always puts it.
        val mortgage = intent.getSerializableExtra(EXTRA_MORTGAGE) as ZSMortgage
        val years = mortgage.years.toInt()
        // A blank or non-numeric rate counts as 0%. Whenever an amount is set, its rate must be
        // non-null.
        val business = mortgage.businessAmount?.let { repayment(mortgage.way, it.toDouble(), mortgage.businessRate!!.toDoubleOrNull() ?: 0.0, years) }
        val fund = mortgage.fundAmount?.let { repayment(mortgage.way, it.toDouble(), mortgage.fundRate!!.toDoubleOrNull() ?: 0.0, years) }
        // At least one of the two amounts must be set; with neither, fund!! throws.
        val result = if (business != null && fund != null) business + fund else business ?: fund!!

        val kind = if (business != null && fund != null) "组合贷款" else if (business != null) "商业贷款" else "公积金贷款"
        findViewById<TextView>(R.id.tv_result_way).text = kind + " · " + mortgage.way
        // 等额本金 payments fall month by month, so only the first month's payment is shown.
        findViewById<TextView>(R.id.tv_result_monthly_label).text = if (mortgage.way == WAY_EQUAL_PRINCIPAL) "首月月供(元)" else "每月月供(元)"
        findViewById<TextView>(R.id.tv_result_monthly).text = money(result.monthly)
        findViewById<TextView>(R.id.tv_result_interest).text = money(result.interest)
        findViewById<TextView>(R.id.tv_result_total).text = money(result.total)
    }

    /**
     * Locale.CHINA keeps "." as the decimal point. Always two places, e.g. 5307.3 → "5307.30".
     */
    private fun money(value: Double): String = String.format(Locale.CHINA, "%.2f", value)

    /** One loan's figures in yuan; [monthly] is the first month's payment. */
    data class Repayment(val monthly: Double, val interest: Double, val total: Double) {
        // For a combination loan, summing the parts' first-month payments gives the combined first
        // month.
        operator fun plus(other: Repayment) =
            Repayment(monthly + other.monthly, interest + other.interest, total + other.total)
    }

    companion object {
        private const val EXTRA_MORTGAGE = "mortgage"
        private const val WAY_EQUAL_PRINCIPAL = "等额本金"

        fun actionStart(context: Context, mortgage: ZSMortgage) {
            // Sent as a Serializable extra, which initData reads back with getSerializableExtra.
            context.startActivity(Intent(context, ZSMortgageResultActivity::class.java).putExtra(EXTRA_MORTGAGE, mortgage))
        }

        /**
         * [amount] in 万元, [rate] in % a year, [years]. 等额本息: the same payment every month;
         * 等额本金: the same principal every month plus the month's interest on what is left.
         */
        fun repayment(way: String, amount: Double, rate: Double, years: Int): Repayment {
            // amount is in 万元, so 100 becomes 1,000,000 yuan.
            val principal = amount * 10000
            val months = years * 12
            // A 4.9% yearly rate gives 0.049 / 12 ≈ 0.0040833 a month.
            val monthlyRate = rate / 100 / 12
            if (way == WAY_EQUAL_PRINCIPAL) {
                // Interest on the falling balance sums to P·r·(n+1)/2. For 1,000,000 at 4.9% over
                // 360 months that is ≈ 737,041.67, and the first month is 2,777.78 + 4,083.33 =
                // 6,861.11.
                val interest = principal * monthlyRate * (months + 1) / 2
                return Repayment(principal / months + principal * monthlyRate, interest, principal + interest)
            }
            // At a zero rate the annuity formula would divide 0 by 0, so the principal is spread
            // evenly. Otherwise 1,000,000 at 4.9% over 360 months gives ≈ 5,307.27 a month.
            val monthly = if (monthlyRate == 0.0) principal / months
            else principal * monthlyRate * (1 + monthlyRate).pow(months) / ((1 + monthlyRate).pow(months) - 1)
            // Interest is everything paid minus the principal: 5,307.27 × 360 − 1,000,000 ≈
            // 910,616.
            return Repayment(monthly, monthly * months - principal, monthly * months)
        }
    }
}
