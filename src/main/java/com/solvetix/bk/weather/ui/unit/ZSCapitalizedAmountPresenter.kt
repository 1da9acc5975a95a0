package com.solvetix.bk.weather.ui.unit

import com.solvetix.bk.weather.calendarcore.calcelator.ZSUnitPresenter

/** The amount typed on the capital amount keypad; the same input as the unit keypad's. */
class ZSCapitalizedAmountPresenter {
    var listener: Listener? = null

    /**
     * All keypad logic lives in ZSUnitPresenter. listener is read at each callback, so it can be
     * set or replaced later; while it is null, updates are dropped.
     */
    private val input = ZSUnitPresenter().apply {
        valueListener = object : ZSUnitPresenter.ValueListener {
            override fun onExpression(expression: String?) {
                listener?.onExpression(expression)
            }

            override fun onCurrentValue(value: String?) {
                listener?.onCurrentValue(value)
            }
        }
    }

    fun inputNumber(number: Int) = input.onDigit(number)

    fun erase() = input.onErase()

    fun clear() = input.onClear()

    fun decimal() = input.onDecimal()

    interface Listener {
        fun onCurrentValue(cv: String?)
        fun onExpression(expression: String?)
    }
}
