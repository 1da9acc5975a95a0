package com.solvetix.bk.weather.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.solvetix.bk.weather.bean.BKWeather15DayBean
import com.solvetix.bk.weather.util.BKScreenUtil

/**
 * The trend chart of the daily forecast: one column per day, the day temperatures joined by a line
 * in the first colour and the night temperatures by a line in the second, each point labelled.
 */
class BKWeather15DayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    private var list: List<BKWeather15DayBean> = emptyList()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // dp2px uses the application's density, read once per view.
        strokeWidth = BKScreenUtil.dp2px(2f).toFloat()
    }
    private val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#383838")
        textSize = BKScreenUtil.dp2px(12f).toFloat()
        textAlign = Paint.Align.CENTER
    }
    private var dayColor = Color.RED
    private var nightColor = Color.BLUE

    fun setList(list: List<BKWeather15DayBean>?) {
        this.list = list ?: emptyList()
        invalidate()
    }

    fun setColors(dayColor: Int, nightColor: Int) {
        this.dayColor = dayColor
        this.nightColor = nightColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing to draw. maxOf and minOf below would also throw on an empty list.
        if (list.isEmpty()) return
        val max = list.maxOf { maxOf(it.tempDay, it.tempNight) }
        val min = list.minOf { minOf(it.tempDay, it.tempNight) }
        // Equal columns with points at their centres. Example: width 700 with 7 days gives columns
        // of 100, and x = 50, 150, …
        val column = width.toFloat() / list.size
        // Two text sizes of space at the top and bottom keep the labels of the highest and lowest
        // points inside the view.
        val margin = textPaint.textSize * 2
        val span = height - 2 * margin
        // Hotter is higher: max maps to margin, and min to height - margin. Example: max 30, min
        // 20, margin 24, height 248 give span 200, so 25° sits at y = 24 + 200 × 5 / 10 = 124.
        // Equal temperatures draw at mid-height instead of dividing by zero.
        fun y(temp: Int) = if (max == min) height / 2f else margin + span * (max - temp) / (max - min)
        // Day labels sit half a text size above their points and night labels one and a half
        // below, so the two sets of labels move apart.
        drawLine(canvas, column, dayColor, -textPaint.textSize / 2) { y(it.tempDay) to it.tempDay }
        drawLine(canvas, column, nightColor, textPaint.textSize * 1.5f) { y(it.tempNight) to it.tempNight }
    }

    private fun drawLine(canvas: Canvas, column: Float, color: Int, textOffset: Float, point: (BKWeather15DayBean) -> Pair<Float, Int>) {
        linePaint.color = color
        pointPaint.color = color
        // The first point has no line before it.
        var lastX = 0f
        var lastY = 0f
        list.forEachIndexed { index, day ->
            val x = column * index + column / 2
            val (y, temp) = point(day)
            if (index > 0) canvas.drawLine(lastX, lastY, x, y, linePaint)
            // The point radius is 1.5 times the line width.
            canvas.drawCircle(x, y, linePaint.strokeWidth * 1.5f, pointPaint)
            canvas.drawText("$temp°", x, y + textOffset, textPaint)
            lastX = x
            lastY = y
        }
    }
}
