/*
 * Turns a keypad-entered amount into its Chinese uppercase money text and shows both. The digit,
 * erase, clear and decimal keys forward to ZSCapitalizedAmountPresenter. The presenter reports
 * each new value string back through its Listener, which splits it into integer and decimal parts,
 * cuts the decimals to two digits, writes the amount and the uppercase text, then sizes that text.
 * The split parts stay in fields so that the digit keys can refuse input the display cannot hold.
 */
package com.solvetix.bk.weather.ui.unit

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.calendarcore.calcelator.CalcEraseButton
import com.solvetix.bk.weather.calendarcore.calcelator.CalcKeys
import com.solvetix.bk.weather.ui.base.BaseActivity
import com.solvetix.bk.weather.util.BKStatusBarUtil
import com.solvetix.bk.weather.util.ZSCopyUtils
import com.solvetix.bk.weather.util.ZSMoneyUtil
import kotlinx.coroutines.Dispatchers
import org.jetbrains.anko.sdk27.coroutines.onLongClick

class ZSCapitalizedAmountActivity : BaseActivity() {
    private var presenter: ZSCapitalizedAmountPresenter? = null
    /**
     * Integer part of the last reported value; length checks strip commas before counting digits.
     */
    private var integerStr = ""
    private var decimalStr = ""
    /**
     * Amount as displayed, with at most two decimal digits and any trailing dot kept.
     */
    private var inputValue = ""

    override fun setLayoutId(): Int {
        return R.layout.zs_activity_capitalized_amount
    }

    override fun initView(savedInstanceState: Bundle?) {
        BKStatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl_top))
        BKStatusBarUtil.darkMode(this, true)
        findViewById<TextView>(R.id.tv_title).text = "大写金额"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // A long press copies the uppercase text as it is currently shown.
        findViewById<TextView>(R.id.tv_cap_amount).onLongClick(Dispatchers.Main) {
            ZSCopyUtils.toCopy(findViewById<TextView>(R.id.tv_cap_amount).text.toString())
        }
        presenter = ZSCapitalizedAmountPresenter()
        presenter!!.listener = object : ZSCapitalizedAmountPresenter.Listener {
            override fun onCurrentValue(cv: String?) {
                if (cv == null) return
                // Only a dot after the first character splits the value; a value such as ".5"
                // falls to the else branch and is kept whole as the integer part.
                if (cv.indexOf(".") > 0) {
                    // 切割成整数部分和小数部分
                    integerStr = cv.substring(0, cv.indexOf("."))
                    decimalStr = cv.substring(cv.indexOf(".") + 1)
                    // For "12.", decimalStr is empty, so the display shows "12." and the pending
                    // dot stays visible.
                    inputValue = if (TextUtils.isEmpty(decimalStr)) {
                        integerStr + "." + decimalStr
                    } else {
                        // 保留两位小数
                        if (decimalStr.length > 2) {
                            // For "3.14159", the shown and converted value is "3.14".
                            integerStr + "." + decimalStr.substring(0, 2)
                        } else {
                            integerStr + "." + decimalStr
                        }
                    }
                } else {
                    integerStr = cv
                    decimalStr = ""
                    inputValue = integerStr
                }
                findViewById<TextView>(R.id.tv_amount).text = inputValue

                if (cv == "0") {
                    findViewById<TextView>(R.id.tv_cap_amount).text = "零元整"
                } else {
                    // When there is no decimal part, "整" is appended, so "12" shows
                    // toChinese("12") followed by 整; a zero integer part, as in "0.", shows 零元整
                    // directly.
                    if (TextUtils.isEmpty(decimalStr)) {
                        if (integerStr == "0") {
                            findViewById<TextView>(R.id.tv_cap_amount).text = "零元整"
                        } else {
                            findViewById<TextView>(R.id.tv_cap_amount).text = ZSMoneyUtil.toChinese(inputValue) + "整"
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_cap_amount).text = ZSMoneyUtil.toChinese(inputValue)
                    }
                }

                // 按整数位数和大写文字长度调整字号与行数
                if (integerStr.replace(",", "").length > 16) {
                    findViewById<TextView>(R.id.tv_cap_amount).maxLines = 2
                    findViewById<TextView>(R.id.tv_cap_amount).textSize = 40f
                } else if (findViewById<TextView>(R.id.tv_cap_amount).text.toString().length <= 14) {
                    findViewById<TextView>(R.id.tv_cap_amount).maxLines = 2
                    findViewById<TextView>(R.id.tv_cap_amount).textSize = 40f
                } else if (findViewById<TextView>(R.id.tv_cap_amount).text.toString().length == 15) {
                    findViewById<TextView>(R.id.tv_cap_amount).maxLines = 2
                    findViewById<TextView>(R.id.tv_cap_amount).textSize = 35f
                } else if (16 <= findViewById<TextView>(R.id.tv_cap_amount).text.toString().length && 18 >= findViewById<TextView>(R.id.tv_cap_amount).text.toString().length) {
                    findViewById<TextView>(R.id.tv_cap_amount).maxLines = 2
                    findViewById<TextView>(R.id.tv_cap_amount).textSize = 30f
                } else if (19 <= findViewById<TextView>(R.id.tv_cap_amount).text.toString().length && 22 >= findViewById<TextView>(R.id.tv_cap_amount).text.toString().length) {
                    findViewById<TextView>(R.id.tv_cap_amount).maxLines = 2
                    findViewById<TextView>(R.id.tv_cap_amount).textSize = 25f
                } else if (findViewById<TextView>(R.id.tv_cap_amount).text.toString().length >= 23) {
                    findViewById<TextView>(R.id.tv_cap_amount).maxLines = 3
                    findViewById<TextView>(R.id.tv_cap_amount).textSize = 20f
                }
            }

            // Expressions from the presenter are not shown on this screen.
            override fun onExpression(expression: String?) {

            }
        }
    }

    override fun initData() {
        // Key i is found at index i of CALCULATOR.buttonIds and passes i to inputNumber, so that
        // list must hold the digit buttons in order 0–9.
        for (i in 0..9) {
            findViewById<TextView>(CalcKeys.CALCULATOR.buttonIds[i]).setOnClickListener {
                // A decimal part of 2 digits blocks further digits, so the presenter holds no
                // digit that the display hides.
                if (!TextUtils.isEmpty(decimalStr) && decimalStr.length >= 2) {
                    return@setOnClickListener
                }
                // 没有小数点时，整数部分超过15位后不再接受输入
                if (inputValue.indexOf(".") <= 0 && integerStr.replace(",", "").length > 15) {
                    return@setOnClickListener
                }
                presenter?.inputNumber(i)
            }
        }
        // 退格
        findViewById<CalcEraseButton>(R.id.calc_btn_erase).setOnEraseListener(object : CalcEraseButton.OnEraseListener {
            override fun onErase() {
                // The erase only reaches the presenter; the fields and display change when its
                // onCurrentValue callback arrives.
                presenter?.erase()
            }
        })
        // 清空
        findViewById<TextView>(R.id.calc_btn_clear).setOnClickListener {
            presenter?.clear()
        }
        // 小数点
        findViewById<TextView>(R.id.calc_btn_decimal).setOnClickListener {
            presenter?.decimal()
        }
    }
}
