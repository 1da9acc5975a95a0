/*
 * Lets the user type a number into one of two fields and shows it converted into the base picked
 * for the other field. The base labels hold the Chinese names for binary, octal, decimal and
 * hexadecimal. getFromValue and getToValue turn these labels into 2, 8, 10 or 16, and
 * toConvertValue passes the selected field's text to SysConvert to fill the other field. Every
 * keystroke edits the single currentValue string; updateCurrentValue writes it into whichever
 * field is selected and then reconverts. Tapping a field, or changing the base of the selected
 * field, resets currentValue to "0" and switches the key set through toUpdateBtnStatus.
 */
package com.solvetix.bk.weather.ui.unit

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.calendarcore.calcelator.CalcEraseButton
import com.solvetix.bk.weather.dialog.ZSSelectBaseConvertDialog
import com.solvetix.bk.weather.ui.base.BaseActivity
import com.solvetix.bk.weather.util.BKStatusBarUtil
import com.solvetix.bk.weather.util.SysConvert
import com.solvetix.bk.weather.util.calcu.ZSStyleUtils
import com.solvetix.bk.weather.calendarcore.calcelator.CalcKeys

/**
 * The isSelected flag of tv_top_value or tv_down_value, not view focus, decides which field
 * receives input and which one gets the converted result.
 */
class ZSBaseConversionActivity : BaseActivity() {
    /**
     * Order is F down to A, so LATTER button index i enters letterList[i]. The button at index 0
     * types "F". Reordering either list changes which letter each key enters.
     */
    private val letterList = arrayListOf("F", "E", "D", "C", "B", "A")
    /**
     * Text typed for the selected field. "0" means nothing has been entered yet, so the next key
     * replaces it instead of appending.
     */
    private var currentValue = "0"
    /**
     * Raised when a point is added, and set back to 0 on clear and whenever an erase hits a value
     * that holds a point.
     */
    private var pointCount = 0

    /**
     * Built on the first base tap and reused by every later one.
     */
    private var zsSelectBaseConvertDialog: ZSSelectBaseConvertDialog? = null

    override fun setLayoutId(): Int {
        return R.layout.zs_activity_base_conversion
    }

    override fun initView(savedInstanceState: Bundle?) {
        val rlTop = findViewById<RelativeLayout>(R.id.rl_top)
        BKStatusBarUtil.setPaddingSmart(this, rlTop)
        BKStatusBarUtil.darkMode(this, true)

        findViewById<TextView>(R.id.tv_title).text = "进制转换"
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        // The side string tells the dialog listener which base label to rewrite and which field to
        // reset.
        findViewById<TextView>(R.id.tv_top_base).setOnClickListener {
            toShowDialog("top")
        }
        findViewById<TextView>(R.id.tv_down_base).setOnClickListener {
            toShowDialog("down")
        }

        // A tap on the already selected field returns early, so the typed value is kept. Otherwise
        // hideStatus clears currentValue and both flags, and updateDefault sets the keys for this
        // field's base. The field is then marked selected. updateDefault paints both fields in the
        // main colour, so the last setTextColor call must restore the normal colour on the other
        // field.
        findViewById<TextView>(R.id.tv_top_value).setOnClickListener {
            if (findViewById<TextView>(R.id.tv_top_value).isSelected) {
                return@setOnClickListener
            }
            hideStatus()
            updateDefault(findViewById<TextView>(R.id.tv_top_base).text.toString())
            findViewById<TextView>(R.id.tv_top_value).isSelected = true
            findViewById<TextView>(R.id.tv_top_value).setTextColor(resources.getColor(R.color.main_color))
            findViewById<TextView>(R.id.tv_down_value).setTextColor(ZSStyleUtils.getTextColor(this))
        }
        findViewById<TextView>(R.id.tv_down_value).setOnClickListener {
            if (findViewById<TextView>(R.id.tv_down_value).isSelected) {
                return@setOnClickListener
            }
            hideStatus()
            updateDefault(findViewById<TextView>(R.id.tv_down_base).text.toString())
            findViewById<TextView>(R.id.tv_down_value).isSelected = true
            findViewById<TextView>(R.id.tv_down_value).setTextColor(resources.getColor(R.color.main_color))
            findViewById<TextView>(R.id.tv_top_value).setTextColor(ZSStyleUtils.getTextColor(this))
        }

    }

    override fun initData() {
        setDefaultStatus()

        // Each key's index is the digit it types, and toUpdateBtnStatus enables or disables keys
        // by the same index into CalcKeys.CALCULATOR.buttonIds.
        for (index in 0..9) {
            findViewById<TextView>(CalcKeys.CALCULATOR.buttonIds[index]).setOnClickListener {
                onDigitBtnClicked(index.toString())
            }
        }

        for (index in 0..5) {
            findViewById<TextView>(CalcKeys.LATTER.buttonIds[index]).setOnClickListener {
                onDigitBtnClicked(letterList[index])
            }
        }

        findViewById<CalcEraseButton>(R.id.calc_btn_erase).setOnEraseListener(object :
            CalcEraseButton.OnEraseListener {
            override fun onErase() {
                // Erasing on "0" only clears the point count and refreshes the display, so the
                // value can never become shorter than one character here.
                if (currentValue == "0") {
                    pointCount = 0
                    updateCurrentValue()
                } else {
                    // The point count is cleared whenever the value holds a point, even when the
                    // character being erased is a digit after it.
                    if (currentValue.contains(".")) {
                        pointCount = 0
                    }
                    // Drops the last character, so "1A" becomes "1". "7" becomes "", which
                    // updateCurrentValue turns back into "0".
                    currentValue = currentValue.substring(0, currentValue.length - 1)
                    updateCurrentValue()
                }
            }
        })

        findViewById<TextView>(R.id.calc_btn_clear).setOnClickListener {
            // Only the typed value is reset. updateCurrentValue then shows "0" in the selected
            // field, and toConvertValue copies that "0" to the other field.
            currentValue = "0"
            pointCount = 0
            updateCurrentValue()
        }
        findViewById<TextView>(R.id.calc_btn_decimal).setOnClickListener {
            // A point is added only while the value holds none, so one is allowed again once it
            // is erased or a new entry starts (clear, another field, another base).
            if (!currentValue.contains(".")) {
                currentValue += "."
                pointCount++
            }
            updateCurrentValue()
        }
    }

    /**
     * Start-up state: the top field is selected and the keys match its base. initData calls this,
     * so the views from initView already exist.
     */
    private fun setDefaultStatus() {
        findViewById<TextView>(R.id.tv_top_value).isSelected = true
        findViewById<TextView>(R.id.tv_top_value).setTextColor(resources.getColor(R.color.main_color))
        findViewById<TextView>(R.id.tv_down_value).setTextColor(ZSStyleUtils.getTextColor(this))
        toUpdateBtnStatus(findViewById<TextView>(R.id.tv_top_base).text.toString())
    }

    /**
     * Worked cases: "0" then "1" gives "1"; "1" then "0" gives "10"; "0" then "0" stays "0"; "0."
     * then "5" gives "0.5", because "0." is not "0".
     */
    private fun onDigitBtnClicked(str: String) {
        if (currentValue == "0") {
            currentValue = ""
        }
        currentValue += str
        updateCurrentValue()
    }

    /**
     * The click handlers clear both flags before setting one, so at most one block runs. An empty
     * value is turned back into "0" before it is shown.
     */
    private fun updateCurrentValue() {
        if (findViewById<TextView>(R.id.tv_top_value).isSelected) {
            if (TextUtils.isEmpty(currentValue)) {
                currentValue = "0"
            }
            findViewById<TextView>(R.id.tv_top_value).text = currentValue
            // 转换base
            toConvertValue()
        }

        if (findViewById<TextView>(R.id.tv_down_value).isSelected) {
            if (TextUtils.isEmpty(currentValue)) {
                currentValue = "0"
            }
            findViewById<TextView>(R.id.tv_down_value).text = currentValue
            // 转换base
            toConvertValue()
        }


    }

    /**
     * Maps a base label to its radix and returns 0 for any other text. When both labels are
     * unknown, the two radixes match and toConvertValue just copies the text.
     */
    private fun getFromValue(base: String): Int {

        when (base) {
            "二进制" -> {
                return 2
            }
            "八进制" -> {
                return 8
            }
            "十进制" -> {
                return 10
            }
            "十六进制" -> {
                return 16
            }
            else -> {
                return 0
            }
        }

    }

    /**
     * The same label-to-radix table, applied to the target side.
     */
    private fun getToValue(base: String): Int {
        when (base) {
            "二进制" -> {
                return 2
            }
            "八进制" -> {
                return 8
            }
            "十进制" -> {
                return 10
            }
            "十六进制" -> {
                return 16
            }
            else -> {
                return 0
            }
        }
    }

    /**
     * The selected field is the source and the other field is the target. When both radixes are
     * equal, the text is copied unchanged, including a trailing ".".
     */
    private fun toConvertValue() {
        if (findViewById<TextView>(R.id.tv_top_value).isSelected) {
            val fromValue = getFromValue(findViewById<TextView>(R.id.tv_top_base).text.toString())
            val toValue = getToValue(findViewById<TextView>(R.id.tv_down_base).text.toString())
            if (fromValue == toValue) {
                findViewById<TextView>(R.id.tv_down_value).text =
                    findViewById<TextView>(R.id.tv_top_value).text.toString()
            } else {
                var value = ""
                // A value of exactly "0" is shown as is and never passed to SysConvert. Any other
                // text, including "0." or "5.", is handed to SysConvert.convert with the source
                // and target radix.
                if (findViewById<TextView>(R.id.tv_top_value).text.toString() == "0") {
                    value = findViewById<TextView>(R.id.tv_top_value).text.toString()
                } else {
                    value = SysConvert.convert(
                        fromValue,
                        toValue,
                        findViewById<TextView>(R.id.tv_top_value).text.toString()
                    )
                }
                findViewById<TextView>(R.id.tv_down_value).text = value
            }
        }

        // Mirror of the block above, for when the bottom field is the source.
        if (findViewById<TextView>(R.id.tv_down_value).isSelected) {
            val fromValue = getFromValue(findViewById<TextView>(R.id.tv_down_base).text.toString())
            val toValue = getToValue(findViewById<TextView>(R.id.tv_top_base).text.toString())
            if (fromValue == toValue) {
                findViewById<TextView>(R.id.tv_top_value).text =
                    findViewById<TextView>(R.id.tv_down_value).text.toString()
            } else {
                var value = ""
                if (findViewById<TextView>(R.id.tv_down_value).text.toString() == "0") {
                    value = findViewById<TextView>(R.id.tv_down_value).text.toString()
                } else {
                    value = SysConvert.convert(
                        fromValue,
                        toValue,
                        findViewById<TextView>(R.id.tv_down_value).text.toString()
                    )
                }
                findViewById<TextView>(R.id.tv_top_value).text = value
            }
        }

    }

    /**
     * Leaves both fields' texts on screen. Because currentValue is now "0", the next key starts a
     * fresh entry and does not extend the old text.
     */
    private fun hideStatus() {
        currentValue = "0"
        findViewById<TextView>(R.id.tv_top_value).isSelected = false
        findViewById<TextView>(R.id.tv_down_value).isSelected = false
    }

    /**
     * The listener is replaced on every call and captures side, so a selection is applied to the
     * label whose tap opened the dialog last.
     */
    private fun toShowDialog(side: String) {
        if (zsSelectBaseConvertDialog == null) {
            zsSelectBaseConvertDialog = ZSSelectBaseConvertDialog(this)
        }
        zsSelectBaseConvertDialog?.setOnSelectButtonListener(object :
            ZSSelectBaseConvertDialog.OnSelectButtonListener {
            override fun sure(type: String) {
                when (side) {
                    "top" -> {
                        findViewById<TextView>(R.id.tv_top_base).text = type
                        // Changing the base of the field being typed into resets both fields to
                        // "0" and swaps the key set, since typed digits may not be valid in the
                        // new base. Changing the other field's base keeps the value and only
                        // reconverts it below.
                        if (findViewById<TextView>(R.id.tv_top_value).isSelected) {
                            currentValue = "0"
                            findViewById<TextView>(R.id.tv_top_value).text = currentValue
                            findViewById<TextView>(R.id.tv_down_value).text = currentValue
                            toUpdateBtnStatus(type)
                        }
                        toConvertValue()
                    }
                    "down" -> {
                        findViewById<TextView>(R.id.tv_down_base).text = type
                        if (findViewById<TextView>(R.id.tv_down_value).isSelected) {
                            currentValue = "0"
                            findViewById<TextView>(R.id.tv_top_value).text = currentValue
                            findViewById<TextView>(R.id.tv_down_value).text = currentValue
                            toUpdateBtnStatus(type)
                        }
                        toConvertValue()
                    }
                }
            }
        })
        zsSelectBaseConvertDialog?.show()
    }

    /**
     * Enabled keys get alpha 1.0 and disabled ones 0.3. Binary allows 0–1, octal 0–7, decimal 0–9,
     * and hexadecimal 0–9 plus A–F. An unknown label leaves every key as it was.
     */
    private fun toUpdateBtnStatus(type: String) {
        val numBtnGroup = CalcKeys.CALCULATOR.buttonIds
        val letterBtnGroup = CalcKeys.LATTER.buttonIds
        when (type) {
            "二进制" -> {
                for (index in 0..9) {
                    val btn = findViewById<TextView>(numBtnGroup[index])
                    if (index == 0 || index == 1) {
                        btn.isEnabled = true
                        btn.alpha = 1.0f
                    } else {
                        btn.isEnabled = false
                        btn.alpha = 0.3f
                    }
                }
                for (index in 0..5) {
                    val btn = findViewById<TextView>(letterBtnGroup[index])
                    btn.isEnabled = false
                    btn.alpha = 0.3f
                }
            }
            "八进制" -> {
                for (index in 0..9) {
                    val btn = findViewById<TextView>(numBtnGroup[index])
                    if (index == 8 || index == 9) {
                        btn.isEnabled = false
                        btn.alpha = 0.3f
                    } else {
                        btn.isEnabled = true
                        btn.alpha = 1.0f
                    }
                }
                for (index in 0..5) {
                    val btn = findViewById<TextView>(letterBtnGroup[index])
                    btn.isEnabled = false
                    btn.alpha = 0.3f
                }
            }
            "十进制" -> {
                for (index in 0..9) {
                    val btn = findViewById<TextView>(numBtnGroup[index])
                    btn.isEnabled = true
                    btn.alpha = 1.0f
                }
                for (index in 0..5) {
                    val btn = findViewById<TextView>(letterBtnGroup[index])
                    btn.isEnabled = false
                    btn.alpha = 0.3f
                }
            }
            "十六进制" -> {
                for (index in 0..9) {
                    val btn = findViewById<TextView>(numBtnGroup[index])
                    btn.isEnabled = true
                    btn.alpha = 1.0f
                }
                for (index in 0..5) {
                    val btn = findViewById<TextView>(letterBtnGroup[index])
                    btn.isEnabled = true
                    btn.alpha = 1.0f
                }
            }
        }
    }

    /**
     * Colours both value fields with the main colour before the keys are updated. Callers then
     * reset the unselected field to the normal text colour.
     */
    private fun updateDefault(base: String) {
        findViewById<TextView>(R.id.tv_top_value).setTextColor(resources.getColor(R.color.main_color))
        findViewById<TextView>(R.id.tv_down_value).setTextColor(resources.getColor(R.color.main_color))
        toUpdateBtnStatus(base)
    }


}
