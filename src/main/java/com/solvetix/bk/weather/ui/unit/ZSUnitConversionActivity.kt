/*
 * Runs a two-field unit converter: the user types a number for the top unit, and the bottom field
 * shows the same quantity in the bottom unit. The intent extra "type" (6 to 12) picks one of seven
 * categories and sets the title and the starting unit pair. Keypad presses go to ZSUnitPresenter,
 * whose onCurrentValue callback writes the top value, refreshes integerStr and decimalStr, and
 * calls toUpdateDownValue. That method passes both unit labels and the top text to the category's
 * evaluate function, which routes the value through one base unit in BigDecimal arithmetic, then
 * formats the result. Picker screens return a ZSUnitBean whose name replaces a unit label, which
 * triggers another recompute.
 */
package com.solvetix.bk.weather.ui.unit

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.calendarcore.calcelator.AreaCalc
import com.solvetix.bk.weather.calendarcore.calcelator.CalcEraseButton
import com.solvetix.bk.weather.calendarcore.calcelator.CalcKeys.CALCULATOR
import com.solvetix.bk.weather.calendarcore.calcelator.LengthCalc
import com.solvetix.bk.weather.calendarcore.calcelator.SpeedCalc
import com.solvetix.bk.weather.calendarcore.calcelator.TempCalc
import com.solvetix.bk.weather.calendarcore.calcelator.TimeCalc
import com.solvetix.bk.weather.calendarcore.calcelator.VolumeCalc
import com.solvetix.bk.weather.calendarcore.calcelator.WeightCalc
import com.solvetix.bk.weather.calendarcore.calcelator.ZSUnitPresenter
import com.solvetix.bk.weather.ui.base.BaseActivity
import com.solvetix.bk.weather.util.BKRxUtils
import com.solvetix.bk.weather.util.BKStatusBarUtil
import com.solvetix.calculator.helper.bean.ZSUnitBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat

/**
 * Keeps its conversion state in views. The unit labels tv_top_select and tv_down_select are also
 * the lookup keys for the evaluate functions, so any text written to them must match a branch name
 * exactly.
 */
class ZSUnitConversionActivity : BaseActivity() {

    /**
     * Created in initView. The keypad listeners call it through ?., so a press before it exists
     * does nothing.
     */
    private var presenter: ZSUnitPresenter? = null
    /**
     * Category code from the intent extra "type": 6 length, 7 area, 8 volume, 9 temperature, 10
     * speed, 11 time, 12 weight. Any other value, including the default 0, leaves the labels as
     * the layout defines them and makes toUpdateDownValue skip the bottom value.
     */
    private var type = 0
    /**
     * Digits before the decimal point in tv_top_value. onCurrentValue rewrites it after each
     * presenter update, and the digit buttons read it to cap input length.
     */
    var integerStr: String =""
    /**
     * Digits after the decimal point in tv_top_value. It is empty when the top text has no point
     * past index 0.
     */
    var decimalStr: String =""
    /**
     * Request codes let onActivityResult tell which label a returned ZSUnitBean belongs to: 0x1001
     * for the top picker, 0x1002 for the bottom one.
     */
    private val REQUEST_CODE_UNIT_TOP = 0x1001
    private val REQUEST_CODE_UNIT_DOWN = 0x1002

    private val caLength = LengthCalc()
    private val caArea = AreaCalc()
    private val caVolume = VolumeCalc()
    private val caTemp = TempCalc()
    private val caSpeed = SpeedCalc()
    private val caTime = TimeCalc()
    private val caWeight = WeightCalc()


    /**
     * The layout must supply every view this class looks up by id, because each findViewById
     * result is used as non-null.
     */
    override fun setLayoutId(): Int = R.layout.zs_activity_unit_conversion

    /**
     * Wires the keypad: ten digit buttons plus erase, clear and decimal point. Each forwards to
     * the presenter, which reports back through onCurrentValue.
     */
    override fun initData() {
        // CALCULATOR.buttonIds is indexed by digit, so entry i must be the button for digit i. The
        // same i is passed to onDigit.
        for (i in 0..9) {
            findViewById<TextView>(CALCULATOR.buttonIds[i]).setOnClickListener {
                // Logs the current integer and fraction split at error level on every digit press.
                Log.e("digitBtn ","integerStr=${integerStr}--decimalStr=${decimalStr}")

                // Caps typed length using integerStr and decimalStr from the last presenter
                // update. With a point in the top text, a digit is refused once the fraction has
                // 10 or more digits and the integer part has at most 10. Without a point, a digit
                // is refused once the integer part reaches 10 digits. For example, 1234567890
                // blocks an eleventh digit, and 1.1234567890 blocks another fraction digit.
                if (findViewById<TextView>(R.id.tv_top_value).text.toString().indexOf(".")>0){
                    if (integerStr.length<=10 && decimalStr.length>9){
                        return@setOnClickListener
                    }
                }else {
                    if (integerStr.length>9){
                        return@setOnClickListener
                    }
                }
                // Reached only when the length checks pass. The presenter then calls
                // onCurrentValue with the new number.
                presenter?.onDigit(i)
            }
        }
        // Erase, clear and decimal-point presses skip the length checks. Their effect comes back
        // through onCurrentValue, like a digit.
        findViewById<CalcEraseButton>(R.id.calc_btn_erase).setOnEraseListener(object : CalcEraseButton.OnEraseListener {
            override fun onErase() {
                presenter?.onErase()
            }
        })
        findViewById<TextView>(R.id.calc_btn_clear).setOnClickListener { presenter?.onClear() }
        findViewById<TextView>(R.id.calc_btn_decimal).setOnClickListener { presenter?.onDecimal() }
    }


    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Pads the rl_top header for the status bar and switches the status bar to dark mode.
        val statusBar = findViewById<RelativeLayout>(R.id.rl_top)
        BKStatusBarUtil.setPaddingSmart(this, statusBar)
        BKStatusBarUtil.darkMode(this, true)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            this@ZSUnitConversionActivity.finish()
        }

        // Read before the labels are set and before it is passed to both pickers, which receive it
        // as their category.
        type = intent.getIntExtra("type",0)

        // Sets the title and a default unit pair for each category. These label texts are the keys
        // toUpdateDownValue passes to the evaluate functions, so each must match a branch there.
        // For 6 the pair is meters to kilometers.
        when (type) {
            6 -> {
                findViewById<TextView>(R.id.tv_title).text ="长度换算"
                findViewById<TextView>(R.id.tv_top_select).text ="米"
                findViewById<TextView>(R.id.tv_top_unit).text ="m"
                findViewById<TextView>(R.id.tv_down_select).text ="千米"
                findViewById<TextView>(R.id.tv_down_unit).text ="km"
            }
            7 -> {
                findViewById<TextView>(R.id.tv_title).text ="面积换算"
                findViewById<TextView>(R.id.tv_top_select).text ="平方米"
                findViewById<TextView>(R.id.tv_top_unit).text ="m²"
                findViewById<TextView>(R.id.tv_down_select).text ="平方千米"
                findViewById<TextView>(R.id.tv_down_unit).text ="km²"
            }
            8 -> {
                findViewById<TextView>(R.id.tv_title).text ="体积换算"
                findViewById<TextView>(R.id.tv_top_select).text ="立方米"
                findViewById<TextView>(R.id.tv_top_unit).text ="m³"
                findViewById<TextView>(R.id.tv_down_select).text ="立方分米"
                findViewById<TextView>(R.id.tv_down_unit).text ="dm³"
            }
            // Temperature starts as Celsius to Fahrenheit. evaluateTemperature converts between
            // them through kelvin.
            9 -> {
                findViewById<TextView>(R.id.tv_title).text ="温度换算"
                findViewById<TextView>(R.id.tv_top_select).text ="摄氏度"
                findViewById<TextView>(R.id.tv_top_unit).text ="°C"
                findViewById<TextView>(R.id.tv_down_select).text ="华氏度"
                findViewById<TextView>(R.id.tv_down_unit).text ="°F"
            }
            10 -> {
                findViewById<TextView>(R.id.tv_title).text ="速度换算"
                findViewById<TextView>(R.id.tv_top_select).text ="米/秒"
                findViewById<TextView>(R.id.tv_top_unit).text ="m/s"
                findViewById<TextView>(R.id.tv_down_select).text ="千米/小时"
                findViewById<TextView>(R.id.tv_down_unit).text ="km/h"
            }
            11 -> {
                findViewById<TextView>(R.id.tv_title).text ="时间换算"
                findViewById<TextView>(R.id.tv_top_select).text ="秒"
                findViewById<TextView>(R.id.tv_top_unit).text ="s"
                findViewById<TextView>(R.id.tv_down_select).text ="分"
                findViewById<TextView>(R.id.tv_down_unit).text ="min"
            }
            12 -> {
                findViewById<TextView>(R.id.tv_title).text ="重量换算"
                findViewById<TextView>(R.id.tv_top_select).text ="千克"
                findViewById<TextView>(R.id.tv_top_unit).text ="kg"
                findViewById<TextView>(R.id.tv_down_select).text ="吨"
                findViewById<TextView>(R.id.tv_down_unit).text ="t"
            }
        }

        // The top picker opens UnitListActivity with the category and isCurrent=true. Its reply
        // arrives in onActivityResult under REQUEST_CODE_UNIT_TOP.
        BKRxUtils.doubleClick(findViewById(R.id.tv_top_select), object : BKRxUtils.OnEvent {
            override fun onEventClick() {
                val intent = Intent(this@ZSUnitConversionActivity, UnitListActivity::class.java)
                intent.putExtra("unit", type)
                intent.putExtra("isCurrent", true)
                startActivityForResult(intent,REQUEST_CODE_UNIT_TOP)
            }
        })
        // The bottom picker gets the activity, the category read above and REQUEST_CODE_UNIT_DOWN,
        // so onActivityResult applies its reply to tv_down_select.
        BKRxUtils.doubleClick(findViewById(R.id.tv_down_select), ZSDownUnitSelectClick(this, type, REQUEST_CODE_UNIT_DOWN))
        /** ****************计算*****************   */
        presenter = ZSUnitPresenter()
        // This listener is the only path from the presenter back to the screen. onExpression
        // ignores the expression text, and all the work happens in onCurrentValue.
        presenter!!.valueListener = object : ZSUnitPresenter.ValueListener{
            override fun onExpression(expression: String?) {
            }
            override fun onCurrentValue(value: String?) {
                // A null update leaves the top value, the split and the bottom value unchanged.
                if (value!=null){
                    // Commas are stripped so the stored text parses with BigDecimal(String) in the
                    // evaluate functions. With a comma, as in "1,234", that constructor throws
                    // NumberFormatException.
                    findViewById<TextView>(R.id.tv_top_value).text =value.replace(",","")
                    // Splits the top text at the first point, when it sits past index 0, so the
                    // digit buttons can check each part. For example, "12.5" gives integerStr "12"
                    // and decimalStr "5", and "300" gives "300" and "".
                    if (findViewById<TextView>(R.id.tv_top_value).text.toString().indexOf(".")>0){
                         integerStr = findViewById<TextView>(R.id.tv_top_value).text.toString().substring(0,findViewById<TextView>(R.id.tv_top_value).text.toString().indexOf("."))
                         decimalStr = findViewById<TextView>(R.id.tv_top_value).text.toString().substring(findViewById<TextView>(R.id.tv_top_value).text.toString().indexOf(".")+1)
                    }else {
                        integerStr =findViewById<TextView>(R.id.tv_top_value).text.toString()
                        decimalStr =""
                    }
                    // Recomputes the bottom value on every top change, so it always follows the
                    // latest input.
                    toUpdateDownValue()
                }
            }
        }
    }

    /**
     * Converts tv_top_value from the top unit to the bottom unit and writes the formatted result
     * to tv_down_value. It runs after each top-value change and after either unit label changes in
     * onActivityResult.
     */
    private fun toUpdateDownValue() {
        var biResult: BigDecimal? =null
        var value =findViewById<TextView>(R.id.tv_top_value).text.toString()
        // The type chooses the evaluate function. The current label texts are passed as the from
        // and to units, and the top text as the value.
        when (type) {
            6 ->{
                biResult = evaluateLength(
                    findViewById<TextView>(R.id.tv_top_select).text.toString(),
                    findViewById<TextView>(R.id.tv_down_select).text.toString(),
                    value
                )
            }
            7 ->{
                biResult = evaluateArea(
                    findViewById<TextView>(R.id.tv_top_select).text.toString(),
                    findViewById<TextView>(R.id.tv_down_select).text.toString(),
                    value
                )
            }
            8 ->{
                biResult = evaluateVolume(
                    findViewById<TextView>(R.id.tv_top_select).text.toString(),
                    findViewById<TextView>(R.id.tv_down_select).text.toString(),
                    value
                )
            }
            9 ->{
                biResult = evaluateTemperature(
                    findViewById<TextView>(R.id.tv_top_select).text.toString(),
                    findViewById<TextView>(R.id.tv_down_select).text.toString(),
                    value
                )
            }
            10 ->{
                biResult = evaluateSpeed(
                    findViewById<TextView>(R.id.tv_top_select).text.toString(),
                    findViewById<TextView>(R.id.tv_down_select).text.toString(),
                    value
                )
            }
            11 ->{
                biResult = evaluateTime(
                    findViewById<TextView>(R.id.tv_top_select).text.toString(),
                    findViewById<TextView>(R.id.tv_down_select).text.toString(),
                    value
                )
            }
            12 ->{
                biResult = evaluateWeight(
                    findViewById<TextView>(R.id.tv_top_select).text.toString(),
                    findViewById<TextView>(R.id.tv_down_select).text.toString(),
                    value
                )
            }
        }

        // biResult stays null only when type has no branch above, and then tv_down_value keeps its
        // previous text.
        if (biResult!=null){
            val resultStr = biResult.toString().replace(",","")
            var resultIntStr = ""
            var resultDecimalStr=""
            // Splits the result at the point to count integer and fraction digits for the display
            // choice below.
            if (resultStr.indexOf(".")>0){
                resultIntStr = resultStr.substring(0,resultStr.indexOf("."))
                resultDecimalStr = resultStr.substring(resultStr.indexOf(".")+1)
            }else{
                resultIntStr = resultStr
            }
            // Picks the display form. More than 8 integer digits or more than 10 fraction digits
            // switch to the Double's string form. Every divide in the evaluate functions keeps 24
            // fraction digits, so results from such paths usually land here. For example, 7200 s
            // to minutes gives 120 followed by 24 zero fraction digits, which shows as 120.0.
            // Double's string form uses E notation from 10^7 upward, for example 1.0E8.
            if (resultIntStr.length>8 ||resultDecimalStr.length>10){
                findViewById<TextView>(R.id.tv_down_value).text ="${biResult.toDouble() }"
            }else{
                // Otherwise the shared nbFormat prints up to 10 fraction digits in the default
                // locale, which may add grouping separators. For example, a plain 2000 may show as
                // 2,000.
                nbFormat.maximumFractionDigits = 10
                findViewById<TextView>(R.id.tv_down_value).text =nbFormat.format(biResult)
            }
        }
    }

    /**
     * One NumberFormat for the default locale, created with the activity. toUpdateDownValue sets
     * its fraction limit before each use.
     */
    val nbFormat =  NumberFormat.getInstance()

    //重量换算
    private fun evaluateWeight(fromUnit: String, toUnit: String, value: String): BigDecimal {
        // Converts through kilograms: the first when turns value into kilograms, and the second
        // turns kilograms into toUnit. Divides keep 24 fraction digits with HALF_UP rounding, so a
        // factor that does not divide evenly still gives a finite result. A fromUnit with no
        // branch leaves result at zero. A toUnit with no branch, such as 千克, keeps the kilogram
        // value. For example, 3 吨 to 斤 gives 3 × 1000 = 3000 kg, then × 2 = 6000.
        var result: BigDecimal = BigDecimal.ZERO
        // Equal labels skip both steps and return the parsed input at its own scale. Such results
        // usually print through nbFormat rather than the Double form. value must parse as a
        // BigDecimal, or the constructor throws NumberFormatException.
        if (fromUnit == toUnit){
            result = BigDecimal(value)
        }else {
            when(fromUnit){
                "两"->result = BigDecimal(value).divide(BigDecimal("20"), 24, RoundingMode.HALF_UP)
                "克"->result = BigDecimal(value).divide(BigDecimal("1000"), 24, RoundingMode.HALF_UP)
                "吨"->result = BigDecimal(value).multiply(BigDecimal("1000"))
                "担"->result = BigDecimal(value).multiply(BigDecimal("50"))
                "斤"->result = BigDecimal(value).divide(BigDecimal("2"), 24, RoundingMode.HALF_UP)
                "磅"->result = BigDecimal(value).divide(BigDecimal("2.2046226"), 24, RoundingMode.HALF_UP)
                "钱"->result = BigDecimal(value).divide(BigDecimal("200"), 24, RoundingMode.HALF_UP)
                "克拉"->result = BigDecimal(value).divide(BigDecimal("5000"), 24, RoundingMode.HALF_UP)
                "公担"->result = BigDecimal(value).multiply(BigDecimal("100"))
                "千克"->result = BigDecimal(value)
                "微克"->result = BigDecimal(value).divide(BigDecimal("1000000000"), 24, RoundingMode.HALF_UP)
                "打兰"->result = BigDecimal(value).divide(BigDecimal("564.3833912"), 24, RoundingMode.HALF_UP)
                "格令"->result = BigDecimal(value).divide(BigDecimal("15432.3583529"), 24, RoundingMode.HALF_UP)
                "毫克"->result = BigDecimal(value).divide(BigDecimal("1000000"), 24, RoundingMode.HALF_UP)
                "盎司"->result = BigDecimal(value).divide(BigDecimal("35.2739619"), 24, RoundingMode.HALF_UP)
                "短吨"->result = BigDecimal(value).multiply(BigDecimal("907.18474"))
                "美担"->result = BigDecimal(value).multiply(BigDecimal("45.359237"))
                "英担"->result = BigDecimal(value).multiply(BigDecimal("50.8023454"))
                "英石"->result = BigDecimal(value).multiply(BigDecimal("6.3502932"))
                "长吨"->result = BigDecimal(value).multiply(BigDecimal("1016.0469088"))
            }
            // Each branch inverts its counterpart above, multiplying where the first step divided
            // and dividing where it multiplied.
            when(toUnit){
                "两"->result = result.multiply(BigDecimal("20"))
                "克"->result = result.multiply(BigDecimal("1000"))
                "吨"->result = result.divide(BigDecimal("1000"), 24, RoundingMode.HALF_UP)
                "担"->result = result.divide(BigDecimal("50"), 24, RoundingMode.HALF_UP)
                "斤"->result = result.multiply(BigDecimal("2"))
                "磅"->result = result.multiply(BigDecimal("2.2046226"))
                "钱"->result = result.multiply(BigDecimal("200"))
                "克拉"->result = result.multiply(BigDecimal("5000"))
                "公担"->result = result.divide(BigDecimal("100"), 24, RoundingMode.HALF_UP)
                "微克"->result = result.multiply(BigDecimal("1000000000"))
                "打兰"->result = result.multiply(BigDecimal("564.3833912"))
                "格令"->result = result.multiply(BigDecimal("15432.3583529"))
                "毫克"->result = result.multiply(BigDecimal("1000000"))
                "盎司"->result = result.multiply(BigDecimal("35.2739619"))
                "短吨"->result = result.divide(BigDecimal("907.18474"), 24, RoundingMode.HALF_UP)
                "美担"->result = result.divide(BigDecimal("45.359237"), 24, RoundingMode.HALF_UP)
                "英担"->result = result.divide(BigDecimal("50.8023454"), 24, RoundingMode.HALF_UP)
                "英石"->result = result.divide(BigDecimal("6.3502932"), 24, RoundingMode.HALF_UP)
                "长吨"->result = result.divide(BigDecimal("1016.0469088"), 24, RoundingMode.HALF_UP)
            }
        }
        return  result
    }

    //时间换算
    private fun evaluateTime(fromUnit: String, toUnit: String, value: String): BigDecimal {
        // Converts through seconds. 年 is taken as 365 days, 31536000 s, and 周 as 604800 s. For
        // example, 2 小时 to 分 gives 2 × 3600 = 7200 s, then 7200 / 60 = 120 with 24 fraction
        // digits, which toUpdateDownValue shows as 120.0.
        var result: BigDecimal = BigDecimal.ZERO
        if (fromUnit == toUnit){
            result = BigDecimal(value)
        }else {
            when(fromUnit){
                "分"->result = BigDecimal(value).multiply(BigDecimal("60"))
                "周"->result = BigDecimal(value).multiply(BigDecimal("604800"))
                "天"->result = BigDecimal(value).multiply(BigDecimal("86400"))
                "年"->result = BigDecimal(value).multiply(BigDecimal("31536000"))
                "秒"->result = BigDecimal(value)
                "小时"->result = BigDecimal(value).multiply(BigDecimal("3600"))
                "微秒"->result = BigDecimal(value).divide(BigDecimal("1000000"), 24, RoundingMode.HALF_UP)
                "毫秒"->result = BigDecimal(value).divide(BigDecimal("1000"), 24, RoundingMode.HALF_UP)
                "皮秒"->result = BigDecimal(value).divide(BigDecimal("1000000000000"), 24, RoundingMode.HALF_UP)
            }
            // The 秒 branches in both steps leave the value unchanged, so seconds act as the pivot
            // unit.
            when(toUnit){
                "分"->result = result.divide(BigDecimal("60"), 24, RoundingMode.HALF_UP)
                "周"->result = result.divide(BigDecimal("604800"), 24, RoundingMode.HALF_UP)
                "天"->result = result.divide(BigDecimal("86400"), 24, RoundingMode.HALF_UP)
                "年"->result = result.divide(BigDecimal("31536000"), 24, RoundingMode.HALF_UP)
                "秒"->result = result
                "小时"->result = result.divide(BigDecimal("3600"), 24, RoundingMode.HALF_UP)
                "微秒"->result = result.multiply(BigDecimal("1000000"))
                "毫秒"->result = result.multiply(BigDecimal("1000"))
                "皮秒"->result = result.multiply(BigDecimal("1000000000000"))
            }
        }
        return  result
    }

    //速度换算
    private fun evaluateSpeed(fromUnit: String, toUnit: String, value: String): BigDecimal {
        // Converts through meters per second. For example, 36 千米/小时 divides by 3.6 to 10 m/s with
        // 24 fraction digits. Converted on to 千米/分, that is 10 × 0.06 = 0.6.
        var result: BigDecimal = BigDecimal.ZERO
        if (fromUnit == toUnit){
            result = BigDecimal(value)
        }else {
            when(fromUnit){
                "千米/小时"->result = BigDecimal(value).divide(BigDecimal("3.6"), 24, RoundingMode.HALF_UP)
                "光速"->result = BigDecimal(value).multiply(BigDecimal("299792458"))
                "马赫"->result = BigDecimal(value).multiply(BigDecimal("340.3"))
                "米/秒"-> result = BigDecimal(value)
                "千米/分"->result = BigDecimal(value).divide(BigDecimal("0.06"), 24, RoundingMode.HALF_UP)
                "千米/秒"->result = BigDecimal(value).multiply(BigDecimal("1000"))
                "英寸/秒"->result = BigDecimal(value).multiply(BigDecimal("0.0254"))
                "英尺/秒"->result = BigDecimal(value).multiply(BigDecimal("0.3048"))
                "海里/小时"->result = BigDecimal(value).multiply(BigDecimal("0.514444"))
                "英里/小时"->result = BigDecimal(value).multiply(BigDecimal("0.44704"))
            }
            // 光速 and 马赫 are fixed multiples of m/s here, 299792458 and 340.3, so this step divides
            // by them.
            when(toUnit){
                "千米/小时"->result = result.multiply(BigDecimal("3.6"))
                "光速"->result = result.divide(BigDecimal("299792458"), 24, RoundingMode.HALF_UP)
                "马赫"->result = result.divide(BigDecimal("340.3"), 24, RoundingMode.HALF_UP)
                "米/秒"->result = result
                "千米/分"->result = result.multiply(BigDecimal("0.06"))
                "千米/秒"->result = result.divide(BigDecimal("1000"), 24, RoundingMode.HALF_UP)
                "英寸/秒"->result = result.divide(BigDecimal("0.0254"), 24, RoundingMode.HALF_UP)
                "英尺/秒"->result = result.divide(BigDecimal("0.3048"), 24, RoundingMode.HALF_UP)
                "海里/小时"->result = result.divide(BigDecimal("0.514444"), 24, RoundingMode.HALF_UP)
                "英里/小时"->result = result.divide(BigDecimal("0.44704"), 24, RoundingMode.HALF_UP)
            }
        }
        return  result
    }

    //温度换算
    private fun evaluateTemperature(fromUnit: String, toUnit: String, value: String): BigDecimal {
        // Converts through kelvin. Unlike the other categories it uses offsets as well as factors,
        // so the order of add and multiply within each branch matters. For example, 100 摄氏度
        // becomes 373.15 K. Converted to 华氏度, that is 373.15 × 9 / 5 = 671.67, minus 459.67, which
        // gives 212.
        var result: BigDecimal = BigDecimal.ZERO
        if (fromUnit == toUnit){
            result = BigDecimal(value)
        }else {
            when(fromUnit){
                "兰氏度"-> result = BigDecimal(value).multiply(BigDecimal("5")).divide(BigDecimal("9"), 24, RoundingMode.HALF_UP)
                "列氏度"->result = BigDecimal(value).multiply(BigDecimal("1.25")).add(BigDecimal("273.15"))
                "华氏度"->result = BigDecimal(value).add(BigDecimal("459.67")).multiply(BigDecimal("5")).divide(BigDecimal("9"), 24, RoundingMode.HALF_UP)
                "摄氏度"->result = BigDecimal(value).add(BigDecimal("273.15"))
                "开尔文"->result = BigDecimal(value)
            }
            // Each branch undoes its counterpart above in reverse order. For example, 列氏度
            // subtracts 273.15 and then divides by 1.25, reversing the multiply-then-add on the
            // way in.
            when(toUnit){
                "兰氏度"->result = result.multiply(BigDecimal("9")).divide(BigDecimal("5"), 24, RoundingMode.HALF_UP)
                "列氏度"->result = result.subtract(BigDecimal("273.15")).divide(BigDecimal("1.25"), 24, RoundingMode.HALF_UP)
                "华氏度"->result = result.multiply(BigDecimal("9")).divide(BigDecimal("5"), 24, RoundingMode.HALF_UP).subtract(BigDecimal("459.67"))
                "摄氏度"->result = result.subtract(BigDecimal("273.15"))
                "开尔文"->result = result
            }
        }
        return  result
    }
    //体积换算
    private fun evaluateVolume(fromUnit: String, toUnit: String, value: String): BigDecimal {
       // Converts through cubic meters. For example, 2 立方米 to 升 multiplies by 1000 to 2000 with no
       // fraction digits, so nbFormat prints it. 500 毫升 to 升 divides to 0.0005 m³ first and then
       // multiplies back to 0.5, carrying 24 fraction digits.
       var result = BigDecimal.ZERO
        if (fromUnit == toUnit){
            result = BigDecimal(value)
        }else {
            when(fromUnit){
                "立方米"-> result = BigDecimal(value)
                "升"->result = BigDecimal(value).divide(BigDecimal("1000"), 24, RoundingMode.HALF_UP)
                "分升"->result = BigDecimal(value).divide(BigDecimal("10000"), 24, RoundingMode.HALF_UP)
                "公石"->result = BigDecimal(value).divide(BigDecimal("10"), 24, RoundingMode.HALF_UP)
                "厘升"->result = BigDecimal(value).divide(BigDecimal("100000"), 24, RoundingMode.HALF_UP)
                "毫升"->result = BigDecimal(value).divide(BigDecimal("1000000"), 24, RoundingMode.HALF_UP)
                "亩英尺"->result = BigDecimal(value).multiply(BigDecimal("1234"))
                "立方码"->result = BigDecimal(value).divide(BigDecimal("1.3079528"), 24, RoundingMode.HALF_UP)
                "英制液体盎司"->result = BigDecimal(value).divide(BigDecimal("35198.873636"), 24, RoundingMode.HALF_UP)
                "立方分米"->result = BigDecimal(value).divide(BigDecimal("1000"), 24, RoundingMode.HALF_UP)
                "立方厘米"->result = BigDecimal(value).divide(BigDecimal("1000000"), 24, RoundingMode.HALF_UP)
                "立方毫米"->result = BigDecimal(value).divide(BigDecimal("1000000000"), 24, RoundingMode.HALF_UP)
                "立方英寸"->result = BigDecimal(value).divide(BigDecimal("61023.8445022"), 24, RoundingMode.HALF_UP)
                "立方英尺"->result = BigDecimal(value).divide(BigDecimal("35.3147248"), 24, RoundingMode.HALF_UP)
                "美制加仑"->result = BigDecimal(value).divide(BigDecimal("264.1720524"), 24, RoundingMode.HALF_UP)
                "英制加仑"->result = BigDecimal(value).divide(BigDecimal("219.9691573"), 24, RoundingMode.HALF_UP)
                "美制液体盎司"->result = BigDecimal(value).divide(BigDecimal("33818.0588434"), 24, RoundingMode.HALF_UP)
            }
            // The 立方米 branch returns the pivot value unchanged, and every other branch inverts its
            // factor from the first step.
            when(toUnit){
                "立方米"->result = result
                "升"->result = result.multiply(BigDecimal("1000"))
                "分升"->result = result.multiply(BigDecimal("10000"))
                "公石"->result = result.multiply(BigDecimal("10"))
                "厘升"->result = result.multiply(BigDecimal("100000"))
                "毫升"->result = result.multiply(BigDecimal("1000000"))
                "亩英尺"->result = result.divide(BigDecimal("1234"), 24, RoundingMode.HALF_UP)
                "立方码"->result = result.multiply(BigDecimal("1.3079528"))
                "英制液体盎司"->result = result.multiply(BigDecimal("35198.873636"))
                "立方分米"->result = result.multiply(BigDecimal("1000"))
                "立方厘米"->result = result.multiply(BigDecimal("1000000"))
                "立方毫米"->result = result.multiply(BigDecimal("1000000000"))
                "立方英寸"->result = result.multiply(BigDecimal("61023.8445022"))
                "立方英尺"->result = result.multiply(BigDecimal("35.3147248"))
                "美制加仑"->result = result.multiply(BigDecimal("264.1720524"))
                "英制加仑"->result = result.multiply(BigDecimal("219.9691573"))
                "美制液体盎司"->result = result.multiply(BigDecimal("33818.0588434"))
            }
        }
        return  result
    }

    //面积换算
    private fun evaluateArea(fromUnit: String, toUnit: String, value: String): BigDecimal {
        // Converts through square meters. 平方公里 and 平方千米 share the factor 1000000, and 亩 uses
        // 666.6666667. For example, 1 公顷 is 10000 m², and 10000 / 666.6666667 lands just under 15
        // because that factor is a rounded decimal slightly above 2000/3.
        var result: BigDecimal = BigDecimal.ZERO
        if (fromUnit == toUnit){
            result = BigDecimal(value)
        }else {
            when(fromUnit){
                "亩"-> result = BigDecimal(value).multiply(BigDecimal("666.6666667"))
                "顷"->result = BigDecimal(value).multiply(BigDecimal("66666.6666667"))
                "公亩"->result = BigDecimal(value).multiply(BigDecimal("100"))
                "公顷"->result = BigDecimal(value).multiply(BigDecimal("10000"))
                "英亩"->result = BigDecimal(value).multiply(BigDecimal("4046.8564224"))
                "平方寸"->result = BigDecimal(value).divide(BigDecimal("900"), 24, RoundingMode.HALF_UP)
                "平方尺"->result = BigDecimal(value).divide(BigDecimal("9"), 24, RoundingMode.HALF_UP)
                "平方码"->result = BigDecimal(value).divide(BigDecimal("1.19599"), 24, RoundingMode.HALF_UP)
                "平方竿"->result = BigDecimal(value).multiply(BigDecimal("25.2928526"))
                "平方米"->result = value.toBigDecimal()
                "平方分米"->result = BigDecimal(value).divide(BigDecimal("100"), 24, RoundingMode.HALF_UP)
                "平方公里"->result = BigDecimal(value).multiply(BigDecimal("1000000"))
                "平方厘米"->result = BigDecimal(value).divide(BigDecimal("10000"), 24, RoundingMode.HALF_UP)
                "平方微米"->result = BigDecimal(value).divide(BigDecimal("1000000000000"), 24, RoundingMode.HALF_UP)
                "平方毫米"->result = BigDecimal(value).divide(BigDecimal("1000000"), 24, RoundingMode.HALF_UP)
                "平方英寸"->result = BigDecimal(value).divide(BigDecimal("1550.0031"), 24, RoundingMode.HALF_UP)
                "平方英尺"->result = BigDecimal(value).divide(BigDecimal("10.7639104"), 24, RoundingMode.HALF_UP)
                "平方英里"->result = BigDecimal(value).multiply(BigDecimal("2589988.110336"))
                "平方千米"->result = BigDecimal(value).multiply(BigDecimal("1000000"))
            }
            // Inverts the first step. The 平方米 branch keeps the pivot value, and the earlier
            // toBigDecimal call parses the string the same way as the BigDecimal constructor.
            when(toUnit){
                "亩"->result = result.divide(BigDecimal("666.6666667"), 24, RoundingMode.HALF_UP)
                "顷"->result = result.divide(BigDecimal("66666.6666667"), 24, RoundingMode.HALF_UP)
                "公亩"->result = result.divide(BigDecimal("100"), 24, RoundingMode.HALF_UP)
                "公顷"->result = result.divide(BigDecimal("10000"), 24, RoundingMode.HALF_UP)
                "英亩"->result = result.divide(BigDecimal("4046.8564224"), 24, RoundingMode.HALF_UP)
                "平方寸"->result = result.multiply(BigDecimal("900"))
                "平方尺"->result = result.multiply(BigDecimal("9"))
                "平方码"->result = result.multiply(BigDecimal("1.19599"))
                "平方竿"->result = result.divide(BigDecimal("25.2928526"), 24, RoundingMode.HALF_UP)
                "平方米"->result = result
                "平方分米"->result = result.multiply(BigDecimal("100"))
                "平方公里"->result = result.divide(BigDecimal("1000000"), 24, RoundingMode.HALF_UP)
                "平方厘米"->result = result.multiply(BigDecimal("10000"))
                "平方微米"->result = result.multiply(BigDecimal("1000000000000"))
                "平方毫米"->result = result.multiply(BigDecimal("1000000"))
                "平方英寸"->result = result.multiply(BigDecimal("1550.0031"))
                "平方英尺"->result = result.multiply(BigDecimal("10.7639104"))
                "平方英里"->result = result.divide(BigDecimal("2589988.110336"), 24, RoundingMode.HALF_UP)
                "平方千米"->result = result.divide(BigDecimal("1000000"), 24, RoundingMode.HALF_UP)
            }
        }
        return  result
    }

    //长度换算
    private fun evaluateLength(fromUnit: String, toUnit: String, value: String): BigDecimal {
        // Converts through meters. Several traditional units are defined as fractions of a meter
        // by dividing by 3: 尺 is value × 1 / 3 m, and 丈 is value × 10 / 3 m. The second step
        // multiplies by the inverse, 3 for 尺 and 0.3 for 丈. For example, 1500 米 to 千米 divides by
        // 1000 to 1.5 with 24 fraction digits and shows as 1.5.
        var result: BigDecimal = BigDecimal.ZERO
        if (fromUnit == toUnit){
            result = BigDecimal(value)
        }else {
            when(fromUnit) {
                "丈"->result = value.toBigDecimal().multiply("10".toBigDecimal()).divide("3".toBigDecimal(), 24, RoundingMode.HALF_UP)
                "丝"->result = BigDecimal(value).divide(BigDecimal("100000"), 24, RoundingMode.HALF_UP)
                "分"->result = value.toBigDecimal().multiply("0.01".toBigDecimal()).divide("3".toBigDecimal(), 24, RoundingMode.HALF_UP)
                "厘"->result = value.toBigDecimal().multiply("0.001".toBigDecimal()).divide("3".toBigDecimal(), 24, RoundingMode.HALF_UP)
                "寸"->result = value.toBigDecimal().multiply("0.1".toBigDecimal()).divide("3".toBigDecimal(), 24, RoundingMode.HALF_UP)
                "尺"->result = value.toBigDecimal().multiply("1".toBigDecimal()).divide("3".toBigDecimal(), 24, RoundingMode.HALF_UP)
                "毫"->result = value.toBigDecimal().multiply("0.0001".toBigDecimal()).divide("3".toBigDecimal(), 24, RoundingMode.HALF_UP)
                "码"->result = BigDecimal(value).divide(BigDecimal("1.09361"), 24, RoundingMode.HALF_UP)
                "米"->result = value.toBigDecimal()
                "里"->result = BigDecimal(value).multiply(BigDecimal("500"))
                "光年"->result = BigDecimal(value).multiply(BigDecimal("9460730472580808"))
                "分米"->result = BigDecimal(value).divide(BigDecimal("10"), 24, RoundingMode.HALF_UP)
                "公里"->result = value.toBigDecimal().multiply("1000".toBigDecimal())
                "千米"->result = value.toBigDecimal().multiply("1000".toBigDecimal())
                "厘米"->result = BigDecimal(value).divide(BigDecimal("100"), 24, RoundingMode.HALF_UP)
                "微米"->result = BigDecimal(value).divide(BigDecimal("1000000"), 24, RoundingMode.HALF_UP)
                "弗隆"->result = BigDecimal(value).multiply(BigDecimal("201.168"))
                "毫米"->result = BigDecimal(value).divide(BigDecimal("1000"), 24, RoundingMode.HALF_UP)
                "海里"->result = BigDecimal(value).multiply(BigDecimal("1852"))
                "皮米"->result = BigDecimal(value).divide(BigDecimal("1000000000000"), 24, RoundingMode.HALF_UP)
                "纳米"->result = BigDecimal(value).divide(BigDecimal("1000000000"), 24, RoundingMode.HALF_UP)
                "英寸"->result = BigDecimal(value).divide(BigDecimal("39.3701"), 24, RoundingMode.HALF_UP)
                "英寻"->result = BigDecimal(value).multiply(BigDecimal("1.8288"))
                "英尺"->result = BigDecimal(value).divide(BigDecimal("3.28084"), 24, RoundingMode.HALF_UP)
                "英里"->result = BigDecimal(value).divide(BigDecimal("0.000621371"), 24, RoundingMode.HALF_UP)
                "天文单位"->result = BigDecimal(value).multiply(BigDecimal("149600000000"))
                "月球距离"->result = BigDecimal(value).multiply(BigDecimal("384401010"))
            }

            // 英里 is stored as miles per meter, 0.000621371, so unlike most units it is divided on
            // the way in and multiplied on the way out. For example, 1 英里 becomes about 1609.34 m.
            // 英寸, 英尺 and 码 follow the same per-meter pattern.
            when(toUnit){
                "丈"->result = result.multiply(BigDecimal("0.3"))
                "丝"->result = result.multiply(BigDecimal("100000"))
                "分"->result = result.multiply(BigDecimal("300"))
                "厘"->result = result.multiply(BigDecimal("3000"))
                "寸"->result = result.multiply(BigDecimal("30"))
                "尺"->result = result.multiply(BigDecimal("3"))
                "毫"->result = result.multiply(BigDecimal("30000"))
                "码"-> result = result.multiply(BigDecimal("1.09361"))
                "米"->result = result
                "里"->result = result.divide(BigDecimal("500"), 24, RoundingMode.HALF_UP)
                "光年"->result = result.divide(BigDecimal("9460730472580808"), 24, RoundingMode.HALF_UP)
                "分米"->result = result.multiply(BigDecimal("10"))
                "公里"->result = result.divide(BigDecimal("1000"), 24, RoundingMode.HALF_UP)
                "千米"->result = result.divide(BigDecimal("1000"), 24, RoundingMode.HALF_UP)
                "厘米"->result = result.multiply(BigDecimal("100"))
                "微米"->result = result.multiply(BigDecimal("1000000"))
                "弗隆"->result = result.divide(BigDecimal("201.168"), 24, RoundingMode.HALF_UP)
                "毫米"->result = result.multiply(BigDecimal("1000"))
                "海里"->result = result.divide(BigDecimal("1852"), 24, RoundingMode.HALF_UP)
                "皮米"->result = result.multiply(BigDecimal("1000000000000"))
                "纳米"->result = result.multiply(BigDecimal("1000000000"))
                "英寸"->result = result.multiply(BigDecimal("39.3701"))
                "英寻"->result = result.divide(BigDecimal("1.8288"), 24, RoundingMode.HALF_UP)
                "英尺"->result = result.multiply(BigDecimal("3.28084"))
                "英里"->result = result.multiply(BigDecimal("0.000621371"))
                "天文单位"->result = result.divide(BigDecimal("149600000000"), 24, RoundingMode.HALF_UP)
                "月球距离"->  result = result.divide(BigDecimal("384401010"), 24, RoundingMode.HALF_UP)
            }
        }
        return  result

    }



    /**
     * Applies a unit chosen on one of the pickers. The returned ZSUnitBean's name becomes the
     * label used as the conversion key, and its unit becomes the symbol beside it. The bottom
     * value is then recomputed from the current top value. Nothing changes when data is null, when
     * the result code is not RESULT_OK, or when the request code matches neither picker.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data!=null){
            val unitBean = data.getSerializableExtra("UnitBean") as ZSUnitBean
            if (requestCode == REQUEST_CODE_UNIT_TOP && resultCode == Activity.RESULT_OK){
                findViewById<TextView>(R.id.tv_top_select).text = unitBean.name
                findViewById<TextView>(R.id.tv_top_unit).text = unitBean.unit

                // The top unit changed, so the typed number is now read in the new unit and the
                // bottom value is recomputed.
                toUpdateDownValue()
            }else if (requestCode == REQUEST_CODE_UNIT_DOWN && resultCode == Activity.RESULT_OK){
                findViewById<TextView>(R.id.tv_down_select).text = unitBean.name
                findViewById<TextView>(R.id.tv_down_unit).text = unitBean.unit

                // The bottom unit changed, so the same top value is converted again into the new
                // unit.
                toUpdateDownValue()
            }
        }
    }

}
