package com.solvetix.bk.weather.calendarcore.calcelator

/**
 * The number typed on a keypad: digits, one decimal point, erase and clear. Each change is
 * reported through [valueListener] as the whole current value ("0" when empty).
 */
class ZSUnitPresenter {
    var valueListener: ValueListener? = null
    private var currentValue = "0"

    fun onDigit(digit: Int) {
        // Replaces a lone "0", so 0 then 5 gives "5", while "0." then 5 gives "0.5".
        currentValue = if (currentValue == "0") digit.toString() else currentValue + digit
        valueListener?.onCurrentValue(currentValue)
    }

    fun onDecimal() {
        // A second point is ignored.
        if (!currentValue.contains(".")) {
            currentValue += "."
        }
        valueListener?.onCurrentValue(currentValue)
    }

    fun onErase() {
        // Never empty: erasing "7" leaves "0".
        currentValue = currentValue.dropLast(1).ifEmpty { "0" }
        valueListener?.onCurrentValue(currentValue)
    }

    fun onClear() {
        currentValue = "0"
        valueListener?.onCurrentValue(currentValue)
    }

    /** The keypad enters a single number, so only [onCurrentValue] is reported. */
    interface ValueListener {
        fun onExpression(expression: String?)
        fun onCurrentValue(value: String?)
    }
}
